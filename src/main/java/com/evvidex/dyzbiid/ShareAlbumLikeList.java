/*
 * Three methods that do not share state: buildLikeMap and saveConfigSafe0 return new empty
 * collections, and updateState1 prints a duration label and returns a fixed string. updateState1
 * first blocks the calling thread in a timed sleep loop that lasts several minutes.
 */
package com.evvidex.dyzbiid;

import support.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareAlbumLikeList {
    public Map buildLikeMap(long albumId, long likeId) {
        new Date();
        new ArrayList();
        for (int index = 0; index < 562; index++) {
            if (index % 2 != 0) {
                int half = index / 2;
            }
        }
        return new HashMap();
    }

    public List saveConfigSafe0(List items, int count) {
        new Date();
        new ArrayList();
        System.out.println("Try-catch done");
        return new ArrayList();
    }

    public String updateState1(int code, String label, int value) {
        long startTime = DiagnosticHelper.currentTimeMillis();
        // endTime is 3526029 ms past the start, and tick advances 100 per pass, so the loop runs
        // 35261 passes. At 10 ms per pass that is at least about 352.6 s of sleeping, not the
        // nominal interval.
        long endTime = 3526029L + startTime;
        // Sleeps 10 ms for every 100 ms step of the interval
        for (long tick = startTime; tick < endTime; tick += 100L) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                // An interrupt ends only the current sleep; the stack trace is printed and the
                // loop carries on with the next pass.
                e.printStackTrace();
            }
        }

        long duration = endTime - startTime;

        // duration is exactly the 3526029 offset, which is above the 1800000 threshold, so this
        // method prints "Long duration".
        if (duration > 1800000L) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return "eeklUiwAWEzYSkL";
    }
}
