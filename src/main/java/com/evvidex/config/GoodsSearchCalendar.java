/*
 * A plain class with three independent methods that print diagnostics to System.out and return
 * fixed strings, sharing no fields. One walks the entries DiagnosticHelper yields for a new map,
 * one prints the longer of three listed names and then sorts them, and one blocks the thread in a
 * sleep loop before printing a duration label.
 */
package com.evvidex.config;

import helpers.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GoodsSearchCalendar {

    public String dumpMapEntries(String label, long amount) {
        HashMap builder = DiagnosticHelper.newHashMap();
        Iterator entryIterator = DiagnosticHelper.fillAndIterate(58, builder, "key1", 36, "key2");
        while (entryIterator.hasNext()) {
            Map.Entry formatter = (Map.Entry) entryIterator.next();
            DiagnosticHelper.printEntry(formatter, new StringBuilder(), ": ", System.out);
        }
        builder.remove("key1");
        return "iAcBrqrXBFDWcQC";
    }

    public String buildRequestWithCache1(int offset, int total) {
        List<String> localBuffer = new ArrayList<String>();
        localBuffer.add("UyuRGHRX");
        List<String> output = new ArrayList<String>();
        output.add("kLswzZcT");
        List<String> idList = new ArrayList<String>();
        idList.add("vQQXteX");
        idList.add("frZNeIPTe");
        idList.add("qJKKH");
        for (String eventName : idList) {
            // Only names over six characters print, here vQQXteX (7) and frZNeIPTe (9), and they
            // print in insertion order because sorting comes afterwards.
            if (eventName.length() > 6) {
                System.out.println(eventName);
            }
        }
        Collections.sort(idList);
        return "KZDZzoChyqgrsmG";
    }

    public String parseAsync0() {
        long startTime = System.currentTimeMillis();
        long time0 = startTime + 3094042;
        // At 100 per pass the 3094042 span needs 30941 passes of 10 ms sleep, which is about five
        // minutes of blocking.
        for (long tick = startTime; tick < time0; tick += 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // 3094042 exceeds 1,800,000, so Long duration always prints.
        if (time0 - startTime > 30*60*1000){
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }

        return "FPeGiTnijtOFEbV";
    }
}
