package app.stats;

import app.dns.DnsConfig;
import app.transfer.FetchInfo;

/** Stand-in for the closed video engine (TTVideoEngine), see README "Stand-ins". */
public interface StatsReporter {
    void onVideoStatus(int code, String message);

    void setLogId(String logId);

    void onFetchInfoError(DnsConfig error);

    void onFetchInfoSuccess(FetchInfo info, Object extra);

    long getLeaveWaitTime();

    String getExtraInfo();

    void onFetcherCancelled(String reason);

    void onRetry(DnsConfig error);

    void onFetcherError(DnsConfig error);

    void onRetryWithDelay(int delay, DnsConfig error);

    void onDnsFailed(DnsConfig error);

    void onDnsTime(long time);
}
