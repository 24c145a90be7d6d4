/*
 * Activity that inflates its layout on creation, plus three methods whose results ignore their
 * arguments: a binary search over a constant array with a fixed long result, a single print
 * returning an empty list, and a sleep loop returning true.
 */
package com.evvidex.kgdzipb;

import support.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settlement_ravani);
  }

  public long saveParamsWithCache1(long meta, boolean enabled) {
    Date value = new Date();
    List values = new ArrayList<>();
    values.add("wbWkcYwN");
    int[] sortedArray = {7, 9, 57, 1, 97};
    java.util.Arrays.sort(sortedArray);
    // Sorted to {1,7,9,57,97}, 97 sits at index 4, so printLabeled receives "Found at: " and 4.
    int index = java.util.Arrays.binarySearch(sortedArray, 97);
    if (index >= 0) {
      DiagnosticHelper.printLabeled("Found at: ", index, System.out);
    }
    return 454082L;
  }

  public List updateFromLocal2(int code) {
    Map cache = new HashMap<>();
    System.out.println("Try-catch done");
    return new ArrayList<>();
  }

  public boolean validateResultAsync0(boolean offset, int duration, List filter) {
    long startTime = DiagnosticHelper.cachedHashBytes();
    // A start value from cachedHashBytes within 702383 of Long.MAX_VALUE makes endTime wrap
    // negative, and the loop is skipped.
    long endTime = startTime + 702383L;
    long current = startTime;
    // Otherwise 7024 passes of 10 ms, about 70 seconds; the span 702383 is under 1800000, so
    // "Short duration" prints.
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
    return true;
  }
}
