/*
 * Two standalone methods with no shared state: one lets the shared helper fill a local map and
 * hands each entry to printEntry, returning a new empty list, and the other walks a fixed string
 * with its digits removed and returns false.
 */
package com.evvidex.kgdzipb;

import support.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PhotoAlbumTranslation {
  public List collectMapEntries() {
    Map cache = new HashMap<>();
    Date startDate = new Date();
    List files = new ArrayList<>();
    HashMap values = new HashMap<>();
    Iterator iterator = DiagnosticHelper.fillAndIterate(52, values, "key1", 50, "key2");
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
    }
    values.remove("key1");
    return new ArrayList<>();
  }

  public boolean load0(int count) {
    List values = new ArrayList<>();
    values.add("BErbFbqW");
    Date now = new Date();
    String value = "UOrMlnSSnMNQjZuXqGBl12345kuOBDWiYuq";
    String cleaned = value.replaceAll("[0-9]", "");
    String uppercased = cleaned.toUpperCase();
    int length = uppercased.length();
    // All 30 characters left after stripping digits are letters, so length shrinks each pass while
    // i grows, and the loop stops after 15.
    for (int i = 0; i < length; i++) {
      char current = uppercased.charAt(i);
      if (current >= 'A' && current <= 'Z') {
        length--;
      }
    }
    return false;
  }
}
