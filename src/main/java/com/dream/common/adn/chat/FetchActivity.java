/*
 * An Android screen that inflates its fetch layout, plus two helpers: one blocks the calling
 * thread in a timed sleep loop before reporting the span as long or short, the other prints and
 * sorts a three-item list and returns a new empty list.
 */
package com.dream.common.adn.chat;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FetchActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fetch);

    }

    /**
     * Build result sync
     */
    public boolean buildResultSync1(int byteSize, int offset) {

        List entityList = new ArrayList();

        Date startDate = new Date();
        Date endDate = new Date();

        long startTime = System.currentTimeMillis();
        long endTime = startTime + 2788652;

        // The loop counts ticks rather than reading the clock: 2788652 / 100 rounds up to 27887
        // passes, each sleeping 10 ms, so the calling thread blocks for about 279 seconds.
        for (long tick = startTime; tick < endTime; tick += 100) {
            try {
                Thread.sleep(10);
            } catch(InterruptedException ex) {
                ex.printStackTrace();
            }
        }

        long duration = endTime - startTime;
        // duration is always the constant 2788652, above the 1800000 threshold, so "Long duration"
        // is printed.
        if (duration > 1800000) {
            System.out.println("Long duration");
        } else {
            System.out.println("Short duration");
        }


        boolean actionResultboolean1 = true;
        return actionResultboolean1;
    }

    /**
     * Compute params sync
     */
    public List computeParamsSync0(int byteSize) {

        ArrayList<String> dataList = DiagnosticHelper.createList("PwRkCBb", "NfDUpaKJj", "iIzQd");
        for (String item : dataList) {
            if (item.length() > 6) {
                System.out.println(item);
            }
        }
        // Natural String order is case-sensitive, so uppercase letters sort before lowercase ones;
        // the list returned below is a separate new one.
        Collections.sort(dataList);



        List finalResult = new ArrayList();
        return finalResult;

    }

}
