package app.report;

/** Stand-in for the closed video engine (TTVideoEngine), see README "Stand-ins". */
public final class PlatformInfo {
    /** Platform code of the reports: 0 is Android. */
    public static String getPlatformCode() {
        return "0";
    }
}
