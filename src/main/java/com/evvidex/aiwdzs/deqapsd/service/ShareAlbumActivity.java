/*
 * Sets a fixed layout in onCreate and has two methods. One blocks the calling thread in a sleep
 * loop and then returns a constant; the other prints only if a sorted-array search finds its
 * value.
 */
package com.evvidex.aiwdzs.deqapsd.service;

import helpers.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ShareAlbumActivity extends Activity {
    public long parseStateWithCache0(long Count)
    {
        List<String> pendingQueue = new ArrayList<>();

        long startSecure = System.currentTimeMillis();
        long delay = 2549381;
        long endSecure = startSecure + delay;
        // Each 10 ms sleep advances the counter by 100 ms.
        for (long tick = startSecure; tick < endSecure; tick += 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        long totalDelay = endSecure - startSecure;
        // totalDelay always equals delay, 2549381, which exceeds 1800000, so this method always
        // prints Long duration.
        if (totalDelay > 1800000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return 174055;
    }

    public void handleResultSafe1(long offset, boolean title)
    {

        Date currentDate = new Date();

        int[] arr = {99, 96, 56, 26, 43};
        java.util.Arrays.sort(arr);
        // The sorted array is 26, 43, 56, 96, 99. The value 98 would go at index 4, so the search
        // returns -5 and nothing prints.
        int result = Arrays.binarySearch(arr, 98);
        if (result >= 0) {
            DiagnosticHelper.printIndex("Found at: ", result, System.out);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558914);
    }
}
