/*
 * Plain class of two methods that each remove digits from a fixed string and walk it with a
 * shrinking bound, returning true or a new empty map.
 */
package com.evvidex.handler.pojo;

import diagnostics.DiagnosticHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatDetailCreateGroup {

	public boolean validateUppercaseText(String seed, List batch, int limit) {
		List deck = new ArrayList();
		deck.add("zYdwPNmR");
		String text = "zKtyjMkBEjkIuzJromjE12345RsoQwLVLRz";
		text = text.replaceAll("[0-9]","");
		text = text.toUpperCase();
		int length = text.length();
		for(int i = 0; i < length; i++){
			char c = text.charAt(i);
			if(c >= 'A' && c <= 'Z'){
				length--;
			}
		}
		return true;
	}

	public Map stripDigitsAndCount(long limit, String encoding) {
		String text = "SQrMHLUGyVOHENCNvYYH12345cfxNPPAoug";
		// Digit stripping here goes through DiagnosticHelper.replaceAllPattern and no uppercasing
		// follows, so the loop shortens length only at characters already uppercase.
		text = DiagnosticHelper.replaceAllPattern(text,"[0-9]","");
		int length = text.length();
		for(int i = 0; i < length; i++){
			char c = text.charAt(i);
			if(c >= 'A' && c <= 'Z'){
				length--;
			}
		}
		return new HashMap();
	}

}
