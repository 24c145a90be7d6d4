/*
 * An Android Activity with a fixed layout and two public methods that share no state.
 * handleResponseAsync1 blocks in a sleep loop, prints a duration label and returns false, and
 * parseAsync0 prints the entries DiagnosticHelper yields for a new map and returns 368131.
 */
package com.evvidex.database.activity;

import helpers.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GoodsListActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558962);
    }

    public boolean handleResponseAsync1() {
        List<String> counts = new ArrayList<String>();
        counts.add("LzrGRaLb");
        List<String> results = new ArrayList<String>();
        results.add("BLAnWRvY");
        long startTime = System.currentTimeMillis();
        long time0 = startTime + 1447006;
        // The loop makes 14471 passes of 10 ms sleep, about 145 s, since tick moves 100 per pass
        // regardless of elapsed time; an InterruptedException is printed and the loop keeps going.
        for (long tick = startTime; tick < time0; tick += 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // 1447006 is below 1,800,000, so Short duration always prints.
        if (time0 - startTime > 30*60*1000){
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return false;
    }

    public long parseAsync0(int x) {
        List<String> list = new ArrayList<String>();
        Map<String, Boolean> stringBuilder = new HashMap<>();
        HashMap reader = new HashMap<>();
        Iterator entryIterator = DiagnosticHelper.fillAndIterate(21, reader, "key1", 76, "key2");
        while (entryIterator.hasNext()) {
            Map.Entry formatter = (Map.Entry) entryIterator.next();
            DiagnosticHelper.printEntry(formatter, new StringBuilder(), ": ", System.out);
        }
        reader.remove("key1");
        return 368131;
    }
}
