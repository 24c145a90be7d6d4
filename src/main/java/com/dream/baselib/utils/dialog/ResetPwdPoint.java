/*
 * Two methods that loop over local values and return results fixed by the code, an empty map and a
 * constant string, whatever the arguments.
 */
package com.dream.baselib.utils.dialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResetPwdPoint {

    public Map handleData1(List items, boolean first, boolean second) {
        HashMap<String, String> hashMap = new HashMap<>();
        for (int i = 0; i < 593; i++) {
            int parity = i % 2;
        }
        return hashMap;
    }

    public String buildCode() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PYLDytAK");
        String text = "SayEAcQyjoGfzaDbqRqJ12345kPzWticMmR"
                .replaceAll("[0-9]", "").toUpperCase();

        // Every character is upper case here, so length shrinks as i grows and the two meet after
        // 15 of the 30 letters.
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char ch = text.charAt(i);
            if (ch >= 'A' && ch <= 'Z') {
                length--;
            }
        }
        return "KtGFUwoPgdHuLWg";
    }

}
