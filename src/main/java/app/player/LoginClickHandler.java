package app.player;

import android.content.Context;
import android.text.TextUtils;
import app.diagnostics.LogProvider;
import app.playback.PlaybackParams;
import app.support.util.EventDataReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public final class LoginClickHandler implements PlayerCallback {
   public static int sequenceNumber = 1;
   public String sourceUrl;
   public int playerType;
   public int mediaType;
   public String host;
   public boolean timerRunning;
   public boolean fastStart;
   public String extraInfo;
   public String dataSource;
   public String formatCode;
   public int codecPool;
   public ConnectionState connectionState;
   public long bufferStartTime;
   public int bitrate2;
   public int asyncInit;
   public int playState;
   public long sessionStart;
   public int connectedFlag;
   public EventLogger eventTracker;
   public long lastTimestamp;
   public Map headerMap;
   public int pendingError;
   public int rebufferStart;
   public HashMap cacheMap;
   public int switchCount;
   public int channelCount;
   public long downloadDelay;
   public int seekTarget;
   public DnsResolver resolver;
   public int dropCount;
   public long cacheAge;
   public int bitrate;
   public EventRecord eventRecord;
   public int decoderType;
   public int cacheHits;
   public ArrayList eventQueue;
   public TransferTypes.MediaItem2 currentSource;
   public long endTime;
   public long failureTime;
   public int secondBufferLevel;
   public String errorMessage;
   public HashMap extraParams;
   public boolean isLive;
   public EventSampler config;
   public ErrorEventReporter currentEvent;
   public int cacheMisses;
   public int audioChannels;
   public String bucket;
   public ArrayList bufferLog;
   public int bitrateMode;
   public int bashLevel;
   public long firstFrameTime;
   public int frameCount;
   public int errorCount;
   public int bitrateLevel;
   public long speedTotalBytes;
   public int frameRate;
   public DnsTypes.DnsConfig dnsConfig;
   public int bandwidthKbps;
   public int asyncPrepare;
   public EventDataReader config2;
   public String cacheKey;
   public long cacheTtlMs;
   public int maxBufferMs;
   public int blockCount;
   public Timer timer;
   public int cacheIndex;
   public String decoderName;
   public ArrayList errorLog;
   public String name;
   public int maxBitrate;
   public int codecType;
   public ArrayList timeline;
   public String mediaUrl;
   public long loadStartMillis;
   public int networkState;
   public int bufferCount;
   public String failureReason;
   public int connectTimeoutMs;
   public int eventCount2;
   public long lastUpdateMs;
   public boolean hasVideo;
   public ArrayList playParamLog;
   public boolean hasAudio;
   public long firstDecodeTime;
   public int minBufferMs;
   public int startPosition;
   public ArrayList rebufferTimestamps;
   public int pendingSeek;
   public int rebufferCount;
   public ArrayList pendingLog;
   public int audioBitrate;
   public long eventStartTime;
   public ArrayList eventLog;
   public ArrayList markerLog;
   public ArrayList stateLog;
   public ArrayList speedLog;
   public int maxPending;
   public int concurrency;
   public String bvlValue;
   public int bufferingCount;
   public Map debugLog;
   public int bufferTimeMs;
   public int asyncPos;
   public String statusCode;
   public int avgBitrate;
   public int activeCount;
   public int bufferSize;
   public int autoRange;
   public int retryCount;
   public int droppedFrames;
   public long lastRetryTime;
   public int firstFrameTime2;
   public int eventCount;
   public boolean bufferMode;
   public int bufferLevel;
   public int bufferingStart;
   public int bitrateList;
   public int prepareState;
   public long elapsedTime;
   public int bufferStallTime;
   public int pendingRetry;
   public Context context;
   public String debugInfo;
   public int downloadCount;
   public long lastRealTime;
   public int loadAttempts;
   public long speedTimestamps;

   @Override
   public final void setMediaUrl(String hostName) {
      // A null or empty host name leaves the previous connection host in place.
      if (this.connectionState != null && hostName != null && !hostName.isEmpty()) {
         this.connectionState.hostName = hostName;
      }

   }

   @Override
   public final void addSessionStart(long duration) {
      // Durations of zero or less are ignored. The sum lives on this object, but nothing is added
      // while eventRecord is unset.
      if (this.eventRecord != null && duration > 0L) {
         this.sessionStart += duration;
      }
   }

   @Override
   public final void onPlayerIdle() {
   }

   @Override
   public final long getSessionBytes() {
      // This reads this object's lastUpdateMs, not the connectionState field that setSessionBytes
      // writes.
      return this.lastUpdateMs;
   }

   @Override
   public final void setQualityLevel(int level) {
      this.codecType = level;
   }

   @Override
   public final void setSessionBytes(int bytes) {
      this.connectionState.lastUpdateMs = bytes;
   }

   @Override
   public final void setPlayUrl(String url) {
      if (url != null) {
         this.host = url;
      }

   }

   @Override
   public final void recordRebuffer() {
      ++this.rebufferCount;
      // The timestamp is stored as a decimal string, one entry per counted rebuffer, so the list
      // size tracks rebufferCount.
      this.rebufferTimestamps.add(String.valueOf(System.currentTimeMillis()));
   }

   @Override
   public final void setSourceUrl(String url) {
      if (this.connectionState != null) {
         this.connectionState.sourceUrl = url;
      }

   }

   @Override
   public final void setDnsConfig(DnsTypes.DnsConfig dns) {
      if (dns != null) {
         // A null config leaves any earlier "localdns" entry untouched.
         this.extraParams.put("localdns", dns.getAddress());
      }

   }

   @Override
   public final void recordStageTime(int stage) {
      long now = System.currentTimeMillis();
      // Each stage keeps the time of its first report, and later reports are ignored. Any other
      // stage value records nothing.
      switch(stage) {
      case 63:
         if (this.lastRetryTime <= 0L) {
            this.lastRetryTime = now;
         }
         break;
      case 64:
         if (this.firstDecodeTime <= 0L) {
            this.firstDecodeTime = now;
         }
         break;
      case 65:
         if (this.firstFrameTime <= 0L) {
            this.firstFrameTime = now;
         }
      }

   }

   @Override
   public final void setMaxBitrate(int value) {
      if (this.eventRecord != null) {
         this.eventRecord.minBatchSize = value;
      }

   }

   @Override
   public final void markConnected() {
      if (this.eventRecord != null) {
         this.eventRecord.connectedFlag = 1;
      }

   }

   @Override
   public final void setFirstLoadTime(long time) {
      if (this.eventRecord != null) {
         // A value of zero or less counts as unset, so only the first positive time sticks.
         if (this.eventRecord.ttl <= 0L) {
            this.eventRecord.ttl = time;
         }
      }

   }

   @Override
   public final void setTotalAccesses(long count) {
      if (this.eventRecord != null) {
         this.eventRecord.totalAccesses = count;
      }

   }

   @Override
   public final void setStartPosition(int position) {
      this.startPosition = position;
   }

   @Override
   public final void setPlayerType(int type) {
      this.connectionState.playerType = type;
   }

   @Override
   public final void accumulateSpeed(long size, long time, int loadId) {
      // Samples tagged with an earlier load attempt are dropped. Two samples of 1000 bytes/200 ms
      // and 500 bytes/100 ms give totals of 1500 bytes and 300 ms.
      if (loadId == this.loadAttempts) {
         // The lock is an interned string literal, so it is shared with any other code that locks
         // the same literal.
         synchronized("VideoEventLoggerV2") {
            LogProvider.d("VideoEventLoggerV2", "global speed size:" + size + ", time:" + time + ", totalsize:" + this.lastRealTime + ", totaltime:" + this.speedTimestamps);
            this.lastRealTime += size;
            this.speedTimestamps += time;
         }
      }

   }

   @Override
   public final void setMaxBatchSize(int value) {
      if (this.eventRecord != null) {
         this.eventRecord.maxBatchSize = value;
      }

   }

   @Override
   public final String getErrorMessage() {
      try {
         return this.connectionState.errorMessage;
      } catch (Throwable e) {
         // Any Throwable, including a null connectionState, yields an empty message after logging.
         LogProvider.error(e);
         return "";
      }
   }

   @Override
   public final void setDataLength(int length) {
      this.bashLevel = length;
   }

   @Override
   public final void recordFailureReason(String reason) {
      // The first non-empty reason wins. A null or empty reason leaves room for a later one.
      if (TextUtils.isEmpty(this.failureReason)) {
         this.failureReason = reason;
      }

      if (this.failureTime <= 0L) {
         this.failureTime = System.currentTimeMillis();
      }

   }

   @Override
   public final void normalizeDuration() {
      if (this.eventRecord != null) {
         // Negative values are clamped to zero, and positive ones are kept.
         if (this.eventRecord.minTimestamp <= 0L) {
            this.eventRecord.minTimestamp = 0L;
         }

      }
   }

   @Override
   public final void setBufferLevels(int first, int second) {
      this.asyncInit = first;
      this.secondBufferLevel = second;
   }

   @Override
   public final void setBufferLevel(int level) {
      this.bufferCount = level;
   }

   @Override
   public final void onPlayFailed(int errorCode, String errorText) {
      // the connection state is only refreshed when no pending event was closed
      boolean refresh = true;
      // These checks read the state from before the failure, so they must run before playState
      // becomes 5.
      if (this.playState == 4) {
         // From state 4 the open event is closed with an error. From state 3 the tracker logs it
         // and buffering start is stamped.
         this.currentEvent.reportError(0, "error");
         refresh = false;
      }

      if (this.playState == 3) {
         this.eventTracker.logEvent("error");
         this.eventRecord.bufferingStart = System.currentTimeMillis();
         refresh = false;
      }

      // This path needs currentEvent, eventTracker, eventRecord and connectionState to be
      // non-null.
      this.playState = 5;
      if (refresh) {
         this.connectionState.refreshState();
      }

      this.eventRecord.failureTime = errorCode;
      this.eventRecord.failureReason = errorText;
      // The failure code and text are stored before listeners hear of state 5.
      this.onStateChanged(5);
   }

   @Override
   public final void setNetworkState(int state) {
      this.networkState = state;
   }

   @Override
   public final void setSessionAttributes(HashMap attributes) {
      if (this.connectionState != null) {
         this.connectionState.attributes = attributes;
      }

   }

   @Override
   public final void onSwitchStream(String fromUrl, String toUrl, boolean reportSwitch) {
      // Switch reporting closes a pending event in the same way as a playback failure.
      if (reportSwitch) {
         if (this.playState == 4) {
            this.currentEvent.reportError(0, "switch");
         }

         if (this.playState == 3) {
            this.eventTracker.logEvent("switch");
            this.eventRecord.bufferingStart = System.currentTimeMillis();
         }
      }

      this.eventRecord.totalSize = System.currentTimeMillis();
      // fromUrl must be non-null. Switching to the same URL is not counted.
      if (!fromUrl.equals(toUrl)) {
         ++this.switchCount;
      }

      this.connectionState.changeSource(fromUrl, toUrl);
      if (this.eventRecord != null) {
         this.eventRecord.reservedBytes = System.currentTimeMillis();
      }

      if (reportSwitch) {
         this.setErrorState(-2005, true);
      }

   }

   @Override
   public final void resetPendingTime(int kind) {
      if (this.eventRecord != null) {
         // -1 marks the value as unset. Kinds other than 0 and 1 change nothing.
         switch(kind) {
         case 0:
            this.eventRecord.startNanos = -1L;
            break;
         case 1:
            this.eventRecord.seekTarget = -1L;
         }

      }
   }

   @Override
   public final void recordPlaybackParams(PlaybackParams params) {
      if (this.eventRecord != null) {
         // Each call replaces the map, so only the latest parameters are kept. AFMode and pitch
         // are always -1 here.
         this.cacheMap = new HashMap();
         this.cacheMap.put("AFMode", -1);
         this.cacheMap.put("pitch", -1.0F);
         this.cacheMap.put("speed", params.paramMap);
         this.connectionState.playbackSpeed = params.paramMap;
         // Each log entry has the form "[to=<speed>,p=<config value or -1>,t=<millis>]".
         StringBuilder builder = (new StringBuilder()).append("[to=").append(this.connectionState.playbackSpeed).append(",p=");
         if (this.config2 != null) {
            builder.append(this.config2.getIntValue(67));
         } else {
            builder.append("-1");
         }

         builder.append(",t=").append(System.currentTimeMillis()).append("]");
         this.playParamLog.add(builder.toString());
      }
   }

   @Override
   public final void setStartLatency(long latency) {
      if (this.eventRecord != null) {
         this.eventRecord.totalBytes = latency;
      }

   }

   @Override
   public final void resetFrameIndex() {
      if (this.eventRecord != null) {
         this.eventRecord.priority = -1;
      }

   }

   @Override
   public final void setStatusCode(int code) {
      this.connectionState.statusCode = code;
   }

   @Override
   public final void resetRebufferStart() {
      if (this.eventRecord != null) {
         this.eventRecord.rebufferStart = 0L;
      }

   }
}
