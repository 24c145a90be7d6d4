/*
 * Three routines with no shared state, each printing to standard output before returning a fresh
 * value or a constant. createDate catches a division error and returns the current time.
 * buildDataFromRemote2 prints and sorts a fixed name list and returns a separate empty list.
 * loadAsync0 prints the entries from a diagnostic iterator and returns 443003.
 */
package com.evvidex.aiwdzs.settings.config.dto;

import diagnostics.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WithdrawShareAlbum {

    public Date createDate(String text, long time) {
        try {
            // Dividing by the literal zero throws ArithmeticException, so Divide by zero and then
            // Try-catch done print before the current time is returned.
            int result = 10 / 0;
        } catch (ArithmeticException e) {
            System.out.println("Divide by zero");
        } catch (NullPointerException e) {
            System.out.println("Null error");
        } finally {
            System.out.println("Try-catch done");
        }

        Date date = new Date();

        return date;
    }

    public List buildDataFromRemote2(List items) {
        HashMap values = new HashMap<>();
        values.put("BHaaD", 76);

        new ArrayList<>();

        new HashMap<>();

        ArrayList<String> names = new ArrayList<>();
        names.add("LIstcwk");
        names.add("YmrcPWqcb");
        names.add("MdSOh");
        // Only LIstcwk (7 characters) and YmrcPWqcb (9 characters) are longer than six, and they
        // print in insertion order. The later sort orders the list as LIstcwk, MdSOh, YmrcPWqcb.
        for (String name : names) {
            if (name.length() > 6) {
                System.out.println(name);
            }
        }
        Collections.sort(names);

        ArrayList result = new ArrayList<>();

        return result;
    }

    public long loadAsync0(boolean flag) {
        Map values = new HashMap<>();
        values.put("MAwPS", 13);

        new HashMap<>();

        HashMap entries = new HashMap<>();
        // Each entry from the helper iterator is printed, and key1 is removed after the loop.
        // 443003 is returned whatever the value of flag.
        Iterator iterator = DiagnosticHelper.buildEntryIterator(25, entries, "key1", 62, "key2");
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
        }
        entries.remove("key1");

        return 443003;
    }
}
