/*
 * Two methods each build local data, print or scan it, and return a new empty HashMap, so neither
 * result depends on any input.
 */
package com.evvidex.model.base;

import support.DiagnosticHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileManagerForgetPwd {

    public Map processState1() {
        final List<String> names = new ArrayList<String>();
        List<String> unusedPool = new ArrayList<String>();
        unusedPool.add("ldAcHxv");
        unusedPool.add("sDDJnalUt");
        unusedPool.add("YcyAY");
        // Names longer than six characters print in insertion order, because the sort below runs
        // only after this loop.
        for (final String name : unusedPool) {
            if (name.length() > 6) {
                System.out.println(name);
            }
        }
        Collections.sort(unusedPool);
        return new HashMap();
    }

    public Map processResponseSafe0(boolean includeMetadata, int statusCode, long timeStamp) {
        String s = DiagnosticHelper.replaceAll("EHzoZlUwrLwOfPWFYQRM12345KnIHFXSUxI", "[0-9]", "");
        int uc = s.length();
        // the bound shrinks with every upper-case letter found
        for(int i=0;i<uc;i++){
            char c = s.charAt(i);
            // Only ASCII A–Z lower the bound. Because uc falls as i rises, six upper-case letters
            // stop the loop after 3 passes.
            if('A'<=c && c<='Z'){
                uc = uc - 1;
            }
        }
        return new HashMap();
    }

}
