/*
 * Declares, with no bodies, fields or call order, the operations a player implementation must
 * supply: play, pause, start and reset entry points, on-prefixed callbacks, many void setters and
 * reset, clear, mark and record calls, and a few long, int and String getters. Any shared state or
 * sequencing between these calls lives entirely in implementing classes. Several signatures take
 * DnsConfig, MediaItem2, MediaSource and PlaybackParams values from other packages, so every
 * implementation depends on those types as well.
 */
package player;

import java.util.ArrayList;
import java.util.HashMap;
import playback.PlaybackParams;
import app.dns.DnsConfig;
import app.media.MediaItem2;
import app.media.MediaSource;

/**
 * Every method here is implicitly public and abstract, so each implementing class must define all
 * of them. Adding a method without a default body breaks every existing implementation.
 */
public interface Player {
  void resetPendingDelay();
  void onPlayerEvent(DnsConfig err);
  void onBitrateChanged();
  long getPlayDuration();
  void updateTimerState(int vol);
  void onPlayFailed(int trackId, String uri);
  void setFpsLimit(int pos);
  void setDecoderName(String url);
  String getErrorMessage();
  /**
   * Both long parameters are adjacent, so passing them in the wrong order still compiles; an int
   * argument also widens silently to long here.
   */
  void accumulateSpeed(long m, long err, int offset);
  void setChunkIndex(int size);
  void setState(int mode);
  void recordPlaybackParams(PlaybackParams params);
  void setCacheTime(long time);
  void setSourceTitle(String title);
  void clearStallCount();
  void setErrorCode(int session);
  void setSeekPosition(int codec);
  void setBitrate(int balance);
  void setCacheKey(String lang);
  /**
   * The two String parameters sit side by side, so swapping them at a call site raises no compile
   * error.
   */
  void onSwitchStream(String uri, String lang, boolean m);
  void setNanoAdjust(long ms);
  void onWait(int retries);
  void onMovieStalled(int w, int h);
  void addSessionStart(long pos);
  void resetShrinkFactor();
  void resetBranchCount();
  void setFirstLoadTime(long latency);
  void resetBufferTime();
  void onExit(int id);
  void setHost(String ua);
  void setLogInterval(int bitrate);
  void setCacheMap(int channel);
  /**
   * HashMap is used as a raw type, so the compiler checks neither key nor value types. Callers and
   * implementations must agree on them, and a mismatch surfaces only as a ClassCastException at
   * run time.
   */
  void setSessionStats(HashMap headers);
  void onStateChanged(int rate);
  /**
   * Also a raw HashMap, so the same unchecked key and value typing applies as for the headers map.
   */
  void setSessionAttributes(HashMap opts);
  void addDnsConfig(DnsConfig err);
  void addHttpDnsInfo(DnsConfig err);
  void setTotalAccesses(long ms);
  void setQualityLevel(int fps);
  /**
   * Two plain int parameters, so their order is checked only by the caller.
   */
  void setIntOption(int top, int bottom);
  void setTitle(String proxy);
  void setSessionBytes(int port);
  void setUserId(String cookie);
  void resetPlayTime();
  void setQuery(String referer);
  void recordFrameTime();
  void setVideoId(String enc);
  void recordStageTime(int degrees);
  /**
   * This overload and the single-String onSeek below are chosen by argument list at compile time;
   * a call with one argument, even null, always resolves to the String version.
   */
  void onSeek(int x, int y, boolean mirror);
  void setStartLatency(long timestamp);
  /**
   * Four float parameters in a row, followed by a long, make swapped arguments compile silently;
   * int values passed for the floats are widened automatically.
   */
  void onSample(String interpolator, String selector, float time, float currentTime, float duration, float animDelta, long progressCurrentTime);
  /**
   * Four int parameters in a row, so the positional order at each call site is the only thing
   * linking values to edges.
   */
  void setSegmentRange(int left, int top, int right, int bottom);
  void onSeek(String metadata);
  void addDnsRecord(int code, DnsConfig err);
  void onFetchError(DnsConfig err, int code);
  int getPrepareTimeMillis();
  void setMaxBitrate(int ms);
  void onPlaybackTick(long bytes);
  void setStartPosition(int count);
  void resetFirstFrameTime();
  /**
   * Key and value are both String, so a reversed pair compiles silently.
   */
  void setVideoSource(String key, String value);
  String getExtraInfo();
  void resetSeekPosition();
  void resetEventTime();
  void resetOffset();
  void setPlayerType(int percent);
  void pause();
  void play();
  void setMediaUrl(String msg);
  void reset();
  void onPlayerIdle();
  void setMaxBatchSize(int percent);
  void setDataLength(int mode);
  void setBufferLevel(int mode);
  void setNetworkState(int id);
  void recordRebuffer();
  void resetPendingTime(int quality);
  void onFetchResult(MediaItem2 item, DnsConfig err);
  /**
   * The first argument is an int and the second a long, so a call such as setLongOption(1, 2)
   * compiles with the literal 2 widened to long.
   */
  void setLongOption(int type, long time);
  void markConnected();
  void setPlayUrl(String name);
  void start(long key, String a, String b);
  void setStatusCode(int id);
  void onStateChange(int factor);
  void normalizeDuration();
  void setDnsResolver(MediaSource direction);
  void setDnsConfig(DnsConfig err);
  void resetFrameIndex();
  void resetRebufferStart();
  void onPauseChanged(int level);
  void setSourceUrl(String tag);
  void recordFailureReason(String source);
  void clearPendingError();
  void clearPrecision();
  void addParam(String k, String v);
  void resetSourceType();
  void setNetworkConnected(boolean muted);
  void onTimeout();
  void clearPauseStart();
  void setRenderState(int index);
  /**
   * This is a separate method, not an overload of setBufferLevel, since both take a single int;
   * each name needs its own implementation.
   */
  void setBufferLevel2(int count);
  long getCpuTime();
  void appendDebugLog(String path);
  void setSessionTime(int level);
  void markPaused();
  void setStartOffset(int bitrate);
  long getSessionBytes();
  void setVideoWidth(int scale);
  void onTrackChanged(int flags);
  void setErrorCode2(int priority);
  void setUserAgent(String fmt);
  void resetStallCount();
  void onRetry();
  void setLooping(boolean shuffle);
  void setPlaybackPosition(long time);
  long getCurrentPosition();
  void setMediaType(int type);
  void markPrepareTime();
  void setActiveCount(int mode);
  /**
   * Three String parameters follow the int, so their order is not checked by the compiler.
   */
  void setSourceInfo(int id, String key1, String key2, String key3);
  void addPlayerUrl(DnsConfig err, String reason);
  /**
   * ArrayList is raw, so nothing at compile time limits the elements to MediaItem2 or any other
   * type. Implementations have to cast each element they read.
   */
  void setUrlList(ArrayList items);
  void setMediaName(String path);
  String getSessionTag();
  void markStartTime(long offset);
  void setSourceKey(String artist);
  void setCacheState(int count);
  void onPlayStart();
  void setFailureSource(int output, String device);
  void setNetworkType(int ms);
  void setSessionId(String name);
  void clearLoadTime();
  void setCdnHost(String name);
  void recordRangeStart();
  void addCdnUrl(DnsConfig err, String tag);
  void onPlayerError(DnsConfig err);
  void clearLoadFactor();
  void setFirstFrameTime(long ms);
  void setPlayMode(int ms);
  /**
   * The int parameter is part of the signature, so every caller must pass a value for it; an int
   * or long rate widens to double.
   */
  void setPlaybackRate(double speed, int unused);
  void onQueued(long limit);
  void resetStallTime();
  void setBandwidth(int aspect);
  void setTraceId(String label);
  void onReleased();
  void markAgeReset();
  void clearPendingSeek();
  void flushErrorLog();
  /**
   * Two int parameters, so a reversed pair compiles without warning.
   */
  void setBufferLevels(int key, int value);
  void recordLoadStart(int key, long value);
  /**
   * A primitive boolean, so callers cannot pass null here, unlike the String and object parameters
   * elsewhere in this interface.
   */
  void onBufferingChanged(boolean loop);
}
