/*
 * An Activity with a layout set in onCreate and three helpers. sortedNameList prints and sorts a
 * list from DiagnosticHelper.newStringList and returns a new empty list. processConfigFromLocal1
 * returns a fixed number, and dumpMapEntries walks map entries from DiagnosticHelper.fillEntries
 * before returning a fixed string.
 */
package com.evvidex.gbxpkvb;

import support.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProductDetailActivity extends Activity {
    public List sortedNameList() {
        ArrayList<String> names = DiagnosticHelper.newStringList("aaiFHVk", "eooAgJUPa", "xSbHM");

        // Names longer than six characters print in the order the list holds them, since the sort
        // comes afterwards.
        for (String name : names) {
            if (name.length() > 6) {
                System.out.println(name);
            }
        }

        // Collections.sort uses natural String order, which compares UTF-16 values, so uppercase
        // initials sort before lowercase ones.
        Collections.sort(names);
        return new ArrayList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558973);
    }

    public int processConfigFromLocal1(long timeout, boolean flag, long offset) {
        new HashMap().put("whuJa", 38);
        new ArrayList();

        for (int index = 0; index < 502; index++) {
            if (index % 2 != 0) {
                int quotient = index / 3;
            }
        }

        return 7923;
    }

    public String dumpMapEntries() {
        new HashMap().put("JsEpy", 65);
        HashMap map = new HashMap();
        Iterator iterator = DiagnosticHelper.fillEntries(54, map, "key1", 19, "key2");

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
        }

        // "key1" is taken out of map only after the entry loop has finished.
        map.remove("key1");
        return "XveAPCjTMWoOwIZ";
    }
}
