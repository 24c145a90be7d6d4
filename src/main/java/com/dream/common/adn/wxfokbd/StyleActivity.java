/*
 * Activity showing activity_style plus three helpers that return fixed or empty values.
 * resolveFlagList prints names over six characters and sorts them, and handleInfoFromLocal1 prints
 * every entry the DiagnosticHelper iterator yields. delayAndGetLabel blocks its caller in a sleep
 * loop for over three minutes, which makes it unfit for the main thread. None shares state, so
 * they can run in any order.
 */
package com.dream.common.adn.wxfokbd;

import helpers.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StyleActivity extends Activity {
    public boolean resolveFlagList(String text, boolean state) {
        Map<String, Integer> counts = new HashMap<>();
        counts.put("zqbeO", 49);
        List<String> names = new ArrayList<>();
        names.add("jcpXEeR");
        names.add("CeoqGWqjY");
        names.add("sUsqo");
        for(String string : names) {
            // The seven- and nine-character names print and the five-character one is skipped;
            // false is returned regardless of text or state.
            if(string.length() > 6) {
                System.out.println(string);
            }
        }
        Collections.sort(names);
        return false;
    }
    public List<Long> handleInfoFromLocal1(List<Long> data) {
        HashMap<String, Integer> entries = new HashMap<>();
        Iterator iterator = DiagnosticHelper.putEntriesAndIterate(77, entries, "key1", 76, "key2");
        while (iterator.hasNext()) {
            // Each element is cast to Map.Entry, and anything else would throw ClassCastException.
            Map.Entry entry = (Map.Entry) iterator.next();
            PrintStream out = System.out;
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", out);
        }
        entries.remove("key1");
        // The result is a new empty list; data is not read.
        return new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView follows super.onCreate so the base Activity is initialised before the
        // activity_style layout is inflated.
        setContentView(R.layout.activity_style);
    }

    public String delayAndGetLabel() {
        long time = System.currentTimeMillis();
        long end = time + 1902450;

        long current = time;
        // 1902450 / 100 gives 19025 passes of 10 ms, around 190 seconds; interrupted sleeps are
        // printed and the loop continues.
        while(current < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            current += 100;
        }
        // 1902450 exceeds 1800000, so "Long duration" prints before the fixed label is returned.
        if (end - time > 30 * 60000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return "vWalDZMxjfaRaiM";
    }
}
