/*
 * A plain class of three unrelated methods that share no fields. One prints DiagnosticHelper map
 * entries and returns a new Date, one blocks in a sleep loop before printing a duration label, and
 * one walks 571 indices and returns a fixed string.
 */
package com.evvidex.config.utils;

import helpers.DiagnosticHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FAQCacheClear {

    public Date dumpMapAndGetDate(String text) {
        HashMap values = new HashMap<>();
        Iterator entryIterator = DiagnosticHelper.fillAndIterate(8, values, "key1", 57, "key2");
        while (entryIterator.hasNext()) {
            Map.Entry formatter = (Map.Entry) entryIterator.next();
            DiagnosticHelper.printEntry(formatter, new StringBuilder(), ": ", System.out);
        }
        values.remove("key1");
        Date validator = new Date();
        return validator;
    }

    public String computeStatusSync0(int value) {
        long startTime = System.currentTimeMillis();
        long time0 = startTime + 1666114;
        // The loop makes 16662 passes of 10 ms sleep, about 167 s, because tick moves 100 per pass
        // and not with real time.
        for (long tick = startTime; tick < time0; tick += 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // The fixed 1666114 span is below 1,800,000, so Short duration prints.
        if (time0 - startTime > 30*60*1000){
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return "WAmGDHLLuWFDSHN";
    }

    public String validate2(List numbers) {

        for (int digitIndex = 0; digitIndex < 571; ++digitIndex) {

            if (digitIndex % 2 != 0) {
                int third = digitIndex / 3;

            }
        }

        return "DPIsDSnzRTZDciQ";
    }
}
