/*
 * Activity that sets its layout in onCreate. Two of its methods strip digits from a fixed string,
 * upper-case it and run a counting loop over it, and printContextEntries prints the entries of a
 * helper-filled map. countUpperCaseLetters and printContextEntries return a new Date, and
 * saveStateFromRemote1 returns false.
 */
package com.evvidex.aiwdzs.hihoasb.dialog;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MessageActivity extends Activity {
    public Date countUpperCaseLetters(long input2, List buffer, List flags) {
        Date start = new Date();
        Date end = new Date();
        // Removing the digits 12345 leaves 30 characters, and toUpperCase makes every one of them
        // a letter from A to Z.
        String source = "MXMIQhOhtLTuvMzNFFsH12345chLUgEZwIQ".replaceAll("[0-9]", "").toUpperCase();
        int len = source.length();
        // Each upper-case letter shrinks the loop bound
        for (int i = 0; i < len; i++) {
            char c = source.charAt(i);
            // Every character is upper case, so len drops on each pass while i rises. With 30
            // characters the loop stops after 15 passes and visits only the first half of the
            // string.
            if (c >= 'A' && c <= 'Z') {
                len--;
            }
        }
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558923);
    }

    public boolean saveStateFromRemote1(boolean input3) {
        Date start = new Date();
        HashMap<String, List<String>> groups = new HashMap<>();
        // This string has the same shape as the one above: 30 letters remain after the digits are
        // removed, so the loop again ends after 15 passes with len at 15.
        String source = "TZqeKVCbMVoYyZiAdhXB12345VETdFKPIeK".replaceAll("[0-9]", "").toUpperCase();
        int len = source.length();
        // Each upper-case letter shrinks the loop bound
        for (int i = 0; i < len; i++) {
            char c = source.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                len--;
            }
        }
        return false;
    }

    public Date printContextEntries(int target, List items) {
        List<String> pending = new ArrayList<>();
        Date start = new Date();
        HashMap context = new HashMap<>();
        // The helper is called with 38 and 67; key1 is removed only after iteration completes,
        // keeping the iterator valid.
        Iterator iterator = DiagnosticHelper.putTwoAndIterate(38, context, "key1", 67, "key2");
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            PrintStream printStream = System.out;
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", printStream);
        }
        context.remove("key1");
        return new Date();
    }
}
