package app.p2p;

/** Stand-in for the closed video engine (TTVideoEngine), see README "Stand-ins". */
public final class AdapterRegistry {
    public static final Object lock = new Object();
}
