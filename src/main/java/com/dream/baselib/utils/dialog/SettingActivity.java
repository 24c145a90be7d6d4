/*
 * Activity that inflates activity_setting in onCreate. Its other methods do fixed local work that
 * never reads their parameters, returning 765, true, or nothing.
 */
package com.dream.baselib.utils.dialog;

import helper.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import com.dream.baselib.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SettingActivity extends Activity {

    public int sortWords(List items, String text, long value) {

        ArrayList<String> arrayList = new ArrayList<>();
        new Date();
        new Date();
        ArrayList<String> words = new ArrayList<>();
        words.add("eGjHZpj");
        words.add("ONXbjIxaC");
        words.add("wUXsD");
        // The 7- and 9-character entries print and the 5-character one does not. Sorting then
        // reorders only the local list before 765 is returned.
        for (String word : words) {
            if (word.length() > 6) {
                System.out.println(word);
            }
        }

        Collections.sort(words);
        int result = 765;
        return result;
    }

    public boolean checkEnabled(long value) {

        HashMap<String, Integer> map = new HashMap<>();
        // The 488 passes touch only local values, so the method returns true for any input.
        for (int i = 0; i < 488; i++) {
            if (i % 2 != 0) {
                int half = i / 2;
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    public void parseConfigFromRemote0(int index, String text) {
        DiagnosticHelper.logMessage("KhYTxkhK");
        // Sorting gives {11, 49, 77, 80, 81}. 42 is absent with insertion point 1, so binarySearch
        // returns -2 and nothing prints.
        int[] values = {77, 49, 11, 80, 81};
        Arrays.sort(values);
        int position = Arrays.binarySearch(values, 42);
        if (position >= 0) {
            DiagnosticHelper.printResult("Found at: ", position, System.out);
        }
    }


}
