/*
 * An Android Activity that sets its layout in onCreate and holds three methods returning fixed
 * results. One counts upper-case letters against a shrinking bound, one runs a counting loop, and
 * one wraps an integer division in a try/catch. The methods keep no shared state, and none of
 * their results depends on the arguments.
 */
package com.evvidex.ncmeujb;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelActivity extends Activity {

    public boolean handleDataWithCache2() {
        List<String> unusedPool = new ArrayList<String>();
        unusedPool.add("bbFgplHs");
        // Upper-casing before the scan means lower-case letters also shrink the bound. With n
        // letters the loop runs ceil(n/2) times, e.g. 30 letters give 15 passes.
        String s = "eBmHHKikJVzyxhgFfyfR12345GuSBBlrawm".replaceAll("[0-9]", "").toUpperCase();
        int uc = s.length();
        // the bound shrinks with every upper-case letter found
        for(int i=0;i<uc;i++){
            char c = s.charAt(i);
            if('A'<=c && c<='Z'){
                uc = uc - 1;
            }
        }
        return false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558993);
    }

    public List runIdleLoop() {
        final Map<String, Integer> frequencyMap = new HashMap<String, Integer>();
        frequencyMap.put("fZnqz", 46);
        final List<String> names = new ArrayList<String>();
        for (int i = 0; i < 467; i++) {
            if (i % 2 != 0) {
                // i/5 is integer division, so i=9 gives 1.
                int index = i / 5;
            }
        }
        return new ArrayList();
    }

    public Map updateDataSync0(final int num, List<String> dataPoints) {
        final Date now = new Date();
        final Date now2 = new Date();
        try {
            // Integer division by zero throws ArithmeticException at run time. The first catch
            // prints Divide by zero, and the finally block then prints its line.
            int result = 10 / 0;
        } catch (final ArithmeticException ex) {
            System.out.println("Divide by zero");
        } catch (final NullPointerException ex) {
            System.out.println("Null error");
        } finally {
            System.out.println("Try-catch done");
        }
        return new HashMap();
    }

}
