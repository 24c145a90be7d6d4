/*
 * Stateless helpers that return the current time, an empty map or a fixed string after local
 * loops. generateDate counts down a bound over upper-cased letters, updateResponseSync1 prints the
 * longer names from a DiagnosticHelper list and sorts them, and validateStatusFromLocal0 runs a
 * parity loop. None of the arguments is read.
 */
package com.dream.common.adn.zldwdec;

import helpers.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePickerMission {
    public Date generateDate(String validation, long count) {
        List<Integer> numbers = new ArrayList<>();
        List<String > names = new ArrayList<>();
        names.add("GZvfCzWw");
        String letters = "ftHtvdCqvCIamFmEKxFU12345RwdDaOjtIp".replaceAll("[0-9]", "").toUpperCase();
        int upperCount = letters.length();
        // 30 letters remain after the digits go, all A–Z once upper-cased, so upperCount and i
        // meet after 15 passes.
        for (int i = 0; i < upperCount; i++) {
            char c = letters.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                upperCount--;
            }
        }
        return new Date();
    }

    public Map<String, String> updateResponseSync1(String info) {
        List<String> names = DiagnosticHelper.listOf("GhEAdHR" ,
                "VcRSBOxkU" ,
                "cCBcx");
        for(String string : names) {
            // The seven- and nine-character names print; the five-character one does not.
            if(string.length() > 6) {
                System.out.println(string);
            }
        }
        // Collections.sort works in place, so listOf must return a modifiable list or the sort
        // throws UnsupportedOperationException.
        Collections.sort(names);
        return new HashMap<>();
    }

    public String validateStatusFromLocal0(long timestamp) {
        Date now = new Date();
        // Of 363 passes, the 181 odd values of i compute i / 4, which stays local.
        for (int i = 0; i < 363; i++) {
            if (i % 2 != 0) {
                int quarter = i / 4;
            }
        }
        return "GDYRPvMUjyhYXlZ";
    }
}
