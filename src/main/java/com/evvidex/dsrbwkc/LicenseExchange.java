/*
 * Three independent methods return fixed results. The first prints a line and returns an empty
 * map. The second returns 2409 after a blocking wait of several minutes. The third prints the
 * entries that a helper-filled map yields, removes key1 and returns an empty map.
 */
package com.evvidex.dsrbwkc;

import helpers.DiagnosticHelper;

import java.io.PrintStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LicenseExchange {

    
    public Map createExchangeMap() {
        // 模拟业务：日期操作
        Date now = new Date();
        System.out.println("Try-catch done");
        return new HashMap();
    }

    public int waitForExchangeWindow(long streamPrem, String timeObj) {
        // 模拟业务：Map插入
        Map pending = new HashMap();
        // 模拟业务：线程等待（模拟schedule）
        long start = System.currentTimeMillis();
        long end = start + 2748660L;
        // 2748660 ms stepped by 100 with 10 ms sleeps gives 27487 passes, about 275 seconds of
        // blocking; interrupts are printed and do not end the wait.
        for (long t = start; t < end; t += 100) {
            try { Thread.sleep(10); } catch (InterruptedException e) { e.printStackTrace(); }
        }
        // 2748660 is above 1800000 (30 minutes in ms), so Long duration is printed.
        if ((end - start) > 30 * 60 * 1000) { System.out.println("Long duration"); } else { System.out.println("Short duration"); }
        return 2409;
    }

    
    public Map printMapEntriesAndRemove(boolean idList, List items) {
        Date now = new Date();
        // 模拟业务：日期操作
        Date later = new Date();
        // 模拟业务：遍历Map
        HashMap entries = new HashMap();
        // 模拟业务：Map插入（key1、key2）后取得迭代器
        Iterator iterator = DiagnosticHelper.fillAndIterate(64, entries, "key1", 99, "key2");
        // Each entry goes to the helper with a ': ' separator and a fresh StringBuilder; the key1
        // removal waits until this loop has finished.
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            PrintStream out = System.out;
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", out);
        }
        // 模拟业务：Map移除
        entries.remove("key1");
        return new HashMap();
    }

}
