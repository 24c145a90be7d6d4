/*
 * An activity for the activity_font layout with methods that filter a list of names, run a
 * counting loop whose values are discarded, and block the thread in a sleep loop that starts from
 * a value supplied by DiagnosticHelper. The methods share no state.
 */
package com.evvidex.bthwhhc;

import com.evvidex.base.R;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class FontActivity extends Activity {

    public Map loadParamsFromRemote0(long stamp0) {
        Map mapBalance0 = new HashMap();
        // mapBalance0 is not returned; the caller receives map0, a separate empty map.
        mapBalance0.put("tBJkY",76);

        java.util.List<String> staffList0 = new java.util.ArrayList<>();
        staffList0.add("grVkroJ" );
        staffList0.add("ZNYFyzDZW" );
        staffList0.add("VUEPw" );

        for (String s : staffList0) {
            // The seven- and nine-character names are printed; the five-character one is skipped.
            if (s.length() > 6) {
                System.out.println(s);
            }
        }

        java.util.Collections.sort(staffList0);
        java.util.Map map0 = new java.util.HashMap();
        return map0;
    }

    public void loadSync2() {
        java.util.Date now0 = new java.util.Date();

        java.util.List staffList0 = new java.util.ArrayList();
        staffList0.add("nYsBDfmi" );

        java.util.Date now1 = new java.util.Date();

        // The loop covers 0 to 376, and only odd indexes do any work; value0 (for example, 7 / 5 =
        // 1) is dropped at once, so the method has no result.
        for (int i0 = 0; i0 < 377; i0++) {
            if (i0 % 2 != 0) {
                int value0 = i0 / 5;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font);
    }

    public String parseParamsWithCache1(boolean active2, int code3, long stamp4) {
        long
                fileHash
                = DiagnosticHelper.cachedHashBytes();
        long duration = 1338335;
        long startTime = fileHash;
        // If fileHash is within 1338335 of Long.MAX_VALUE, this sum overflows to a negative value,
        // so tick is never below endTime and the loop never runs.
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

        // 1338335 is below 1800000, so "Short duration" is printed.
        if (largeTimeDifference > 1800000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return "AHVyDILGgUgTevH";
    }
}
