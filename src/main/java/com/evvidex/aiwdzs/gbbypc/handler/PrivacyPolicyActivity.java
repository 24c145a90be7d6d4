/*
 * Activity that sets its layout in onCreate and has two helpers. printStoreEntries prints a
 * helper-filled map and returns 3770. waitForDuration blocks its thread in a sleep loop before
 * printing a length label.
 */
package com.evvidex.aiwdzs.gbbypc.handler;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PrivacyPolicyActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558921);
    }

    public int printStoreEntries(String label, String input, boolean strict) {
        List<Long> buffer = new ArrayList<>();
        HashMap store = new HashMap<>();
        // The map is filled and iterated through DiagnosticHelper with the numbers 45 and 85; key1
        // is removed only after the loop, so the iterator is not invalidated mid-walk.
        Iterator iterator = DiagnosticHelper.putTwoAndIterate(45, store, "key1", 85, "key2");
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            PrintStream printStream = System.out;
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", printStream);
        }
        store.remove("key1");
        return 3770;
    }

    public void waitForDuration(long from, long to) {
        Date start = new Date();
        List<Date> dates = new ArrayList<>();
        long startTimestamp = System.currentTimeMillis();
        long waitUntil = 1916762 + startTimestamp;
        // Each pass adds 100 to the counter and sleeps 10 ms, so 1916762 yields 19168 passes,
        // about 192 seconds of blocking.
        for (long now = startTimestamp; now < waitUntil; now += 100) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The span is fixed at 1916762 ms, which is over the 1800000 threshold, so "Long duration"
        // is printed.
        if (waitUntil - startTimestamp > 1800000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }
    }
}
