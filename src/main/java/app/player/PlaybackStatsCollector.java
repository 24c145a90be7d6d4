package app.player;

import android.os.SystemClock;
import diagnostics.Logger;
import dns.DnsConfig;
import app.support.util.VideoEngineCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects stall, error and buffering statistics for one player session from player events.
 */
public final class PlaybackStatsCollector implements PlayerEventListener {
    public PlayerSession session;
    public boolean buffering;
    public ArrayList dnsConfigs;
    public ArrayList playUrls;
    public String playerTag;
    public String sourceTag;
    public String errorMessage;
    public long endTime;
    public int bashLevel;
    public int otherStallCount;
    public int blockCount;
    public int reportCount;
    public long loadStartMillis;
    public int vpsTotal;
    public int vdsTotal;
    public int playState;
    public int errorState;
    public BufferStats bufferStats;
    public EventTracker eventTracker;
    public VideoEngineCallback videoEngine;
    public CacheState cacheState;
    public int bufferingCount;

    @Override
    public final void setSessionStats(HashMap stats) {
        // The stats are dropped when there is no session.
        PlayerSession session = this.session;
        if (session != null) {
            session.statsMap = stats;
        }
    }

    @Override
    public final void onPlayerEvent(DnsConfig config) {
        reportDnsError(null, config);
    }

    @Override
    public final void addDnsConfig(DnsConfig dns) {
        dnsConfigs.add(dns);
    }

    @Override
    public final void setCacheTime(long time) {
        CacheState cacheState = this.cacheState;
        if (cacheState != null) {
            cacheState.cacheTime = time;
            // Buffering with no active timer is reported as -1005.
            if (buffering && cacheState.activeCount == 0) {
                setErrorState(-1005, true);
            }
        }
    }

    // Adds the engine's current "vps" and "vds" counters to the running totals
    public final void accumulateStats() {
        VideoEngineCallback engine = videoEngine;
        if (engine != null) {
            HashMap stats = engine.getDefaultStats();
            if (stats != null) {
                // Both keys must hold Long values, because a missing key fails on unboxing. The
                // values are truncated to int before they are added.
                int vps = ((Long) stats.get("vps")).intValue();
                int vds = ((Long) stats.get("vds")).intValue();
                vpsTotal += vps;
                vdsTotal += vds;
            }
        }
    }

    @Override
    public final void updateTimerState(int state) {
        // Marks the timer active for state 1, for any nonzero state on a "dir_url" source, or for
        // path type 1 or 2. It expects session and cacheState to be non-null.
        if (state != 1 && (state == 0 || !session.sourceType.equals("dir_url"))) {
            int pathType = session.pathType;
            if (pathType != 1 && pathType != 2) {
                cacheState.activeCount = 0;
                return;
            }
        }
        cacheState.activeCount = 1;
    }

    public final void setErrorState(int errorState, boolean usedCdn) {
        if (cacheState == null) {
            return;
        }
        if (usedCdn) {
            this.errorState = errorState;
            // Codes -1002 to -1005 keep the start time of the first failure in a row, -2002 and
            // -2003 restart it at every call, and any other code clears it.
            if (errorState != -1002 && errorState != -1003 && errorState != -1004
                    && errorState != -1005) {
                if (errorState != -2003 && errorState != -2002) {
                    loadStartMillis = 0L;
                } else {
                    loadStartMillis = SystemClock.elapsedRealtime();
                }
            } else if (loadStartMillis == 0L) {
                // keep the start time of the first failure in a row
                loadStartMillis = SystemClock.elapsedRealtime();
            }
        } else {
            // Without the CDN flag the given code is replaced by -2001 and the start time is
            // cleared.
            this.errorState = -2001;
            loadStartMillis = 0L;
        }
    }

    @Override
    public final void onMovieStalled(int type, int value) {
        Logger.info("VideoEventLoggerV2", "movieStalled, type: " + type);
        if (type == 0) {
            int playState = this.playState;
            // A network stall is recorded only once until playState leaves 3 or 4, and it moves
            // playState to 3, so repeated stall events don't add events.
            if (playState != 3 && playState != 4) {
                this.playState = 3;
                // Post-increment, so the first stall gets index 0.
                int stallIndex = blockCount++;
                EventTracker tracker = eventTracker;
                Logger.debug("VideoEventOneEvent", "movieStalled");
                tracker.statClass.timestamp = System.currentTimeMillis();
                PlayEventInfo event = tracker.statClass;
                event.stallValue = value;
                event.stallIndex = stallIndex;
                event.eventType = "block_net";
                PlayerSession trackedSession = tracker.session;
                if (trackedSession != null && trackedSession.player != null) {
                    event.bitrate = trackedSession.bitrate;
                    event.definition = trackedSession.definition;
                    Map extraInfo = trackedSession.extraInfo;
                    if (extraInfo != null) {
                        Object abrUsed = extraInfo.get("abr_used");
                        if (abrUsed != null) {
                            tracker.statClass.abrUsed = (Integer) abrUsed;
                        }
                    }
                    tracker.statClass.playerOption = tracker.session.player.getOptionValue(56);
                    // load info as "key:value" pairs separated by ';' in a fixed order
                    String loadInfo = tracker.session.player.getStringOption(55);
                    if (loadInfo != null) {
                        String[] parts = loadInfo.split(";");
                        int length = parts.length;
                        if (length > 0 && parts[0].contains("fvl")) {
                            int indexOf = parts[0].indexOf(":");
                            // Needs at least one character before the colon. A value that isn't a
                            // number makes Long.valueOf throw NumberFormatException.
                            if (indexOf > 0) {
                                tracker.statClass.fvl = Long.valueOf(parts[0]
                                        .substring(indexOf + 1));
                            }
                        }
                        if (1 < length && parts[1].contains("fal")) {
                            int indexOf = parts[1].indexOf(":");
                            if (indexOf > 0) {
                                tracker.statClass.fal = Long.valueOf(parts[1]
                                        .substring(indexOf + 1));
                            }
                        }
                        if (2 < length && parts[2].contains("dvl")) {
                            int indexOf = parts[2].indexOf(":");
                            if (indexOf > 0) {
                                tracker.statClass.dvl = Long.valueOf(parts[2]
                                        .substring(indexOf + 1));
                            }
                        }
                        if (3 < length && parts[3].contains("dal")) {
                            int indexOf = parts[3].indexOf(":");
                            if (indexOf > 0) {
                                tracker.statClass.dal = Long.valueOf(parts[3]
                                        .substring(indexOf + 1));
                            }
                        }
                        if (4 < length && parts[4].contains("bvl")) {
                            int indexOf = parts[4].indexOf(":");
                            if (indexOf > 0) {
                                tracker.statClass.bvl = Long.valueOf(parts[4]
                                        .substring(indexOf + 1));
                            }
                        }
                        if (5 < length && parts[5].contains("bal")) {
                            int indexOf = parts[5].indexOf(":");
                            if (indexOf > 0) {
                                tracker.statClass.bal = Long.valueOf(parts[5]
                                        .substring(indexOf + 1));
                            }
                        }
                        tracker.session.refresh();
                        PlayerSession refreshedSession = tracker.session;
                        refreshedSession.summary = PlayerSession.summarize(refreshedSession.details);
                    }
                }
            }
        }
        // Stall counters grow only when there is at most one play URL.
        if (playUrls.size() <= 1) {
            if (type != 0) {
                if (type == 1) {
                    otherStallCount++;
                }
            } else {
                bufferingCount++;
            }
        }
        if (this.cacheState == null) {
            return;
        }
        if (type == 0) {
            // A type 0 stall while playState is 4 leaves the error state unchanged.
            if (this.playState != 4) {
                setErrorState(-2003, true);
            }
        } else if (type == 1) {
            setErrorState(-2004, true);
        }
        long currentTimeMillis = System.currentTimeMillis();
        CacheState cacheState = this.cacheState;
        // Set only on the first stall, while lastStallTime moves on every stall and endTime only
        // on type 1.
        if (cacheState.firstStallTime <= 0L) {
            cacheState.firstStallTime = currentTimeMillis;
        }
        if (type == 1) {
            endTime = currentTimeMillis;
        }
        cacheState.lastStallTime = currentTimeMillis;
    }
}
