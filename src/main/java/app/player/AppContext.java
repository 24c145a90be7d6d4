package app.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

import app.config.LoginClickHandler;
import app.diagnostics.DeviceInfo;
import app.diagnostics.Logger;
import app.task.ActionRunnable;
import taskrunner.EventRunnable;

/**
 * One Runnable type serves four report kinds. The constructor chosen fixes taskType, and run()
 * relies on taskType to cast source and target back to the types that constructor accepted. A
 * mismatch between the two would throw ClassCastException. Each kind flattens its inputs into a
 * key/value map and wraps it in a JSONObject. It then either posts that to the main looper or
 * hands it to EventRecorder directly.
 */
public final class AppContext implements Runnable {
    public final Context appContext;
    public final Object source;
    public final Object target;
    public final ConnectionState playInfo;
    public final Handler handler;
    public final int taskType;

    /**
     * Kind 0 is the per-play summary. source is the EventRecord and target is the SessionConfig;
     * run() never reads target for this kind. _playInfo may be null; run() then skips the net-type
     * refresh and reports with the enable flag off.
     */
    public AppContext(Context context, EventRecord record, SessionConfig config, ConnectionState _playInfo) {
        this.taskType = 0;
        this.source = record;
        this.appContext = context;
        this.target = config;
        this.playInfo = _playInfo;
        // Every constructor binds the handler to the main looper, so posted reports run on the
        // main thread whichever thread runs this task.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Kind 1 reports a single event. source must be an EventLogger, which holds the per-type
     * last-event times, and target must be a LoginCallback carrying the event fields.
     */
    public AppContext(Context context, EventLogger eventLogger, ConnectionState _playInfo, LoginCallback callback) {
        this.taskType = 1;
        this.source = eventLogger;
        this.playInfo = _playInfo;
        this.appContext = context;
        this.target = callback;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Kind 2 reports a single operation. source must be an ErrorEventReporter, which holds the
     * per-type last-operation times and the last buffer window, and target must be an EventLog.
     */
    public AppContext(Context context, ErrorEventReporter errorEventReporter, ConnectionState _playInfo, EventLog eventLog) {
        this.taskType = 2;
        this.source = errorEventReporter;
        this.playInfo = _playInfo;
        this.appContext = context;
        this.target = eventLog;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Kind 3 reports a sampling snapshot. target must be a SampleInfo. The EventSampler source is
     * only checked for null and is not otherwise read.
     */
    public AppContext(Context context, EventSampler eventSampler, ConnectionState _playInfo, SampleInfo info) {
        this.taskType = 3;
        this.source = eventSampler;
        this.playInfo = _playInfo;
        this.appContext = context;
        this.target = info;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void run() {
        // run() dispatches on taskType. Values 0 to 3 each select one report kind; any other value
        // does nothing.
        int i = this.taskType;
        // z is the enable flag passed along with kinds 1 and 2. It becomes true only when playInfo
        // exists and has reporting enabled.
        boolean z = false;
        if (i == 0) {
            Logger.info("VideoEventLoggerV2", "AyncGetLogDataRunnable enter");
            EventRecord rEvent = (EventRecord) this.source;
            // With no record there is nothing to summarise. The task logs and returns without
            // posting anything.
            if (rEvent == null) {
                Logger.warn("VideoEventLoggerV2", "rEvent is null, return.");
                return;
            }
            // The volume is sampled from the device when the report is built, replacing whatever
            // the record held, and is narrowed to int.
            rEvent.volume = (int) DeviceInfo.getVolume(this.appContext);
            if (TextUtils.isEmpty(((EventRecord) this.source).p2pLoadInfo)) {
                rEvent = (EventRecord) this.source;
                LoginClickHandler.paramMap.getP2pSocketStat();
                rEvent.p2pLoadInfo = "";
            }
            // The pending error is cleared and the network type refreshed before the map is built.
            // The later "nt" key reads the state's netType, so this step must come first.
            if (this.playInfo != null) {
                this.playInfo.clearPendingError();
                this.playInfo.netType = ConnectionState.getNetType(this.appContext);
            }
            // The same record as rEvent, cast again; every record field below is read from this
            // one object.
            EventRecord record = (EventRecord) this.source;
            HashMap<String, Object> attrDataMap = new HashMap();
            // state is dereferenced with no null check, both here and in the milestone logic and
            // the report keys that follow. A record handed to this task must therefore carry a
            // connectionState, and that state must carry non-null sourceType, taskInfo and
            // aTaskInfo, or run() throws a NullPointerException before anything is reported.
            ConnectionState state = record.connectionState;
            // Without a video time, the leave reason is the first start-up milestone that was never reached
            if (record.videoTime <= 0L) {
                if (state.sourceType.equals("vid") && record.audioTime <= 0L) {
                    record.lvReason = -1002;
                }
                // From here the chain picks the first start-up step, in pipeline order, whose
                // timestamp was never set; a value of zero or below counts as not reached. DNS
                // counts as done if either the main or the audio lookup finished. Only one branch
                // assigns, so the earliest gap wins. If DNS ended but prepareStartTime is 0, the
                // code is -1003, no matter what later stamps hold.
                if (record.dnsEndTime <= 0L && record.aDnsTime <= 0L) {
                    record.lvReason = -1004;
                } else if (record.prepareStartTime <= 0L) {
                    record.lvReason = -1003;
                } else if (record.formaterCreateT <= 0L) {
                    record.lvReason = -1006;
                } else if (record.demuxerBeginT <= 0L) {
                    record.lvReason = -1007;
                } else if (record.tranCt <= 0L) {
                    record.lvReason = -1008;
                } else if (record.tranFt <= 0L) {
                    record.lvReason = -1009;
                } else if (record.avformatOpenT <= 0L) {
                    record.lvReason = -1010;
                } else if (record.demuxerCreateT <= 0L) {
                    record.lvReason = -1011;
                } else if (record.decCreateT <= 0L) {
                    record.lvReason = -1012;
                } else {
                    // radioMode 0 means the video-side milestones are required. With any other
                    // value, every video check below is skipped and only the audio path decides. A
                    // radio-mode session with all audio stamps set falls through to -1024.
                    int radioMode = record.radioMode;
                    if (radioMode == 0 && record.vDecOpenedT <= 0L) {
                        record.lvReason = -1014;
                    } else if (record.aDecOpenedT <= 0L) {
                        record.lvReason = -1015;
                    } else if (record.outletCreateT <= 0L) {
                        record.lvReason = -1013;
                    } else if (radioMode == 0 && record.videoDeviceOpenedT <= 0L) {
                        // When the video device never opened, the code splits on whether a surface
                        // was ever set. A surface time of 0 or below yields -1025 instead of
                        // -1016, which separates a missing output target from a device that failed
                        // to open.
                        if (record.surfaceSetTime <= 0L) {
                            record.lvReason = -1025;
                        } else {
                            record.lvReason = -1016;
                        }
                    } else if (record.audioDeviceOpenedT <= 0L) {
                        record.lvReason = -1017;
                    } else if (radioMode == 0 && record.reFVideoFrameT <= 0L) {
                        record.lvReason = -1018;
                    } else if (record.reFAudioFrameT <= 0L) {
                        record.lvReason = -1019;
                    } else if (radioMode == 0 && record.deFVideoFrameT <= 0L) {
                        record.lvReason = -1020;
                    } else if (record.deFAudioFrameT <= 0L) {
                        record.lvReason = -1021;
                    } else if (radioMode == 0 && record.vRenderFT <= 0L) {
                        record.lvReason = -1022;
                    } else if (record.aRenderFT <= 0L) {
                        record.lvReason = -1023;
                    } else {
                        record.lvReason = -1024;
                    }
                }
            }
            // The helpers do not share one argument order. putStringIfNotEmpty takes (key, value,
            // map) and putMapIfNotEmpty takes (key, map, value); the int, long, float and list
            // variants take (map, key, value). A null or empty string, map or list adds no key at
            // all.
            ReportParams.putStringIfNotEmpty("player_sessionid", ((EventRecord) this.source).sessionId, attrDataMap);
            ReportParams.putStringIfNotEmpty("log_type", "video_playq", attrDataMap);
            ReportParams.putStringIfNotEmpty("sdk_version", state.sdkVersion, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "plugin_exception", ((EventRecord) this.source).pluginException);
            ReportParams.putStringIfNotEmpty("sv", state.serviceVersion, attrDataMap);
            ReportParams.putStringIfNotEmpty("pv", state.playerVersion, attrDataMap);
            ReportParams.putStringIfNotEmpty("pc", state.playerCore, attrDataMap);
            ReportParams.putStringIfNotEmpty("ffv", state.ffmpegVersion, attrDataMap);
            ReportParams.putStringIfNotEmpty("vcnv", state.vcnVersion, attrDataMap);
            ReportParams.putStringIfNotEmpty("trv", state.trVersion, attrDataMap);
            ReportParams.putStringIfNotEmpty("prldv", state.preloadVersion, attrDataMap);
            ReportParams.putStringIfNotEmpty("abrv", state.abrVersion, attrDataMap);
            ReportParams.putStringIfNotEmpty("prdtv", state.predictVersion, attrDataMap);
            ReportParams.putStringIfNotEmpty("v", state.videoVersion, attrDataMap);
            // play_type is always 0 for this kind of report.
            ReportParams.putIntIfSet(attrDataMap, "play_type", 0);
            ReportParams.putLongIfSet(attrDataMap, "pt", ((EventRecord) this.source).pauseTime);
            ReportParams.putLongIfSet(attrDataMap, "at", ((EventRecord) this.source).audioTime);
            ReportParams.putLongIfSet(attrDataMap, "prepare_start_time", ((EventRecord) this.source).prepareStartTime);
            ReportParams.putLongIfSet(attrDataMap, "prepare_end_time", ((EventRecord) this.source).prepareEndTime);
            ReportParams.putLongIfSet(attrDataMap, "play_preparedt", ((EventRecord) this.source).playPreparedT);
            ReportParams.putLongIfSet(attrDataMap, "play_startedt", ((EventRecord) this.source).playStartedT);
            ReportParams.putLongIfSet(attrDataMap, "vt", ((EventRecord) this.source).videoTime);
            ReportParams.putLongIfSet(attrDataMap, "et", ((EventRecord) this.source).endTime);
            ReportParams.putLongIfSet(attrDataMap, "lt", ((EventRecord) this.source).loadTime);
            // bft is a fixed value, -2147483648L (Integer.MIN_VALUE widened to long), not a field
            // of the record.
            ReportParams.putLongIfSet(attrDataMap, "bft", -2147483648L);
            ReportParams.putIntIfSet(attrDataMap, "bc", ((EventRecord) this.source).bufferCount);
            ReportParams.putIntIfSet(attrDataMap, "dbc", ((EventRecord) this.source).dropBufferCount);
            ReportParams.putIntIfSet(attrDataMap, "br", ((EventRecord) this.source).bitrate);
            // This list and the other lists and maps are placed into the map as they are, so their
            // contents at serialisation time are what gets reported.
            ReportParams.putListIfNotEmpty(attrDataMap, "vu", ((EventRecord) this.source).videoUrlList);
            ReportParams.putIntIfSet(attrDataMap, "vd", state.videoDuration);
            ReportParams.putIntIfSet(attrDataMap, "vs", state.videoSize);
            ReportParams.putIntIfSet(attrDataMap, "vps", ((EventRecord) this.source).videoPlayState);
            ReportParams.putIntIfSet(attrDataMap, "vds", ((EventRecord) this.source).videoDropState);
            ReportParams.putIntIfSet(attrDataMap, "width", ((EventRecord) this.source).width);
            ReportParams.putIntIfSet(attrDataMap, "height", ((EventRecord) this.source).height);
            ReportParams.putIntIfSet(attrDataMap, "async_init", ((EventRecord) this.source).asyncInit);
            ReportParams.putIntIfSet(attrDataMap, "async_codec_id", ((EventRecord) this.source).asyncCodecId);
            ReportParams.putLongIfSet(attrDataMap, "download_speed", ((EventRecord) this.source).downloadSpeed);
            ReportParams.putIntIfSet(attrDataMap, "video_preload_size", ((EventRecord) this.source).videoPreloadSize);
            ReportParams.putStringIfNotEmpty("df", ((EventRecord) this.source).dfValue, attrDataMap);
            ReportParams.putStringIfNotEmpty("lf", ((EventRecord) this.source).lfValue, attrDataMap);
            ReportParams.putStringIfNotEmpty("codec", state.codec, attrDataMap);
            ReportParams.putStringIfNotEmpty("render_type", ((EventRecord) this.source).renderType, attrDataMap);
            ReportParams.putMapIfNotEmpty("merror", attrDataMap, ((EventRecord) this.source).mErrorMap);
            ReportParams.putIntIfSet(attrDataMap, "hijack", ((EventRecord) this.source).hijack);
            ReportParams.putIntIfSet(attrDataMap, "hw", state.hw);
            ReportParams.putIntIfSet(attrDataMap, "hw_user", state.hwUser);
            ReportParams.putIntIfSet(attrDataMap, "audio_hw_user", state.audioHwUser);
            ReportParams.putIntIfSet(attrDataMap, "cache_file", ((EventRecord) this.source).cacheFile);
            ReportParams.putIntIfSet(attrDataMap, "decoder_type", ((EventRecord) this.source).decoderType);
            ReportParams.putIntIfSet(attrDataMap, "use_preload", ((EventRecord) this.source).usePreload);
            ReportParams.putLongIfSet(attrDataMap, "dns_t", ((EventRecord) this.source).dnsT);
            ReportParams.putLongIfSet(attrDataMap, "tran_ct", ((EventRecord) this.source).tranCt);
            ReportParams.putLongIfSet(attrDataMap, "tran_ft", ((EventRecord) this.source).tranFt);
            ReportParams.putLongIfSet(attrDataMap, "a_dns_t", ((EventRecord) this.source).aDnsTime);
            ReportParams.putLongIfSet(attrDataMap, "a_tran_ct", ((EventRecord) this.source).aTranCt);
            ReportParams.putLongIfSet(attrDataMap, "a_tran_ft", ((EventRecord) this.source).aTranFt);
            ReportParams.putLongIfSet(attrDataMap, "re_f_videoframet", ((EventRecord) this.source).reFVideoFrameT);
            ReportParams.putLongIfSet(attrDataMap, "de_f_videoframet", ((EventRecord) this.source).deFVideoFrameT);
            ReportParams.putLongIfSet(attrDataMap, "re_f_audioframet", ((EventRecord) this.source).reFAudioFrameT);
            ReportParams.putLongIfSet(attrDataMap, "de_f_audioframet", ((EventRecord) this.source).deFAudioFrameT);
            ReportParams.putLongIfSet(attrDataMap, "bu_acu_t", ((EventRecord) this.source).buAcuT);
            ReportParams.putLongIfSet(attrDataMap, "de_bu_acu_t", ((EventRecord) this.source).deBuAcuT);
            ReportParams.putLongIfSet(attrDataMap, "pause_acu_t", ((EventRecord) this.source).pauseAcuT);
            ReportParams.putStringIfNotEmpty("internal_ip", ((EventRecord) this.source).internalIp, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "accu_errc", ((EventRecord) this.source).accuErrc);
            ReportParams.putIntIfSet(attrDataMap, "try_err_c", ((EventRecord) this.source).tryErrC);
            ReportParams.putStringIfNotEmpty("tag", state.tag, attrDataMap);
            ReportParams.putStringIfNotEmpty("subtag", state.subtag, attrDataMap);
            ReportParams.putMapIfNotEmpty("ex", attrDataMap, ((EventRecord) this.source).exMap);
            ReportParams.putLongIfSet(attrDataMap, "first_buf_startt", ((EventRecord) this.source).firstBufStartT);
            ReportParams.putLongIfSet(attrDataMap, "first_buf_endt", ((EventRecord) this.source).firstBufEndT);
            ReportParams.putLongIfSet(attrDataMap, "cur_play_pos", ((EventRecord) this.source).curPlayPos);
            ReportParams.putIntIfSet(attrDataMap, "load_state", ((EventRecord) this.source).loadState);
            ReportParams.putIntIfSet(attrDataMap, "playback_state", ((EventRecord) this.source).playbackState);
            ReportParams.putIntIfSet(attrDataMap, "engine_state", ((EventRecord) this.source).engineState);
            ReportParams.putFloatIfSet(attrDataMap, "video_out_fps", ((EventRecord) this.source).videoOutFps);
            ReportParams.putFloatIfSet(attrDataMap, "container_fps", ((EventRecord) this.source).containerFps);
            ReportParams.putIntIfSet(attrDataMap, "video_decoder_fps", ((EventRecord) this.source).videoDecoderFps);
            ReportParams.putLongIfSet(attrDataMap, "clock_diff", ((EventRecord) this.source).clockDiff);
            ReportParams.putIntIfSet(attrDataMap, "drop_count", ((EventRecord) this.source).dropCount);
            ReportParams.putLongIfSet(attrDataMap, "video_device_opened_t", ((EventRecord) this.source).videoDeviceOpenedT);
            ReportParams.putLongIfSet(attrDataMap, "audio_device_opened_t", ((EventRecord) this.source).audioDeviceOpenedT);
            ReportParams.putLongIfSet(attrDataMap, "generate_p2p_info_start_t", ((EventRecord) this.source).generateP2pStartT);
            ReportParams.putLongIfSet(attrDataMap, "generate_p2p_info_end_t", ((EventRecord) this.source).generateP2pEndT);
            ReportParams.putLongIfSet(attrDataMap, "get_p2p_url_t", ((EventRecord) this.source).getP2pUrlT);
            ReportParams.putIntIfSet(attrDataMap, "finish", ((EventRecord) this.source).finish);
            ReportParams.putStringIfNotEmpty("cache_dir", ((EventRecord) this.source).cacheDir, attrDataMap);
            ReportParams.putStringIfNotEmpty("file_path", ((EventRecord) this.source).filePath, attrDataMap);
            ReportParams.putStringIfNotEmpty("file_key", ((EventRecord) this.source).fileKey, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "is_start_play_automatically", ((EventRecord) this.source).autoStart);
            ReportParams.putStringIfNotEmpty("player_create_exception", ((EventRecord) this.source).playerCreateException, attrDataMap);
            ReportParams.putMapIfNotEmpty("preload", attrDataMap, ((EventRecord) this.source).preload);
            ReportParams.putMapIfNotEmpty("playitem", attrDataMap, ((EventRecord) this.source).playItem);
            ReportParams.putStringIfNotEmpty("custom_str", ((EventRecord) this.source).customStr, attrDataMap);
            ReportParams.putStringIfNotEmpty("initial_url", ((EventRecord) this.source).initialUrl, attrDataMap);
            ReportParams.putStringIfNotEmpty("init_audio_url", ((EventRecord) this.source).initAudioUrl, attrDataMap);
            ReportParams.putStringIfNotEmpty("initial_host", ((EventRecord) this.source).initialHost, attrDataMap);
            ReportParams.putStringIfNotEmpty("initial_ip", ((EventRecord) this.source).initialIp, attrDataMap);
            ReportParams.putStringIfNotEmpty("initial_resolution", ((EventRecord) this.source).initialResolution, attrDataMap);
            ReportParams.putStringIfNotEmpty("initial_quality", ((EventRecord) this.source).initialQuality, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "apiver", ((EventRecord) this.source).apiVer);
            ReportParams.putStringIfNotEmpty("auth", ((EventRecord) this.source).auth, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "apiver_final", ((EventRecord) this.source).apiVerFinal);
            ReportParams.putMapIfNotEmpty("playparam", attrDataMap, ((EventRecord) this.source).playParam);
            ReportParams.putStringIfNotEmpty("vtype", state.videoType, attrDataMap);
            ReportParams.putStringIfNotEmpty("dynamic_type", state.dynamicType, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "lc", ((EventRecord) this.source).lc);
            ReportParams.putIntIfSet(attrDataMap, "switch_resolution_c", ((EventRecord) this.source).switchResolutionC);
            ReportParams.putIntIfSet(attrDataMap, "watch_dur", ((EventRecord) this.source).watchDur);
            ReportParams.putIntIfSet(attrDataMap, "sc", ((EventRecord) this.source).screenCount);
            ReportParams.putIntIfSet(attrDataMap, "vid_cache", ((EventRecord) this.source).vidCache);
            ReportParams.putIntIfSet(attrDataMap, "p2p_cdn_type", state.p2pCdnType);
            ReportParams.putIntIfSet(attrDataMap, "custom_p2p_cdn_type", ((EventRecord) this.source).customP2pCdnType);
            ReportParams.putStringIfNotEmpty("p2p_url", ((EventRecord) this.source).p2pUrl, attrDataMap);
            ReportParams.putStringIfNotEmpty("p2p_load_info", ((EventRecord) this.source).p2pLoadInfo, attrDataMap);
            ReportParams.putStringIfNotEmpty("p2p_sdk_version", ((EventRecord) this.source).p2pSdkVersion, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "start_time", ((EventRecord) this.source).startTime);
            ReportParams.putIntIfSet(attrDataMap, "reuse_socket", ((EventRecord) this.source).reuseSocket);
            ReportParams.putIntIfSet(attrDataMap, "disable_accurate_start", ((EventRecord) this.source).disableAccurateStart);
            ReportParams.putStringIfNotEmpty("extern_log_from_app", ((EventRecord) this.source).externLog, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "audio_codec_nameId", state.audioCodecNameId);
            ReportParams.putIntIfSet(attrDataMap, "video_codec_nameId", state.videoCodecNameId);
            ReportParams.putIntIfSet(attrDataMap, "format_type", state.formatType);
            ReportParams.putLongIfSet(attrDataMap, "surface_set_time", ((EventRecord) this.source).surfaceSetTime);
            ReportParams.putStringIfNotEmpty("surface_code", ((EventRecord) this.source).surfaceCode, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "frames_drop_set_num", ((EventRecord) this.source).framesDropSetNum);
            ReportParams.putLongIfSet(attrDataMap, "video_device_start_t", ((EventRecord) this.source).videoDeviceStartT);
            ReportParams.putLongIfSet(attrDataMap, "audio_device_start_t", ((EventRecord) this.source).audioDeviceStartT);
            ReportParams.putIntIfSet(attrDataMap, "video_length", ((EventRecord) this.source).videoLength);
            ReportParams.putIntIfSet(attrDataMap, "audio_length", ((EventRecord) this.source).audioLength);
            ReportParams.putLongIfSet(attrDataMap, "de_s_videoframet", ((EventRecord) this.source).deSVideoFrameT);
            ReportParams.putStringIfNotEmpty("api_str", ((EventRecord) this.source).apiStr, attrDataMap);
            ReportParams.putStringIfNotEmpty("net_client", ((EventRecord) this.source).netClient, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "fetch_lv", ((EventRecord) this.source).fetchLv);
            ReportParams.putIntIfSet(attrDataMap, "volume", ((EventRecord) this.source).volume);
            ReportParams.putIntIfSet(attrDataMap, "core_volume", ((EventRecord) this.source).coreVolume);
            ReportParams.putIntIfSet(attrDataMap, "mute", ((EventRecord) this.source).mute);
            ReportParams.putStringIfNotEmpty("source_type", state.sourceType, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "sharp", ((EventRecord) this.source).sharp);
            ReportParams.putStringIfNotEmpty("dns_server_ip", ((EventRecord) this.source).dnsServerIp, attrDataMap);
            ReportParams.putMapIfNotEmpty("abr_info", attrDataMap, state.abrInfo);
            ReportParams.putMapIfNotEmpty("abr_general_info", attrDataMap, state.abrGeneralInfo);
            ReportParams.putStringIfNotEmpty("enc_key", ((EventRecord) this.source).encKey, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "play_c", ((EventRecord) this.source).playC);
            ReportParams.putStringIfNotEmpty("hw_codec_name", ((EventRecord) this.source).hwCodecName, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "hw_codec_exception", ((EventRecord) this.source).hwCodecException);
            ReportParams.putStringIfNotEmpty("proxy_url", ((EventRecord) this.source).proxyUrl, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "enable_bash", ((EventRecord) this.source).enableBash);
            ReportParams.putIntIfSet(attrDataMap, "enable_mdl", ((EventRecord) this.source).enableMdl);
            ReportParams.putIntIfSet(attrDataMap, "network_try_count", ((EventRecord) this.source).networkTryCount);
            ReportParams.putStringIfNotEmpty("chipboard", ((EventRecord) this.source).chipBoard, attrDataMap);
            ReportParams.putStringIfNotEmpty("chiphardware", ((EventRecord) this.source).chipHardware, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "buffer_timeout", ((EventRecord) this.source).bufferTimeout);
            ReportParams.putLongIfSet(attrDataMap, "dns_start_t", ((EventRecord) this.source).dnsStartT);
            ReportParams.putLongIfSet(attrDataMap, "dns_end_t", ((EventRecord) this.source).dnsEndTime);
            ReportParams.putLongIfSet(attrDataMap, "player_created_t", ((EventRecord) this.source).playerCreatedT);
            ReportParams.putIntIfSet(attrDataMap, "errt", ((EventRecord) this.source).errt);
            ReportParams.putIntIfSet(attrDataMap, "errc", ((EventRecord) this.source).errc);
            ReportParams.putIntIfSet(attrDataMap, "fir_errt", ((EventRecord) this.source).firErrt);
            ReportParams.putIntIfSet(attrDataMap, "fir_errc", ((EventRecord) this.source).firErrc);
            ReportParams.putIntIfSet(attrDataMap, "fir_errc_in", ((EventRecord) this.source).firErrcIn);
            ReportParams.putIntIfSet(attrDataMap, "vsc", ((EventRecord) this.source).vsc);
            ReportParams.putStringIfNotEmpty("vsc_message", ((EventRecord) this.source).vscMessage, attrDataMap);
            ReportParams.putMapIfNotEmpty("vid_info", attrDataMap, ((EventRecord) this.source).vidInfo);
            ReportParams.putIntIfSet(attrDataMap, "lv_reason", ((EventRecord) this.source).lvReason);
            ReportParams.putIntIfSet(attrDataMap, "lv_bt", ((EventRecord) this.source).lvBt);
            ReportParams.putIntIfSet(attrDataMap, "lv_method", ((EventRecord) this.source).lvMethod);
            ReportParams.putIntIfSet(attrDataMap, "sat", ((EventRecord) this.source).sat);
            ReportParams.putLongIfSet(attrDataMap, "lsst", ((EventRecord) this.source).lsst);
            ReportParams.putLongIfSet(attrDataMap, "lset", ((EventRecord) this.source).lset);
            ReportParams.putLongIfSet(attrDataMap, "lbst", ((EventRecord) this.source).lbst);
            ReportParams.putLongIfSet(attrDataMap, "lbet", ((EventRecord) this.source).lbet);
            ReportParams.putLongIfSet(attrDataMap, "ldst", ((EventRecord) this.source).ldst);
            ReportParams.putLongIfSet(attrDataMap, "ldet", ((EventRecord) this.source).ldet);
            ReportParams.putIntIfSet(attrDataMap, "lsp", ((EventRecord) this.source).lsp);
            ReportParams.putLongIfSet(attrDataMap, "sl_diff", ((EventRecord) this.source).slDiff);
            ReportParams.putStringIfNotEmpty("trace_id", ((EventRecord) this.source).traceId, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "network_timeout", ((EventRecord) this.source).networkTimeout);
            ReportParams.putIntIfSet(attrDataMap, "is_pref_near_sam", ((EventRecord) this.source).isPrefNearSam);
            ReportParams.putIntIfSet(attrDataMap, "is_disable_short_seek", ((EventRecord) this.source).isDisableShortSeek);
            ReportParams.putIntIfSet(attrDataMap, "drm_type", state.drmType);
            ReportParams.putStringIfNotEmpty("drm_token_url", state.drmTokenUrl, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "check_hijack", ((EventRecord) this.source).checkHijack);
            ReportParams.putIntIfSet(attrDataMap, "hijack_retry", ((EventRecord) this.source).hijackRetry);
            ReportParams.putIntIfSet(attrDataMap, "first_hijack_code", ((EventRecord) this.source).firstHijackCode);
            ReportParams.putIntIfSet(attrDataMap, "last_hijack_code", ((EventRecord) this.source).lastHijackCode);
            ReportParams.putStringIfNotEmpty("mdl_loader_type", ((EventRecord) this.source).mdlLoaderType, attrDataMap);
            ReportParams.putStringIfNotEmpty("mdl_version", state.mdlVersion, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "dns_mod", ((EventRecord) this.source).dnsMod);
            ReportParams.putIntIfSet(attrDataMap, "vd_err", ((EventRecord) this.source).vdErr);
            ReportParams.putIntIfSet(attrDataMap, "ad_err", ((EventRecord) this.source).adErr);
            ReportParams.putIntIfSet(attrDataMap, "vr_err", ((EventRecord) this.source).vrErr);
            ReportParams.putStringIfNotEmpty("nt", state.netType, attrDataMap);
            ReportParams.putLongIfSet(attrDataMap, "vpls", ((EventRecord) this.source).vpls);
            ReportParams.putLongIfSet(attrDataMap, "d_apls", ((EventRecord) this.source).dApls);
            ReportParams.putLongIfSet(attrDataMap, "d_vpls", ((EventRecord) this.source).dVpls);
            // vtSpeed and endSpeed are narrowed to float before reporting.
            ReportParams.putFloatIfSet(attrDataMap, "vt_speed", (float) ((EventRecord) this.source).vtSpeed);
            ReportParams.putFloatIfSet(attrDataMap, "end_speed", (float) ((EventRecord) this.source).endSpeed);
            ReportParams.putIntIfSet(attrDataMap, "super_res", ((EventRecord) this.source).superRes);
            ReportParams.putIntIfSet(attrDataMap, "mediacodec_render", ((EventRecord) this.source).mediacodecRender);
            ReportParams.putIntIfSet(attrDataMap, "tr", ((EventRecord) this.source).tr);
            ReportParams.putStringIfNotEmpty("tr_err", ((EventRecord) this.source).trErr, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "cp", ((EventRecord) this.source).cp);
            ReportParams.putLongIfSet(attrDataMap, "bit_rate", ((EventRecord) this.source).bitRate);
            ReportParams.putIntIfSet(attrDataMap, "cold_start", ((EventRecord) this.source).coldStart);
            ReportParams.putLongIfSet(attrDataMap, "av_gap", ((EventRecord) this.source).avGap);
            ReportParams.putLongIfSet(attrDataMap, "moov_pos", ((EventRecord) this.source).moovPos);
            ReportParams.putLongIfSet(attrDataMap, "mdat_pos", ((EventRecord) this.source).mdatPos);
            ReportParams.putLongIfSet(attrDataMap, "frange_size", ((EventRecord) this.source).frangeSize);
            ReportParams.putLongIfSet(attrDataMap, "net_speed_level", ((EventRecord) this.source).netSpeedLevel);
            ReportParams.putLongIfSet(attrDataMap, "video_model_version", ((EventRecord) this.source).videoModelVersion);
            ReportParams.putIntIfSet(attrDataMap, "p2p_play_num", ((EventRecord) this.source).p2pPlayNum);
            ReportParams.putIntIfSet(attrDataMap, "p2p_min_play_num", ((EventRecord) this.source).p2pMinPlayNum);
            ReportParams.putIntIfSet(attrDataMap, "p2p_min_speed", ((EventRecord) this.source).p2pMinSpeed);
            ReportParams.putIntIfSet(attrDataMap, "p2p_probe_speed", ((EventRecord) this.source).p2pProbeSpeed);
            ReportParams.putLongIfSet(attrDataMap, "prepare_before_play_t", ((EventRecord) this.source).prepareBeforePlayT);
            ReportParams.putLongIfSet(attrDataMap, "setds_t", ((EventRecord) this.source).setdsT);
            ReportParams.putLongIfSet(attrDataMap, "ps_t", ((EventRecord) this.source).psT);
            ReportParams.putLongIfSet(attrDataMap, "pt_new", ((EventRecord) this.source).ptNew);
            ReportParams.putLongIfSet(attrDataMap, "a_dns_start_t", ((EventRecord) this.source).aDnsStartT);
            ReportParams.putLongIfSet(attrDataMap, "formater_create_t", ((EventRecord) this.source).formaterCreateT);
            ReportParams.putLongIfSet(attrDataMap, "avformat_open_t", ((EventRecord) this.source).avformatOpenT);
            ReportParams.putLongIfSet(attrDataMap, "demuxer_begin_t", ((EventRecord) this.source).demuxerBeginT);
            ReportParams.putLongIfSet(attrDataMap, "demuxer_create_t", ((EventRecord) this.source).demuxerCreateT);
            ReportParams.putLongIfSet(attrDataMap, "dec_create_t", ((EventRecord) this.source).decCreateT);
            ReportParams.putLongIfSet(attrDataMap, "outlet_create_t", ((EventRecord) this.source).outletCreateT);
            ReportParams.putLongIfSet(attrDataMap, "v_render_f_t", ((EventRecord) this.source).vRenderFT);
            ReportParams.putLongIfSet(attrDataMap, "a_render_f_t", ((EventRecord) this.source).aRenderFT);
            ReportParams.putLongIfSet(attrDataMap, "a_dec_start_t", ((EventRecord) this.source).aDecStartT);
            ReportParams.putLongIfSet(attrDataMap, "v_dec_start_t", ((EventRecord) this.source).vDecStartT);
            ReportParams.putLongIfSet(attrDataMap, "a_dec_opened_t", ((EventRecord) this.source).aDecOpenedT);
            ReportParams.putLongIfSet(attrDataMap, "v_dec_opened_t", ((EventRecord) this.source).vDecOpenedT);
            ReportParams.putIntIfSet(attrDataMap, "radio_mode", ((EventRecord) this.source).radioMode);
            // The two boolean flags are reported as 1 for true and 0 for false.
            ReportParams.putIntIfSet(attrDataMap, "v_disabled", ((EventRecord) this.source).vDisabled ? 1 : 0);
            ReportParams.putIntIfSet(attrDataMap, "a_disabled", ((EventRecord) this.source).aDisabled ? 1 : 0);
            ReportParams.putIntIfSet(attrDataMap, "is_replay", ((EventRecord) this.source).isReplay);
            ReportParams.putStringIfNotEmpty("play_log_id", ((EventRecord) this.source).playLogId, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "enable_nnsr", ((EventRecord) this.source).enableNnsr);
            ReportParams.putIntIfSet(attrDataMap, "at_r", ((EventRecord) this.source).atR);
            ReportParams.putIntIfSet(attrDataMap, "at_rs", ((EventRecord) this.source).atRs);
            ReportParams.putIntIfSet(attrDataMap, "video_codec_profile", ((EventRecord) this.source).videoCodecProfile);
            ReportParams.putIntIfSet(attrDataMap, "audio_codec_profile", ((EventRecord) this.source).audioCodecProfile);
            ReportParams.putStringIfNotEmpty("last_sessionid", ((EventRecord) this.source).lastSessionId, attrDataMap);
            ReportParams.putMapIfNotEmpty("nettype_list", attrDataMap, ((EventRecord) this.source).nettypeList);
            ReportParams.putMapIfNotEmpty("sigstrength_list", attrDataMap, ((EventRecord) this.source).sigstrengthList);
            ReportParams.putListIfNotEmpty(attrDataMap, "netspeed_list", ((EventRecord) this.source).netspeedList);
            ReportParams.putMapIfNotEmpty("quality_list", attrDataMap, ((EventRecord) this.source).qualityList);
            ReportParams.putMapIfNotEmpty("bitrate_list", attrDataMap, ((EventRecord) this.source).bitrateList);
            ReportParams.putListIfNotEmpty(attrDataMap, "catowerrtt_list", ((EventRecord) this.source).catowerrttList);
            ReportParams.putIntIfSet(attrDataMap, "netquality_int", ((EventRecord) this.source).netqualityInt);
            ReportParams.putMapIfNotEmpty("features", attrDataMap, ((EventRecord) this.source).features);
            // These keys come from the main task info of the record's own connectionState, not
            // from playInfo. The "a_" keys below repeat the same set for the audio task.
            ReportParams.putLongIfSet(attrDataMap, "cur_req_pos", state.taskInfo.reqPos);
            ReportParams.putLongIfSet(attrDataMap, "cur_end_pos", state.taskInfo.endPos);
            ReportParams.putLongIfSet(attrDataMap, "cur_cache_pos", state.taskInfo.cachePos);
            ReportParams.putIntIfSet(attrDataMap, "cache_type", state.taskInfo.cacheType);
            ReportParams.putStringIfNotEmpty("cur_ip", state.taskInfo.curIp, attrDataMap);
            ReportParams.putStringIfNotEmpty("cur_host", state.taskInfo.curHost, attrDataMap);
            ReportParams.putLongIfSet(attrDataMap, "reply_size", state.taskInfo.replySize);
            ReportParams.putLongIfSet(attrDataMap, "down_pos", state.taskInfo.downPos);
            ReportParams.putLongIfSet(attrDataMap, "player_wait_time", state.taskInfo.playerWaitTime);
            ReportParams.putIntIfSet(attrDataMap, "player_wait_num", state.taskInfo.playerWaitNum);
            ReportParams.putIntIfSet(attrDataMap, "mdl_speed", state.taskInfo.mdlSpeed);
            ReportParams.putStringIfNotEmpty("mdl_file_key", state.taskInfo.mdlFileKey, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "mdl_is_socrf", state.taskInfo.mdlIsSocrf);
            ReportParams.putIntIfSet(attrDataMap, "mdl_req_num", state.taskInfo.mdlReqNum);
            ReportParams.putIntIfSet(attrDataMap, "mdl_url_index", state.taskInfo.mdlUrlIndex);
            ReportParams.putStringIfNotEmpty("mdl_re_url", state.taskInfo.mdlReUrl, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "mdl_cur_source", state.taskInfo.mdlCurSource);
            ReportParams.putStringIfNotEmpty("mdl_extra_info", state.taskInfo.mdlExtraInfo, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "mdl_ec", state.taskInfo.mdlEc);
            ReportParams.putLongIfSet(attrDataMap, "mdl_fs", state.taskInfo.mdlFs);
            ReportParams.putIntIfSet(attrDataMap, "mdl_stage", state.taskInfo.mdlStage);
            ReportParams.putLongIfSet(attrDataMap, "req_t", state.taskInfo.reqT);
            ReportParams.putLongIfSet(attrDataMap, "end_t", state.taskInfo.endT);
            ReportParams.putLongIfSet(attrDataMap, "mdl_dns_t", state.taskInfo.dnsT);
            ReportParams.putLongIfSet(attrDataMap, "tcp_con_start_t", state.taskInfo.tcpStartT);
            ReportParams.putLongIfSet(attrDataMap, "tcp_con_t", state.taskInfo.tcpConT);
            ReportParams.putLongIfSet(attrDataMap, "tcp_first_pack_t", state.taskInfo.tcpFirstPack);
            ReportParams.putLongIfSet(attrDataMap, "http_first_body_t", state.taskInfo.httpFirstBody);
            ReportParams.putLongIfSet(attrDataMap, "http_open_end_t", state.taskInfo.httpOpenEnd);
            ReportParams.putIntIfSet(attrDataMap, "http_code", state.taskInfo.httpCode);
            ReportParams.putIntIfSet(attrDataMap, "mdl_p2p_sp", state.taskInfo.mdlP2pSp);
            ReportParams.putIntIfSet(attrDataMap, "mdl_res_err", state.taskInfo.mdlResErr);
            ReportParams.putIntIfSet(attrDataMap, "mdl_read_src", state.taskInfo.mdlReadSrc);
            ReportParams.putIntIfSet(attrDataMap, "mdl_seek_num", state.taskInfo.mdlSeekNum);
            ReportParams.putStringIfNotEmpty("mdl_last_msg", state.taskInfo.mdlLastMsg, attrDataMap);
            ReportParams.putStringIfNotEmpty("mdl_server_timing", state.taskInfo.mdlServerTiming, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "mdl_v_lt", state.taskInfo.mdlVLt);
            ReportParams.putIntIfSet(attrDataMap, "mdl_v_p2p_ier", state.taskInfo.mdlVP2pIer);
            ReportParams.putStringIfNotEmpty("mdl_ip_list", state.taskInfo.mdlIpList, attrDataMap);
            ReportParams.putStringIfNotEmpty("mdl_blocked_ips", state.taskInfo.mdlBlockedIps, attrDataMap);
            ReportParams.putStringIfNotEmpty("mdl_cdn_cache", state.taskInfo.mdlCdnCache, attrDataMap);
            ReportParams.putStringIfNotEmpty("mdl_client_info", state.taskInfo.mdlClientInfo, attrDataMap);
            ReportParams.putLongIfSet(attrDataMap, "a_cur_req_pos", state.aTaskInfo.reqPos);
            ReportParams.putLongIfSet(attrDataMap, "a_cur_end_pos", state.aTaskInfo.endPos);
            ReportParams.putLongIfSet(attrDataMap, "a_cur_cache_pos", state.aTaskInfo.cachePos);
            ReportParams.putIntIfSet(attrDataMap, "a_cache_type", state.aTaskInfo.cacheType);
            ReportParams.putStringIfNotEmpty("a_cur_ip", state.aTaskInfo.curIp, attrDataMap);
            ReportParams.putStringIfNotEmpty("a_cur_host", state.aTaskInfo.curHost, attrDataMap);
            ReportParams.putLongIfSet(attrDataMap, "a_reply_size", state.aTaskInfo.replySize);
            ReportParams.putLongIfSet(attrDataMap, "a_down_pos", state.aTaskInfo.downPos);
            ReportParams.putLongIfSet(attrDataMap, "a_player_wait_time", state.aTaskInfo.playerWaitTime);
            ReportParams.putIntIfSet(attrDataMap, "a_player_wait_num", state.aTaskInfo.playerWaitNum);
            ReportParams.putIntIfSet(attrDataMap, "a_mdl_speed", state.aTaskInfo.mdlSpeed);
            ReportParams.putStringIfNotEmpty("a_mdl_file_key", state.aTaskInfo.mdlFileKey, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "a_mdl_is_socrf", state.aTaskInfo.mdlIsSocrf);
            ReportParams.putIntIfSet(attrDataMap, "a_mdl_req_num", state.aTaskInfo.mdlReqNum);
            ReportParams.putIntIfSet(attrDataMap, "a_mdl_url_index", state.aTaskInfo.mdlUrlIndex);
            ReportParams.putStringIfNotEmpty("a_mdl_re_url", state.aTaskInfo.mdlReUrl, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "a_mdl_cur_source", state.aTaskInfo.mdlCurSource);
            ReportParams.putStringIfNotEmpty("a_mdl_extra_info", state.aTaskInfo.mdlExtraInfo, attrDataMap);
            ReportParams.putIntIfSet(attrDataMap, "a_mdl_ec", state.aTaskInfo.mdlEc);
            ReportParams.putLongIfSet(attrDataMap, "a_mdl_fs", state.aTaskInfo.mdlFs);
            ReportParams.putIntIfSet(attrDataMap, "a_mdl_stage", state.aTaskInfo.mdlStage);
            ReportParams.putLongIfSet(attrDataMap, "a_req_t", state.aTaskInfo.reqT);
            ReportParams.putLongIfSet(attrDataMap, "a_end_t", state.aTaskInfo.endT);
            ReportParams.putLongIfSet(attrDataMap, "a_mdl_dns_t", state.aTaskInfo.dnsT);
            ReportParams.putLongIfSet(attrDataMap, "a_tcp_con_start_t", state.aTaskInfo.tcpStartT);
            ReportParams.putLongIfSet(attrDataMap, "a_tcp_con_t", state.aTaskInfo.tcpConT);
            ReportParams.putLongIfSet(attrDataMap, "a_tcp_first_pack_t", state.aTaskInfo.tcpFirstPack);
            ReportParams.putLongIfSet(attrDataMap, "a_http_first_body_t", state.aTaskInfo.httpFirstBody);
            ReportParams.putLongIfSet(attrDataMap, "a_http_open_end_t", state.aTaskInfo.httpOpenEnd);
            ReportParams.putIntIfSet(attrDataMap, "a_http_code", state.aTaskInfo.httpCode);
            ReportParams.putIntIfSet(attrDataMap, "a_mdl_res_err", state.aTaskInfo.mdlResErr);
            ReportParams.putIntIfSet(attrDataMap, "a_mdl_read_src", state.aTaskInfo.mdlReadSrc);
            ReportParams.putIntIfSet(attrDataMap, "a_mdl_seek_num", state.aTaskInfo.mdlSeekNum);
            ReportParams.putStringIfNotEmpty("a_mdl_last_msg", state.aTaskInfo.mdlLastMsg, attrDataMap);
            ReportParams.putStringIfNotEmpty("a_mdl_server_timing", state.aTaskInfo.mdlServerTiming, attrDataMap);
            ReportParams.putStringIfNotEmpty("a_mdl_ip_list", state.aTaskInfo.mdlIpList, attrDataMap);
            ReportParams.putStringIfNotEmpty("a_mdl_blocked_ips", state.aTaskInfo.mdlBlockedIps, attrDataMap);
            ReportParams.putStringIfNotEmpty("a_mdl_cdn_cache", state.aTaskInfo.mdlCdnCache, attrDataMap);
            ReportParams.putStringIfNotEmpty("a_mdl_client_info", state.aTaskInfo.mdlClientInfo, attrDataMap);
            ReportParams.putLongIfSet(attrDataMap, "custom_click_t", ((EventRecord) this.source).customClickT);
            ReportParams.putLongIfSet(attrDataMap, "custom_vm_t", ((EventRecord) this.source).customVmT);
            ReportParams.putLongIfSet(attrDataMap, "custom_init_t", ((EventRecord) this.source).customInitT);
            ReportParams.putLongIfSet(attrDataMap, "custom_play_t", ((EventRecord) this.source).customPlayT);
            ReportParams.putListIfNotEmpty(attrDataMap, "play_list", ((EventRecord) this.source).playList);
            ReportParams.putListIfNotEmpty(attrDataMap, "pause_list", ((EventRecord) this.source).pauseList);
            ReportParams.putListIfNotEmpty(attrDataMap, "resolution_list", ((EventRecord) this.source).resolutionList);
            ReportParams.putListIfNotEmpty(attrDataMap, "playspeed_list", ((EventRecord) this.source).playspeedList);
            ReportParams.putListIfNotEmpty(attrDataMap, "radiomode_list", ((EventRecord) this.source).radiomodeList);
            ReportParams.putListIfNotEmpty(attrDataMap, "loop_list", ((EventRecord) this.source).loopList);
            ReportParams.putListIfNotEmpty(attrDataMap, "error_list", ((EventRecord) this.source).errorList);
            ReportParams.putListIfNotEmpty(attrDataMap, "rebuf_list", ((EventRecord) this.source).rebufList);
            ReportParams.putListIfNotEmpty(attrDataMap, "seek_list", ((EventRecord) this.source).seekList);
            // This debug line is built in full on every summary, whatever the log level. It prints
            // the raw timing values and lists, including the ones left out of the map when empty.
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("custom_click_t:");
            stringBuilder2.append(((EventRecord) this.source).customClickT);
            stringBuilder2.append(", custom_vm_t:");
            stringBuilder2.append(((EventRecord) this.source).customVmT);
            stringBuilder2.append(", custom_init_t:");
            stringBuilder2.append(((EventRecord) this.source).customInitT);
            stringBuilder2.append(", custom_play_t:");
            stringBuilder2.append(((EventRecord) this.source).customPlayT);
            stringBuilder2.append(", play_list:");
            stringBuilder2.append(((EventRecord) this.source).playList);
            stringBuilder2.append(", pause_list:");
            stringBuilder2.append(((EventRecord) this.source).pauseList);
            stringBuilder2.append(", rebuf_list:");
            stringBuilder2.append(((EventRecord) this.source).rebufList);
            stringBuilder2.append(", seek_list:");
            stringBuilder2.append(((EventRecord) this.source).seekList);
            stringBuilder2.append(", resolution_list:");
            stringBuilder2.append(((EventRecord) this.source).resolutionList);
            stringBuilder2.append(", playspeed_list:");
            stringBuilder2.append(((EventRecord) this.source).playspeedList);
            stringBuilder2.append(", radiomode_list:");
            stringBuilder2.append(((EventRecord) this.source).radiomodeList);
            stringBuilder2.append(", loop_list:");
            stringBuilder2.append(((EventRecord) this.source).loopList);
            stringBuilder2.append(", error_list:");
            stringBuilder2.append(((EventRecord) this.source).errorList);
            Logger.debug("VideoEventOnePlay", stringBuilder2.toString());
            // The JSONObject is built from the map's current entries. Keys added to attrDataMap
            // after this point would not be reported.
            JSONObject jsonObject = new JSONObject(attrDataMap);
            // When no playInfo was supplied, the report goes out with the enable flag off.
            boolean reportEnabled = this.playInfo != null && this.playInfo.reportEnabled;
            // Posting moves the recording onto the main thread. The direct call records on
            // whatever thread is running this task.
            if (this.handler == null || this.handler.getLooper() == null) {
                Logger.info("VideoEventLoggerV2", "report in child thread");
                EventRecorder.instance.addEvent(reportEnabled, jsonObject);
            } else {
                Logger.info("VideoEventLoggerV2", "report in main looper");
                this.handler.post(new EventRunnable(this, 3, jsonObject, reportEnabled));
            }
        } else if (i == 1) {
            // A null logger means no event is built; the task ends silently.
            if (this.source != null) {
                if (this.playInfo != null && this.playInfo.reportEnabled) {
                    z = true;
                }
                HashMap<String, Object> attrDataMap2 = new HashMap();
                // When playInfo is missing, the report carries only the event fields set below,
                // with no session, CDN or task keys.
                if (this.playInfo != null) {
                    ReportParams.putStringIfNotEmpty("player_sessionid", this.playInfo.sessionId, attrDataMap2);
                    // The primary CDN URL wins when it is non-empty. Otherwise the fallback is
                    // used, and it too is dropped if empty.
                    if (this.playInfo.cdnUrl == null || this.playInfo.cdnUrl.isEmpty()) {
                        ReportParams.putStringIfNotEmpty("cdn_url", this.playInfo.cdnUrlFallback, attrDataMap2);
                    } else {
                        ReportParams.putStringIfNotEmpty("cdn_url", this.playInfo.cdnUrl, attrDataMap2);
                    }
                    // The CDN IP uses the same preference: the primary value if non-empty, else
                    // the fallback.
                    if (this.playInfo.cdnIp == null || this.playInfo.cdnIp.isEmpty()) {
                        ReportParams.putStringIfNotEmpty("cdn_ip", this.playInfo.cdnIpFallback, attrDataMap2);
                    } else {
                        ReportParams.putStringIfNotEmpty("cdn_ip", this.playInfo.cdnIp, attrDataMap2);
                    }
                    ReportParams.putStringIfNotEmpty("resolution", this.playInfo.resolution, attrDataMap2);
                    ReportParams.putStringIfNotEmpty("source_type", this.playInfo.sourceType, attrDataMap2);
                    ReportParams.putStringIfNotEmpty("v", this.playInfo.videoVersion, attrDataMap2);
                    ReportParams.putStringIfNotEmpty("pv", this.playInfo.playerVersion, attrDataMap2);
                    ReportParams.putStringIfNotEmpty("pc", this.playInfo.playerCore, attrDataMap2);
                    ReportParams.putStringIfNotEmpty("sv", this.playInfo.serviceVersion, attrDataMap2);
                    ReportParams.putStringIfNotEmpty("sdk_version", this.playInfo.sdkVersion, attrDataMap2);
                    ReportParams.putStringIfNotEmpty("vtype", this.playInfo.videoType, attrDataMap2);
                    ReportParams.putStringIfNotEmpty("tag", this.playInfo.tag, attrDataMap2);
                    ReportParams.putStringIfNotEmpty("subtag", this.playInfo.subtag, attrDataMap2);
                    ReportParams.putIntIfSet(attrDataMap2, "p2p_cdn_type", this.playInfo.p2pCdnType);
                    ReportParams.putStringIfNotEmpty("codec", this.playInfo.codec, attrDataMap2);
                    ReportParams.putIntIfSet(attrDataMap2, "video_codec_nameid", this.playInfo.videoCodecNameId);
                    ReportParams.putIntIfSet(attrDataMap2, "audio_codec_nameid", this.playInfo.audioCodecNameId);
                    ReportParams.putIntIfSet(attrDataMap2, "format_type", this.playInfo.formatType);
                    ReportParams.putIntIfSet(attrDataMap2, "drm_type", this.playInfo.drmType);
                    ReportParams.putFloatIfSet(attrDataMap2, "play_speed", this.playInfo.playSpeed);
                    ReportParams.putStringIfNotEmpty("nt", this.playInfo.netType, attrDataMap2);
                    ReportParams.putStringIfNotEmpty("mdl_version", this.playInfo.mdlVersion, attrDataMap2);
                    ReportParams.putIntIfSet(attrDataMap2, "enable_mdl", this.playInfo.enableMdl);
                    ReportParams.putIntIfSet(attrDataMap2, "cur_task_num", this.playInfo.curTaskNum);
                    ReportParams.putLongIfSet(attrDataMap2, "cur_req_pos", this.playInfo.taskInfo.reqPos);
                    ReportParams.putLongIfSet(attrDataMap2, "cur_end_pos", this.playInfo.taskInfo.endPos);
                    ReportParams.putLongIfSet(attrDataMap2, "cur_cache_pos", this.playInfo.taskInfo.cachePos);
                    ReportParams.putIntIfSet(attrDataMap2, "cache_type", this.playInfo.taskInfo.cacheType);
                    ReportParams.putStringIfNotEmpty("cur_ip", this.playInfo.taskInfo.curIp, attrDataMap2);
                    ReportParams.putStringIfNotEmpty("cur_host", this.playInfo.taskInfo.curHost, attrDataMap2);
                    ReportParams.putLongIfSet(attrDataMap2, "reply_size", this.playInfo.taskInfo.replySize);
                    ReportParams.putLongIfSet(attrDataMap2, "down_pos", this.playInfo.taskInfo.downPos);
                    ReportParams.putLongIfSet(attrDataMap2, "player_wait_time", this.playInfo.taskInfo.playerWaitTime);
                    ReportParams.putIntIfSet(attrDataMap2, "player_wait_num", this.playInfo.taskInfo.playerWaitNum);
                    ReportParams.putIntIfSet(attrDataMap2, "mdl_stage", this.playInfo.taskInfo.mdlStage);
                    ReportParams.putIntIfSet(attrDataMap2, "mdl_ec", this.playInfo.taskInfo.mdlEc);
                    ReportParams.putIntIfSet(attrDataMap2, "mdl_speed", this.playInfo.taskInfo.mdlSpeed);
                    ReportParams.putStringIfNotEmpty("mdl_file_key", this.playInfo.taskInfo.mdlFileKey, attrDataMap2);
                    ReportParams.putIntIfSet(attrDataMap2, "mdl_is_socrf", this.playInfo.taskInfo.mdlIsSocrf);
                    ReportParams.putIntIfSet(attrDataMap2, "mdl_req_num", this.playInfo.taskInfo.mdlReqNum);
                    ReportParams.putIntIfSet(attrDataMap2, "mdl_url_index", this.playInfo.taskInfo.mdlUrlIndex);
                    ReportParams.putStringIfNotEmpty("mdl_re_url", this.playInfo.taskInfo.mdlReUrl, attrDataMap2);
                    ReportParams.putIntIfSet(attrDataMap2, "mdl_cur_source", this.playInfo.taskInfo.mdlCurSource);
                    ReportParams.putStringIfNotEmpty("mdl_extra_info", this.playInfo.taskInfo.mdlExtraInfo, attrDataMap2);
                    ReportParams.putLongIfSet(attrDataMap2, "mdl_fs", this.playInfo.taskInfo.mdlFs);
                    ReportParams.putIntIfSet(attrDataMap2, "mdl_p2p_sp", this.playInfo.taskInfo.mdlP2pSp);
                    ReportParams.putLongIfSet(attrDataMap2, "mdl_tbs", this.playInfo.taskInfo.tbs);
                    ReportParams.putLongIfSet(attrDataMap2, "mdl_lbs", this.playInfo.taskInfo.lbs);
                    // Unlike the surrounding keys, the CDN cache and client info are read from the
                    // source logger's paramMap, not from playInfo. The two states can differ, so
                    // moving these lines to playInfo changes what gets reported.
                    ReportParams.putStringIfNotEmpty("mdl_cdn_cache", ((EventLogger) this.source).paramMap.taskInfo.mdlCdnCache, attrDataMap2);
                    ReportParams.putStringIfNotEmpty("mdl_client_info", ((EventLogger) this.source).paramMap.taskInfo.mdlClientInfo, attrDataMap2);
                    ReportParams.putLongIfSet(attrDataMap2, "a_cur_req_pos", this.playInfo.aTaskInfo.reqPos);
                    ReportParams.putLongIfSet(attrDataMap2, "a_cur_end_pos", this.playInfo.aTaskInfo.endPos);
                    ReportParams.putLongIfSet(attrDataMap2, "a_cur_cache_pos", this.playInfo.aTaskInfo.cachePos);
                    ReportParams.putIntIfSet(attrDataMap2, "a_cache_type", this.playInfo.aTaskInfo.cacheType);
                    ReportParams.putStringIfNotEmpty("a_cur_ip", this.playInfo.aTaskInfo.curIp, attrDataMap2);
                    ReportParams.putStringIfNotEmpty("a_cur_host", this.playInfo.aTaskInfo.curHost, attrDataMap2);
                    ReportParams.putLongIfSet(attrDataMap2, "a_reply_size", this.playInfo.aTaskInfo.replySize);
                    ReportParams.putLongIfSet(attrDataMap2, "a_down_pos", this.playInfo.aTaskInfo.downPos);
                    ReportParams.putLongIfSet(attrDataMap2, "a_player_wait_time", this.playInfo.aTaskInfo.playerWaitTime);
                    ReportParams.putIntIfSet(attrDataMap2, "a_player_wait_num", this.playInfo.aTaskInfo.playerWaitNum);
                    ReportParams.putIntIfSet(attrDataMap2, "a_mdl_stage", this.playInfo.aTaskInfo.mdlStage);
                    ReportParams.putIntIfSet(attrDataMap2, "a_mdl_ec", this.playInfo.aTaskInfo.mdlEc);
                    ReportParams.putIntIfSet(attrDataMap2, "a_mdl_speed", this.playInfo.aTaskInfo.mdlSpeed);
                    ReportParams.putStringIfNotEmpty("a_mdl_file_key", this.playInfo.aTaskInfo.mdlFileKey, attrDataMap2);
                    ReportParams.putIntIfSet(attrDataMap2, "a_mdl_is_socrf", this.playInfo.aTaskInfo.mdlIsSocrf);
                    ReportParams.putIntIfSet(attrDataMap2, "a_mdl_req_num", this.playInfo.aTaskInfo.mdlReqNum);
                    ReportParams.putIntIfSet(attrDataMap2, "a_mdl_url_index", this.playInfo.aTaskInfo.mdlUrlIndex);
                    ReportParams.putStringIfNotEmpty("a_mdl_re_url", this.playInfo.aTaskInfo.mdlReUrl, attrDataMap2);
                    ReportParams.putIntIfSet(attrDataMap2, "a_mdl_cur_source", this.playInfo.aTaskInfo.mdlCurSource);
                    ReportParams.putStringIfNotEmpty("a_mdl_extra_info", this.playInfo.aTaskInfo.mdlExtraInfo, attrDataMap2);
                    ReportParams.putLongIfSet(attrDataMap2, "a_mdl_fs", this.playInfo.aTaskInfo.mdlFs);
                    ReportParams.putIntIfSet(attrDataMap2, "a_mdl_p2p_sp", this.playInfo.aTaskInfo.mdlP2pSp);
                    ReportParams.putLongIfSet(attrDataMap2, "a_mdl_tbs", this.playInfo.aTaskInfo.tbs);
                    ReportParams.putLongIfSet(attrDataMap2, "a_mdl_lbs", this.playInfo.aTaskInfo.lbs);
                    // As with the main task above, these audio-task strings come from the source
                    // logger's paramMap rather than from playInfo.
                    ReportParams.putStringIfNotEmpty("a_mdl_cdn_cache", ((EventLogger) this.source).paramMap.aTaskInfo.mdlCdnCache, attrDataMap2);
                    ReportParams.putStringIfNotEmpty("a_mdl_client_info", ((EventLogger) this.source).paramMap.aTaskInfo.mdlClientInfo, attrDataMap2);
                }
                ReportParams.putStringIfNotEmpty("event_type", ((LoginCallback) this.target).eventType, attrDataMap2);
                ReportParams.putLongIfSet(attrDataMap2, "cost_time", ((LoginCallback) this.target).costTime);
                ReportParams.putStringIfNotEmpty("end_type", ((LoginCallback) this.target).endType, attrDataMap2);
                ReportParams.putIntIfSet(attrDataMap2, "index", ((LoginCallback) this.target).index);
                // The interval runs from the first frame to this event's start, and is -1 when no
                // first frame was stamped. Example: st 12000 and firstFrameTime 9500 give 2500.
                ReportParams.putLongIfSet(attrDataMap2, "first_frame_interval", ((LoginCallback) this.target).firstFrameTime > 0L ? ((LoginCallback) this.target).st - ((LoginCallback) this.target).firstFrameTime : -1L);
                ReportParams.putLongIfSet(attrDataMap2, "last_seek_interval", ((LoginCallback) this.target).lastSeekTime > 0L ? ((LoginCallback) this.target).st - ((LoginCallback) this.target).lastSeekTime : -1L);
                // The gap since the previous event of the same eventType is measured from that
                // event's et to this event's st. Example: a stored 5000 and st 8000 give 3000. It
                // stays -1 when the type has no entry, or when the stored time is 0 or below. The
                // stored value is unboxed directly, so a key mapped to null would throw here.
                long interval = -1L;
                if (((EventLogger) this.source).lastEventTimes.containsKey(((LoginCallback) this.target).eventType)) {
                    long lastTime = ((Long) ((EventLogger) this.source).lastEventTimes.get(((LoginCallback) this.target).eventType)).longValue();
                    if (lastTime > 0L) {
                        interval = ((LoginCallback) this.target).st - lastTime;
                    }
                }
                ReportParams.putLongIfSet(attrDataMap2, "last_event_interval", interval);
                // last_switch_interval is always -1 for this kind.
                ReportParams.putIntIfSet(attrDataMap2, "last_switch_interval", -1);
                ReportParams.putIntIfSet(attrDataMap2, "video_pos", ((LoginCallback) this.target).videoPos);
                ReportParams.putIntIfSet(attrDataMap2, "retry_count", ((LoginCallback) this.target).retryCount);
                // reuse_socket is read from playInfo, so it is reported only when playInfo exists.
                if (this.playInfo != null) {
                    ReportParams.putIntIfSet(attrDataMap2, "reuse_socket", this.playInfo.reuseSocket);
                }
                ReportParams.putLongIfSet(attrDataMap2, "read_count_mdl", ((LoginCallback) this.target).readCountMdl);
                ReportParams.putLongIfSet(attrDataMap2, "audio_len_before", ((LoginCallback) this.target).audioLenBefore);
                ReportParams.putLongIfSet(attrDataMap2, "video_len_before", ((LoginCallback) this.target).videoLenBefore);
                ReportParams.putLongIfSet(attrDataMap2, "audio_len_after", ((LoginCallback) this.target).audioLenAfter);
                ReportParams.putLongIfSet(attrDataMap2, "video_len_after", ((LoginCallback) this.target).videoLenAfter);
                ReportParams.putLongIfSet(attrDataMap2, "vlen_dec_before", ((LoginCallback) this.target).vlenDecBefore);
                ReportParams.putLongIfSet(attrDataMap2, "vlen_base_before", ((LoginCallback) this.target).vlenBaseBefore);
                ReportParams.putLongIfSet(attrDataMap2, "alen_dec_before", ((LoginCallback) this.target).alenDecBefore);
                ReportParams.putLongIfSet(attrDataMap2, "alen_base_before", ((LoginCallback) this.target).alenBaseBefore);
                ReportParams.putLongIfSet(attrDataMap2, "vlen_dec_after", ((LoginCallback) this.target).vlenDecAfter);
                ReportParams.putLongIfSet(attrDataMap2, "vlen_base_after", ((LoginCallback) this.target).vlenBaseAfter);
                ReportParams.putLongIfSet(attrDataMap2, "alen_dec_after", ((LoginCallback) this.target).alenDecAfter);
                ReportParams.putLongIfSet(attrDataMap2, "alen_base_after", ((LoginCallback) this.target).alenBaseAfter);
                ReportParams.putLongIfSet(attrDataMap2, "av_gap", ((LoginCallback) this.target).avGap);
                ReportParams.putLongIfSet(attrDataMap2, "st", ((LoginCallback) this.target).st);
                ReportParams.putLongIfSet(attrDataMap2, "et", ((LoginCallback) this.target).et);
                ReportParams.putStringIfNotEmpty("resolution_before", ((LoginCallback) this.target).resolutionBefore, attrDataMap2);
                ReportParams.putStringIfNotEmpty("resolution_after", ((LoginCallback) this.target).resolutionAfter, attrDataMap2);
                ReportParams.putIntIfSet(attrDataMap2, "bitrate_before", ((LoginCallback) this.target).bitrateBefore);
                ReportParams.putIntIfSet(attrDataMap2, "bitrate_after", ((LoginCallback) this.target).bitrateAfter);
                ReportParams.putIntIfSet(attrDataMap2, "is_abr", ((LoginCallback) this.target).isAbr);
                // The whole map is logged, including the CDN URL and IP values.
                Logger.debug("VideoEventOneEvent", "OneEvent:" + attrDataMap2.toString());
                JSONObject jsonData = new JSONObject(attrDataMap2);
                if (this.handler != null) {
                    if (this.handler.getLooper() != null) {
                        // The last-event map is updated only on this posted path. Each eventType's
                        // entry becomes this event's end time, which the next event of the same
                        // type measures from. The direct addEventV2 path below reports without
                        // touching the map.
                        this.handler.post(new EventRunnable(this, 4, jsonData, z));
                        ((EventLogger) this.source).lastEventTimes.remove(((LoginCallback) this.target).eventType);
                        ((EventLogger) this.source).lastEventTimes.put(((LoginCallback) this.target).eventType, Long.valueOf(((LoginCallback) this.target).et));
                        return;
                    }
                }
                // This direct path is taken when no handler or looper is available. It uses the
                // "videoplayer_oneevent" event name and leaves lastEventTimes unchanged.
                EventRecorder.instance.addEventV2(z, jsonData, "videoplayer_oneevent");
            }
        } else if (i == 2) {
            // A null reporter means nothing is built or sent.
            if ((ErrorEventReporter) this.source != null) {
                // As in the play summary, the pending error is cleared and the net type refreshed
                // before "nt" is read below.
                if (this.playInfo != null) {
                    this.playInfo.clearPendingError();
                    this.playInfo.netType = ConnectionState.getNetType(this.appContext);
                }
                if (this.playInfo != null && this.playInfo.reportEnabled) {
                    z = true;
                }
                // The reporter supplies the per-type timing map and the buffer window. eventLog
                // supplies the fields of the operation itself.
                ErrorEventReporter reporter = (ErrorEventReporter) this.source;
                EventLog eventLog = (EventLog) this.target;
                HashMap<String, Object> operaDataMap = new HashMap();
                if (this.playInfo != null) {
                    ReportParams.putStringIfNotEmpty("player_sessionid", this.playInfo.sessionId, operaDataMap);
                    // The primary CDN URL is preferred when non-empty, with the fallback
                    // otherwise, as in the event branch.
                    if (this.playInfo.cdnUrl == null || this.playInfo.cdnUrl.isEmpty()) {
                        ReportParams.putStringIfNotEmpty("cdn_url", this.playInfo.cdnUrlFallback, operaDataMap);
                    } else {
                        ReportParams.putStringIfNotEmpty("cdn_url", this.playInfo.cdnUrl, operaDataMap);
                    }
                    if (this.playInfo.cdnIp == null || this.playInfo.cdnIp.isEmpty()) {
                        ReportParams.putStringIfNotEmpty("cdn_ip", this.playInfo.cdnIpFallback, operaDataMap);
                    } else {
                        ReportParams.putStringIfNotEmpty("cdn_ip", this.playInfo.cdnIp, operaDataMap);
                    }
                    ReportParams.putStringIfNotEmpty("source_type", this.playInfo.sourceType, operaDataMap);
                    ReportParams.putStringIfNotEmpty("v", this.playInfo.videoVersion, operaDataMap);
                    ReportParams.putStringIfNotEmpty("pv", this.playInfo.playerVersion, operaDataMap);
                    ReportParams.putStringIfNotEmpty("pc", this.playInfo.playerCore, operaDataMap);
                    ReportParams.putStringIfNotEmpty("sv", this.playInfo.serviceVersion, operaDataMap);
                    ReportParams.putStringIfNotEmpty("sdk_version", this.playInfo.sdkVersion, operaDataMap);
                    ReportParams.putStringIfNotEmpty("vtype", this.playInfo.videoType, operaDataMap);
                    ReportParams.putStringIfNotEmpty("tag", this.playInfo.tag, operaDataMap);
                    ReportParams.putStringIfNotEmpty("subtag", this.playInfo.subtag, operaDataMap);
                    ReportParams.putIntIfSet(operaDataMap, "p2p_cdn_type", this.playInfo.p2pCdnType);
                    ReportParams.putStringIfNotEmpty("codec", this.playInfo.codec, operaDataMap);
                    ReportParams.putIntIfSet(operaDataMap, "video_codec_nameid", this.playInfo.videoCodecNameId);
                    ReportParams.putIntIfSet(operaDataMap, "audio_codec_nameid", this.playInfo.audioCodecNameId);
                    ReportParams.putIntIfSet(operaDataMap, "format_type", this.playInfo.formatType);
                    ReportParams.putIntIfSet(operaDataMap, "drm_type", this.playInfo.drmType);
                    ReportParams.putIntIfSet(operaDataMap, "mdl_speed", this.playInfo.taskInfo.mdlSpeed);
                    ReportParams.putStringIfNotEmpty("nt", this.playInfo.netType, operaDataMap);
                    ReportParams.putIntIfSet(operaDataMap, "reuse_socket", this.playInfo.reuseSocket);
                    ReportParams.putStringIfNotEmpty("mdl_version", this.playInfo.mdlVersion, operaDataMap);
                    ReportParams.putIntIfSet(operaDataMap, "enable_mdl", this.playInfo.enableMdl);
                    ReportParams.putLongIfSet(operaDataMap, "mdl_req_t", this.playInfo.taskInfo.reqT);
                    ReportParams.putLongIfSet(operaDataMap, "mdl_end_t", this.playInfo.taskInfo.endT);
                    ReportParams.putLongIfSet(operaDataMap, "mdl_dns_t", this.playInfo.taskInfo.dnsT);
                    ReportParams.putLongIfSet(operaDataMap, "mdl_tcp_start_t", this.playInfo.taskInfo.tcpStartT);
                    ReportParams.putLongIfSet(operaDataMap, "mdl_tcp_end_t", this.playInfo.taskInfo.tcpConT);
                    ReportParams.putLongIfSet(operaDataMap, "mdl_ttfp", this.playInfo.taskInfo.tcpFirstPack);
                    ReportParams.putLongIfSet(operaDataMap, "mdl_httpfb", this.playInfo.taskInfo.httpFirstBody);
                    ReportParams.putStringIfNotEmpty("mdl_cur_ip", this.playInfo.taskInfo.curIp, operaDataMap);
                    ReportParams.putLongIfSet(operaDataMap, "mdl_cur_req_pos", this.playInfo.taskInfo.reqPos);
                    ReportParams.putLongIfSet(operaDataMap, "mdl_cur_end_pos", this.playInfo.taskInfo.endPos);
                    ReportParams.putLongIfSet(operaDataMap, "mdl_cur_cache_pos", this.playInfo.taskInfo.cachePos);
                    ReportParams.putIntIfSet(operaDataMap, "mdl_cache_type", this.playInfo.taskInfo.cacheType);
                    ReportParams.putLongIfSet(operaDataMap, "mdl_reply_size", this.playInfo.taskInfo.replySize);
                    ReportParams.putLongIfSet(operaDataMap, "mdl_down_pos", this.playInfo.taskInfo.downPos);
                    ReportParams.putIntIfSet(operaDataMap, "mdl_error_code", this.playInfo.taskInfo.mdlEc);
                    ReportParams.putIntIfSet(operaDataMap, "mdl_http_code", this.playInfo.taskInfo.httpCode);
                    ReportParams.putStringIfNotEmpty("mdl_ip_list", this.playInfo.taskInfo.mdlIpList, operaDataMap);
                    ReportParams.putStringIfNotEmpty("mdl_blocked_ips", this.playInfo.taskInfo.mdlBlockedIps, operaDataMap);
                    ReportParams.putLongIfSet(operaDataMap, "a_mdl_req_t", this.playInfo.aTaskInfo.reqT);
                    ReportParams.putLongIfSet(operaDataMap, "a_mdl_end_t", this.playInfo.aTaskInfo.endT);
                    ReportParams.putLongIfSet(operaDataMap, "a_mdl_dns_t", this.playInfo.aTaskInfo.dnsT);
                    ReportParams.putLongIfSet(operaDataMap, "a_mdl_tcp_start_t", this.playInfo.aTaskInfo.tcpStartT);
                    ReportParams.putLongIfSet(operaDataMap, "a_mdl_tcp_end_t", this.playInfo.aTaskInfo.tcpConT);
                    ReportParams.putLongIfSet(operaDataMap, "a_mdl_ttfp", this.playInfo.aTaskInfo.tcpFirstPack);
                    ReportParams.putLongIfSet(operaDataMap, "a_mdl_httpfb", this.playInfo.aTaskInfo.httpFirstBody);
                    ReportParams.putStringIfNotEmpty("a_mdl_cur_ip", this.playInfo.aTaskInfo.curIp, operaDataMap);
                    ReportParams.putLongIfSet(operaDataMap, "a_mdl_cur_req_pos", this.playInfo.aTaskInfo.reqPos);
                    ReportParams.putLongIfSet(operaDataMap, "a_mdl_cur_end_pos", this.playInfo.aTaskInfo.endPos);
                    ReportParams.putLongIfSet(operaDataMap, "a_mdl_cur_cache_pos", this.playInfo.aTaskInfo.cachePos);
                    ReportParams.putIntIfSet(operaDataMap, "a_mdl_cache_type", this.playInfo.aTaskInfo.cacheType);
                    ReportParams.putLongIfSet(operaDataMap, "a_mdl_reply_size", this.playInfo.aTaskInfo.replySize);
                    ReportParams.putLongIfSet(operaDataMap, "a_mdl_down_pos", this.playInfo.aTaskInfo.downPos);
                    ReportParams.putIntIfSet(operaDataMap, "a_mdl_error_code", this.playInfo.aTaskInfo.mdlEc);
                    ReportParams.putIntIfSet(operaDataMap, "a_mdl_http_code", this.playInfo.aTaskInfo.httpCode);
                    ReportParams.putStringIfNotEmpty("a_mdl_ip_list", this.playInfo.aTaskInfo.mdlIpList, operaDataMap);
                    ReportParams.putStringIfNotEmpty("a_mdl_blocked_ips", this.playInfo.aTaskInfo.mdlBlockedIps, operaDataMap);
                }
                // The operation fields are added whether or not playInfo exists, so an operation
                // is always reported with at least these keys.
                ReportParams.putStringIfNotEmpty("opera_type", eventLog.operaType, operaDataMap);
                ReportParams.putStringIfNotEmpty("state_before", eventLog.stateBefore, operaDataMap);
                ReportParams.putStringIfNotEmpty("state_after", eventLog.stateAfter, operaDataMap);
                ReportParams.putLongIfSet(operaDataMap, "cost_time", eventLog.costTime);
                ReportParams.putStringIfNotEmpty("end_type", eventLog.endType, operaDataMap);
                ReportParams.putIntIfSet(operaDataMap, "index", eventLog.index);
                long lastInterval = -1L;
                // Per operaType, last_interval is this operation's st minus the et stored for the
                // previous operation of that type. Example: a stored 40000 and st 41500 give 1500.
                // It is -1 when the type is absent or the stored time is 0 or below.
                if (reporter.lastOperaTimes.containsKey(eventLog.operaType)) {
                    long lastTime = ((Long) reporter.lastOperaTimes.get(eventLog.operaType)).longValue();
                    if (lastTime > 0L) {
                        lastInterval = eventLog.st - lastTime;
                    }
                }
                ReportParams.putLongIfSet(operaDataMap, "last_interval", lastInterval);
                ReportParams.putIntIfSet(operaDataMap, "retry_count", eventLog.retryCount);
                ReportParams.putIntIfSet(operaDataMap, "is_seek_in_buffer", eventLog.isSeekInBuffer);
                ReportParams.putLongIfSet(operaDataMap, "video_len_after", eventLog.videoLenAfter);
                ReportParams.putLongIfSet(operaDataMap, "audio_len_after", eventLog.audioLenAfter);
                ReportParams.putLongIfSet(operaDataMap, "st", eventLog.st);
                ReportParams.putLongIfSet(operaDataMap, "et", eventLog.et);
                ReportParams.putStringIfNotEmpty("resolution_before", eventLog.resolutionBefore, operaDataMap);
                ReportParams.putStringIfNotEmpty("resolution_after", eventLog.resolutionAfter, operaDataMap);
                ReportParams.putIntIfSet(operaDataMap, "bitrate_before", eventLog.bitrateBefore);
                ReportParams.putIntIfSet(operaDataMap, "bitrate_after", eventLog.bitrateAfter);
                // These buffer timestamps describe the span since the previous reported operation.
                // After posting they are reset, so the next operation does not repeat them.
                ReportParams.putLongIfSet(operaDataMap, "last_buf_start_t", reporter.lastBufStartT);
                ReportParams.putLongIfSet(operaDataMap, "last_buf_end_t", reporter.lastBufEndT);
                JSONObject operaJson = new JSONObject(operaDataMap);
                // This branch checks only the handler, not its looper, before choosing between
                // posting and recording directly.
                if (this.handler == null) {
                    EventRecorder.instance.addEventV2(z, operaJson, "videoplayer_oneopera");
                } else {
                    // Once the event is queued, the current operation's end time is stored for its
                    // type, and both buffer times return to -2147483648L, the same value reported
                    // for "bft" in the play summary. This bookkeeping runs only when the handler
                    // is present; the direct path leaves the reporter's fields unchanged.
                    this.handler.post(new EventRunnable(this, 5, operaJson, z));
                    ((ErrorEventReporter) this.source).lastOperaTimes.remove(((EventLog) this.target).operaType);
                    ((ErrorEventReporter) this.source).lastOperaTimes.put(((EventLog) this.target).operaType, ((EventLog) this.target).et);
                    ((ErrorEventReporter) this.source).lastBufStartT = -2147483648L;
                    ((ErrorEventReporter) this.source).lastBufEndT = -2147483648L;
                }
            }
        } else {
            if (i == 3) {
                EventSampler eventSampler = (EventSampler) this.source;
                if (eventSampler != null) {
                    SampleInfo sampleInfo = (SampleInfo) this.target;
                    HashMap<String, Object> attrDataMap3 = new HashMap();
                    // Every key here comes from the SampleInfo alone; no ConnectionState is read
                    // for samples.
                    ReportParams.putLongIfSet(attrDataMap3, "local_time_ms", sampleInfo.localTimeMs);
                    ReportParams.putIntIfSet(attrDataMap3, "is_abr", sampleInfo.isAbr);
                    ReportParams.putStringIfNotEmpty("vtype", sampleInfo.vtype, attrDataMap3);
                    ReportParams.putIntIfSet(attrDataMap3, "sample_interval", sampleInfo.sampleInterval);
                    ReportParams.putIntIfSet(attrDataMap3, "video_sample_count", sampleInfo.videoSampleCount);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "video_sample_interval", sampleInfo.videoSampleInterval);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "video_network_speed_sampling_set", sampleInfo.videoNetworkSpeedSamplingSet);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "video_network_speed_sampling_load_types", sampleInfo.videoNetworkSpeedSamplingLoadTypes);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "video_network_speed_predict_set", sampleInfo.videoNetworkSpeedPredictSet);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "video_network_speed_predict_load_types", sampleInfo.videoNetworkSpeedPredictLoadTypes);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "video_play_bitrate_set", sampleInfo.videoPlayBitrateSet);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "video_download_bitrate_set", sampleInfo.videoDownloadBitrateSet);
                    ReportParams.putIntIfSet(attrDataMap3, "audio_sample_count", sampleInfo.audioSampleCount);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "audio_sample_interval", sampleInfo.audioSampleInterval);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "audio_network_speed_sampling_set", sampleInfo.audioNetworkSpeedSamplingSet);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "audio_network_speed_sampling_load_types", sampleInfo.audioNetworkSpeedSamplingLoadTypes);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "audio_network_speed_predict_set", sampleInfo.audioNetworkSpeedPredictSet);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "audio_network_speed_predict_load_types", sampleInfo.audioNetworkSpeedPredictLoadTypes);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "audio_play_bitrate_set", sampleInfo.audioPlayBitrateSet);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "audio_download_bitrate_set", sampleInfo.audioDownloadBitrateSet);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "buffer_len_set", sampleInfo.bufferLenSet);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "play_speed_set", sampleInfo.playSpeedSet);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "play_pos_set", sampleInfo.playPosSet);
                    ReportParams.putIntIfSet(attrDataMap3, "index", sampleInfo.index);
                    ReportParams.putStringIfNotEmpty("player_sessionid", sampleInfo.playerSessionId, attrDataMap3);
                    ReportParams.putStringIfNotEmpty("video_id", sampleInfo.videoId, attrDataMap3);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "video_bitrate_set", sampleInfo.videoBitrateSet);
                    ReportParams.putListIfNotEmpty(attrDataMap3, "audio_bitrate_set", sampleInfo.audioBitrateSet);
                    ReportParams.putIntIfSet(attrDataMap3, "is_multi_dimensions", sampleInfo.isMultiDimensions);
                    JSONObject jsonEvent = new JSONObject(attrDataMap3);
                    // put is called after the map has been wrapped, so this one key bypasses the
                    // helpers. JSONObject.put declares JSONException. If it fails, the trace is
                    // printed and the event is still sent without bitrate_map_table.
                    try {
                        jsonEvent.put("bitrate_map_table", sampleInfo.bitrateMapTable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Unlike the other branches, the direct path here always passes true as the
                    // enable flag. No ConnectionState setting is consulted for samples.
                    if (this.handler == null || this.handler.getLooper() == null) {
                        EventRecorder.instance.addEventV2(true, jsonEvent, "videoplayer_sample");
                    } else {
                        this.handler.post(new ActionRunnable(22, this, jsonEvent));
                    }
                }
            }
        }
    }
}
