/*
 * An Android activity that inflates activity_web_page in onCreate. Its three helper methods work
 * only on local data: a letter count over a fixed string, a binary search over a small sorted
 * array, and a filtered print of a short list followed by a sort. The return values are fixed or
 * freshly created.
 */
package com.evvidex.kropjb;

import util.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public class WebPageActivity  extends Activity {
	
    public Date validateSafe0() {
        String input = "PBenWjmieuZblJOofImG12345VIcHTfNIyE";
        // After the digits are stripped and the text uppercased, all 30 characters are A–Z, so
        // result ends at 0. The returned Date is simply the current time.
        String temp = input.replaceAll("[0-9]", "");
        String upper = temp.toUpperCase();
        char[] chars = upper.toCharArray();
        int result = chars.length;

        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'A' && chars[i] <= 'Z') {
                result--;
            }
        }
        Date d = new Date();
        return d;
    }

    public long findSortedIndex(int flag) {
        int[] arr = new int[] {52, 72, 8, 20, 29};
        // Once sorted, the array is {8, 20, 29, 52, 72}. The value 70 would be inserted at index
        // 4, so binarySearch returns -5 and nothing is printed.
        Arrays.sort(arr);
        int index = Arrays.binarySearch(arr, 70);
        if (index >= 0) {
            String msg = "Found at: ";
            DiagnosticHelper.printLabeledValue(msg, index, System.out);
        }
        return 702580L;
    }

    public void printLongItemsSorted(long id, int newParam) {
        ArrayList<String> list = DiagnosticHelper.createList("SaWaymU", "YxpumnZTW", "BGpYh");
        Iterator<String> it = list.iterator();
        // Only items longer than six characters are printed, in list order. For the three given
        // strings, the 7- and 9-character ones pass and the 5-character one does not.
        while (it.hasNext()) {
            String item = it.next();
            if (item.length() > 6) {
                System.out.println(item);
            }
        }
        // Sorting happens after the iteration is finished, so it has no effect on what was
        // printed.
        Collections.sort(list);
    }

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_page);
	}

}
