package app.p2p;

/** Stand-in for the closed video engine (TTVideoEngine), see README "Stand-ins". */
public final class P2pStrategyHolder {
    public static final P2pStrategyManager instance = new P2pStrategyManager();
}
