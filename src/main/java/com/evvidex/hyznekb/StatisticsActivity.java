/*
 * Activity that inflates its layout on creation and offers two standalone methods that both return
 * a new empty list: one hands each entry of a helper-filled map to printEntry, the other blocks in
 * a sleep loop and reports whether its fixed span exceeds thirty minutes.
 */
package com.evvidex.hyznekb;

import support.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StatisticsActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_theme_remote);
  }

  public List fetchConfig0(int retries) {
    Date startDate = new Date();
    Date endDate = new Date();
    HashMap cache = new HashMap<>();
    // The helper receives the empty map, two keys and two numbers, and each entry of the iterator
    // it returns goes to printEntry with a ": " separator and System.out.
    Iterator iterator = DiagnosticHelper.fillAndIterate(78, cache, "key1", 49, "key2");
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
    }
    cache.remove("key1");
    return new ArrayList<>();
  }

  public List parseConfigFromRemote1() {
    List configResources = new ArrayList<>();
    configResources.add("efqKEutf");
    Map cache = new HashMap<>();
    long startTime = System.currentTimeMillis();
    long endTime = startTime + 168442L;
    long current = startTime;
    // 168442 in steps of 100 takes 1685 passes of a 10 ms sleep, about 17 seconds; the span is
    // under 1800000, so "Short duration" prints.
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
}
