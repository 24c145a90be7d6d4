/*
 * Keeps parallel video and audio sample lists plus counters for the current batch.
 * EventSampler.sendSamples copies some of these lists into a report and then calls clear.
 */
package app.player;

import java.util.ArrayList;

/** The samples gathered since the last sample report. */
public final class SampleRecord {
    public final ArrayList videoKeys = new ArrayList();
    public final ArrayList videoPositions = new ArrayList();
    public final ArrayList videoSpeeds = new ArrayList();
    public final ArrayList videoRates = new ArrayList();
    public final ArrayList videoTimes = new ArrayList();
    public final ArrayList audioKeys = new ArrayList();
    public final ArrayList audioPositions = new ArrayList();
    public final ArrayList audioSpeeds = new ArrayList();
    public final ArrayList audioRates = new ArrayList();
    public final ArrayList audioTimes = new ArrayList();
    public int videoCount;
    public int audioCount;
    public int pending;

    public void clear() {
        // The lists are final and cleared in place, so anyone still holding one sees it emptied;
        // that is why sendSamples copies them before clearing.
        for (ArrayList list : new ArrayList[] {videoKeys, videoPositions, videoSpeeds, videoRates, videoTimes,
                audioKeys, audioPositions, audioSpeeds, audioRates, audioTimes}) {
            list.clear();
        }
        videoCount = 0;
        audioCount = 0;
        pending = 0;
    }
}
