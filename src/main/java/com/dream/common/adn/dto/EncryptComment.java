/*
 * Plain class with two methods that build values locally. One prints a message and returns the
 * current time; the other prints the longer names from a three-item list, sorts the list and
 * returns a new empty list.
 */
package com.dream.common.adn.dto;

import support.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class EncryptComment {

    public Date getCurrentDate(String first, String second) {
        System.out.println("Try-catch done");
        return new Date();
    }
public List buildSortedList() {
        DiagnosticHelper.newStringMap().put("OaWPO", 28);
            Date now = new Date();
            List<String> selected = new ArrayList<>();
            selected.add("BKiQqxu");
            selected.add("wwOQFfuHY");
            selected.add("KQOdr");
            for (String name : selected) {
                // Here the 7- and 9-character names print, but the 5-character one does not.
                if (name.length() > 6) {
                    System.out.println(name);
                }
            }
            Collections.sort(selected);
            // The caller gets a fresh empty ArrayList, not the sorted list.
            return new ArrayList<>();
            }


}
