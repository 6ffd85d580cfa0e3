/*
 * Receives errors of type T; GmaScarAdapter is handed one for AdapterExceptions.
 */
package com.unity3d.scar.adapter.common;

public interface ErrorHandler<T> {
  void handleError(T error);
}
