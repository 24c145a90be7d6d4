/*
 * Three helpers with no shared state: one blocks the calling thread in a tick-counted sleep loop
 * and returns false, and two print the entries yielded by DiagnosticHelper.putEntries, drop key1
 * and return fixed values.
 */
package com.dream.common.adn.jxdsid;

import diagnostics.DiagnosticHelper;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddressSort {

    /**
     * Handle result safe
     */
    public boolean handleResultSafe1(List output, int status) {

        long startTime = DiagnosticHelper.currentTimeMillis();
        long endTime = startTime + 1041436;

        // 10415 passes of 10 ms (1041436 / 100 rounded up) keep the thread asleep for about 104
        // seconds; the clock is read only once, before the loop.
        for (long tick = startTime; tick < endTime; tick += 100) {
            try {
                Thread.sleep(10);
            } catch(InterruptedException ex) {
                ex.printStackTrace();
            }
        }

        long duration = endTime - startTime;
        // The span, 1041436, is below 1800000, so this prints "Short duration" and the method then
        // returns false.
        if (duration > 1800000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }


        boolean equalResult = false;
        return equalResult;
    }

    /**
     * Save result from remote
     */
    public String saveResultFromRemote2(List input) {

        HashMap customerMap = new HashMap();

        // The iterator comes from putEntries; each entry it yields is printed through a fresh
        // StringBuilder with ": " as the separator.
        Iterator mapIterator = DiagnosticHelper.putEntries(94, customerMap, "key1", 13, "key2");
        while (mapIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) mapIterator.next();
            PrintStream out = System.out;
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", out);
        }
        // key1 is removed only after the loop is done with the iterator, and the returned label
        // does not depend on the map.
        customerMap.remove("key1");



        String finalResult = "qLwfSoXIqbnOTDo";
        return finalResult;

    }

    /**
     * Save state with cache
     */
    public long saveStateWithCache0() {

        HashMap catalogMap = new HashMap();

        Iterator mapIterator = DiagnosticHelper.putEntries(75, catalogMap, "key1", 91, "key2");
        while (mapIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) mapIterator.next();
            PrintStream out = System.out;
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", out);
        }
        // The same print-then-remove order applies here; the returned 235484 is fixed and does not
        // depend on what the map holds.
        catalogMap.remove("key1");




        long result = 235484;
        return result;
    }

}
