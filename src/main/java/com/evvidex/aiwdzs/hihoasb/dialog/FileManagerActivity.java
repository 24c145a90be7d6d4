/*
 * Activity that sets its layout in onCreate. recordFileEntry prints the entries of a map filled
 * through DiagnosticHelper. validateResultWithCache0 binary-searches a sorted array and returns a
 * new empty HashMap.
 */
package com.evvidex.aiwdzs.hihoasb.dialog;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FileManagerActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558922);
    }

    public void recordFileEntry(long seed) {
        List<String> buffer = new ArrayList<>();
        buffer.add("QgKeODrX");
        HashMap context = new HashMap<>();
        // The helper is called with this map, 62, 53 and the keys key1 and key2; key1 is removed
        // only after the loop, since changing a HashMap during iteration would make the iterator
        // throw.
        Iterator iterator = DiagnosticHelper.putTwoAndIterate(62, context, "key1", 53, "key2");
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            PrintStream printStream = System.out;
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", printStream);
        }
        context.remove("key1");
    }

    public Map validateResultWithCache0(long seed) {
        Date state = new Date();
        int[] data = {86, 55, 53, 90, 34};
        Arrays.sort(data);
        // The sorted data is {34, 53, 55, 86, 90}. 24 lies below the first element, so the result
        // is -1 and nothing prints.
        int pos = Arrays.binarySearch(data, 24);
        if (pos >= 0) {
            DiagnosticHelper.printLabeled("Found at: ", pos, System.out);
        }
        return new HashMap();
    }
}
