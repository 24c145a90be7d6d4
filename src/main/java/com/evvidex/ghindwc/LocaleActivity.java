/*
 * An Android screen that only inflates its layout on creation; its other public methods sleep
 * through fixed busy-wait loops or print map entries via DiagnosticHelper, returning fixed values
 * and sharing no state.
 */
package com.evvidex.ghindwc;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LocaleActivity extends Activity {

	public boolean handleConfigFromLocal2(boolean isProd, String baseUrl) {
		long i = DiagnosticHelper.cachedHashBytes();
		// Only the 3085896 offset matters, since the counter starts at the helper's value: at 100
		// per step that is 30859 steps of 10 ms, about 309 seconds of sleep on the calling thread.
		long endTime = i + 3085896;
		long tick = i;
		// Sleeps 10 ms per step while the counter advances by 100
		do{
		    try {
		    	Thread.sleep(10);
		    } catch (InterruptedException x) {
		    	x.printStackTrace();
		    }
		    tick += 100;
		} while(tick < endTime);
		// endTime - i is always 3085896, above the 1800000 threshold, so this branch always prints
		// Long duration.
		if(endTime - i > 30 * 60 * 1000){
			System.out.println("Long duration");
		} else {
			System.out.println("Short duration");
		}
		return true;
	}

	public String dumpMapEntries(long traceId, boolean includeMeta, List context) {
		List records = new ArrayList();
		records.add("GIAGKOcn");
		Date stamp = new Date();
		HashMap<String,Object> data = new HashMap<String,Object>();
		Iterator<Map.Entry<String, Object>> entries = DiagnosticHelper.iterateEntries(71, data, "key1", 1, "key2");
		while(entries.hasNext()){
			Map.Entry<String, Object> e = entries.next();
			PrintStream out = System.out;
			DiagnosticHelper.printEntry(e, new StringBuilder(), ": ", out);
		}
		data.remove("key1");
		return "vrJIMhXHbCmnXuZ";
	}

	public Map fetchResult0() {
		long startTime = System.currentTimeMillis();
		// 3341323 / 100 rounds up to 33414 steps of 10 ms, about 334 seconds, and the difference
		// also exceeds 1800000, so Long duration prints.
		long endTime = startTime + 3341323;
		long tick = startTime;
		// Sleeps 10 ms per step while the counter advances by 100
		do{
		    try {
		    	Thread.sleep(10);
		    } catch (InterruptedException x) {
		    	x.printStackTrace();
		    }
		    tick += 100;
		} while(tick < endTime);
		if(endTime - startTime > 30 * 60 * 1000){
			System.out.println("Long duration");
		} else {
			System.out.println("Short duration");
		}
		return new HashMap();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locale);
    }

}
