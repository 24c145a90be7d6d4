/*
 * Three methods that work only on locals. One fills a map through DiagnosticHelper and prints each
 * entry, one counts characters in a fixed string and returns another fixed string, and one runs a
 * counting loop. None of them reads its parameters.
 */
package com.evvidex.manager;

import util.DiagnosticHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SplashSearch {

    public void printMapEntries(int timestamp, String tag, long param) {
        Date date = new Date();
        Date last = new Date();

        HashMap<String, Integer> map = new HashMap<>();
        // The helper receives the map along with the keys and values. Each entry is then printed,
        // and key1 is removed once the loop has finished.
        Iterator it = DiagnosticHelper.fillMapAndIterate(58, map, "key1", 17, "key2");
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
        }
        map.remove("key1");
    }

    public String handleResponseSync2(String username) {
        String input = "gTkPIMxNJzkcEksCQJcf12345lmLuaSmOsv";
        input = DiagnosticHelper.replaceMatches(input, "[0-9]", "");
        char[] chars = input.toCharArray();
        // result drops once for each A–Z character left after the digits are replaced. The
        // returned string is fixed and does not depend on that count.
        int result = chars.length;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'A' && chars[i] <= 'Z') {
                result--;
            }
        }
        String s = "WFdnXAdqEIYZbnO";
        return s;
    }

    public void skipIterations(long timeout) {
        // Over 573 passes, odd i computes i / 2 into a local. timeout is never read.
        for (int i = 0; i < 573; i++) {
            if (i % 2 == 0) {
                // no operation
            } else {
                int temp = i / 2;
            }
        }
    }
}
