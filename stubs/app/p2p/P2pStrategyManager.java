package app.p2p;

/** Stand-in for the closed video engine (TTVideoEngine), see README "Stand-ins". */
public final class P2pStrategyManager {
    public int state;
    public final int[] flags = new int[4];
    public int maxLeaveWaitTime;
    public long disallowTime;
}
