/*
 * Receives the error of a failed task, typed by T.
 */
package task;

public interface ErrorCallback<T> {
    void onError(T error);
}
