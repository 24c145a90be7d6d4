// Stand-in for the Alipay SDK's local pay pages (closed SDK): the one manager.
package localpay;

public final class LocalWebPayManagerHolder {
    public static final LocalWebPayManager INSTANCE = new LocalWebPayManager();

    private LocalWebPayManagerHolder() {
    }
}
