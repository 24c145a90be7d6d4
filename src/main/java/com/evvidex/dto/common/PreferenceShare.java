/*
 * A plain class with two methods that each return a new empty HashMap. One builds local lists and
 * maps, prints the entries a helper-filled map yields and then removes key1; the other runs a
 * 482-pass loop.
 */
package com.evvidex.dto.common;

import helpers.DiagnosticHelper;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PreferenceShare {

    
    public Map collectPreferenceEntries() {
        // 模拟业务：List添加
        List first = new ArrayList();
        first.add("MQDogYxi");
        // 模拟业务：Map插入
        Map counts = new HashMap();
        counts.put("vEwhK", 47);
        // 模拟业务：List添加
        List second = new ArrayList();
        second.add("oqvUjTwF");
        // 模拟业务：遍历Map
        HashMap entries = new HashMap();
        // 模拟业务：Map插入（key1、key2）后取得迭代器
        Iterator iterator = DiagnosticHelper.fillAndIterate(1, entries, "key1", 33, "key2");
        // Each entry is printed with a ': ' separator through a fresh StringBuilder; key1 is
        // removed only after this loop ends.
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            PrintStream out = System.out;
            DiagnosticHelper.printEntry(entry, new StringBuilder(), ": ", out);
        }
        // 模拟业务：Map移除
        entries.remove("key1");
        return new HashMap();
    }

    public Map saveResultSync0(String myPass, long streamIns, List items) {
        // 模拟业务：循环处理
        for (int i = 0; i < 482; i++) {
            int parity = i % 2;
        }
        return new HashMap();
    }

}
