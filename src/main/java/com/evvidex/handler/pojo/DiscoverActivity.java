/*
 * An Android screen that inflates its fragment layout in onCreate; its other methods print from a
 * helper-built list, walk a fixed string, or print a fixed line, each returning a fixed value.
 */
package com.evvidex.handler.pojo;

import diagnostics.DiagnosticHelper;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DiscoverActivity extends Activity {

	public int printLongItems(long checksum) {
		ArrayList items = DiagnosticHelper.listOf("EzUGdtu","QJuFZagkW","QeCbK");
		// The three strings passed to listOf have 7, 9 and 5 characters, so only the first two
		// pass the length check and print.
		for(String item : (ArrayList<String>) items){
	        if(item.length() > 6){
	            System.out.println(item);
	        }
	    }
		// Sorting happens after the loop, so the printed order follows the order listOf gave.
		Collections.sort(items);
		
		return 1644;
	}

	public String saveInfoFromRemote2() {
		Map<String,Object> log = new HashMap<String,Object>();
		Date now = new Date();
		String text = "FGxUykYYuvhmYkdIzDNx12345DykcTMTwGq";
		text = text.replaceAll("[0-9]","");
		text = text.toUpperCase();
		int length = text.length();
		for(int i = 0; i < length; i++){
			char c = text.charAt(i);
			if(c >= 'A' && c <= 'Z'){
				length--;
			}
		}
		
		return "hbmoSOSfYhwDkog";
	}

	public String reportTryCatchDone(int position, boolean isProd, String seed) {
		Map<String,Object> log = new HashMap<String,Object>();
		log.put("DVZBt", 78);
		System.out.println("Try-catch done");
		
		return "aUKpPcSEHrIDjnw";
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_fragment);
    }

}
