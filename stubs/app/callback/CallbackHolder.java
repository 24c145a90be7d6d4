// Stand-in for the Baidu OAuth SDK's callback holder (sign-in SDK internals).
package app.callback;

public final class CallbackHolder {
    public final Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}
