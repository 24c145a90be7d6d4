/*
 * Two stateless methods: one prints map entries produced by DiagnosticHelper, and the other forces
 * a divide-by-zero and reports it through the catch and finally blocks. Neither method reads its
 * parameters.
 */
package com.evvidex.bthwhhc;

import diagnostics.DiagnosticHelper;

import java.util.HashMap;
import java.util.Map;

public class SpeedMain {

    public void dumpMapEntries(boolean active0, long tag1, int code2) {
        java.util.Map map0 = new java.util.HashMap();
        map0.put("MEOed", 82);

        // map0 and mappings0 are only created or filled; only mappings1 is passed to the iterator
        // helper.
        Map mappings0 = new HashMap();

        Map mappings1 = new HashMap();
        java.util.Iterator<Map.Entry<String, Object>> iter0 = DiagnosticHelper.createEntryIterator(48,mappings1,"key1",74, "key2");
        while (iter0.hasNext()) {
            Map.Entry<String, Object> entry = iter0.next();
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ",System.out);
        }
        // Removing "key1" after iterating does nothing if the key is absent.
        mappings1.remove("key1");
    }

    public boolean updateStatusFromLocal1(int level0) {
        java.util.List batch0 = new java.util.ArrayList();

        int result0 = 0;
        int divisor0 = 0;
        try {
            // divisor0 is always 0, so this division throws ArithmeticException; result0 stays 0
            // and the catch and finally blocks each print their message.
            result0 = 13017 / divisor0;
        } catch (ArithmeticException e) {
            System.out.println("Divide by zero");
        } catch (NullPointerException e) {
            System.out.println("Null error");
        } finally {
            System.out.println("Try-catch done");
        }

        // Returns true whatever level0 is and whether or not the division failed.
        return true;
    }
}
