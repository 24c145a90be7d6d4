/*
 * An Android Activity that sets a fixed layout on creation and has three public methods sharing no
 * fields. Two of them block the calling thread in sleep loops, print a duration label and return a
 * constant code or an empty list. The third prints the entries DiagnosticHelper yields for a new
 * map and returns a fixed string.
 */
package com.evvidex.config.utils;

import helpers.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GammaActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558960);
    }

    public int waitAndReturnCode(String key) {
        Map<String, Integer> record = new HashMap<>();
        long startTime = System.currentTimeMillis();
        long time0 = startTime + 253505;
        // The loop makes 2536 passes of 10 ms, about 25 s; 253505 is under 1,800,000, so Short
        // duration prints.
        for (long tick = startTime; tick < time0; tick += 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (time0 - startTime > 30*60*1000){
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return 6168;
    }

    public String dumpMapEntries(String reference, List list) {
        List<String> list0 = new ArrayList<String>();
        Date now = new Date();
        HashMap reader = new HashMap<>();
        // Entries come from the iterator that fillAndIterate returns for reader, two keys and the
        // numbers 44 and 95, and key1 is removed only after printing.
        Iterator entryIterator = DiagnosticHelper.fillAndIterate(44, reader, "key1", 95, "key2");
        while (entryIterator.hasNext()) {
            Map.Entry formatter = (Map.Entry) entryIterator.next();
            DiagnosticHelper.printEntry(formatter, new StringBuilder(), ": ", System.out);
        }
        reader.remove("key1");
        return "LldEdocadVxyHcX";
    }

    public List waitAndReturnList(List idList) {
        List<String> list1 = new ArrayList<String>();
        list1.add("eNqhPLff");
        Map<String, Integer> counts = new HashMap<>();
        counts.put("VZxdX", 23);
        long startTime = System.currentTimeMillis();
        long time0 = startTime + 2426412;
        // The loop makes 24265 passes (2426412 / 100, rounded up) of 10 ms, about four minutes;
        // the span exceeds 1,800,000, so Long duration prints.
        for (long tick = startTime; tick < time0; tick += 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (time0 - startTime > 30*60*1000){
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        // The returned list is a new, empty ArrayList of Boolean, unrelated to idList or list1.
        List<Boolean> validator = new ArrayList<Boolean>();
        return validator;
    }
}
