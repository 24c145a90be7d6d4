/*
 * Three self-contained methods with no shared state, none reading its parameters. One catches an
 * integer division by zero, one prints and sorts a fixed name list, and one blocks in a sleep loop
 * before returning the current time.
 */
package com.evvidex.callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// 类定义，类名和文件名相同
public class VoiceRecordHome {
  
  public boolean handleArithmeticErrors(long number, long startIndex, long endIndex) {
    Map headers = new HashMap();
      headers.put("sdBnd", 68);
      try {
          // Integer division by zero throws ArithmeticException at run time, so Divide by zero
          // prints, then finally prints Try-catch done, and false is returned.
          int i = 10 / 0;
      } catch (ArithmeticException e) {
          System.out.println("Divide by zero");
      } catch (NullPointerException e) {
          System.out.println("Null error");
      } finally {
          System.out.println("Try-catch done");
      }
   boolean success=false;
    return success;
  }
  
 public Map computeInfoAsync0(long lastName, long middleName, int list) {
  List tokenKeys = new ArrayList();
   tokenKeys.add("bEmpljzd");
    ArrayList<String> names = new ArrayList<String>();
      names.add("LROpmTv");
      names.add("WBVWyWWEl");
      names.add("SQomV");
      Iterator<String> it2 = names.iterator();
      while (it2.hasNext()) {
          String name = it2.next();
          // The seven- and nine-character names print and the five-character one does not; the map
          // returned afterwards is new and empty.
          if (name.length() > 6) {
              System.out.println(name);
          }
      }
      Collections.sort(names);
 Map parameterMap = new HashMap();
 
 return parameterMap;
  }
  
  public Date pauseBeforeDate() {
    Date currDate = new Date();
    Date bDate = new Date();
    Date validString = new Date();
    // 获取当前时间的毫秒时间戳
    long pauseMilliTime = System.currentTimeMillis();
    // 1654667 gives 16547 sleeps of 10 ms, about 165 seconds; under 1800000, it prints Short
    // duration before returning the current time.
    long futureTimeC = pauseMilliTime + 1654667;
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
    Date readableStringDate = new Date();
    return readableStringDate;
  }
}
