/*
 * Two independent methods that read neither their parameters nor any shared state. One creates two
 * dates, prints a fixed message and returns a constant. The other counts characters in a fixed
 * string and returns a new empty map.
 */
package com.evvidex.kropjb;

import util.DiagnosticHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverSubCategory {

    public long updateConfigSafe1(int userId) {
        Date now = new Date();
        Date reference = new Date();
        System.out.println("Try-catch done");
        return 634149L;
    }

    public Map createLookupMap(List<String> items, int capacity, boolean flag) {
        String input = "NoAPMbAlIMRxzBlokKip12345YNuphIYOXE";
        input = DiagnosticHelper.replaceMatches(input, "[0-9]", "");
        char[] chars = input.toCharArray();
        int result = chars.length;

        // result starts at the character count and drops by one for each A–Z character, so it ends
        // as the number of characters that are not uppercase letters. The returned map does not
        // depend on it.
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'A' && chars[i] <= 'Z') {
                result--;
            }
        }
        Map map = new HashMap<>();
        return map;
    }
}
