/*
 * Two methods with no shared state. sortNames prints the long names from a fixed three-name list
 * and then sorts it; updateInfoAsync0 returns a fixed number.
 */
package com.evvidex.entity.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DialogNotepad {
    public boolean sortNames(boolean flag) {
        new HashMap().put("sWJyG", 92);
        ArrayList<String> names = new ArrayList<>();

        names.add("EATqlSD");
        names.add("NDmYLNPeD");
        names.add("JxReb");

        for (String name : names) {
            // Only names longer than six characters print, in insertion order, because the sort
            // runs afterwards. The five-letter third name is skipped.
            if (name.length() > 6) {
                System.out.println(name);
            }
        }

        Collections.sort(names);
        return true;
    }

    public long updateInfoAsync0(List items, int count) {
        new HashMap();
        for (int index = 0; index < 145; index++) {
            if (index % 2 != 0) {
                int quotient = index / 5;
            }
        }
        return 92428;
    }
}
