/*
 * Activity that inflates its layout on creation and offers two methods ignoring their arguments:
 * one loops 451 times computing parity and returns false, the other runs a division-by-zero probe
 * and returns a new empty list.
 */
package com.evvidex.kgdzipb;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EncryptActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_photo_upload);
  }

  public boolean processResponseWithCache0(boolean enabled, String name, int count) {
    Map cache = new HashMap<>();
    for (int i = 0; i < 451; i++) {
      int parity = i % 2;
    }
    return false;
  }

  public List buildEmptyResult(String tag, List values, String filter) {
    Map cache = new HashMap<>();
    try {
      // Dividing by zero throws ArithmeticException every call, so "Divide by zero" prints, then
      // "Try-catch done" from finally.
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
}
