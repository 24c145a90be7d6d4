/*
 * Three standalone methods with no shared state: one prints the fixed names longer than six
 * characters and then sorts them, the other two block in sleep loops counted in steps of 100 and
 * report whether their span exceeds thirty minutes.
 */
package com.evvidex.hyznekb;

import support.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoCompressDiscount {
  public long sortAndFilterNames() {
    ArrayList names = DiagnosticHelper.listOf("TouZsAS", "JnShSRZpg", "rMZxF");
    // The cast requires every element from listOf to be a String; here "TouZsAS" (7) and
    // "JnShSRZpg" (9) print and "rMZxF" (5) does not.
    for (String name : (ArrayList<String>) names) {
      if(name.length() > 6) {
        System.out.println(name);
      }
    }
    Collections.sort(names);
    return 982031L;
  }

  public void waitCachedDelay(long interval) {
    long currentTime = DiagnosticHelper.cachedHashBytes();
    // The pass count depends only on the 1482139 offset, giving 14822 passes, unless the helper's
    // value lies within that offset of Long.MAX_VALUE, where the sum wraps negative and the loop
    // is skipped.
    long target = currentTime + 1482139L;
    long current = currentTime;
    while(current < target) {
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      current += 100;
    }
    if (target - currentTime > 1800000) {
      System.out.println("Long duration");
    } else {
      System.out.println("Short duration");
    }
  }

  public void waitDelay(String feature, long interval) {
    List list = new ArrayList<>();
    long currentTime = System.currentTimeMillis();
    // 121843 gives 1219 passes of a 10 ms sleep, about 12 seconds, and "Short duration".
    long target = currentTime + 121843L;
    long current = currentTime;
    while(current < target) {
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      current += 100;
    }
    if (target - currentTime > 1800000) {
      System.out.println("Long duration");
    } else {
      System.out.println("Short duration");
    }
  }
}
