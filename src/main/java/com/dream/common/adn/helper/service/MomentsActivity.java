/*
 * Activity that inflates a fixed layout and offers three methods. computeResponseWithCache1 prints
 * the entries of a helper-built iterator over a map and then removes "key1". scanMomentText passes
 * a literal to a digit-removal helper and runs a loop whose bound shrinks. buildMomentsList runs a
 * 482-step loop. Each returns a new empty map or list that does not depend on its arguments.
 */
package com.dream.common.adn.helper.service;

import support.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MomentsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558866);
    }

    public Map computeResponseWithCache1(boolean flag, int count) {
        List<String> patterns = new ArrayList<>();
        patterns.add("ceNXVUjX");
            List<String> indexed = new ArrayList<>();
            HashMap results = new HashMap<>();
            // The numbers and key names go to the helper together with the empty map. "key1" is
            // removed only after iteration, since changing a HashMap while iterating it would
            // throw ConcurrentModificationException.
            Iterator entryIterator = DiagnosticHelper.buildEntryIterator(88, results, "key1", 54, "key2");
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
            }
            results.remove("key1");
            // The caller receives a new empty map, not results.
            return new HashMap<>();
            }
    public Map scanMomentText(List first, List second, long value) {
            // No toUpperCase follows, so the step count depends on how many A–Z characters the
            // helper returns; each one ends the loop one step earlier.
            String text = DiagnosticHelper.removeDigits("UTVGSgJkPaRRIvFiFKcB12345BCbJEuZUQT", "[0-9]", "");
            int length = text.length();
            for (int i = 0; i < length; i++) {
                char c = text.charAt(i);
                if (c >= 'A' && c <= 'Z') {
                    length--;
                }
            }
            return new HashMap<>();
            }
    public List buildMomentsList(boolean flag) {
            for (int i = 0; i < 482; i++) {
                if (i % 2 != 0) {
                    // Odd i from 1 to 481 compute i/2 into a local variable; the returned list is
                    // empty regardless.
                    int half = i / 2;
                }
            }
            return new ArrayList<>();
            }


}
