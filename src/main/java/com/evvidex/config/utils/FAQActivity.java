/*
 * An Android Activity with a fixed layout and three public methods that share no state. One prints
 * DiagnosticHelper map entries and returns the current Date, one prints the longer entries of a
 * three-name list and returns a constant, and one runs a character-counting loop and returns an
 * empty map.
 */
package com.evvidex.config.utils;

import helpers.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FAQActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558959);
    }

    public Date dumpMapAndGetDate(long last, long span) {
        Map<String, Integer> builder = new HashMap<>();
        HashMap connector = new HashMap<>();
        Iterator entryIterator = DiagnosticHelper.fillAndIterate(87, connector, "key1", 17, "key2");
        while (entryIterator.hasNext()) {
            Map.Entry formatter = (Map.Entry) entryIterator.next();
            DiagnosticHelper.printEntry(formatter, new StringBuilder(), ": ", System.out);
        }
        connector.remove("key1");
        Date now = new Date();
        return now;
    }

    public String saveStatusAsync1(String reference, long timestamp) {
        Map<String, String> scratch = new HashMap<>();
        Date timestamp2 = new Date();
        List<String> idList = new ArrayList<String>();
        idList.add("IxKYcFV");
        idList.add("kQeMQtOCC");
        idList.add("bPZLN");
        for (String eventName : idList) {
            // IxKYcFV (7) prints and then kQeMQtOCC (9), while bPZLN (5) is skipped.
            if (eventName.length() > 6) {
                System.out.println(eventName);
            }
        }
        Collections.sort(idList);
        return "AmqgKniTbUCrgfx";
    }

    public Map validateResponseFromLocal2(long timestamp, String key1, String payload) {
        List<Boolean> newerList = new ArrayList<Boolean>();
        // Removing the five digits and uppercasing leaves 30 letters.
        String inputStr = "IPspnzSrdgXmFkxxOllR12345QmnJLobGgV".replaceAll("[0-9]", "").toUpperCase();

        int charCount = inputStr.length();
        // charCount is the loop bound and is also decremented on every pass, since every character
        // is A–Z; i rises as the bound falls, so the loop stops after 15 passes with charCount at
        // 15.
        for (int i = 0; i < charCount; i++) {
            char ch = inputStr.charAt(i);
            if (ch >= 'A' && ch <= 'Z') {
                charCount--;
            }
        }

        Map<String, Integer> aggregator = new HashMap<>();
        return aggregator;
    }
}
