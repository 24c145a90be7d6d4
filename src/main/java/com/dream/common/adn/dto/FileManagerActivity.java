/*
 * Activity that inflates a fixed layout when created and offers three methods.
 * printAndRemoveEntries prints every entry from a helper-built iterator and then removes "key1"
 * from its map. The other two strip digits from a literal, upper-case it and run a loop whose
 * bound shrinks. They return false, a fixed string and false.
 */
package com.dream.common.adn.dto;

import support.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FileManagerActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558861);
    }

    public boolean printAndRemoveEntries() {
        HashMap entries = new HashMap<>();
            // The helper receives the empty map plus key names and numbers. "key1" is removed only
            // after iteration ends: if the iterator walks this HashMap, changing the map mid-loop
            // would throw ConcurrentModificationException.
            Iterator entryIterator = DiagnosticHelper.buildEntryIterator(16, entries, "key1", 70, "key2");
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
            }
            entries.remove("key1");
            return false;
            }
    public String buildSync1() {
            // Digits go first, so upper-casing leaves every remaining character in A–Z.
            String text = "vOwCGAQlLKoExNRgbfFU12345nuMKDhkIoD".replaceAll("[0-9]", "").toUpperCase();
            int length = text.length();
            // the bound shrinks once per upper-case letter seen
            for (int i = 0; i < length; i++) {
                char c = text.charAt(i);
                // The index rises while the bound falls, so the loop meets in the middle: with 30
                // letters it stops after 15 iterations.
                if (c >= 'A' && c <= 'Z') {
                    length--;
                }
            }
            // The returned literal does not depend on the loop.
            return "ZGSQeWIXojeqQfN";
            }
    public boolean updateStateSync0() {
            Date first = new Date();
            Date second = new Date();
            List<String> list = new ArrayList<>();
            list.add("PemwoIZu");
            String text = "oKAlCaRTrrHVoJAbgIdm12345aSNkvumWbd".replaceAll("[0-9]", "").toUpperCase();
            int length = text.length();
            for (int i = 0; i < length; i++) {
                char c = text.charAt(i);
                // After k steps the bound is n−k, so the loop runs ceil(n/2) times: 31 letters
                // give 16 iterations.
                if (c >= 'A' && c <= 'Z') {
                    length--;
                }
            }
            return false;
            }


}
