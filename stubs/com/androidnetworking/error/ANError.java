// Replacement for Fast Android Networking's error (not served here): the HTTP status of a
// refused request (0 for a connection failure) and the body the server sent.
package com.androidnetworking.error;

/**
 * Unlike the library's ANError, this class offers no error detail or response.
 */
public class ANError extends Exception {
  private final int errorCode;
  private final String errorBody;

  public ANError(int errorCode, String errorBody, Throwable cause) {
    super("HTTP " + errorCode, cause);
    this.errorCode = errorCode;
    this.errorBody = errorBody;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorBody() {
    return errorBody;
  }
}
