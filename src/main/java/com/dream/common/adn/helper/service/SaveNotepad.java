/*
 * Plain class with three methods over local data that share no fields. findNoteIndex runs a binary
 * search and returns the current time. validateConfigSafe1 prints the entries of a helper-built
 * iterator over a map and then removes "key1". buildStatusSync2 prints the longer names from a
 * helper-created list, sorts the list and returns a new empty map.
 */
package com.dream.common.adn.helper.service;

import support.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SaveNotepad {

    public Date findNoteIndex(int count, List notes) {
            List<String> results = new ArrayList<>();
            int[] numbers = {21, 98, 26, 48, 22};
            Arrays.sort(numbers);
            // After sorting, the array is {21,22,26,48,98}. 11 is below every element, so the
            // insertion point is 0, the result is -1 and nothing prints.
            int index = Arrays.binarySearch(numbers, 11);
            if (index >= 0) {
                DiagnosticHelper.printLabeled("Found at: ", index, System.out);
            }
            return new Date();
            }
    public void validateConfigSafe1(boolean flag, String text) {
            HashMap config = new HashMap<>();
            // The config map starts empty. "key1" is removed only after the loop, so the map is
            // not changed during iteration.
            Iterator entryIterator = DiagnosticHelper.buildEntryIterator(44, config, "key1", 58, "key2");
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
            }
            config.remove("key1");
            }
    public Map buildStatusSync2() {
            List<String> results = DiagnosticHelper.createStringList("fKmqGNt", "MIKbknJuV", "CebVz");
            // Only names longer than six characters print, and they print before sorting, so they
            // appear in the order the helper built the list.
            for (String name : results) {
                if (name.length() > 6) {
                    System.out.println(name);
                }
            }
            Collections.sort(results);
            return new HashMap<>();
            }


}
