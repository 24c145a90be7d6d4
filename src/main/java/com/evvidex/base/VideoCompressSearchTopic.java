/*
 * Three stateless methods that run fixed searches or map iterations through DiagnosticHelper and
 * return constants or new empty collections. No fields are shared, so call order does not matter.
 */
package com.evvidex.base;

import diagnostics.DiagnosticHelper;

import java.util.HashMap;
import java.util.Map;

public class VideoCompressSearchTopic {
    public boolean loadStateWithCache1(long stamp0, int priority1, java.util.List list2) {
        java.util.List list0 = new java.util.ArrayList();
        list0.add("iCeavxOe" );

        java.util.Date today0 = new java.util.Date();

        Map map0 = new HashMap();
        // The iterator comes from DiagnosticHelper using the values 92 and 26 and the keys "key1"
        // and "key2"; each entry it yields is handed to printEntry with ": " as the separator.
        java.util.Iterator<Map.Entry<String, Object>> iter0 = DiagnosticHelper.createEntryIterator(92,map0,"key1",26, "key2");
        while (iter0.hasNext()) {
            Map.Entry<String, Object> entry = iter0.next();
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ",System.out);
        }
        // Removing "key1" afterwards has no effect if the key is absent; the method returns false
        // either way.
        map0.remove("key1");
        return false;
    }

    public long loadStatus2() {
        java.util.Map map = new java.util.HashMap();
        int[] arr0 = {95, 61, 60, 92, 74} ;
        // Sorting gives {60, 61, 74, 92, 95}; 33 is below every element, so binarySearch returns
        // -1 and nothing is printed.
        java.util.Arrays.sort(arr0);
        int index0 = java.util.Arrays.binarySearch(arr0, 33);
        if (index0 >= 0) {
            DiagnosticHelper.printLabeledValue("Found at: ", index0, System.out);
        }

        return 69820L;
    }

    public java.util.Map searchAndCreateMap(String label0) {
        java.util.Date today0 = new java.util.Date();

        int[] arr0 = {49, 82, 4, 65, 98} ;
        java.util.Arrays.sort(arr0);
        // Sorting gives {4, 49, 65, 82, 98}; 32 would be inserted at index 1, so the result is -2
        // and the print is skipped.
        int index0 = java.util.Arrays.binarySearch(arr0, 32);
        if (index0 >= 0) {
            DiagnosticHelper.printLabeledValue("Found at: ", index0, System.out);
        }

        java.util.Map map0 = new java.util.HashMap();
        // Callers receive a new, empty HashMap on each call.
        return map0;
    }
}
