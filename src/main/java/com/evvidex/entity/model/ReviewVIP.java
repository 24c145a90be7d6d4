/*
 * Two methods. buildResultFromLocal1 walks the entries from DiagnosticHelper.fillEntries over a
 * local map and returns a fixed number. countUppercaseLetters runs an uppercase scan with a
 * shrinking bound and returns a new empty map.
 */
package com.evvidex.entity.model;

import support.DiagnosticHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReviewVIP {
    public int buildResultFromLocal1(int code, String label, List values) {
        HashMap map = new HashMap();
        Iterator iterator = DiagnosticHelper.fillEntries(77, map, "key1", 31, "key2");

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
        }

        // "key1" is removed only after the loop has finished with the iterator.
        map.remove("key1");
        return 2397;
    }

    public Map countUppercaseLetters(boolean flag, int count) {
        String input = "BHgGfItAuvYeOwFnTrcu12345ZofZLXdjvB".replaceAll("[0-9]", "");
        // Upper-casing makes every letter count as a hit, so a string of n letters is scanned for
        // only ceil(n/2) passes.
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
