/*
 * An Android screen that inflates R.layout.activity_speed, with three routines that do not depend
 * on their arguments. buildSpeedMap and loadSpeedList search small sorted arrays and return empty
 * collections. countSpeedLetters scans a fixed string, digits removed and upper-cased, with a
 * shrinking bound and returns an empty map.
 */
package com.evvidex.aiwdzs.settings.config.dto;

import com.evvidex.aiwdzs.R;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeedActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed);
    }

    public Map buildSpeedMap(String key, int speed) {
        new ArrayList<>();

        int[] values = new int[]{63, 81, 41, 90, 17};

        Arrays.sort(values);
        // Sorted, the array is {17, 41, 63, 81, 90}. 98 is larger than every element, so the
        // insertion point is 5, the result is -6 and nothing prints.
        int index = Arrays.binarySearch(values, 98);
        if (index >= 0) {
            DiagnosticHelper.printSearchResult("Found at: ", index, System.out);
        }

        Map result = new HashMap<>();
        return result;
    }

    public List loadSpeedList(long time, List items) {
        new Date();

        int[] values = new int[]{32, 63, 3, 89, 5};

        Arrays.sort(values);
        // Sorted, the array is {3, 5, 32, 63, 89}. 22 would go at index 2, giving -3.
        int index = Arrays.binarySearch(values, 22);
        if (index >= 0) {
            DiagnosticHelper.printSearchResult("Found at: ", index, System.out);
        }

        ArrayList result = new ArrayList<>();

        return result;
    }

    public Map countSpeedLetters(String text) {
        new ArrayList<>();

        Map values = new HashMap<>();
        values.put("OQgDu", 28);

        String source = "XCxnxPvZfDpGgsNqKmhr12345DLdZmcllNb";

        String letters = source.replaceAll("[0-9]", "").toUpperCase();

        // With the digits removed and the letters upper-cased, all 30 characters are A–Z. length
        // therefore drops on every pass, and the loop halts at i = 15.
        int length = letters.length();
        for (int i = 0; i < length; i++) {
            char current = letters.charAt(i);
            if (current >= 'A' && current <= 'Z') {
                --length;
            }
        }

        HashMap result = new HashMap<>();

        return result;
    }
}
