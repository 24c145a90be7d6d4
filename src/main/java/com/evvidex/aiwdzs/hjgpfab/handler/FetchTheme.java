/*
 * Two helpers with no shared state that report to standard output: one prints the entries from a
 * DiagnosticHelper iterator and returns a fixed code, the other prints a completion message.
 */
package com.evvidex.aiwdzs.hjgpfab.handler;

import diagnostics.DiagnosticHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FetchTheme {

    public int loadStatusAsync1() {
        Map<String, Object> statusMap = new HashMap<>();
        statusMap.put("PwLBi", 97);

        new Date();

        new Date();

        HashMap map = new HashMap<>();
        // Each entry the helper iterator yields goes to DiagnosticHelper.printEntry with ": " and
        // System.out, and key1 is removed only after the loop has finished.
        Iterator iterator = DiagnosticHelper.buildEntryIterator(31, map, "key1", 51, "key2");
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
        }
        map.remove("key1");

        // The same 7577 is returned on every call.
        return 7577;
    }

    public void logTryCatchDone(long timeout) {
        HashMap options = new HashMap<>();
        options.put("pNeIV", 13);

        System.out.println("Try-catch done");
    }
}
