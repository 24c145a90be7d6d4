/*
 * Two independent helpers with no shared state: one blocks in a sleep loop and reports whether its
 * fixed span passes thirty minutes, the other sorts and binary-searches a constant array; each
 * returns a new empty list whatever its arguments.
 */
package com.evvidex.helper.service;

import support.DiagnosticHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadCapture {
 public List validateStateSafe1(long duration) {
    Map cache = new HashMap<>();
    long startTime = System.currentTimeMillis();
    long endTime = startTime + 2410428L;
    long current = startTime;
    // Each pass sleeps 10 ms but advances current by 100, so the 2410428 span needs 24105 passes,
    // roughly 241 seconds blocked, and since 2410428 exceeds 1800000 the "Long duration" branch
    // follows.
    while (current < endTime) {
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      current += 100;
    }
    if (endTime - startTime > 1800000) {
      System.out.println("Long duration");
    } else {
      System.out.println("Short duration");
    }
    return new ArrayList<>();
  }

  public List searchSortedValues(boolean append, String tag) {
    List items = new ArrayList<>();
    int[] sortedArray = {96, 23, 73, 27, 83};
    // binarySearch needs ascending order, so the sort must come first; sorted to {23,27,73,83,96},
    // 24 is absent, the result is -2 and nothing prints.
    java.util.Arrays.sort(sortedArray);
    int index = java.util.Arrays.binarySearch(sortedArray, 24);
    if (index >= 0) {
      DiagnosticHelper.printLabeled("Found at: ", index, System.out);
    }
    return new ArrayList<>();
  }
}
