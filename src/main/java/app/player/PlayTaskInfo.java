/*
 * Plain holder with only public fields, all zero or null until the loader's figures are copied in.
 * ConnectionState creates two of them, taskInfo and aTaskInfo, at construction.
 */
package app.player;

/** What the media loader reports of one stream's task (video or audio): positions, hosts and timings. */
public final class PlayTaskInfo {
    /**
     * Positions, sizes and times are longs; codes, counts and indexes are ints; hosts, IPs and
     * lists travel as strings.
     */
    public long cachePos;
    public int cacheType;
    public String curHost;
    public String curIp;
    public long dnsT;
    public long downPos;
    public long endPos;
    public long endT;
    public int httpCode;
    public long httpFirstBody;
    public long httpOpenEnd;
    public long lbs;
    public String mdlBlockedIps;
    public String mdlCdnCache;
    public String mdlClientInfo;
    public int mdlCurSource;
    public int mdlEc;
    public String mdlExtraInfo;
    public String mdlFileKey;
    public long mdlFs;
    public String mdlIpList;
    public int mdlIsSocrf;
    public String mdlLastMsg;
    public int mdlP2pSp;
    public String mdlReUrl;
    public int mdlReadSrc;
    public int mdlReqNum;
    public int mdlResErr;
    public int mdlSeekNum;
    public String mdlServerTiming;
    public int mdlSpeed;
    public int mdlStage;
    public int mdlUrlIndex;
    public int mdlVLt;
    public int mdlVP2pIer;
    public int playerWaitNum;
    public long playerWaitTime;
    public long replySize;
    public long reqPos;
    public long reqT;
    public long tbs;
    public long tcpConT;
    public long tcpFirstPack;
    public long tcpStartT;
}
