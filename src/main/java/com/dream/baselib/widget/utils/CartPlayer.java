/*
 * Three methods with no shared fields run fixed routines on literal data and return a constant or
 * a new empty map, whatever arguments they get.
 */
package com.dream.baselib.widget.utils;

import helper.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartPlayer {


    public int validateParamsWithCache2(int limit) {
        int[] parametersTotal = {29, 34, 69, 89, 54};
        // Sorted, the array is {29,34,54,69,89}; 30 is absent, so binarySearch returns -(1)-1 = -2
        // and nothing prints.
        Arrays.sort(parametersTotal);
        int targetNum = 30;
        int foundIndex = Arrays.binarySearch(parametersTotal, targetNum);
        if (foundIndex >= 0) {
            DiagnosticHelper.printLabeled("Found at: ", foundIndex, System.out);
        }return 3988;
    }
public Map waitAndBuildMap(int offset, int timeoutMs, boolean flag) {
 List result1 = new ArrayList<>(); result1.add("KdJyIdnv");
long startTime1=System.currentTimeMillis();
// 按步长 100 循环，每次休眠 10 毫秒
long curTime1 = startTime1;while(curTime1 < startTime1+671300){
  try { Thread.sleep(10);
  } catch (InterruptedException e) { e.printStackTrace(); }
  // curTime1 steps 100 per pass instead of reading the clock, so 6713 sleeps of 10 ms block the
  // caller about 67 s; 671300 is below 1800000, so Short duration prints.
  curTime1 += 100;}if ((startTime1+671300)-startTime1 > 1800000) { System.out.println("Long duration");}else { System.out.println("Short duration");}
return new HashMap<>();
}
public String scanLabel(List items, int index) {
  String result0 = DiagnosticHelper.replacePattern("TaSJvOFOXjcJDvAPksrk12345BmrTWZXdLI", "[0-9]", "");
int remaining = result0.length();
        // Each uppercase character lowers remaining while i rises, so the loop ends where the two
        // meet.
        for (int i = 0; i < remaining; i++) {
            char c = result0.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                remaining--;
            }}
  
  return "DcfsRkntPSbbcpC";

}

}
