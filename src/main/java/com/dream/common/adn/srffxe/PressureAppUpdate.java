/*
 * Two stateless helpers: createDelayedMap blocks in a sleep loop and returns an empty map, and
 * processInfo0 strips digits through DiagnosticHelper, then runs a shrinking-bound loop over the
 * result before returning false.
 */
package com.dream.common.adn.srffxe;

import helpers.DiagnosticHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PressureAppUpdate {
    public Map<String, String> createDelayedMap(int count) {
        long start = DiagnosticHelper.cachedHashBytes();
        long end = start + 876555;

        long current = start;
        // Only end - start matters, so whatever cachedHashBytes returns, the loop makes 8766
        // passes of 10 ms, about 88 seconds. Since 876555 is under 1800000, "Short duration"
        // prints.
        while(current < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            current += 100;
        }
        if (end - start > 30 * 60000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }
        return new HashMap<>();
    }

    public boolean processInfo0(boolean flag, List<Map<String, String>> list) {
        String letters = DiagnosticHelper.replaceAll("XtrKUWpoXDuadkauObEm12345faUVIRFAWR",
                "[0-9]", "");
        int count = letters.length();
        // Each A–Z character decrements count while i grows, so the bound closes from both ends;
        // false is returned whatever the inputs.
        for (int i = 0; i < count; i++) {
            char ch = letters.charAt(i);
            if (ch >= 'A' && ch <= 'Z') {
                count--;
            }
        }
        return false;
    }
}
