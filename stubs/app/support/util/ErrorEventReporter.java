package app.support.util;

/** Stand-in for the video engine's player error reporter (closed engine). */
public final class ErrorEventReporter {
    public int errorCode = -1;
    public boolean reporting;

    public int getErrorCode() {
        return errorCode;
    }

    public void startReport() {
        reporting = true;
    }
}
