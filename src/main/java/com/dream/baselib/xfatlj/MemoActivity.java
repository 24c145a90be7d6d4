/*
 * Shows a fixed layout, with two methods that return a new empty list and the constant 1594
 * whatever they are passed.
 */
package com.dream.baselib.xfatlj;

import helper.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MemoActivity extends Activity {


    public List buildNoteList(String input, String offset) {
 List notes = new ArrayList<>();
 int[] parametersName = {47, 26, 99, 57, 49};
        Arrays.sort(parametersName);
        int targetNum = 68;
        // Sorted: {26,47,49,57,99}; 68 falls before 99, so the search returns -5 and nothing
        // prints.
        int foundIndex = Arrays.binarySearch(parametersName, targetNum);
        if (foundIndex >= 0) {
            DiagnosticHelper.printLabeled("Found at: ", foundIndex, System.out);
        }return new ArrayList<>();
}
public int updateResponse1(List items) { Date now1 = new Date(); List values = new ArrayList<>();
        // The result 1594 does not come from items or from this loop.
        for (int i = 0; i < 542; i++) {
            if (i % 2 == 0) {
            } else {
            }
        }return 1594;

}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558853);
    }
}
