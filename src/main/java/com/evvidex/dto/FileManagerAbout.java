/*
 * A plain class whose methods return fixed values: a long after a 423-pass loop, a string after
 * printing and sorting a helper-built name list, and a new empty list after a 300-pass loop.
 */
package com.evvidex.dto;

import helpers.DiagnosticHelper;

import java.util.ArrayList;
import java.util.List;

public class FileManagerAbout {

    
    public long computeFileQuota() {
        // 模拟业务：循环处理
        for (int i = 0; i < 423; i++) {
            int parity = i % 2;
        }
        return 202441L;
    }

    
    public String printLongNamesSorted(boolean fileName, long streamPrem) {
        // 模拟业务：List操作（添加、遍历、排序）
        ArrayList names = DiagnosticHelper.createList("XPEXFYe", "cjtSndVkB", "jBvwH");
        // 模拟业务：List遍历
        java.util.Iterator iterator = names.iterator();
        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            // Only names longer than six characters are printed, in the list's order before
            // sorting; a non-String element would fail the cast.
            if (item.length() > 6) { System.out.println(item); }
        }
        // Natural String order compares UTF-16 code units, so uppercase initials sort before
        // lowercase ones.
        java.util.Collections.sort(names);
        return "SgjCwcPGmRNuNmU";
    }

    
    public List buildFileList(int myPass, String idList) {
        java.util.List files = new java.util.ArrayList();
        // 模拟业务：循环处理
        for (int i = 0; i < 300; i++) {
            if (i % 2 != 0) {
                int tmp = i / 5;
            }
        }
        return new ArrayList();
    }

}
