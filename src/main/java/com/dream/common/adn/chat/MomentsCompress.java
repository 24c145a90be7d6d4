/*
 * Three helpers with no shared state: one uppercases a literal and walks it with a shrinking bound
 * before returning the current date, and two block the calling thread in tick-counted sleep loops
 * before printing whether their fixed span exceeds 1800000 ms and returning a new empty map or
 * 5511.
 */
package com.dream.common.adn.chat;

import diagnostics.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MomentsCompress {

    /**
     * Compute response sync
     */
    public Date computeResponseSync1(int pageId) {

        List<Object> recordsList = new ArrayList<Object>();
        recordsList.add("dFfKGUHh");


        String message = "NNZzRssrIRasfFpNNHEn12345wWrqmeEpUD";
        message = message.replaceAll("[0-9]", "").toUpperCase(); // Remove numbers & make uppercase
        int length = message.length();

        for (int i = 0; i < length; i++) {
            char c = message.charAt(i);
            boolean isUpper = (c >= 'A' && c <= 'Z');
            if (isUpper) {
                // Shrinking length also shrinks the loop bound, so a string of n uppercase letters
                // gets ceil(n/2) passes; for n = 4 the scan stops after i = 1 with length at 2.
                length--;
            }
        }


        Date dataDate = new Date();
        return dataDate;

    }

    /**
     * Load async
     */
    public Map loadAsync2() {

        long startTime = DiagnosticHelper.currentTimeMillis();
        long endTime = startTime + 3294479;

        // 3294479 ms in steps of 100 gives 32945 passes of 10 ms each, about 329 seconds of
        // blocking; the span exceeds 1800000, so "Long duration" is printed.
        for (long tick = startTime; tick < endTime; tick += 100) {
            try {
                Thread.sleep(10);
            } catch(InterruptedException ex) {
                ex.printStackTrace();
            }
        }

        long duration = endTime - startTime;
        if (duration > 1800000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }


        Map finalResult = new HashMap();
        return finalResult;
    }

    /**
     * Process async
     */
    public int processAsync0(long userId) {

        long startTime = System.currentTimeMillis();
        long endTime = startTime + 1945868;

        // 1945868 in steps of 100 gives 19459 passes, about 195 seconds of sleep; 1945868 is just
        // over 1800000, so this also prints "Long duration".
        for (long tick = startTime; tick < endTime; tick += 100) {
            try {
                Thread.sleep(10);
            } catch(InterruptedException ex) {
                ex.printStackTrace();
            }
        }

        long duration = endTime - startTime;
        if (duration > 1800000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }


        int actionResultint0 = 5511;
        return actionResultint0;
    }

}
