/*
 * Shows a fixed layout, with three methods that print diagnostics from literal data and return a
 * new empty list, a new empty map or a constant. The methods share no fields and can be called in
 * any order.
 */
package com.dream.baselib.ytfwcy;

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

public class DownloadActivity extends Activity {
public List computeConfigSafe0(int items, int timeoutMs, List text) {
    DiagnosticHelper.recordValue("YYjjEjIj");
 int[] parametersToken = {6, 43, 65, 33, 75};
        Arrays.sort(parametersToken);
        int targetNum = 72;
        // Sorted: {6,33,43,65,75}; 72 lies between 65 and 75, so binarySearch returns -5 and
        // nothing prints.
        int foundIndex = Arrays.binarySearch(parametersToken, targetNum);
        if (foundIndex >= 0) {
            DiagnosticHelper.printLabeled("Found at: ", foundIndex, System.out);
        }return new ArrayList<>();
}
public Map validateParamsAsync1(boolean text) { List values = new ArrayList<>(); Date before1 = new Date(); Date after1 = new Date();

        try {
            // Integer division by zero throws ArithmeticException, so Divide by zero prints first
            // and then the finally block prints Try-catch done.
            int x1 = 10 / 0; // 故意触发一个异常
        } catch (ArithmeticException e) {
            System.out.println("Divide by zero");
        } catch (NullPointerException e) {
            System.out.println("Null error");
        } finally {
            System.out.println("Try-catch done");
        }
return new HashMap<>();}
public long sortAndMeasure(int batchSize) {
List result1 = new ArrayList<>(); result1.add("AZReQjCE"); ArrayList names = new ArrayList<>(); 
names.add("YLJiGJJ"); names.add("ehsSwCLdD"); names.add("gSphT");
        
        // Two of the three names are longer than six characters and print in insertion order,
        // since the sort comes after.
        for (String item : (ArrayList<String>) names) {
            if (item.length() > 6) {
                System.out.println(item);
            }
        }
        
        // 排序
        Collections.sort(names);

return 445338;}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558854);
    }
}
