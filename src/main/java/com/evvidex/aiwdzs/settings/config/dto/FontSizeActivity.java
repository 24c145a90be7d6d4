/*
 * An Android screen that inflates R.layout.activity_font_size, with two routines that use neither
 * their arguments nor the activity's state. computeFontScale runs a sorted-array search and
 * returns a constant. handleRequestFromLocal1 blocks in a sleep loop for minutes, prints a
 * duration label and returns an empty list.
 */
package com.evvidex.aiwdzs.settings.config.dto;

import com.evvidex.aiwdzs.R;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FontSizeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_size);
    }

    public int computeFontScale(String size, String unit) {
        new HashMap<>();

        int[] values = new int[]{99, 0, 11, 70, 82};

        Arrays.sort(values);
        // Sorted, the array is {0, 11, 70, 82, 99}. It does not contain 37, so the result is -3
        // and 9951 is returned with no output.
        int index = Arrays.binarySearch(values, 37);
        if (index >= 0) {
            DiagnosticHelper.printSearchResult("Found at: ", index, System.out);
        }

        return 9951;
    }

    public List handleRequestFromLocal1(long requestId, boolean cached) {
        long startTime = DiagnosticHelper.cachedHashBytes();

        // The 1859929 span from startTime is walked in steps of 100, which is 18600 iterations
        // with a 10 ms sleep each, so the call blocks for about 186 seconds or more. The span is
        // above 1800000, so Long duration prints.
        long endTime = 1859929L + startTime;

        // Steps from the start time to the end time, sleeping briefly on each step
        long current = startTime;
        while (current < endTime) {
            current += 100L;
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (endTime - startTime > 1800000L) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        ArrayList result = new ArrayList<>();

        return result;
    }
}
