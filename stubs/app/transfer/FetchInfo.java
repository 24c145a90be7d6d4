package app.transfer;

/** Stand-in for the closed video engine (TTVideoEngine), see README "Stand-ins". */
public final class FetchInfo {
    public MediaOptions mediaOptions;
}
