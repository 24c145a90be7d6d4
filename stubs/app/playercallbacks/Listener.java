package app.playercallbacks;

import app.dns.DnsConfig;

import org.json.JSONObject;

/** Stand-in for the video engine's DNS completion listener (closed engine). */
public interface Listener {
    void onDnsResult(JSONObject result, DnsConfig error);

    void onCancelled();

    void onFetcherError(DnsConfig error);
}
