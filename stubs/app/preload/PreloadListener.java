package app.preload;

import app.dns.DnsConfig;
import app.transfer.TransferInfo;

/** Stand-in for the closed video engine (TTVideoEngine), see README "Stand-ins". */
public interface PreloadListener {
    void onError(int code, String message);

    void onLoaded(TransferInfo info, DnsConfig error);

    void onSourceId(String sourceId);

    void onConfig(DnsConfig error);
}
