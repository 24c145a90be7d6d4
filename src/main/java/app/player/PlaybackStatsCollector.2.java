package app.player;

/**
 * Gathers player options and writes them as named integer entries into the map of cachedHashBytes.
 */
public final class PlaybackStatsCollector implements PlaybackStatsListener {
    public PlayerSession playerSession;
    public int asyncInit;
    public int codecPool;
    public String decoderName;
    public String debugLog;
    public int bashLevel;
    public int bitrateMode;
    public int audioChannels;
    public int decoderType;
    public int activeCount;
    public int firstFrameTime2;
    public int eventCount2;
    public int bufferTimeout;
    public int bufferDirectly;
    public int firstBufEndMs;
    public int cacheHits;
    public int autoRange;
    public int cacheMisses;
    public int downloadCount;
    public int dropFrames;
    public int droppedFrames;
    public int maxBitrate;
    public int volumeBalance;
    public int asyncPos;
    public int avgBitrate;
    public int bandwidthKbps;
    public int asyncPrepare;
    public int frcLevel;
    public int bufferMode;
    public CacheState cachedHashBytes;

    // Copies the options that differ from their defaults into the option map.
    public final void applyOptions() {
        int value;
        // The first four options are tested with != 0, so negative values are written too. Most
        // later options need a value above zero.
        if ((value = playerSession.videoHw) != 0) {
            cachedHashBytes.subcaches.put("v_hw", value);
        }

        if ((value = playerSession.audioHw) != 0) {
            cachedHashBytes.subcaches.put("a_hw", value);
        }

        if ((value = asyncInit) != 0) {
            cachedHashBytes.subcaches.put("async_init", value);
        }

        if ((value = codecPool) != 0) {
            cachedHashBytes.subcaches.put("codec_pool", value);
        }

        // codecName must be non-null here, or this call throws NullPointerException.
        if ((playerSession.codecName).equals("bytevc1")) {
            cachedHashBytes.subcaches.put("bytevc1", 1);
        }

        if ((value = firstFrameTime2) > 0) {
            cachedHashBytes.subcaches.put("network_timeout", value);
        }

        if ((value = bufferTimeout) > 0) {
            cachedHashBytes.subcaches.put("buffer_timeout", value);
        }

        if ((value = bufferDirectly) > 0) {
            cachedHashBytes.subcaches.put("buffer_directly", value);
        }

        if ((value = firstBufEndMs) > 0) {
            cachedHashBytes.subcaches.put("first_buf_end_ms", value);
        }

        if ((value = cachedHashBytes.chunkIndex) > 0) {
            cachedHashBytes.subcaches.put("oes_texture", value);
        }

        if ((value = maxBitrate) > 0) {
            cachedHashBytes.subcaches.put("sr", value);
        }

        if ((value = volumeBalance) > 0) {
            cachedHashBytes.subcaches.put("volume_balance", value);
        }

        if ((value = bashLevel) > 0) {
            cachedHashBytes.subcaches.put("bash", value);
        }

        if ((value = playerSession.abrMode) > 0) {
            cachedHashBytes.subcaches.put("abr", value);
        }

        // Only the exact value 2 adds the preload flag; any other value leaves it out.
        if ((playerSession.cacheState.lastSeenTime) == 2) {
            cachedHashBytes.subcaches.put("preload", 1);
        }

        if ((value = cacheHits) > 0) {
            cachedHashBytes.subcaches.put("engine_looper", value);
        }

        if ((value = autoRange) > 0) {
            cachedHashBytes.subcaches.put("auto_range", value);
        }

        if ((value = cacheMisses) > 0) {
            cachedHashBytes.subcaches.put("hw_drop", value);
        }

        if ((value = downloadCount) > 0) {
            cachedHashBytes.subcaches.put("enable_https", value);
        }

        if ((value = cachedHashBytes.tierIndex) > 0) {
            cachedHashBytes.subcaches.put("enable_hijack", value);
        }

        if ((value = cachedHashBytes.shardIndex) > 0) {
            cachedHashBytes.subcaches.put("hijack_retry", value);
        }

        if ((value = dropFrames) > 0) {
            cachedHashBytes.subcaches.put("fallback_api", value);
        }

        if ((value = asyncPos) > 0) {
            cachedHashBytes.subcaches.put("async_pos", value);
        }

        if ((value = playerSession.socketReuse) > 0) {
            cachedHashBytes.subcaches.put("socket_reuse", value);
        }

        if ((value = playerSession.mdlType) > 0) {
            cachedHashBytes.subcaches.put("mdl_type", value);
        }

        if ((value = droppedFrames) > 0) {
            cachedHashBytes.subcaches.put("enable_loadcontrol", value);
        }

        // Unlike most options, zero counts as set here and is written; only a negative value is
        // skipped. The same holds for mc_render and audio_render_type.
        if ((value = bitrateMode) >= 0) {
            cachedHashBytes.subcaches.put("render_type", value);
        }

        // Written on every call, even when zero or negative.
        cachedHashBytes.subcaches.put("image_scale", avgBitrate);
        if ((value = decoderType) >= 0) {
            cachedHashBytes.subcaches.put("mc_render", value);
        }

        if ((value = activeCount) >= 0) {
            cachedHashBytes.subcaches.put("audio_render_type", value);
        }

        if ((value = bandwidthKbps) > 0) {
            cachedHashBytes.subcaches.put("skip_find_stream", value);
        }

        if ((value = asyncPrepare) > 0) {
            cachedHashBytes.subcaches.put("async_prepare", value);
        }

        if ((value = frcLevel) > 0) {
            cachedHashBytes.subcaches.put("frc_level", value);
        }

        if ((value = bufferMode) > 0) {
            cachedHashBytes.subcaches.put("lazy_seek", value);
        }

        if ((value = eventCount2) > 0) {
            cachedHashBytes.subcaches.put("keep_formater_alive", value);
        }

        if ((value = cachedHashBytes.hourValue) > 0) {
            cachedHashBytes.subcaches.put("dis_short_seek", value);
        }

        if ((value = cachedHashBytes.yearValue) > 0) {
            cachedHashBytes.subcaches.put("pref_near_sample", value);
        }
    }

    @Override
    public final void setDecoderName(String name) {
        // Null or empty names are ignored so the last valid name is kept. A null session is
        // skipped here, whereas applyOptions needs one.
        if (playerSession != null && name != null && !name.isEmpty()) {
            playerSession.decoderName = name;
        }
    }

    @Override
    public final void setFpsLimit(int fpsLimit) {
        audioChannels = fpsLimit;
    }
}
