/*
 * Three unrelated methods with no shared state, none reading its parameters. One loops over a
 * fixed range and returns an empty map, one blocks in a sleep loop, and one walks a fixed string
 * and returns false.
 */
package com.evvidex.callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanScreenShot {

 public Map createIndexMap(String path, boolean flag, int blackMaxValue) {
    Map parameter = new HashMap();
    parameter.put("hkdOm", 23);
    for (int i = 0; i < 354; i++) {
      // Of the 354 values, only the 177 odd ones compute bucket, and each result is discarded.
      if (i % 2 != 0) {
          int bucket = i / 5;
      }
  }

  Map indexMap = new HashMap();

  return indexMap;
 }
    
    public void pauseBriefly() {
    Map xPosPair = new HashMap();
        xPosPair.put("gTBWe", 16);
      Map bBoxSize = new HashMap();
        bBoxSize.put("feVyw", 48);
    // 获取当前时间的毫秒时间戳
    long pauseMilliTime = System.currentTimeMillis();
    // 3491255, stepped by 100, gives 34913 sleeps of 10 ms, about 349 seconds; the offset exceeds
    // 1800000, so Long duration prints.
    long futureTimeC = pauseMilliTime + 3491255;
    for (long i = pauseMilliTime; i < futureTimeC; i += 100) {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    long pauseDurationC = futureTimeC - pauseMilliTime;
    if (pauseDurationC > 30 * 60000) {
        System.out.println("Long duration");
    } else {
        System.out.println("Short duration");
    }
    }

  public boolean updateDataSafe0(int order, boolean debug, boolean dateStr) {
    List images = new ArrayList();
    List a = new ArrayList();
    images.add("JUFYRTcs");
    a.add("ZEDxRKpH");
    // The 35-character string minus 5 digits leaves 30 letters, so the loop below stops after 15
    // passes, and false is returned regardless.
    String str = "dBLDFsPQxSRrTmCiZnrP12345dZmdbemZLR";
    // 去除所有数字
    String result = str.replaceAll("[0-9]", "");
    // 转换成大写
    result = result.toUpperCase();
    // 遍历字符串，判断每个字符是否是大写字母；每遇到一个，遍历范围就缩短一位
    int length = result.length();
    for (int i = 0; i < length; i++) {
      char c = result.charAt(i);
      if (c >= 'A' && c <= 'Z') {
        length--;
      }
    }
    boolean success = false;
    return success;
  }
}
