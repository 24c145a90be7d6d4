/*
 * Collects playback, device and runtime statistics as public fields that callers assign directly,
 * with each field starting at a marker value that means not set. The static put helpers copy one
 * value into a map the caller passes in, and skip it while it still holds the marker its type
 * uses. A report built by calling these helpers field by field therefore leaves out anything never
 * assigned. The only ordering need is that fields are written before they are copied into a map,
 * because the helpers read nothing from the object themselves.
 */
package app.player;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Besides its fields, the class offers only the constructor flag and static helpers; the helpers
 * never touch paramMap or any other field, so the caller chooses the target map and the key for
 * each value.
 */
public class PlayerStats {

    // Fields start at a sentinel value (Integer.MIN_VALUE, -2147483648L,
    // Float.MIN_VALUE, "" or null) that marks them as not set.
    public HashMap paramMap;
    /**
     * userId and sessionId start as null rather than ""; putString treats both null and "" as
     * unset, so either way they are left out.
     */
    public String userId;
    public String sessionId;
    public String cachedHashBytes = "";
    public String cachedKeyBytes = "";
    public String locale = "";
    public String sessionKey = "";
    public String region = "";
    public String countryCode = "";
    public String referrer = "";
    public String campaignName = "";
    public String campaignSource = "";
    public String campaignTerm = "";
    public String campaignMedium = "";

    public int screenWidth = Integer.MIN_VALUE;

    /**
     * Long fields use -2147483648L, which is Integer.MIN_VALUE widened to long, not
     * Long.MIN_VALUE. putLong compares against exactly this number, so a real value of -2147483648
     * is dropped, while Long.MIN_VALUE or 0 is kept.
     */
    public long firstSeenTime = -2147483648L;
    public long lastSeenTime = -2147483648L;
    public long sessionStartTime = -2147483648L;
    public long sessionEndTime = -2147483648L;
    public long totalDuration = -2147483648L;
    public long idleDuration = -2147483648L;
    public long bytesSent = -2147483648L;
    public long bytesReceived = -2147483648L;
    public long bytesQueued = -2147483648L;
    public long lastUploadTime = -2147483648L;
    public long nextUploadTime = -2147483648L;
    public long installTime = -2147483648L;
    public long updateTime = -2147483648L;
    public long crashTime = -2147483648L;
    public long pauseTime = -2147483648L;
    public long resumeTime = -2147483648L;
    public long backgroundTime = -2147483648L;
    public long foregroundTime = -2147483648L;
    public long loadStartTime = -2147483648L;
    public long loadEndTime = -2147483648L;
    public long renderTime = -2147483648L;
    public long networkLatency = -2147483648L;
    public long freeStorageBytes = -2147483648L;
    public long totalStorageBytes = -2147483648L;

    public int spanCount = Integer.MIN_VALUE;
    public int signalStrength = Integer.MIN_VALUE;
    public int frameCount = Integer.MIN_VALUE;
    /**
     * Starts as an empty list rather than null; putList skips it either way until at least one
     * element is added.
     */
    public ArrayList eventNames = new ArrayList();
    public int orientation = Integer.MIN_VALUE;
    public int pageIndex = Integer.MIN_VALUE;
    public int batchIndex = Integer.MIN_VALUE;
    public int pendingCount = Integer.MIN_VALUE;
    public int heapMb = Integer.MIN_VALUE;
    public int diskFreeMb = Integer.MIN_VALUE;
    public long diskTotalBytes = -2147483648L;

    /**
     * Because it is final, this field keeps its marker for the whole life of the object, so putInt
     * would always leave it out.
     */
    public final int sessionIndex = Integer.MIN_VALUE;
    public String buildTag = "";
    public String buildNumber = "";
    public String gpuRenderer = "";
    public String kernelVersion = "";
    public String bootId = "";
    public int uptimeSeconds = Integer.MIN_VALUE;
    public int batteryTemperature = Integer.MIN_VALUE;
    public int batteryLevel = Integer.MIN_VALUE;
    public int chargingState = Integer.MIN_VALUE;
    public int plugType = Integer.MIN_VALUE;
    public int chargeCounter = Integer.MIN_VALUE;
    public String processName = "";
    /**
     * Both maps start null, and putMap skips a map that is null or empty.
     */
    public Map extraProperties = null;
    public Map customTags = null;

    public final String packageName = "";
    public String installerPackage = "";
    public String signatureHash = "";
    public String abiName = "";
    public String localeTag = "";
    public String timeZoneId = "";
    public String keyboardType = "";
    public HashMap extraMap = null;

    public final int maxRetries = Integer.MIN_VALUE;
    public int timeoutMs = Integer.MIN_VALUE;
    public String exportLabel = "";
    public int batchSize = Integer.MIN_VALUE;
    public int flushIntervalSec = Integer.MIN_VALUE;
    public int queueLimit = Integer.MIN_VALUE;
    public int bufferSlots = Integer.MIN_VALUE;

    public String experimentId = "";
    public String variantName = "";
    public String featureFlagName = "";
    public int featureFlagValue = Integer.MIN_VALUE;
    public int sampleRate = Integer.MIN_VALUE;
    public int sampleBucket = Integer.MIN_VALUE;
    public String rolloutGroup = "";
    public String exposureKey = "";
    public HashMap assignmentMap = null;

    public long firstOpenTime = -2147483648L;
    public long lastOpenTime = -2147483648L;
    public long lastCloseTime = -2147483648L;
    public long configFetchTime = -2147483648L;

    public long memoryUsedBytes = -2147483648L;
    public long memoryLimitBytes = -2147483648L;
    public long memoryPeakBytes = -2147483648L;

    public long networkRxBytes = -2147483648L;
    public long networkTxBytes = -2147483648L;

    public long sentMessageCount = -2147483648L;
    public long receivedMessageCount = -2147483648L;
    public long pendingMessageCount = -2147483648L;
    public long pendingAckTime = -2147483648L;

    /**
     * Float.MIN_VALUE is the smallest positive float (about 1.4E-45), not the most negative one.
     * putFloat therefore keeps 0.0f and negative values; a brightness of 0.0f, for example, is
     * written to the map.
     */
    public float screenBrightness = Float.MIN_VALUE;
    public float volumeLevel = Float.MIN_VALUE;

    public long gpsTimestamp = -2147483648L;
    public int accuracyMeters = Integer.MIN_VALUE;

    public long lastLocationTime = -2147483648L;
    public long locationSampleTime = -2147483648L;

    public long dnsLookupTime = -2147483648L;
    public long tlsHandshakeTime = -2147483648L;
    public long connectTime = -2147483648L;

    public String lastErrorMessage = "";
    public long lastErrorTime = -2147483648L;
    public long lastWarningTime = -2147483648L;
    public long warningCount = -2147483648L;

    public int retryAttempt = Integer.MIN_VALUE;
    public int failedRequests = Integer.MIN_VALUE;
    public int cancelledRequests = Integer.MIN_VALUE;
    public int timeoutCount = Integer.MIN_VALUE;
    public int redirectCount = Integer.MIN_VALUE;

    public int cacheHits = Integer.MIN_VALUE;
    public int cacheMisses = Integer.MIN_VALUE;
    public int evictionCount = Integer.MIN_VALUE;

    public int threadCount = Integer.MIN_VALUE;
    public int activeConnections = Integer.MIN_VALUE;

    public String sourceTag = "";
    public String protocolName = "";
    public String certificateFingerprint = "";

    /**
     * A final String initialized to "" never changes, so putString never writes it.
     */
    public final String deviceFingerprint = "";
    public int batteryHealth = Integer.MIN_VALUE;
    public int screenDensityBucket = Integer.MIN_VALUE;

    public String accountType = "";
    public HashMap accountAttributes = null;
    public int accountFlags = Integer.MIN_VALUE;

    public int cpuLoadPercent = Integer.MIN_VALUE;
    public int memoryPressure = Integer.MIN_VALUE;
    public int thermalState = Integer.MIN_VALUE;
    public int sensorCount = Integer.MIN_VALUE;
    public int touchPoints = Integer.MIN_VALUE;
    public int tapCount = Integer.MIN_VALUE;
    public int scrollDepth = Integer.MIN_VALUE;
    public int pageViews = Integer.MIN_VALUE;
    public int clickCount = Integer.MIN_VALUE;

    public String lastScreenName = "";
    public String previousScreenName = "";
    public String referrerScreenName = "";

    public long screenEnterTime = -2147483648L;
    public long screenExitTime = -2147483648L;
    public long sessionDuration = -2147483648L;

    public int exceptionCount = Integer.MIN_VALUE;
    public int anrCount = Integer.MIN_VALUE;
    public final long appStartTime = -2147483648L;
    public int coldStartCount = Integer.MIN_VALUE;
    public String crashReason = "";
    public String crashStackHash = "";
    public String crashThreadName = "";
    public String crashMessage = "";

    public final int logLevel = Integer.MIN_VALUE;
    public int logCount = Integer.MIN_VALUE;
    public int traceCount = Integer.MIN_VALUE;
    public int spanDepth = Integer.MIN_VALUE;
    public String traceParentId = "";
    public int traceFlags = Integer.MIN_VALUE;
    public int traceDepthLimit = Integer.MIN_VALUE;

    public int counterValue = Integer.MIN_VALUE;
    public int counterDelta = Integer.MIN_VALUE;
    public Map histogramBuckets = null;
    public Map timerBuckets = null;
    public int histogramSize = Integer.MIN_VALUE;
    public int histogramOverflow = Integer.MIN_VALUE;
    public int histogramCount = Integer.MIN_VALUE;
    public int quantileBucket = Integer.MIN_VALUE;

    public String exportFormat = "";
    public int exportBatchSize = Integer.MIN_VALUE;
    public int exportRetries = Integer.MIN_VALUE;
    public String exportDestination = "";
    public String exportTag = "";
    /**
     * Starts at 0 instead of the marker, so putInt adds 0 for it even if it was never assigned.
     */
    public int exportVersion = 0;
    public int compressionLevel = Integer.MIN_VALUE;

    public int encodingCode = Integer.MIN_VALUE;
    public int checksumValue = Integer.MIN_VALUE;
    public long chunkBytes = -2147483648L;

    public long payloadOffset = -2147483648L;
    public long journalOffset = -2147483648L;
    public int journalVersion = Integer.MIN_VALUE;

    public int journalFlags = Integer.MIN_VALUE;
    public int journalCount = Integer.MIN_VALUE;
    public int snapshotCount = Integer.MIN_VALUE;

    public long snapshotTime = -2147483648L;
    public long snapshotSize = -2147483648L;
    public long snapshotEpoch = -2147483648L;

    public long snapshotOffset = -2147483648L;
    public long mergeSize = -2147483648L;
    public long mergeOffset = -2147483648L;

    public int compactCount = Integer.MIN_VALUE;

    public long flushTime = -2147483648L;
    /**
     * Starts null instead of ""; putString skips both, so the result is the same.
     */
    public String flushReason = null;
    /**
     * These three start at 0, which putLong does not treat as unset, so each is written as 0L when
     * never assigned.
     */
    public long flushBytes = 0;
    public long lastTickTime = 0;
    public long tickCount = 0;

    /**
     * These doubles use -2.147483648E9 as their marker, but none of the helpers in this class
     * takes a double, so the caller must compare against this value itself.
     */
    public double sampleRatio = -2.147483648E9;
    public double weightFactor = -2.147483648E9;
    /**
     * These start at -1, and putInt only skips Integer.MIN_VALUE. Calling putInt on a new object
     * with stateCode therefore adds the value -1.
     */
    public int stateCode = -1;
    public int phaseIndex = -1;
    public int phaseCount = -1;
    public int slotIndex = -1;
    /**
     * Starts at 0 while its neighbours start at -1; putInt writes 0 for it.
     */
    public int slotCount = 0;
    public String cursorLabel = "";
    public long checkpointTime = -2147483648L;

    public long checkpointBytes = -2147483648L;
    /**
     * These final limits always hold Integer.MIN_VALUE, so putInt never adds them.
     */
    public final int maxBatchBytes = Integer.MIN_VALUE;
    public final int maxBatchItems = Integer.MIN_VALUE;
    public final int maxQueueDepth = Integer.MIN_VALUE;

    public int minQueueDepth = Integer.MIN_VALUE;
    public int queueWaterline = Integer.MIN_VALUE;
    public String queueLabel = "";
    public int workerCount = Integer.MIN_VALUE;

    public long workerStartTime = -2147483648L;
    /**
     * workerStopTime starts at 0 but workerStartTime starts at the marker; after putLong on a new
     * object only the stop time appears, as 0.
     */
    public long workerStopTime = 0;
    public int workerPriority = 0;

    /**
     * All job fields start at 0, so putLong and putInt include them even when unset.
     */
    public long jobStartTime = 0;
    public long jobEndTime = 0;
    public long jobTimeout = 0;
    public int jobRetries = 0;
    public int jobBackoff = 0;
    public int jobGeneration = 0;
    /**
     * Unlike the other job fields, this one uses the long marker, so putLong skips it until it is
     * assigned.
     */
    public long jobDeadlineTime = -2147483648L;

    public int bufferSize = Integer.MIN_VALUE;
    public int bufferLimit = Integer.MIN_VALUE;

    public int bufferHighWater = Integer.MIN_VALUE;
    public int bufferLowWater = Integer.MIN_VALUE;
    public int bufferFlags = 0;
    /**
     * Boolean fields have no marker and no helper in this class; they default to false.
     */
    public boolean useCompression = false;

    public boolean isDebugMode = false;
    public int debugLevel = 0;
    public int traceLevel = 0;

    public int logDepth = 0;
    public int flagBits = 0;
    public String tagSuffix = "";
    public int tagOffset = Integer.MIN_VALUE;

    public int sampleWindow = Integer.MIN_VALUE;
    /**
     * Has no initializer; the constructor sets it from its argument.
     */
    public boolean strictMode;

    // Read by the video_playq report of app.diagnostics.TaskRunnable.
    public String deviceModel = "";
    public String osVersion = "";
    public String appVersion = "";
    public String formatVersion = "";
    public String playerVersion = "";
    public String renderType = "";
    public String internalIp = "";
    public String subTag = "";
    public String playerCreateException = "";
    public String initialResolution = "";
    public String apiString = "";
    public String netClient = "";
    /**
     * The integer video counters and states use Integer.MIN_VALUE, so putInt adds only those that
     * were assigned.
     */
    public int bufferCount = Integer.MIN_VALUE;
    public int bitRate = Integer.MIN_VALUE;
    public int videoState = Integer.MIN_VALUE;
    public int videoPlayStatus = Integer.MIN_VALUE;
    public int videoDecodeState = Integer.MIN_VALUE;
    public int superRes = Integer.MIN_VALUE;
    public int cacheFile = Integer.MIN_VALUE;
    public int decoderType = Integer.MIN_VALUE;
    public int tryErrorCount = Integer.MIN_VALUE;
    public int loadState = Integer.MIN_VALUE;
    public int loadCount = Integer.MIN_VALUE;
    public int sampleCount = Integer.MIN_VALUE;
    public int disableAccurateStart = Integer.MIN_VALUE;
    public int sharp = Integer.MIN_VALUE;
    public int enableBash = Integer.MIN_VALUE;
    public int enableMdl = Integer.MIN_VALUE;
    public int firErrorTime = Integer.MIN_VALUE;
    public int mediaCodecRender = Integer.MIN_VALUE;
    public int firstHijackCode = Integer.MIN_VALUE;
    public int drmType = Integer.MIN_VALUE;
    public int atRs = Integer.MIN_VALUE;
    public int audioCodecProfile = Integer.MIN_VALUE;
    /**
     * The timing and position fields use the long marker that putLong checks.
     */
    public long downloadSpeed = -2147483648L;
    public long tranFinishTime = -2147483648L;
    public long refVideoFrameTime = -2147483648L;
    public long decVideoFrameTime = -2147483648L;
    public long firstBufEndTime = -2147483648L;
    public long generateP2pEndTime = -2147483648L;
    public long dnsStartTime = -2147483648L;
    public long snapshotEndTime = -2147483648L;
    public long mergeEndTime = -2147483648L;
    public long pauseBufferTime = -2147483648L;
    public long moovPos = -2147483648L;
    public long mdatPos = -2147483648L;
    public long psTime = -2147483648L;
    public long demuxerCreateTime = -2147483648L;
    /**
     * These three maps have no initializer and stay null until assigned; putMap skips them while
     * they are null or empty.
     */
    public HashMap errorMap;
    public HashMap extraInfo;
    public HashMap valueMap;
    /**
     * Defaults to false, since it has no initializer.
     */
    public boolean videoDisabled;

    // Only sets strictMode; every other field uses its declared initializer.
    public PlayerStats(boolean strict) {
        strictMode = strict;
    }

    // Helper methods: each puts the value into the map only when it is set.

    public static void putLong(HashMap hashMap, String str, long j) {
        // Example: putLong(m, "dnsStartTime", -2147483648L) leaves m unchanged, while putLong(m,
        // "dnsStartTime", 0L) stores Long 0. An existing entry under the same key is replaced.
        if (j != -2147483648L) {
            hashMap.put(str, Long.valueOf(j));
        }
    }

    public static void putList(HashMap hashMap, String str, ArrayList arrayList) {
        // The list object itself is stored, not a copy, so elements added to it later also show
        // through the map entry.
        if (arrayList != null && !arrayList.isEmpty()) {
            hashMap.put(str, arrayList);
        }
    }

    public static void putInt(HashMap hashMap, String str, int i) {
        // Only Integer.MIN_VALUE is skipped, so 0 and -1 are stored as real values.
        if (i != Integer.MIN_VALUE) {
            hashMap.put(str, Integer.valueOf(i));
        }
    }

    public static void putFloat(HashMap hashMap, String str, float f) {
        // The exact comparison skips only the Float.MIN_VALUE bit pattern, so 0.0f and NaN both
        // pass and are stored.
        if (f != Float.MIN_VALUE) {
            hashMap.put(str, Float.valueOf(f));
        }
    }

    public static void putString(String str, String str2, HashMap hashMap) {
        // The argument order here is key, value, map, unlike putLong and putInt, which take the
        // map first. Swapping the two strings would silently use the value as the key.
        if (!TextUtils.isEmpty(str2)) {
            hashMap.put(str, str2);
        }
    }

    public static void putMap(String str, HashMap map, Map map2) {
        // The order is key, target map, then the map to store. The inner map is stored by
        // reference, so changes made to it later are visible in the outer map.
        if (map2 != null && !map2.isEmpty()) {
            map.put(str, map2);
        }
    }
}
