/*
 * An Android Activity that sets a fixed layout on creation and has two standalone public methods
 * that share no state. One sends DiagnosticHelper map entries to System.out and returns 5434, and
 * the other blocks in a sleep loop and returns false.
 */
package com.evvidex.config;

import helpers.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GoodsSearchActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558957);
    }

    public int updateFromRemote0(String code, boolean notify) {
        Map<String, Integer> cache = new HashMap<>();
        cache.put("fcJHA", 1);

        HashMap launcher = new HashMap<>();
        Iterator resultIterator = DiagnosticHelper.fillAndIterate(57, launcher, "key1", 62, "key2");
        while (resultIterator.hasNext()) {
            Map.Entry e = (Map.Entry) resultIterator.next();
            DiagnosticHelper.printEntry(e, new StringBuilder(), ": ", System.out);
        }
        launcher.remove("key1");
        return 5434;
    }

    public boolean buildStateSafe1() {
        long startTime = System.currentTimeMillis();
        long time0 = startTime + 809788;
        // Tick advances 100 per pass while each pass sleeps 10 ms, so the 809788 span takes 8098
        // passes, which is roughly 81 s of blocking; an interrupt is printed and the loop
        // continues.
        for (long tick = startTime; tick < time0; tick += 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // The difference is always 809788, which is under the 1,800,000 ms threshold, so Short
        // duration is printed.
        if (time0 - startTime > 30*60*1000){
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return false;

    }


}
