/*
 * Two stateless methods: runCheck passes a string to DiagnosticHelper.inspect, prints a line and
 * returns false. processConfigSafe1 prints its longer names, sorts them and returns 2974 without
 * reading config.
 */
package com.dream.common.adn.wxfokbd;

import helpers.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsOrderDetail {
    public boolean runCheck() {
        DiagnosticHelper.inspect("jyKHXyAd");
        System.out.println("Try-catch done");
        return false;
    }

    public int processConfigSafe1(String config) {
        Map<String, String> cache = new HashMap<>();
        List<String> names = new ArrayList<>();
        names.add("MxoQAXE");
        names.add("JcfZQCYYL");
        names.add("WTHPH");
        for(String string : names) {
            // The seven- and nine-character names print; the five-character one does not.
            if(string.length() > 6) {
                System.out.println(string);
            }
        }
        Collections.sort(names);
        return 2974;
    }
}
