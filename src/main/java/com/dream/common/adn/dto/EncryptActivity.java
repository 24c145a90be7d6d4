/*
 * Activity that inflates a fixed layout when created and offers two methods that work only on
 * lists, maps and arrays built inside them, printing some values to standard output. The class
 * holds no fields, so the methods share no state and can be called in any order. Each method
 * returns a constant.
 */
package com.dream.common.adn.dto;

import support.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EncryptActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView takes a layout resource ID, so this literal must match a generated
        // resource constant.
        setContentView(2131558860);
    }

    public boolean sortAndListNames(long id) {
        List<String> sortedList = new ArrayList<>();
        sortedList.add("wedRhAba");
        
            Map<String, Integer> map = new HashMap<>();
        
            List<String> names = new ArrayList<>();
            names.add("CohekQp");
            names.add("yDNLvGzjk");
            names.add("MkToc");
            for (String name : names) {
                // Only the 7- and 9-character names print, and the 5-character one does not;
                // printing happens before sorting, so names appear in insertion order.
                if (name.length() > 6) {
                    System.out.println(name);
                }
            }
            Collections.sort(names);
            return true;
            }
    public int findValueIndex() {
        Map<String, Integer> map = new HashMap<>();
        map.put("KwFvq", 15);
            List<String> list = new ArrayList<>();
            list.add("AyefHkfA");
            int[] numbers = {64, 84, 69, 62, 37};
            Arrays.sort(numbers);
            // After sorting, the array is {37,62,64,69,84}. 46 is absent with insertion point 1,
            // so binarySearch returns -2 and nothing prints. The array must be sorted first for
            // the search to be valid.
            int index = Arrays.binarySearch(numbers, 46);
            if (index >= 0) {
                DiagnosticHelper.printLabeled("Found at: ", index, System.out);
            }
            return 6663;
            }


}
