/*
 * A checked exception: callers must catch or declare it, and the message passes through unchanged.
 */
package app.vpnclient.feedback;

/**
 * The email typed in the feedback form is not an address.
 */
public class InvalidEmailException extends Exception {
  public InvalidEmailException(String message) {
    super(message);
  }
}
