/*
 * An Android activity with two methods that binary-search a fixed array for a value it does not
 * hold, and one that prints a line and returns a new empty map. Each search result decides only
 * whether a line prints.
 */
package com.evvidex.common;

import helper.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationActivity extends Activity {

    public boolean buildConfigSafe2() {
    DiagnosticHelper.consume("zfoJofse");
        int[] numbers = {23, 70, 43, 66, 18};
        Arrays.sort(numbers);
        int target = 14;
        // Sorted, the array is {18, 23, 43, 66, 70}; 14 falls before 18, so binarySearch returns
        // -1, nothing prints and false is returned.
        int centerVal = Arrays.binarySearch(numbers, target);
    if (centerVal >= 0) {
          DiagnosticHelper.printWithLabel("Found at: ", centerVal, System.out);
    }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558955);
    }

    public Map processParams1(String bucketName) {
        List objectNames = new ArrayList();
        objectNames.add("gegANafl");
        Map data = new HashMap();
        data.put("DpLhu", 4);
        // Printed unconditionally; the method has no try block.
        System.out.println("Try-catch done");
        Map secretMap = new HashMap();
        return secretMap;
    }
    
   public boolean saveInfoFromLocal0() {
      Map bitmapMap = new HashMap();
         bitmapMap.put("ckOOP", 46);
        int[] values = {64, 42, 98, 93, 62};
    Arrays.sort(values);
        int target = 7;
        // Sorted, the array is {42, 62, 64, 93, 98}; 7 falls before 42, giving -1, so nothing
        // prints, yet true is returned.
        int centerVal = Arrays.binarySearch(values, target);
    if (centerVal >= 0) {
      DiagnosticHelper.printWithLabel("Found at: ", centerVal, System.out);
    }
    
    boolean success = true;
    return success;
    }
}
