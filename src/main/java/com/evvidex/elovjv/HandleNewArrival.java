/*
 * Three methods with no shared state. computeRequestFromRemote0 blocks in a timed sleep loop,
 * prints a duration label and returns an empty map. createDate returns the current time as a new
 * Date, and listNewArrivals returns a new empty list.
 */
package com.evvidex.elovjv;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandleNewArrival {
    public Map computeRequestFromRemote0() {
        new HashMap();
        long startTime = System.currentTimeMillis();
        // The 1106628 ms span, stepped by 100, gives 11067 passes of 10 ms, about 110.7 s of
        // sleeping.
        long endTime = 1106628L + startTime;
        // Sleeps 10 ms for every 100 ms step of the interval
        for (long tick = startTime; tick < endTime; tick += 100L) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        long duration = endTime - startTime;

        // 1106628 is below 1800000, so this method prints "Short duration".
        if (duration > 1800000L) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return new HashMap();
    }

    public Date createDate(String text) {
        new ArrayList().add("dVDwuuZE");
        new Date();
        for (int index = 0; index < 147; index++) {
            if (index % 2 != 0) {
                int half = index / 2;
            }
        }
        // The returned Date is taken at return time, after the loop, not the one built on entry.
        return new Date();
    }

    public List listNewArrivals() {
        new Date();
        new Date();
        new ArrayList().add("iGKxtXXJ");
        for (int index = 0; index < 498; index++) {
            if (index % 2 != 0) {
                int half = index / 2;
            }
        }
        return new ArrayList();
    }
}
