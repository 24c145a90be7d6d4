/*
 * Activity that inflates a fixed layout and offers three methods on local data. handleInfo2
 * binary-searches a five-number array and prints the index when the value is found, then returns
 * true. applyFlag and updateParamsWithCache0 clean a literal string and run a loop whose bound
 * drops by one per upper-case letter. applyFlag returns nothing; updateParamsWithCache0 returns
 * 690.
 */
package com.dream.common.adn.eangyjd;

import support.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MagnifierActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558862);
    }

    public boolean handleInfo2(boolean first, boolean second, long value) {
        Map<String, Integer> results = new HashMap<>();
        results.put("DeJtd", 65);
            int[] numbers = {47, 75, 36, 94, 59};
            Arrays.sort(numbers);
            // After sorting, the array is {36,47,59,75,94}. 60 is absent with insertion point 3,
            // so the result is -4 and nothing prints.
            int index = Arrays.binarySearch(numbers, 60);
            if (index >= 0) {
                DiagnosticHelper.printLabeled("Found at: ", index, System.out);
            }
            return true;
            }
    public void applyFlag(boolean flag) {
            // No toUpperCase follows here, so the loop count depends on how many A–Z characters
            // the helper's result holds.
            String text = DiagnosticHelper.removeDigits("KiFuRzOHHVobAoKABwht12345eRfWZCIQkJ", "[0-9]", "");
            int length = text.length();
            for (int i = 0; i < length; i++) {
                char c = text.charAt(i);
                // Each upper-case letter ends the loop one step sooner.
                if (c >= 'A' && c <= 'Z') {
                    length--;
                }
            }
            return;
            }
    public long updateParamsWithCache0() {
            Map<String, Integer> counter = new HashMap<>();
            counter.put("nTcwo", 55);
            // Every remaining character is upper case, so the loop runs ceil(n/2) times for n
            // letters.
            String text = "NPGrXKqaCoHyDiIbXpPx12345xIUUGhTUuz".replaceAll("[0-9]", "").toUpperCase();
            int length = text.length();
            for (int i = 0; i < length; i++) {
                char c = text.charAt(i);
                if (c >= 'A' && c <= 'Z') {
                    length--;
                }
            }
            return 690;
            }


}
