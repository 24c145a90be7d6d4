/*
 * Per-play session state for the playback logger. refresh feeds the codec and bandwidth from the
 * engine callback into details, and refreshState adds the network kind. The mutators record
 * parameters, source switches, failure and state-change counts. The constructor gives the session
 * its own EventRecord in cacheState. reportQqMethod hands that record, with a fresh SessionConfig,
 * to EventRecorder's background thread to become the play summary.
 */
package app.player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.media.MediaItem2;
import app.media.MediaSource;
import app.network.NetworkReceiver;
import app.support.util.VideoEngineCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * What the playback logger knows of the player and its source: versions, source and CDN, codec
 * and network, read from the engine through its callback. Its reportEnabled switch lets the
 * reports go out.
 */
public final class ConnectionState {
    /** The connectivity receiver that all sessions share. */
    public static NetworkReceiver receiver;

    /**
     * May be null; refresh then reads nothing and leaves codecName and details as they were.
     */
    public final VideoEngineCallback player;
    public final boolean preloaded;
    public final Context appContext;
    public boolean reportEnabled = true;
    /**
     * Both task records are created up front, so neither is null unless reassigned.
     */
    public PlayTaskInfo aTaskInfo = new PlayTaskInfo();
    public HashMap abrGeneralInfo;
    public HashMap abrInfo;
    public String abrVersion;
    public int audioCodecNameId;
    public int audioHwUser;
    public String cdnIp;
    public String cdnIpFallback;
    public String cdnUrl;
    public String cdnUrlFallback;
    public String codec;
    public int curTaskNum;
    public String drmTokenUrl;
    public int drmType;
    public String dynamicType;
    public int enableMdl;
    public String errorMessage;
    public int eventCount;
    public String failureSource;
    public String ffmpegVersion;
    public int formatType;
    public int hw;
    public int hwUser;
    public String mdlVersion;
    public String netType;
    public int p2pCdnType;
    public float playSpeed;
    public String playerCore;
    public String playerVersion;
    public String predictVersion;
    public String preloadVersion;
    public String resolution;
    public int reuseSocket;
    public String sdkVersion;
    public String serviceVersion;
    public String sessionId;
    public String sourceType;
    public String subtag;
    public String tag;
    public PlayTaskInfo taskInfo = new PlayTaskInfo();
    public String trVersion;
    public String vcnVersion;
    public int videoCodecNameId;
    public int videoDuration;
    public int videoSize;
    public String videoType;
    public String videoVersion;
    public int abrMode;
    public int audioHw;
    public int videoHw;
    public int mdlType;
    public int socketReuse;
    public HashMap attributes;
    public int bitrate;
    public String definition;
    public int bufferingCount;
    public int cacheMap;
    /** The play record in progress. */
    public EventRecord cacheState;
    /**
     * Empty rather than null until refresh first reads the engine's codec.
     */
    public String codecName = "";
    public String decoderName;
    /**
     * refresh writes codec and bandwidth here; summarize can flatten the map into one string.
     */
    public HashMap details = new HashMap();
    public String summary;
    public int errorCode;
    public String errorList;
    public Map extraInfo;
    public int frameRate;
    public String host;
    public String hostName;
    public long lastUpdateMs;
    public int liveMode;
    public String mediaName;
    public int pathType;
    public float playbackSpeed;
    public int playerType;
    public long rangeEnd;
    public boolean renderDirty;
    public long sessionTime;
    public long sessionTimeMs;
    public String sourceKey;
    public String sourceUrl;
    public HashMap statsMap;
    public int statusCode;
    public String userId;
    public String videoSource;
    public String sampleTime;
    public HashMap fileInfo = new HashMap();
    public boolean playFailed;
    public int stateChanges;
    public int loggerState;
    /**
     * addParam overwrites the value of a key that is already present.
     */
    public final HashMap<String, String> params = new HashMap<>();
    public MediaSource mediaSource;
    public MediaItem2 source;
    /**
     * changeSource appends one "from->to" entry per switch; nothing in this class removes entries.
     */
    public final ArrayList<String> sourceChanges = new ArrayList<>();

    public ConnectionState(VideoEngineCallback player, boolean preloaded, Context context) {
        this.player = player;
        this.preloaded = preloaded;
        this.appContext = context;
        // Each session gets its own record, which reportQqMethod later submits.
        this.cacheState = new EventRecord(this);
        this.sourceType = "";
        this.sdkVersion = "1.10.21.6-tob";
    }

    /** "wifi", "mobile" or "none", from the system's active network. */
    public static String getNetType(Context context) {
        // A null context, a missing service, no active network or a network that is not connected
        // all give "none".
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Every connected type other than Wi-Fi, Ethernet included, counts as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /** The details as "key:value" pairs joined by ';'. */
    public static String summarize(Map details) {
        StringBuilder sb = new StringBuilder();
        for (Object e : details.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            // The separator goes only between pairs. {codec=h264, bandwidth=800} gives
            // "codec:h264;bandwidth:800", in the map's own iteration order, and an empty map gives
            // "".
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(entry.getKey()).append(':').append(entry.getValue());
        }
        return sb.toString();
    }

    /** Re-reads what the engine reports about the stream: codec and bitrate. */
    public void refresh() {
        if (player == null) {
            return;
        }
        codecName = player.getStringValue(0);
        details.put("codec", codecName);
        // The bandwidth is stored as a boxed Integer, not as a string.
        details.put("bandwidth", player.getIntValue(36));
    }

    public void refreshState() {
        refresh();
        // Runs even when there is no player, because refresh returns early without touching
        // netType.
        netType = getNetType(appContext);
    }

    public void clearPendingError() {
        // Leaves errorCode and errorList as they are.
        errorMessage = null;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void changeSource(String fromUrl, String toUrl) {
        // Example: changeSource("a", "b") logs "a->b" and makes "b" the current cdnUrl.
        sourceChanges.add(fromUrl + "->" + toUrl);
        cdnUrl = toUrl;
    }

    public void markPlayFailed() {
        // Nothing in this class clears the flag.
        playFailed = true;
    }

    public void notifyStateChange() {
        stateChanges++;
    }

    /** Builds the play summary (video_playq) of the record in progress, off the caller's thread. */
    public void reportQqMethod() {
        EventRecord record = cacheState;
        // With no record in progress, nothing is submitted.
        if (record != null) {
            // The report is built on EventRecorder's single worker thread, so this call returns at
            // once.
            EventRecorder.instance.submit(new AppContext(appContext, record, new SessionConfig(), this));
        }
    }

    public void setMediaSource(MediaSource source) {
        // Setting mediaSource leaves source unchanged, and the reverse, even though a MediaSource
        // is also a MediaItem2.
        mediaSource = source;
    }

    public void setSource(MediaItem2 item) {
        source = item;
    }
}
