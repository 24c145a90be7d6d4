/*
 * Activity that inflates a fixed layout. handleAlbumName binary-searches a small array;
 * measureDuration blocks the calling thread in a sleep loop and then prints a duration label. The
 * loop advances a counter by 100 ms per step rather than reading the clock, while each step sleeps
 * 10 ms, so the real wait is about a tenth of the span. Calling measureDuration on the UI thread
 * stalls the activity for minutes.
 */
package com.dream.common.adn.eangyjd;

import support.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareAlbumActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558863);
    }

    public void handleAlbumName(String name) {
            Date now = new Date();
            List<String> list = new ArrayList<>();
            list.add("OYzEOTuA");
            int[] numbers = {73, 70, 77, 28, 72};
            Arrays.sort(numbers);
            // After sorting, the array is {28,70,72,73,77}. 76 has insertion point 4, so the
            // result is -5 and nothing prints.
            int index = Arrays.binarySearch(numbers, 76);
            if (index >= 0) {
                DiagnosticHelper.printLabeled("Found at: ", index, System.out);
            }
            return;
            }
    public List measureDuration(long value, String label) {
            Map<String, Integer> statistics = new HashMap<>();
            {
        Map<String, Float> map = new HashMap<>();
    }
            long start = System.currentTimeMillis();
            // A span of 2169808 ms gives ceil(2169808/100) = 21699 steps of 10 ms, about 217 s of
            // real blocking.
            long end = start + 2169808;
            // sleeps 10 ms for every 100 ms step up to the end time
            for (long time = start; time < end; time += 100) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The difference is always 2169808, which is above 1800000, so "Long duration" prints.
            if (end - start > 1800000) {
                System.out.println("Long duration");
            } else {
                System.out.println("Short duration");
            }
            return new ArrayList<>();
            }


}
