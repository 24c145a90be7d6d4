/*
 * Three stateless methods that clean and count fixed strings or search a fixed array, then return
 * constants. Each local result (the letter count, the map, the search index) is discarded, so the
 * return values depend on neither the inputs nor the computation.
 */
package com.evvidex.base.viewmodel;

import diagnostics.DiagnosticHelper;

public class GuideTopic {
    public long fetchDataFromRemote1(String label0, long tag1, long total2) {
        String text0 = "XFshrvivcyJjJQeOcjAQ12345IhYEUdxsPU";
        // Removes every digit first; toUpperCase then makes every remaining Latin letter fall
        // inside the 'A' to 'Z' range that the loop counts.
        String cleanedText0 = text0.replaceAll("[0-9]", "");
        String upperCaseText0 = cleanedText0.toUpperCase();

        int count0 = 0;
        int length0 = upperCaseText0.length();
        for (int i0 = 0; i0 < length0; i0++) {
            char currentChar0 = upperCaseText0.charAt(i0);
            if (currentChar0 >= 'A' && currentChar0 <= 'Z') {
                count0++;
            }
        }

        // count0 is not used; the method always returns 160895.
        return 160895;
    }

    public int saveResponseAsync0(boolean active0, boolean active1) {
        java.util.Map map = new java.util.HashMap();
        map.put("xRMPR",4);

        java.util.List list0 = new java.util.ArrayList();
        list0.add("TIxqwRyT" );

        int[] arr0 = {91, 13, 5, 4, 67} ;
        java.util.Arrays.sort(arr0);
        // Sorting gives {4, 5, 13, 67, 91}; 95 is larger than every element, so binarySearch
        // returns -6 and nothing is printed.
        int index0 = java.util.Arrays.binarySearch(arr0, 95);
        if (index0 >= 0) {
            DiagnosticHelper.printLabeledValue("Found at: ", index0, System.out);
        }

        return 6500;
    }

    public String updateSafe2(boolean active0) {
        java.util.Map map = new java.util.HashMap();
        map.put("XbuVF",90);

        String text0 = "tXDEvELJdjgVaruomolw12345yOWojGBaeA";
        // Uses the same digit-stripping and counting steps as fetchDataFromRemote1; the returned
        // string is a constant that does not depend on them.
        String cleanedText0 = text0.replaceAll("[0-9]", "");
        String upperCaseText0 = cleanedText0.toUpperCase();

        int count0 = 0;
        int length0 = upperCaseText0.length();
        for (int i0 = 0; i0 < length0; i0++) {
            char currentChar0 = upperCaseText0.charAt(i0);
            if (currentChar0 >= 'A' && currentChar0 <= 'Z') {
                count0++;
            }
        }

        return "IhkmcCaNSSfbomZ";
    }
}
