// Stand-in for an SDK-internal task result holder (closed SDK code): it keeps the outcome of one
// task, a result, an error or a cancel.
package app.task2;

public final class EventLogger {
    public Object result;
    public Exception exception;
    public boolean cancelled;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void cancel() {
        cancelled = true;
    }
}
