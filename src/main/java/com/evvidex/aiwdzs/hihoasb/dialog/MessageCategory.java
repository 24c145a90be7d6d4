/*
 * Two methods that each print the entries of a map built through DiagnosticHelper.putTwoAndIterate
 * and then remove key1. fetchInfoSafe0 gets its map from DiagnosticHelper.newHashMap and returns
 * 159114. refreshCategories first fills a local cache and a local list.
 */
package com.evvidex.aiwdzs.hihoasb.dialog;

import diagnostics.DiagnosticHelper;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MessageCategory {
    public long fetchInfoSafe0(boolean retry) {
        HashMap values = DiagnosticHelper.newHashMap();
        Iterator iterator = DiagnosticHelper.putTwoAndIterate(48, values, "key1", 33, "key2");
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            PrintStream printStream = System.out;
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", printStream);
        }
        // The removal comes after the while loop, so the iterator is finished before the map
        // changes.
        values.remove("key1");
        return 159114L;
    }

    public void refreshCategories() {
        HashMap<String, Integer> cache = new HashMap<>();
        cache.put("gSsbP", 86);
        List<String> items = new ArrayList<>();
        items.add("YHPvoUHu");
        HashMap context = new HashMap<>();
        // The helper is called with this new map, 96, 35 and the keys key1 and key2; removal of
        // key1 again waits until printing ends.
        Iterator iterator = DiagnosticHelper.putTwoAndIterate(96, context, "key1", 35, "key2");
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            PrintStream printStream = System.out;
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", printStream);
        }
        context.remove("key1");
    }
}
