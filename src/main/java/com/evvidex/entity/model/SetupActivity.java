/*
 * An Activity that sets a layout in onCreate. It also offers a sorted-array lookup that returns a
 * fixed number, and an uppercase scan that returns a new empty map.
 */
package com.evvidex.entity.model;

import support.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetupActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558972);
    }

    public long findInSortedArray(List items) {
        new ArrayList();
        new ArrayList().add("LxLtaSSQ");
        int[] numbers = {79, 47, 58, 17, 69};
        // Sorting gives {17, 47, 58, 69, 79}, the order binarySearch needs.
        Arrays.sort(numbers);
        // 0 is below every element, so the insertion point is 0 and the result is -1. The "Found
        // at" branch is skipped.
        int position = Arrays.binarySearch(numbers, 0);

        if (position >= 0) {
            DiagnosticHelper.printLabeled("Found at: ", position, System.out);
        }

        return 465005;
    }

    public Map countUppercaseLetters(int count, boolean flag) {
        new HashMap();
        String input = "wPeNhQOvoTCWOyiMwpgq12345VQUaXVzdUT".replaceAll("[0-9]", "");
        input = input.toUpperCase();

        int len = input.length();
        // Each uppercase letter shortens the scanned range by one
        for (int i = 0; i < len; i++) {
            char ch = input.charAt(i);

            if (ch >= 'A' && ch <= 'Z') {
                len--;
            }
        }

        return new HashMap();
    }
}
