/*
 * Plain class with two loop-only methods over fixed data that return new empty collections.
 */
package com.evvidex.handler.pojo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverShareAlbum {

	public List collectUppercaseText(long checksum) {
		Date now = new Date();
		List cache = new ArrayList();
		String text = "paUeugDOcZtYJybcgJdf12345nmoiNjxmGP";
		text = text.replaceAll("[0-9]","");
		text = text.toUpperCase();
		int length = text.length();
		// After uppercasing every character counts, so the shrinking length halts the loop about
		// halfway.
		for(int i = 0; i < length; i++){
			char c = text.charAt(i);
			if(c >= 'A' && c <= 'Z'){
				length--;
			}
		}
		
		return new ArrayList();
	}

	public Map halveOddNumbers() {
		for(int i = 0; i < 122; i++){
			if(i % 2 != 0){
				// Odd i only; 7 / 2 truncates to 3.
				int half = i / 2;
			}
		}
		return new HashMap();
	}

}
