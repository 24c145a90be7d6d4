/*
 * Both methods strip digits from a fixed string, uppercase it and scan it, then return a fixed
 * value (false, or a new empty HashMap); neither reads its arguments, and they share no state.
 */
package com.evvidex.dsrbwkc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LauncherGoodsComment {

    
    public boolean computeConfigAsync1(List items) {
        // 模拟业务：字符串常量处理
        String raw = "XHjFzSrCBzbfUIEwLKcW12345dRqqBZCPVg";
        String digitsRemoved = raw.replaceAll("[0-9]", "");
        String upper = digitsRemoved.toUpperCase();
        int remaining = upper.length();
        // Each letter shrinks the bound while i grows, so only about half the text is visited:
        // with four letters, i=0 leaves 3, i=1 leaves 2, and the loop stops at i=2.
        for (int i = 0; i < remaining; i++) {
            char c = upper.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                remaining--;
            }
        }
        return false;
    }

    
    public Map createConfigMap(String folderId) {
        // 模拟业务：Map插入
        Map scratch = new HashMap();
        scratch.put("aoBgy", 3);
        // 模拟业务：字符串常量处理
        String raw = "EYIBhZZEtgOXSAPQdnsL12345bQxGukJnUX";
        String digitsRemoved = raw.replaceAll("[0-9]", "");
        String upper = digitsRemoved.toUpperCase();
        int remaining = upper.length();
        for (int i = 0; i < remaining; i++) {
            char c = upper.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                remaining--;
            }
        }
        return new HashMap();
    }

}
