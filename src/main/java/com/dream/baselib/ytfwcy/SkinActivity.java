/*
 * Shows a fixed layout, with one method that prints map entries from a helper and returns a new
 * empty list, and one that runs a literal binary search.
 */
package com.dream.baselib.ytfwcy;

import helper.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SkinActivity extends Activity {


    public List fetchWithCache0(List nextPage, int timeoutMs) {
    List emptyList = new ArrayList<>(); List nextPage1 = new ArrayList<>(); nextPage1.add("FvDDNghz");
  // Map 示例
        HashMap scores = new HashMap<>();
        // 存放键值对并返回遍历器
        Iterator iterator = DiagnosticHelper.putAndIterate(89, scores, "key1", 20, "key2");
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            PrintStream out = System.out;
            // Each entry gets its own new StringBuilder, with ": " passed as the separator.
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", out);
        }
        scores.remove("key1");
return new ArrayList<>();
}
public void searchSkinIndex() {
    // 创建一个乱序的整数数组
 int[] parametersQuery = {66, 72, 23, 3, 45};
        // Sorted: {3,23,45,66,72}; 98 is above every element, so binarySearch returns -(5)-1 = -6
        // and nothing prints.
        Arrays.sort(parametersQuery);
        int targetNum = 98;
        int foundIndex = Arrays.binarySearch(parametersQuery, targetNum);
        if (foundIndex >= 0) {
            DiagnosticHelper.printLabeled("Found at: ", foundIndex, System.out);
        }}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, as Activity requires, before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(2131558855);
    }
}
