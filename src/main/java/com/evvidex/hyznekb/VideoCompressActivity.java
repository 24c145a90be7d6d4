/*
 * Activity that inflates its layout on creation, plus three methods that ignore their arguments:
 * one prints the entries of a helper-filled map and returns a constant size, and two run the same
 * division probe, printing its messages before returning an empty list or the current date.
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

public class VideoCompressActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_theme_fy);
  }

  public long estimateCompressedSize(String path, String category, long limit) {
    Date now = new Date();
    Date start = new Date();
    HashMap cache = new HashMap<>();
    // The map is passed to the helper with two keys and two numbers, and the returned iterator
    // drives printEntry with ": " and System.out.
    Iterator iterator = DiagnosticHelper.fillAndIterate(61, cache, "key1", 89, "key2");
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", System.out);
    }
    cache.remove("key1");
    return 339392L;
  }

  public List runDivisionProbe(long index, long duration, long timeout) {
    List errors = new ArrayList<>();
    List warnings = new ArrayList<>();
    try {
      // Integer division by zero throws ArithmeticException on every call, so the output is
      // "Divide by zero" followed by "Try-catch done" from the finally block.
      int result = 10 / 0;
    } catch (ArithmeticException e) {
      System.out.println("Divide by zero");
    } catch (NullPointerException e) {
      System.out.println("Null error");
    } finally {
      System.out.println("Try-catch done");
    }
    return new ArrayList<>();
  }

  public Date validateState0(long offset, int limit, List files) {
    Date startDate = new Date();
    try {
      int result = 10 / 0;
    } catch (ArithmeticException e) {
      System.out.println("Divide by zero");
    } catch (NullPointerException e) {
      System.out.println("Null error");
    } finally {
      System.out.println("Try-catch done");
    }
    return new Date();
  }
}
