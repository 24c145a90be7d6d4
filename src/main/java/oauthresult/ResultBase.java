/*
 * Plain mutable holder: errorMessage returns the message field as set, which is null until
 * assigned.
 */
package oauthresult;

/** The outcome of an OAuth sign-in: an error code (0 when none) and its message. */
public class ResultBase {
    public int errorCode;
    public String message;

    public String errorMessage() {
        return message;
    }
}
