package app.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Plain mutable record with public fields and raw collection types. Nearly every field starts at a
 * marker value, so "not set yet" is told apart from real data by comparing with those markers, not
 * with zero or null.
 */
public final class EventRecord {
    public String title;
    public String categoryName;
    public HashMap attributes;
    public long cachedHashBytes;
    public long cachedKeyBytes;
    public long statClass;
    public long sampleTime;
    public long updatedTime;
    public long expiryTime;
    public long pageOffset;
    public long byteCount;
    public long frameCount;
    public long chunkSize;
    public long queuedTime;
    public long retryDelay;
    public long timeoutMillis;
    public long deadline;
    public long sequenceNumber;
    public long markTime;
    public long sizeBytes;
    public long offsetLimit;
    public long nextWakeTime;
    public long lastCheck;
    public long rangeStart;
    public long rangeEnd;
    public long totalSize;
    public long checksum;
    public int pageCount;
    public int pageIndex;
    public int maxEntries;
    public ArrayList pendingLoads;
    public int loadedCount;
    public int hitCount;
    public int missCount;
    public int evictionCount;
    public long lastLoadTime;
    /**
     * Final and assigned once in the constructor, so it always holds Integer.MIN_VALUE. The same
     * goes for the other final int fields (maxPages, minCapacity, minThreads, maxThreads,
     * queueLimit).
     */
    public final int capacity;
    public String cacheKey;
    public String cacheName;
    public int flags;
    public int generation;
    public int retryCount;
    public int priority;
    public int queueIndex;
    public int slotIndex;
    public String token;
    public Map headers;
    public Map parameters;
    /**
     * Final, so realm always stays the empty string. The same holds for separator.
     */
    public final String realm;
    public String mimeType;
    public String etag;
    public String lastModified;
    public String url;
    public String host;
    public String path;
    public HashMap pageMap;
    public final int maxPages;
    public int pageLimit;
    public String query;
    public int errorCode;
    public String fragment;
    public String scheme;
    public String userInfo;
    public int port;
    public int minSize;
    public int maxSize;
    public HashMap lookupTable;
    public long openedAt;
    public long closedAt;
    public long lastAccess;
    public long writeOffset;
    public long lastFlush;
    public long lastReadTime;
    public long lastWriteTime;
    public long lastSync;
    public long fetchStartTime;
    public long fetchEndTime;
    public long bytesRead;
    public long bytesWritten;
    public long spillThreshold;
    public float loadFactor;
    public float shrinkFactor;
    public long gcTime;
    public int bucketCount;
    public long startNanos;
    public long endNanos;
    public long pauseNanos;
    public long totalNanos;
    public long cpuNanos;
    public String threadName;
    public long idleNanos;
    public long resumeTime;
    public long ttl;
    public int levelCount;
    public int sliceCount;
    public int shardCount;
    public int shardLimit;
    public int maxBatchSize;
    public int minBatchSize;
    public int batchLimit;
    public String prefix;
    public String suffix;
    public final String separator;
    public int maxRetries;
    public int attemptCount;
    public String errorMessage;
    public HashMap listeners;
    public int width;
    public int height;
    public int depth;
    public int rowCount;
    public int columnCount;
    public int cellCount;
    public int columnNumber;
    public int tokenCount;
    public int nodeCount;
    public String label;
    public String description;
    public String comment;
    public long createdAtNanos;
    public long modifiedAtNanos;
    public long accessedAtNanos;
    public int leftBound;
    public int rightBound;
    /**
     * Final, so baseTime always stays -2147483648L and cannot serve as a real time origin.
     */
    public final long baseTime;
    public int ordinal;
    public String sourceName;
    public String targetName;
    public String message;
    public String details;
    public final int minCapacity;
    public int maxCapacity;
    public int reserveCount;
    public int shrinkStep;
    public int sampleSize;
    public int probeCount;
    public int seedValue;
    public int modulus;
    public int leafCount;
    public int branchCount;
    public String encodingName;
    public int precision;
    public int scale;
    public String localeTag;
    public String zoneId;
    public int dayOfMonth;
    public int monthValue;
    public int yearValue;
    public int hourValue;
    public long epochMillis;
    public long offsetNanos;
    public long nanoAdjust;
    public int stateCode;
    public int tickCount;
    public int hashSeed;
    public int pivotIndex;
    public long maxAge;
    public long minAge;
    public long staleAfter;
    public long refreshInterval;
    public long reservedBytes;
    public long idleSince;
    public int flagMask;
    public long lastTouchTime;
    public String fallbackValue;
    public int tierIndex;
    public int shardIndex;
    public int stripeIndex;
    public int bucketIndex;
    public long nextRefresh;
    public long lastRefresh;
    public final int minThreads;
    public final int maxThreads;
    public final int queueLimit;
    public int activeCount;
    public long totalAccesses;
    public long totalMisses;
    public long totalBytes;
    public double hitRatio;
    public double missRatio;
    public int keyHash;
    public int valueHash;
    public int chunkIndex;
    public String mediaType;
    public int versionNumber;
    public long idleTimeout;
    public long expiresAt;
    public int segmentCount;
    public long oldestTime;
    public long newestTime;
    public long peakBytes;
    public long compactTime;
    public long reclaimBytes;
    public long rolloverBytes;
    public long minTimestamp;
    public int lruSize;
    public int lfuSize;
    public int probationSize;
    public int protectedSize;
    public int evictState;
    public boolean dirty;
    public boolean closed;
    public int pendingOps;
    public int pendingWrites;
    public int releaseCount;
    public int acquireCount;
    public String storageRoot;
    public String tempDir;
    public String backupDir;
    public int logLevel;
    public int indexMode;
    public HashMap namedEntries;
    public HashMap keyIndex;
    public ArrayList evictionQueue;
    public HashMap weakRefs;
    public HashMap aliases;
    public ArrayList deferredList;
    public int lastIndex;
    public int generationTag;
    public HashMap subcaches;
    public long createdTime;
    public long expireTime;
    public long warmedAt;
    public long coldedAt;
    public ArrayList readerList;
    public ArrayList writerList;
    public ArrayList pageList;
    public ArrayList pinnedList;
    public ArrayList dirtyList;
    public ArrayList retiredList;
    public ArrayList pendingList;
    public ArrayList closingList;
    public ArrayList resultList;
    /**
     * The only reference field taken from the caller. It is stored as given, with no null check.
     */
    public final ConnectionState paramMap;

    /**
     * Order matters here. Several map and list fields are first set to null and then replaced with
     * fresh empty containers at the end, so only the later assignment counts.
     */
    public EventRecord(ConnectionState connectionState) {
        // Unset long fields use -2147483648L, which is Integer.MIN_VALUE widened to long, not
        // Long.MIN_VALUE. An "unset" test must compare against (long) Integer.MIN_VALUE. A test
        // against Long.MIN_VALUE (-9223372036854775808) never matches.
        this.cachedHashBytes = -2147483648L;
        this.cachedKeyBytes = -2147483648L;
        this.statClass = -2147483648L;
        this.sampleTime = -2147483648L;
        this.updatedTime = -2147483648L;
        this.expiryTime = -2147483648L;
        this.pageOffset = -2147483648L;
        this.byteCount = -2147483648L;
        this.frameCount = -2147483648L;
        this.chunkSize = -2147483648L;
        this.queuedTime = -2147483648L;
        this.retryDelay = -2147483648L;
        this.timeoutMillis = -2147483648L;
        this.deadline = -2147483648L;
        this.sequenceNumber = -2147483648L;
        this.markTime = -2147483648L;
        this.sizeBytes = -2147483648L;
        this.offsetLimit = -2147483648L;
        this.nextWakeTime = -2147483648L;
        this.lastCheck = -2147483648L;
        this.rangeStart = -2147483648L;
        this.rangeEnd = -2147483648L;
        this.totalSize = -2147483648L;
        this.checksum = -2147483648L;
        // Unset int fields use Integer.MIN_VALUE. Adding to one without first checking for the
        // marker wraps or yields a large negative count. For example, hitCount + 1 gives
        // -2147483647, not 1.
        this.pageCount = Integer.MIN_VALUE;
        this.pageIndex = Integer.MIN_VALUE;
        this.maxEntries = Integer.MIN_VALUE;
        this.pendingLoads = new ArrayList();
        this.loadedCount = Integer.MIN_VALUE;
        this.hitCount = Integer.MIN_VALUE;
        this.missCount = Integer.MIN_VALUE;
        this.evictionCount = Integer.MIN_VALUE;
        this.lastLoadTime = -2147483648L;
        this.capacity = Integer.MIN_VALUE;
        this.cacheKey = "";
        this.cacheName = "";
        this.flags = Integer.MIN_VALUE;
        this.generation = Integer.MIN_VALUE;
        this.retryCount = Integer.MIN_VALUE;
        this.priority = Integer.MIN_VALUE;
        this.queueIndex = Integer.MIN_VALUE;
        this.slotIndex = Integer.MIN_VALUE;
        this.token = "";
        // headers, parameters, pageMap, lookupTable, listeners and fallbackValue stay null after
        // construction. Callers must create them or check for null before use.
        this.headers = null;
        this.parameters = null;
        this.realm = "";
        this.mimeType = "";
        this.etag = "";
        this.lastModified = "";
        this.url = "";
        this.host = "";
        this.path = "";
        this.pageMap = null;
        this.maxPages = Integer.MIN_VALUE;
        this.pageLimit = Integer.MIN_VALUE;
        this.query = "";
        this.errorCode = Integer.MIN_VALUE;
        this.fragment = "";
        this.scheme = "";
        this.userInfo = "";
        this.port = Integer.MIN_VALUE;
        this.minSize = Integer.MIN_VALUE;
        this.maxSize = Integer.MIN_VALUE;
        this.lookupTable = null;
        this.openedAt = -2147483648L;
        this.closedAt = -2147483648L;
        this.lastAccess = -2147483648L;
        this.writeOffset = -2147483648L;
        this.lastFlush = -2147483648L;
        this.lastReadTime = -2147483648L;
        this.lastWriteTime = -2147483648L;
        this.lastSync = -2147483648L;
        this.fetchStartTime = -2147483648L;
        this.fetchEndTime = -2147483648L;
        this.bytesRead = -2147483648L;
        this.bytesWritten = -2147483648L;
        this.spillThreshold = -2147483648L;
        // Float.MIN_VALUE is the smallest positive float (about 1.4e-45), not a negative marker. A
        // "value > 0" test treats it as set. The same applies to shrinkFactor.
        this.loadFactor = Float.MIN_VALUE;
        this.shrinkFactor = Float.MIN_VALUE;
        this.gcTime = -2147483648L;
        this.bucketCount = Integer.MIN_VALUE;
        this.startNanos = -2147483648L;
        this.endNanos = -2147483648L;
        this.pauseNanos = -2147483648L;
        this.totalNanos = -2147483648L;
        this.cpuNanos = -2147483648L;
        this.threadName = "";
        this.idleNanos = -2147483648L;
        this.resumeTime = -2147483648L;
        this.ttl = -2147483648L;
        this.levelCount = Integer.MIN_VALUE;
        this.sliceCount = Integer.MIN_VALUE;
        this.shardCount = Integer.MIN_VALUE;
        this.shardLimit = Integer.MIN_VALUE;
        this.maxBatchSize = Integer.MIN_VALUE;
        this.minBatchSize = Integer.MIN_VALUE;
        this.batchLimit = Integer.MIN_VALUE;
        this.prefix = "";
        this.suffix = "";
        this.separator = "";
        this.maxRetries = Integer.MIN_VALUE;
        this.attemptCount = Integer.MIN_VALUE;
        this.errorMessage = "";
        this.listeners = null;
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
        this.depth = Integer.MIN_VALUE;
        this.rowCount = Integer.MIN_VALUE;
        this.columnCount = Integer.MIN_VALUE;
        this.cellCount = Integer.MIN_VALUE;
        this.columnNumber = Integer.MIN_VALUE;
        this.tokenCount = Integer.MIN_VALUE;
        this.nodeCount = Integer.MIN_VALUE;
        this.label = "";
        this.description = "";
        this.comment = "";
        this.createdAtNanos = -2147483648L;
        this.modifiedAtNanos = -2147483648L;
        this.accessedAtNanos = -2147483648L;
        this.leftBound = Integer.MIN_VALUE;
        this.rightBound = Integer.MIN_VALUE;
        this.baseTime = -2147483648L;
        this.ordinal = Integer.MIN_VALUE;
        this.sourceName = "";
        this.targetName = "";
        this.message = "";
        this.details = "";
        this.minCapacity = Integer.MIN_VALUE;
        this.maxCapacity = Integer.MIN_VALUE;
        this.reserveCount = Integer.MIN_VALUE;
        this.shrinkStep = Integer.MIN_VALUE;
        this.sampleSize = Integer.MIN_VALUE;
        this.probeCount = Integer.MIN_VALUE;
        this.seedValue = Integer.MIN_VALUE;
        this.modulus = Integer.MIN_VALUE;
        this.leafCount = Integer.MIN_VALUE;
        this.branchCount = Integer.MIN_VALUE;
        this.encodingName = "";
        this.precision = Integer.MIN_VALUE;
        this.scale = Integer.MIN_VALUE;
        this.localeTag = "";
        this.zoneId = "";
        this.dayOfMonth = Integer.MIN_VALUE;
        this.monthValue = Integer.MIN_VALUE;
        this.yearValue = Integer.MIN_VALUE;
        this.hourValue = Integer.MIN_VALUE;
        this.epochMillis = -2147483648L;
        this.offsetNanos = -2147483648L;
        this.nanoAdjust = -2147483648L;
        // stateCode starts at its own marker -1002 rather than Integer.MIN_VALUE. Code that checks
        // for the unset state must use -1002.
        this.stateCode = -1002;
        this.tickCount = Integer.MIN_VALUE;
        this.hashSeed = Integer.MIN_VALUE;
        this.pivotIndex = Integer.MIN_VALUE;
        this.maxAge = -2147483648L;
        this.minAge = -2147483648L;
        this.staleAfter = -2147483648L;
        this.refreshInterval = -2147483648L;
        this.reservedBytes = -2147483648L;
        this.idleSince = -2147483648L;
        this.flagMask = Integer.MIN_VALUE;
        this.lastTouchTime = -2147483648L;
        this.fallbackValue = null;
        // These position fields use -1 as "no position", unlike the other int fields. This lets a
        // plain "index >= 0" check tell a real slot from none.
        this.tierIndex = -1;
        this.shardIndex = -1;
        this.stripeIndex = -1;
        this.bucketIndex = -1;
        this.nextRefresh = -2147483648L;
        this.lastRefresh = -2147483648L;
        this.minThreads = Integer.MIN_VALUE;
        this.maxThreads = Integer.MIN_VALUE;
        this.queueLimit = Integer.MIN_VALUE;
        this.activeCount = Integer.MIN_VALUE;
        // Running totals start at 0 rather than at a marker, so they can be added to directly.
        this.totalAccesses = 0;
        this.totalMisses = 0;
        this.totalBytes = 0;
        // The int marker converted to double, giving -2.147483648E9. Any ratio computed before
        // this is overwritten comes out hugely negative instead of lying between 0 and 1.
        this.hitRatio = -2147483648;
        this.missRatio = -2147483648;
        this.keyHash = Integer.MIN_VALUE;
        this.valueHash = Integer.MIN_VALUE;
        this.chunkIndex = Integer.MIN_VALUE;
        this.mediaType = "";
        this.versionNumber = Integer.MIN_VALUE;
        this.idleTimeout = -2147483648L;
        // This group starts at 0, not at the marker. A zero here cannot be told apart from a real
        // value of zero.
        this.expiresAt = 0;
        this.segmentCount = 0;
        this.oldestTime = 0;
        this.newestTime = 0;
        this.peakBytes = 0;
        this.compactTime = 0;
        this.reclaimBytes = 0;
        this.rolloverBytes = 0;
        this.minTimestamp = -2147483648L;
        this.lruSize = Integer.MIN_VALUE;
        this.lfuSize = Integer.MIN_VALUE;
        this.probationSize = Integer.MIN_VALUE;
        this.protectedSize = Integer.MIN_VALUE;
        // Bookkeeping counters and flags start at zero or false, so they count up from a clean
        // state.
        this.evictState = 0;
        this.dirty = false;
        this.closed = false;
        this.pendingOps = 0;
        this.pendingWrites = 0;
        this.releaseCount = 0;
        this.acquireCount = 0;
        this.storageRoot = "";
        this.tempDir = "";
        this.backupDir = "";
        this.logLevel = Integer.MIN_VALUE;
        this.indexMode = Integer.MIN_VALUE;
        // These null assignments are overwritten below with empty containers. After construction,
        // none of these fields is null.
        this.namedEntries = null;
        this.keyIndex = null;
        this.evictionQueue = null;
        this.weakRefs = null;
        this.aliases = null;
        this.deferredList = null;
        // -1 means no index has been recorded yet. The first real index is therefore 0.
        this.lastIndex = -1;
        this.generationTag = 0;
        this.subcaches = null;
        this.createdTime = -2147483648L;
        this.expireTime = -2147483648L;
        this.warmedAt = -2147483648L;
        this.coldedAt = -2147483648L;
        // Each list is a separate new instance, so adding to one never affects another record or
        // another list.
        this.readerList = new ArrayList();
        this.writerList = new ArrayList();
        this.pageList = new ArrayList();
        this.pinnedList = new ArrayList();
        this.dirtyList = new ArrayList();
        this.retiredList = new ArrayList();
        this.pendingList = new ArrayList();
        this.closingList = new ArrayList();
        this.resultList = new ArrayList();
        this.paramMap = connectionState;
        // These replace the nulls set above and must stay after them. Moving them earlier would
        // leave the fields null.
        this.aliases = new HashMap();
        this.weakRefs = new HashMap();
        // pageList receives a second fresh list here, so any reference taken from the earlier
        // assignment within this constructor would not be the list the record ends up holding.
        this.pageList = new ArrayList();
        this.deferredList = new ArrayList();
        this.evictionQueue = new ArrayList();
        this.namedEntries = new HashMap();
        this.keyIndex = new HashMap();
        this.subcaches = new HashMap();
    }
}
