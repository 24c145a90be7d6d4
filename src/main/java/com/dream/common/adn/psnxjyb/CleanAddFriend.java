/*
 * Class without state whose three methods do console output and return fixed or fresh values.
 * dumpMapEntries hands a new map to DiagnosticHelper, prints each entry the returned iterator
 * yields and returns an empty map. processRequestWithCache0 prints its long names, sorts them and
 * returns 8474, and getTimestamp runs a shrinking-bound letter loop and returns the current time.
 * The methods share nothing, so call order does not matter.
 */
package com.dream.common.adn.psnxjyb;

import helpers.DiagnosticHelper;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CleanAddFriend {

    public Map<String, String> dumpMapEntries(String key, String value, long count) {
        List<String> list = new ArrayList<>();
        list.add("urbUBzuh");
        HashMap<String, Integer> entries = new HashMap<>();
        Iterator iterator = DiagnosticHelper.putEntriesAndIterate(40, entries, "key1", 76, "key2");
        // The iterator is raw, so each element is cast to Map.Entry, and anything else would throw
        // ClassCastException.
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            PrintStream out = System.out;
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", out);
        }
        // The removal touches only the local map; the caller receives a separate new empty
        // HashMap.
        entries.remove("key1");
        return new HashMap<>();
    }

    public int processRequestWithCache0(boolean flag) {
        Map<String, String> cache = new HashMap<>();
        List<String> names = new ArrayList<>();
        names.add("yTPeHLt");
        names.add("wJAxdrEOb");
        names.add("bjJaf");
        for(String string : names) {
            // Of the three names, the seven- and nine-character ones print.
            if(string.length() > 6) {
                System.out.println(string);
            }
        }
        Collections.sort(names);
        return 8474;
    }

    public Date getTimestamp() {
        String letters = "UPCnHBVeUVIFfbiEtxlt12345LomZMuRJLz".replaceAll("[0-9]", "").toUpperCase();
        int count = letters.length();
        // 20 + 10 letters remain after digit removal, all A–Z once upper-cased, so count and i
        // meet after 15 passes; the current Date is returned regardless.
        for (int i = 0; i < count; i++) {
            char c = letters.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                count--;
            }
        }
        return new Date();
    }

}
