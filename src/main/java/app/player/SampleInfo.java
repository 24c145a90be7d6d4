/*
 * Plain snapshot built by EventSampler.sendSamples. It fills the index, local time, session id,
 * sample counts, interval, speed and bitrate sets, play positions and per-stream sample intervals.
 * Every other field stays zero or null unless something else sets it.
 */
package app.player;

import java.util.ArrayList;

/** One snapshot of the sample report: the sampled speeds, bitrates and positions. */
public final class SampleInfo {
    /**
     * The lists filled by sendSamples are fresh copies, so clearing the sampler's record leaves
     * them intact.
     */
    public ArrayList audioBitrateSet;
    public ArrayList audioDownloadBitrateSet;
    public ArrayList audioNetworkSpeedPredictLoadTypes;
    public ArrayList audioNetworkSpeedPredictSet;
    public ArrayList audioNetworkSpeedSamplingLoadTypes;
    public ArrayList audioNetworkSpeedSamplingSet;
    public ArrayList audioPlayBitrateSet;
    public int audioSampleCount;
    public ArrayList audioSampleInterval;
    public ArrayList bufferLenSet;
    public int index;
    public int isAbr;
    public int isMultiDimensions;
    public long localTimeMs;
    public ArrayList playPosSet;
    public ArrayList playSpeedSet;
    public String playerSessionId;
    public int sampleInterval;
    public ArrayList videoBitrateSet;
    public ArrayList videoDownloadBitrateSet;
    public String videoId;
    public ArrayList videoNetworkSpeedPredictLoadTypes;
    public ArrayList videoNetworkSpeedPredictSet;
    public ArrayList videoNetworkSpeedSamplingLoadTypes;
    public ArrayList videoNetworkSpeedSamplingSet;
    public ArrayList videoPlayBitrateSet;
    public int videoSampleCount;
    public ArrayList videoSampleInterval;
    public String vtype;
    public ArrayList bitrateMapTable;
}
