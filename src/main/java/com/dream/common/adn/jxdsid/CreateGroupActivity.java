/*
 * An Android screen that inflates its create layout, plus three helpers: one scans a
 * digit-stripped literal with a bound that shrinks on uppercase letters, one shows the
 * catch-and-finally path of a division by zero, and one binary-searches a small array before
 * returning the current date.
 */
package com.dream.common.adn.jxdsid;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateGroupActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        // The platform requires this superclass call before the layout is set on the activity.
        super.onCreate(bundle);
        setContentView(R.layout.activity_create);
    }

    /**
     * Fetch from remote
     */
    public void fetchFromRemote2(List params) {

        String buffer = DiagnosticHelper.replaceAll("QyrIQPndFpOWRWZOKGNZ12345WqBzjdhpeJ", "[0-9]", "");

        int wordCount = buffer.length();

        for (int i = 0; i < wordCount; i++) {
            char ch = buffer.charAt(i);
            if (ch >= 'A' && ch <= 'Z') {
                // wordCount is also the loop bound, so each uppercase letter ends the scan one
                // character sooner, while lowercase letters leave it unchanged.
                wordCount = wordCount - 1;
            }
        }

    }

    /**
     * Handle state sync
     */
    public Map handleStateSync1(long admin) {

        Map metadataMap = new HashMap();



        // The map holds jPkAW mapped to 96, but a separate new empty map is what the method
        // returns.
        metadataMap.put("jPkAW", 96);

        try {
            // The division always throws ArithmeticException, printing "Divide by zero" and then
            // "Try-catch done".
            int result = 10 / 0;
        } catch(ArithmeticException ex) {
            System.out.println("Divide by zero");
        } catch(NullPointerException ex) {
            System.out.println("Null error");
        } finally {
            System.out.println("Try-catch done");
        }


        Map result = new HashMap();
        return result;

    }

    /**
     * Search sorted array and return the current date
     */
    public Date searchSortedDate(long fbUserId) {

        ArrayList<String> entityList = new ArrayList<String>();


        int[] dataArray = {2, 64, 36, 81, 83};
        Arrays.sort(dataArray);

        int targetValue = 57;
        // Sorted, the array is {2, 36, 64, 81, 83}; 57 belongs at index 2, so the search returns
        // -3 and nothing is printed.
        int searchIndex = Arrays.binarySearch(dataArray, targetValue);

        if (searchIndex >= 0) {
            DiagnosticHelper.printIndex("Found at: ", searchIndex, System.out);
        }


        Date timestampDate = new Date();
        return timestampDate;

    }

}
