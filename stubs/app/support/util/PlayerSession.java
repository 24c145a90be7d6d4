package app.support.util;

import android.content.Context;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.dns.DnsConfig;
import app.player.PlaybackStatsCollector;
import app.stats.StatsReporter;
import app.transfer.FetchInfo;

import TransferTypes.VmSource;

import handler.MessageHandler;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.HashMap;

import playback.PlaybackParams;

import stats.TrackStats;

/**
 * Stand-in for the video engine (TTVideoEngine, closed). It decodes and shows nothing: it keeps
 * the source, the player state and a play clock, and tells its listeners what a player would
 * (prepared, first frame, playing/paused/stopped, errors).
 */
public class PlayerSession {
    public static volatile boolean sLoaded = true;
    public static boolean P2P_ENABLED;
    public static HashMap sAppInfo;
    private static final HashMap<Integer, String> sOptions = new HashMap<>();

    /**
     * Only the app info is kept here; the context argument is ignored.
     */
    public static void initSdk(Context context, HashMap appInfo) {
        sAppInfo = appInfo;
    }

    public static synchronized void setOption(int key, String value) {
        sOptions.put(key, value);
    }

    public static synchronized String getOption(int key) {
        return sOptions.get(key);
    }

    /** Model preloads need the engine's model parser, which the stand-in has not: refused. */
    public static void preload(PreloadTask task) {
        throw new UnsupportedOperationException("no model preload in the stand-in engine");
    }

    public final Context appContext;
    public final HashMap<Integer, Integer> intOptions = new HashMap<>();
    public int mEngineState;
    public int mPlayerState;
    public boolean mIsPreparing;
    public final MessageHandler mMessageHandler = new MessageHandler(this);
    public final MessageHandler workHandler = new MessageHandler(this);
    /** Hears the cache progress of the session's URLs (message 10), when set. */
    public android.os.Handler handler;
    public PreloadPriority mCurrentResolution;
    public PreloadPriority mLastResolution;
    public Object mPendingQuality;
    public String mPlayUrl;
    public String mLocalPath;
    public String fileHash;
    public FileDescriptor fileDescriptor;
    public VmSource mediaSource;
    public final ResolutionSelector mResolutionSelector = new ResolutionSelector();
    public Object mConnection;
    public String mTag;
    public int dataLoaderEnabled;
    public String dataLoaderUrl;

    /** 0 idle, 3 prepared; playbackState 0 stopped, 1 playing, 2 paused, 3 error. */
    public int state;
    public int playbackState;
    public boolean buffering;
    public boolean hasError;
    public boolean looping;
    public boolean mute;
    public boolean silentStart;
    public int bufferedPercent;
    public long duration;
    public int cachedPosition;
    public int positionOffset;
    public int bufferOffset;
    public int startTime;
    public float volumeLeft;
    public float volumeRight;
    public float speed = 1.0F;
    public Surface surface;
    public SurfaceHolder surfaceHolder;
    public Object mediaHandle;
    public Object seekToken;
    public final Remote remote = new Remote();
    public final TrackStats trackStats = new TrackStats();
    /** The engine's playback logger: it hears every play, seek, error and release. */
    public final PlaybackStatsCollector logger;
    public PlayerListener listenerA;
    public PlayerListener listenerB;
    public PlayerListener playerListener;

    // What the engine's fetcher, DNS and stats callbacks read and write.
    public boolean isFetching;
    public boolean isStopped;
    public boolean isHighQualityEnabled;
    public StatsReporter statsReporter;
    public final DnsHelper dnsHelper = new DnsHelper();
    public FetchInfo fetchInfo;

    // What the cache progress messages (BribeDex.TaskHandler type 3) read and write.
    public final HashMap<String, String> sourceMap = new HashMap<>();
    public ArrayList<String> cacheList;
    public ArrayList<String> secondaryList;
    public long totalBytes;
    public CacheListener listener;

    /** Hears how much of the session's audio, video and cached data has loaded. */
    public interface CacheListener {
        void updateAudioProgress(long bytes);

        void updateVideoProgress(long bytes);

        void updateCacheProgress(long bytes);
    }
    public int lastErrorCode;
    public Object errorReporter;
    public int bandwidth;
    public int timeoutMs;
    public int errorCount;
    public Object mediaInfo;
    public int mSubTrackIndex = -1;
    public int mAudioTrackIndex = -1;
    public int bufferSize;
    public int preloadSize;
    public int cacheSize;
    public long downloadSpeed = -1L;
    public long avGap = -1L;
    public int codecType = -1;
    public Object loaderRef;
    public Object tokenStore;
    public String playerKey;
    public String subUrl;
    public int subOptionCount;
    public String subOption;
    public int platformType;
    public final ArrayList<Integer> retryCounts = new ArrayList<>();
    public int currentRetryIndex;
    public String directIp;
    private long playedBase;
    private long resumedAt = -1L;

    public PlayerSession(Context context) {
        this.appContext = context;
        retryCounts.add(0);
        logger = new PlaybackStatsCollector(context, new VideoEngineCallback(this, 7));
    }

    public void setIntOption(int key, int value) {
        intOptions.put(key, value);
    }

    public void setDataLoaderEnabled(boolean enabled) {
        dataLoaderEnabled = enabled ? 1 : 0;
    }

    public int resolutionIndex(PreloadPriority resolution) {
        return resolution.ordinal();
    }

    public void switchResolution(PreloadPriority resolution, Object quality) {
        mLastResolution = mCurrentResolution;
        mCurrentResolution = resolution;
    }

    public void applyParams(PlaybackParams params) {
        speed = params.paramMap;
    }

    public void open(String path, String hash) {
        resetSource();
        mPlayUrl = path;
        fileHash = hash;
        dataLoaderUrl = path;
        logger.setPlayUrl(path);
    }

    public void setMediaSource(VmSource source) {
        resetSource();
        mediaSource = source;
    }

    public void resetSource() {
        mPlayUrl = null;
        mLocalPath = null;
        fileHash = null;
        fileDescriptor = null;
        mediaSource = null;
        state = 0;
        hasError = false;
    }

    /** Starts or resumes: without a source it reports an error instead. */
    public void play() {
        if (mPlayUrl == null && mLocalPath == null && fileDescriptor == null && mediaSource == null) {
            hasError = true;
            playbackState = 3;
            lastErrorCode = -499799;
            DnsConfig error = new DnsConfig("kTTVideoErrorDomainVideoOwnPlayer", -499799, 0, "no source");
            for (PlayerListener l : listeners()) {
                l.onError(error);
            }
            return;
        }
        boolean firstStart = state != 3;
        if (firstStart) {
            logger.start(System.currentTimeMillis(), mPlayUrl != null ? "dir_url" : "local_file", null);
            state = 3;
            for (PlayerListener l : listeners()) {
                l.onPrepared(this);
            }
        }
        resumeClock();
        setPlaybackState(1);
        if (firstStart) {
            logger.onPlayStart();
            for (PlayerListener l : listeners()) {
                l.onRenderStart(this);
            }
        } else {
            logger.play();
        }
    }

    public void pauseLocal() {
        logger.pause();
        pauseClock();
        setPlaybackState(2);
    }

    /**
     * The position comes from the clock alone, not from any media: playedBase plus the time since
     * the last resume times speed, capped at duration only when duration is above 0; e.g. 2000 ms
     * since resume at speed 1.5 on playedBase 1000 gives 4000.
     */
    public int pauseLocalPosition() {
        long played = playedBase + (resumedAt >= 0 ? (long) ((SystemClock.elapsedRealtime() - resumedAt) * speed) : 0L);
        return (int) (duration > 0 ? Math.min(played, duration) : played);
    }

    /**
     * The seek finishes within this call, so the logger hears its start and its end back to back,
     * with no buffering between them as the real engine would have.
     */
    public void seekInternal(int position, boolean accurate) {
        int from = pauseLocalPosition();
        logger.onSeek(from, position, false);
        playedBase = position;
        cachedPosition = position;
        if (resumedAt >= 0) {
            resumedAt = SystemClock.elapsedRealtime();
        }
        logger.onSeek(from, position, true);
    }

    public void release() {
        if (state == 0 && playbackState == 0) {
            return;
        }
        cachedPosition = pauseLocalPosition();
        pauseClock();
        logger.onExit(0);
        state = 0;
        setPlaybackState(0);
    }

    /**
     * Only stored: playback never reaches an end here, so looping changes nothing, whereas the
     * real engine starts over at the end of the video.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setMuteInternal(boolean mute) {
        this.mute = mute;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setSurfaceHolderInternal(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    public void setVolumeInternal(float left, float right) {
        volumeLeft = left;
        volumeRight = right;
    }

    public void handleError(DnsConfig error) {
        hasError = true;
        lastErrorCode = error.code;
        logger.onPlayerError(error);
        for (PlayerListener l : listeners()) {
            l.onError(error);
        }
    }

    public void applyFetchInfo(FetchInfo info) {
        fetchInfo = info;
    }

    public void useDirectIp(String ip) {
        directIp = ip;
    }

    private void resumeClock() {
        if (resumedAt < 0) {
            resumedAt = SystemClock.elapsedRealtime();
        }
        trackStats.resume();
    }

    private void pauseClock() {
        playedBase = pauseLocalPosition();
        resumedAt = -1L;
        trackStats.pause();
    }

    private void setPlaybackState(int newState) {
        if (playbackState == newState) {
            return;
        }
        playbackState = newState;
        for (PlayerListener l : listeners()) {
            l.onPlaybackStateChanged(this, newState);
        }
    }

    private ArrayList<PlayerListener> listeners() {
        ArrayList<PlayerListener> list = new ArrayList<>();
        for (PlayerListener l : new PlayerListener[] {listenerA, listenerB, playerListener}) {
            if (l != null && !list.contains(l)) {
                list.add(l);
            }
        }
        return list;
    }

    /** The engine's out-of-process player; none runs here. */
    public static final class Remote {
        public final Parcel reply = Parcel.obtain();

        public boolean isRemoteReady(boolean wait) {
            return false;
        }

        public boolean supports(int command) {
            return false;
        }

        public void send(int what, Object obj, Object obj2, int arg1, int arg2) {
        }
    }

    /** The engine's DNS helper; DNS goes through the system here. */
    public static final class DnsHelper {
        public boolean isDnsEnabled() {
            return false;
        }

        public boolean shouldUseDns(boolean force) {
            return false;
        }

        public void notifyStatus(int what, Object obj, Object obj2, int arg1, int arg2) {
        }

        public void notifyResult(int what, String ip, Object obj, int arg1, int arg2) {
        }
    }

    public static final class ResolutionSelector {
        public int selected = -1;

        public void select(int index, int fallback) {
            selected = index >= 0 ? index : fallback;
        }
    }
}
