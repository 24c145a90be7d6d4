// Stand-in for the QQ Connect SDK's sign-in error (closed SDK): code, kind, message and the page.
package error;

public final class AuthError {
    public final int errorCode;
    public final int type;
    public final String errorMessage;
    public final String errorDetail;

    public AuthError(int errorCode, int type, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.type = type;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
