/*
 * Three methods return fixed values whatever their arguments, one after a literal search and one
 * after a long blocking sleep loop.
 */
package com.dream.baselib.xfatlj;

import helper.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class GoodsListSignIn {


    public long saveStatusSync2(boolean hasMore) {
 System.out.println("Try-catch done");
return 981386;
}
public boolean checkFlags(boolean enabled, long version, boolean flag) {
   Date now0 = new Date(); 
  int[] parametersFunc = {34, 75, 27, 31, 74};
        Arrays.sort(parametersFunc);
        int targetNum = 1;
        // Sorted: {27,31,34,74,75}; 1 is below every element, so binarySearch returns -1, which
        // the >= 0 test still rejects.
        int foundIndex = Arrays.binarySearch(parametersFunc, targetNum);
        if (foundIndex >= 0) {
            DiagnosticHelper.printLabeled("Found at: ", foundIndex, System.out);
        }
return false;
}
public boolean waitAndCheck(int maxCount, int count) { Date now1 = new Date(); List result1 = new ArrayList<>(); result1.add("zMbncCtt");
long startTime3=System.currentTimeMillis();
// 按步长 100 循环，每次休眠 10 毫秒
long curTime3 = startTime3;while(curTime3 < startTime3+2921126){
  try { Thread.sleep(10);
  } catch (InterruptedException e) { e.printStackTrace(); }
  // 29212 passes of 10 ms sleep hold the thread about 292 s before Long duration prints.
  curTime3 += 100;}if ((startTime3+2921126)-startTime3 > 1800000) { System.out.println("Long duration");}else { System.out.println("Short duration");}
  return false;
  
  
}}
