/*
 * Collects per-play samples into sampleRecord and reports them in batches. sendSamples snapshots
 * the lists into a SampleInfo, clears the record for the next batch and submits the snapshot to
 * EventRecorder's worker thread. reportSamples does the same while keeping the current pending
 * value.
 */
package app.player;

import java.util.ArrayList;

/**
 * The sample side of the playback logger: gathers speed and position samples and, past its
 * threshold, builds the sample report through AppContext.
 */
public final class EventSampler {
    public final ConnectionState session;
    public final SampleRecord sampleRecord = new SampleRecord();
    public boolean enabled = true;
    public boolean sampled = true;
    public int sampleThreshold = 10;
    public int sampleSize;
    public int limit;
    public int index;
    /** The session that the current record is keyed by. */
    public ConnectionState key;

    public EventSampler(ConnectionState session) {
        this.session = session;
    }

    public void start() {
        enabled = true;
        sampled = true;
    }

    /** Stamps the time that the next samples carry. */
    public void refreshSamples() {
        // Stored as a decimal string of epoch milliseconds.
        session.sampleTime = String.valueOf(System.currentTimeMillis());
    }

    public String resolveFileKey(Integer key) {
        // A null key gives the string "null".
        return String.valueOf(key);
    }

    public void reportSamples() {
        sendSamples(sampleRecord.pending);
    }

    /** Reports the gathered samples and starts a new batch. */
    public void sendSamples(int pending) {
        SampleRecord r = sampleRecord;
        SampleInfo info = new SampleInfo();
        // Each batch gets the next index, starting at 0.
        info.index = index++;
        info.localTimeMs = System.currentTimeMillis();
        info.playerSessionId = session.sessionId;
        info.videoSampleCount = r.videoCount;
        info.audioSampleCount = r.audioCount;
        info.sampleInterval = sampleSize;
        // The lists are copied because r.clear() below empties the originals while the report is
        // still waiting to be built.
        info.videoNetworkSpeedSamplingSet = new ArrayList(r.videoSpeeds);
        info.audioNetworkSpeedSamplingSet = new ArrayList(r.audioSpeeds);
        info.videoBitrateSet = new ArrayList(r.videoRates);
        info.audioBitrateSet = new ArrayList(r.audioRates);
        info.playPosSet = new ArrayList(r.videoPositions);
        info.videoSampleInterval = new ArrayList(r.videoTimes);
        info.audioSampleInterval = new ArrayList(r.audioTimes);
        r.clear();
        // clear zeroes pending, so the new value has to be written after it.
        r.pending = pending;
        EventRecorder.instance.submit(new AppContext(session.appContext, this, session, info));
    }
}
