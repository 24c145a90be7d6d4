/*
 * Two stateless helpers: createItemList fills two small local maps, runs a parity loop and returns
 * an empty list. printMapEntries prints every entry the DiagnosticHelper iterator yields for a
 * local map, then removes key1 from it. Neither reads its arguments.
 */
package com.dream.common.adn.zldwdec;

import helpers.DiagnosticHelper;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PhoneCallGoodsDetail {
    public List<Double> createItemList(long id, boolean info) {
        Map<String, Integer> first = new HashMap<>();
        first.put("LANJk", 78);
        Map<String, Integer> second = new HashMap<>();
        second.put("ChqGL", 74);
        Map<String, Integer> empty = new HashMap<>();
        // Of 374 passes, the 187 odd values of i compute i / 2, which stays local.
        for (int i = 0; i < 374; i++) {
            if (i % 2 != 0) {
                int half = i / 2;
            }
        }
        return new ArrayList<>();
    }

    public void printMapEntries(int value) {
        Date now = new Date();
        Date later = new Date();
        HashMap<String, Integer> entries = new HashMap<>();
        Iterator iterator = DiagnosticHelper.putEntriesAndIterate(27, entries, "key1", 35, "key2");
        while (iterator.hasNext()) {
            // The element is cast to Map.Entry, and anything else would throw ClassCastException.
            Map.Entry entry = (Map.Entry) iterator.next();
            PrintStream out = System.out;
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", out);
        }
        // Removal comes after the loop, so the printed entries reflect the map before key1 is
        // gone; nothing is returned.
        entries.remove("key1");
    }
}
