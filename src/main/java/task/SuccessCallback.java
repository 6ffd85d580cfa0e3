/*
 * Receives the result of a successful task, typed by T.
 */
package task;

public interface SuccessCallback<T> {
    void onSuccess(T result);
}
