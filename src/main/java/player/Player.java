package player;

import java.util.ArrayList;
import java.util.HashMap;
import playback.PlaybackParams;
import error.PlayerError;
import media.MediaItem;
import media.Direction;

/**
 * Every method here is implicitly public and abstract, so each implementing class must define all
 * of them. Adding a method without a default body breaks every existing implementation.
 */
public interface Player {
  void prepareAsync();
  void setError(PlayerError err);
  void stopPlayback();
  long getDuration();
  void setVolume(int vol);
  void setTrack(int trackId, String uri);
  void seekTo(int pos);
  void setDataSource(String url);
  String getDataSource();
  void setRange(long m, long err, int offset);
  void setBufferSize(int size);
  void setRepeatMode(int mode);
  void setPlaybackParams(PlaybackParams params);
  void setStartTime(long time);
  void setTitle(String title);
  void release();
  void setAudioSession(int session);
  void setCodec(int codec);
  void setBalance(int balance);
  void setLanguage(String lang);
  void addSubtitle(String uri, String lang, boolean m);
  void setTimeout(long ms);
  void setMaxRetries(int retries);
  void setScale(int w, int h);
  void setPosition(long pos);
  void prepare();
  void start();
  void setLatency(long latency);
  void skipNext();
  void setDeviceId(int id);
  void setUserAgent(String ua);
  void setBitrate(int bitrate);
  void setChannel(int channel);
  /**
   * HashMap is used as a raw type, so the compiler checks neither key nor value types. Callers and
   * implementations must agree on them, and a mismatch surfaces only as a ClassCastException at
   * run time.
   */
  void setHeaders(HashMap headers);
  void setSampleRate(int rate);
  /**
   * Also a raw HashMap, so the same unchecked key and value typing applies as for the headers map.
   */
  void setOptions(HashMap opts);
  void onError(PlayerError err);
  void reportError(PlayerError err);
  void setBufferDuration(long ms);
  void setFrameRate(int fps);
  void setCrop(int top, int bottom);
  void setProxy(String proxy);
  void setPort(int port);
  void setCookie(String cookie);
  void clearCache();
  void setReferer(String referer);
  void mute();
  void setEncoding(String enc);
  void setRotation(int degrees);
  void setWindow(int x, int y, boolean mirror);
  void setDeadline(long timestamp);
  void setEqualizer(String interpolator, String selector, float time, float currentTime, float duration, float animDelta, long progressCurrentTime);
  void setMargins(int left, int top, int right, int bottom);
  void setMetadata(String metadata);
  void onFailure(int code, PlayerError err);
  void notifyError(PlayerError err, int code);
  int getState();
  void setRetryDelay(int ms);
  void setCacheSize(long bytes);
  void setLoopCount(int count);
  void clearQueue();
  void setKeyValue(String key, String value);
  String getExtraInfo();
  void onBuffering();
  void onSeekComplete();
  void onCompletion();
  void onProgress(int percent);
  void onPrepared();
  void onStarted();
  void onInfo(String msg);
  void onPaused();
  void onStopped();
  void onBufferUpdate(int percent);
  void setAudioMode(int mode);
  void setVideoMode(int mode);
  void setSubtitleTrack(int id);
  void reload();
  void setQuality(int quality);
  void handleItem(MediaItem item, PlayerError err);
  void seekToTime(int type, long time);
  void onReady();
  void setName(String name);
  void setMeta(long key, String a, String b);
  void setVideoTrack(int id);
  void setZoom(int factor);
  void flush();
  void setDirection(Direction direction);
  void onFatalError(PlayerError err);
  void restart();
  void close();
  void setVolumeLevel(int level);
  void setTag(String tag);
  void setSource(String source);
  void onEnded();
  void onLoading();
  void setHeader(String k, String v);
  void rewind();
  void setMuted(boolean muted);
  void fastForward();
  void skipPrevious();
  void setPlaylistIndex(int index);
  void setPreload(int count);
  long getPosition();
  void setAudioPath(String path);
  void setBoost(int level);
  void clearBuffer();
  void setMaxBitrate(int bitrate);
  long getBufferedPosition();
  void setTimeScale(int scale);
  void setFlags(int flags);
  void setPriority(int priority);
  void setFormat(String fmt);
  void nextTrack();
  void toggleRepeat();
  void setShuffle(boolean shuffle);
  void setResumeTime(long time);
  long getCurrentTime();
  void setNetworkType(int type);
  void cancel();
  void setWindowMode(int mode);
  void setIdentity(int id, String key1, String key2, String key3);
  void reportFailure(PlayerError err, String reason);
  /**
   * ArrayList is raw, so nothing at compile time limits the elements to MediaItem or any other
   * type. Implementations have to cast each element they read.
   */
  void setPlaylist(ArrayList items);
  void setSubtitle(String path);
  String getTitle();
  void setStartOffset(long offset);
  void setArtist(String artist);
  void setRepeatCount(int count);
  void clearPlaylist();
  void setOutput(int output, String device);
  void setSeekStep(int ms);
  void setQueueName(String name);
  void onQueueEmpty();
  void setCodecName(String name);
  void onRecovered();
  void logError(PlayerError err, String tag);
  void setLastError(PlayerError err);
  void onRetry();
  void setRetryInterval(long ms);
  void setConnectTimeout(int ms);
  void setPlaybackSpeed(double speed, int unused);
  void setBitrateLimit(long limit);
  void onBufferEmpty();
  void setAspect(int aspect);
  void setLabel(String label);
  void onLoopEnd();
  void pause();
  void play();
  void reset();
  void setIntOption(int key, int value);
  void setLongOption(int key, long value);
  void setLooping(boolean loop);
}
