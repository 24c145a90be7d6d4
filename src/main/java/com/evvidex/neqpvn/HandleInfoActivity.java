/*
 * An Android Activity, separate from the same-named class in model.base, that sets its layout in
 * onCreate. Its three methods each return a new empty collection. Two strip digits from a fixed
 * string, upper-case it and scan it against a shrinking bound. The third prints the entries
 * DiagnosticHelper yields for a helper-made map, then removes key1. None of the methods reads its
 * parameters.
 */
package com.evvidex.neqpvn;

import support.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HandleInfoActivity extends Activity {

    public Map countUpperLettersInMap(boolean useSuffix, List<String> dataPoints, String defaultValue) {
        // Digits are removed first so they never count toward the length. After upper-casing, each
        // letter lowers uc, so the scan stops near the middle, e.g. 30 letters end it at i = 15.
        String s = "ifasKZkzkGSdzJqixVOL12345UiAjmjJVsg".replaceAll("[0-9]", "").toUpperCase();
        int uc = s.length();
        // the bound shrinks with every upper-case letter found
        for (int i = 0; i < uc; i++) {
            char c = s.charAt(i);
            // The check covers ASCII A–Z only, so an accented capital produced by toUpperCase
            // would not lower the bound.
            if ('A' <= c && c <= 'Z') {
                uc = uc - 1;
            }
        }
        return new HashMap();
    }

    public List printMapEntriesToList(String prefix) {
        // The map comes from DiagnosticHelper and is then passed to createEntryIterator along with
        // the two keys and numbers.
        final HashMap<String, Integer> data = DiagnosticHelper.createStringMap();
        final Iterator<Map.Entry<String, Integer>> iterator = DiagnosticHelper.createEntryIterator(75, data, "key1", 43, "key2");
        while (iterator.hasNext()) {
            final Map.Entry<String, Integer> entry = iterator.next();
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
        }
        data.remove("key1");
        return new ArrayList();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads this screen's layout resource, which needs super.onCreate to have run first.
        setContentView(2131558994);
    }

    public List countUpperLettersInList(List<String> unusedPool) {
        // Same strip, upper-case and scan steps as countUpperLettersInMap; only the string and the
        // return type differ.
        String s = "wEWcFFarmTITimKWosda12345oufDrjtuvf".replaceAll("[0-9]", "").toUpperCase();
        int uc = s.length();
        // the bound shrinks with every upper-case letter found
        for (int i = 0; i < uc; i++) {
            char c = s.charAt(i);
            if ('A' <= c && c <= 'Z') {
                uc = uc - 1;
            }
        }
        return new ArrayList();
    }

}
