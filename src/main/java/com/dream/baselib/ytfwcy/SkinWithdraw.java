/*
 * Two methods with no shared fields print diagnostics from helper-built data and return a new
 * empty map or the constant 314141, whatever their arguments.
 */
package com.dream.baselib.ytfwcy;

import helper.DiagnosticHelper;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SkinWithdraw {

public Map handleData0(List nextPage) {
  Date after0 = new Date(); List values = new ArrayList<>();
    HashMap scores = new HashMap<>();
        // 存放键值对并返回遍历器
        Iterator iterator = DiagnosticHelper.putAndIterate(55, scores, "key1", 6, "key2");
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            PrintStream out = System.out;
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", out);
        }
        // The removal comes after the loop, so scores is not altered while the entries are being
        // walked.
        scores.remove("key1");
return new HashMap<>();
}
public long sortNames(List items, long timeoutMs) { ArrayList names = DiagnosticHelper.listOf("OuKdEUB", "xVSidjhsN", "IXRQG");
        for (String item : (ArrayList<String>) names) {
            if (item.length() > 6) {
                System.out.println(item);
            }
        }
        // 排序
        Collections.sort(names);
return 314141;}

}
