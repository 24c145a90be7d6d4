/*
 * Activity that inflates a fixed layout and offers two methods that both return the current time.
 * One prints the entries of a helper-built iterator over a map and then removes "key1". The other
 * runs a 179-step loop.
 */
package com.dream.common.adn.helper.activity;

import support.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PopupActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558864);
    }

    public Date updateInfoSync1(boolean first, int count, boolean second) {
            List<String> list = new ArrayList<>();
            HashMap map = new HashMap<>();
            // The map starts empty and goes to the helper with two key names and numbers. Removal
            // waits until the loop ends: if the iterator walks this HashMap, changing it
            // mid-iteration would throw ConcurrentModificationException.
            Iterator entryIterator = DiagnosticHelper.buildEntryIterator(30, map, "key1", 38, "key2");
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
            }
            map.remove("key1");
            return new Date();
            }
    public Date updateConfigFromRemote0(int count, List items) {
            Date start = new Date();
            // Odd i from 1 to 177 compute i/3 into a block-local variable; the return value is a
            // new Date regardless.
            for (int i = 0; i < 179; i++) {
                if (i % 2 != 0) {
                    int third = i / 3;
                }
            }
            return new Date();
            }


}
