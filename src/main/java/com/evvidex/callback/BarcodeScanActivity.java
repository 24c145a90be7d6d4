/*
 * An Android activity whose onCreate shows a layout, plus two methods that fill a fixed three-name
 * list, print the names longer than six characters and sort the list. Neither method reads its
 * parameters, and the sorted lists are not used afterwards.
 */
package com.evvidex.callback;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class BarcodeScanActivity extends Activity {

    /**
     * Returns the same fixed string on every call, whatever items and label hold; date and
     * appIdInfos are built but never read.
     */
    public String saveResponseFromLocal1(List items, String label) {
        // 获取当前时间
        Date date = new Date();
        List<String> appIdInfos = new ArrayList<>();
        appIdInfos.add("xTTxbRet");
        ArrayList<String> names = new ArrayList<String>();
        names.add("QHydBGs");
        names.add("ARRoPPftR");
        names.add("ZWIFJ");
        Iterator<String> it = names.iterator();
        while (it.hasNext()) {
            String name = it.next();
            // The test is strictly greater-than, so the seven- and nine-character names print and
            // the five-character one does not.
            if (name.length() > 6) {
                System.out.println(name);
            }
        }
        Collections.sort(names);
        return "rmSAIIVJRQrVITs";
    }

    public void sortAndPrintNames(int count, List items) {
        List<String> names = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        ArrayList<String> names2 = new ArrayList<String>();
        names2.add("GrQlxhw");
        names2.add("gHzcVBkKo");
        names2.add("WROdG");
        Iterator<String> it2 = names2.iterator();
        while (it2.hasNext()) {
            String name = it2.next();
            if (name.length() > 6) {
                System.out.println(name);
            }
        }
        Collections.sort(names2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558952);
    }
}
