package app.player;

import app.dns.DnsConfig;
import org.json.JSONObject;

/** Stand-in for the video engine's request callback (TTVideoEngine): the JSON answer or an error. */
public interface ResponseCallback {
    void onResult(JSONObject result, DnsConfig error);
}
