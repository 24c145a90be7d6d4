package app.config;

/** Stand-in for the video engine's P2P settings (closed engine): no P2P runs here. */
public final class LoginClickHandler {
    public static final P2pStats paramMap = new P2pStats();

    public static final class P2pStats {
        /** Socket statistics of the P2P loader; empty while none runs. */
        public String getP2pSocketStat() {
            return "";
        }
    }
}
