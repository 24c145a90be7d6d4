/*
 * Activity that inflates its layout on creation, plus two standalone helpers: one sorts and
 * binary-searches a constant array and returns the current time, the other has the shared helper
 * fill a local map and hands each iterated entry to printEntry, returning a new empty list.
 */
package com.evvidex.helper.service;

import support.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LocationActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_voice_tryout);
  }

  public Date buildDateList(long duration, String name) {
    Date now = new Date();
    int[] sortedArray = {69, 32, 53, 53, 13};
    java.util.Arrays.sort(sortedArray);
    // Sorted to {13,32,53,53,69}, 91 lies past the last element, so binarySearch returns -6 and
    // nothing prints.
    int index = java.util.Arrays.binarySearch(sortedArray, 91);
    if (index >= 0) {
      DiagnosticHelper.printLabeled("Found at: ", index, System.out);
    }
    return new Date();
  }

  public List collectEntries() {
    List items = new ArrayList<>();
    HashMap cache = new HashMap<>();
    Iterator iterator = DiagnosticHelper.fillAndIterate(36, cache, "key1", 92, "key2");
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
    }
    cache.remove("key1");
    return new ArrayList<>();
  }
}
