package app.fetchercallbacks;

import app.dns.DnsConfig;
import app.transfer.FetchInfo;

/** Stand-in for the video engine's fetcher listener (closed engine). */
public interface Listener {
    void onVideoStatusException(int code, String message);

    void onFetchInfoResult(FetchInfo fetchInfo, DnsConfig error);

    void onFetcherCancelled(String reason);

    void onFetcherError(DnsConfig error);
}
