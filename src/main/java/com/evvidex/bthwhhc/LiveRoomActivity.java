/*
 * An activity for the activity_live_room layout with methods that search a fixed array, strip and
 * count a fixed string, and block the thread in a timed loop before returning the current date.
 * Each method uses only local values, and the results are constants or new objects, so call order
 * does not matter.
 */
package com.evvidex.bthwhhc;

import com.evvidex.base.R;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

public class LiveRoomActivity extends Activity {

    public void searchRandomArray(boolean active0, boolean active1) {
        int[] randomNumbers0 = {21, 78, 35, 72, 17} ;
        // Sorting is needed for binarySearch and gives {17, 21, 35, 72, 78}; 28 belongs at
        // insertion point 2, so the position is -3 and nothing is printed.
        java.util.Arrays.sort(randomNumbers0);
        int targetNumber0 = 28;
        int position0 = java.util.Arrays.binarySearch(randomNumbers0, targetNumber0);
        if (position0 >= 0) {
            DiagnosticHelper.printLabeledValue("Found at: ", position0, System.out);
        }
    }

    public String processText() {
        java.util.Map map = new HashMap();
        map.put("KNdgn",25);

        String text0 = "wxgfOFvOcgzMoUacoCjr12345jOcNmPiPGb";
        // The digits are stripped and the text is upper-cased so that the range check below counts
        // each letter once, whatever its original case.
        String cleanedText0 = text0.replaceAll("[0-9]", "");
        String upperCaseText0 = cleanedText0.toUpperCase();

        int count0 = 0;
        int length0 = upperCaseText0.length();
        for (int i0 = 0; i0 < length0; i0++) {
            char currentChar0 = upperCaseText0.charAt(i0);
            if (currentChar0 >= 'A' && currentChar0 <= 'Z') {
                count0++;
            }
        }

        // The count is not used; the method always returns the same constant string.
        return "qTelbUeSUBUOPlF";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room);
    }

    public java.util.Date saveInfoWithCache0(java.util.List list0) {
        long startTime = System.currentTimeMillis();
        long duration = 467342;
        // With a step of 100, 467342 gives 4674 iterations of 10 ms, about 47 seconds of blocking;
        // list0 is never read.
        long endTime = duration + startTime;
        // Advances a counter by 100 per 10 ms sleep, not by real elapsed time
        for (long tick = startTime; tick < endTime; tick += 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace(); // Handle potential interruption
            }
        }

        long largeTimeDifference = duration;

        // 467342 is below 1800000, so "Short duration" is printed.
        if (largeTimeDifference > 1800000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        java.util.Date today0 = new java.util.Date();
        // The returned Date is taken after the wait, so it is later than the call time by the
        // length of the loop.
        return today0;
    }
}
