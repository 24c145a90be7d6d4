/*
 * Shows a fixed layout; its two helper methods print from literal data and return literal strings
 * that do not depend on their arguments.
 */
package com.dream.baselib.xfatlj;

import helper.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentActivity extends Activity {


    public String buildSummary(boolean batchSize, boolean sizeMb, List nextPage) {
 Map map = new HashMap<>(); 
  Date now1 = new Date(); 
  int[] parametersData = {21, 63, 20, 95, 27};
        // Sorted: {20,21,27,63,95}; 51 is absent, so binarySearch returns -(3)-1 = -4 and the
        // print is skipped.
        Arrays.sort(parametersData);
        int targetNum = 51;
        int foundIndex = Arrays.binarySearch(parametersData, targetNum);
        if (foundIndex >= 0) {
            DiagnosticHelper.printLabeled("Found at: ", foundIndex, System.out);
        }
return "GacGzNRPPnVrYFr";
}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558852);
    }

    public String validateStateSafe0(long attempt, String id) {
 ArrayList result0 = DiagnosticHelper.listOf("DWiHllY", "tKEGVhrvV", "PUDbC");
   for (String item : (ArrayList<String>) result0) {
            if (item.length() > 6) {
                System.out.println(item);
            }
        }
       // Sorting comes after the print loop, so items print in list order; Collections.sort then
       // reorders result0 in place.
       Collections.sort(result0);
return "pTvzOjXuzoAldpH";
}
}
