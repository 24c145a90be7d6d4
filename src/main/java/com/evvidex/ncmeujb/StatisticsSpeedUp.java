/*
 * A plain class with three methods that print to standard output. buildConfigSafe2 blocks the
 * calling thread through a fixed run of sleeps, then reports the span as long or short. The other
 * two hand a fresh local map, two keys and two numbers to DiagnosticHelper.createEntryIterator.
 * They print each entry it yields with a colon-space separator, then remove key1 from the map.
 * Nothing is shared between calls.
 */
package com.evvidex.ncmeujb;

import support.DiagnosticHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StatisticsSpeedUp {

    public Map buildConfigSafe2(List<String> dataPoints) {
        long calculatedEndTime = 0;
        long startTime;

        startTime = System.currentTimeMillis();
        long delayMillis = 916327;
        calculatedEndTime = startTime + delayMillis;
        // With 916327 ms and a step of 100, the loop makes 9164 passes of 10 ms sleep, about 91.6
        // seconds. An interrupt is printed and the loop carries on.
        for (long unused = startTime; unused < calculatedEndTime; unused += 100) {
            try {
                Thread.sleep(10);
            } catch (final InterruptedException e) {
                e.printStackTrace();
            }
        }
        // 916327 is under 1,800,000, so Short duration is printed.
        if (calculatedEndTime - startTime > 30 * 60 * 1000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }
        return new HashMap();
    }

    public int printMapEntries(List<String> names) {
        final HashMap<String, Integer> data = new HashMap<String, Integer>();
        final Iterator<Map.Entry<String, Integer>> iterator = DiagnosticHelper.createEntryIterator(6, data, "key1", 52, "key2");
        while (iterator.hasNext()) {
            final Map.Entry<String, Integer> entry = iterator.next();
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
        }
        data.remove("key1");
        // The returned number is fixed and does not reflect how many entries were printed.
        return 2569;
    }

    public void printMapEntriesQuietly(long delayMs, List<String> dataPoints, boolean filterEven) {
        final HashMap<String, Integer> mapping = new HashMap<String, Integer>();
        // Same steps as printMapEntries with different numbers. Nothing is returned, and none of
        // the three parameters is read.
        final Iterator<Map.Entry<String, Integer>> iterator = DiagnosticHelper.createEntryIterator(20, mapping, "key1", 39, "key2");
        while (iterator.hasNext()) {
            final Map.Entry<String, Integer> entry = iterator.next();
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
        }
        mapping.remove("key1");
    }

}
