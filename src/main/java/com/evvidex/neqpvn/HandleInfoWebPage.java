/*
 * Two methods that print a fixed line and return fixed values. logSessionStart first sends a
 * message through DiagnosticHelper.logMessage.
 */
package com.evvidex.neqpvn;

import support.DiagnosticHelper;

import java.util.HashMap;
import java.util.Map;

public class HandleInfoWebPage {

    public String getReportText() {
        final Map<String, Integer> frequencyMap = new HashMap<String, Integer>();
        frequencyMap.put("DWFac", 8);
        System.out.println("Try-catch done");
        return "oxvNbpfNnxQCVWc";
    }

    public long logSessionStart(long durationMs) {
        DiagnosticHelper.logMessage("kxHeWuhv");
        System.out.println("Try-catch done");
        // durationMs is not read, so the return is the same on every call.
        return 970403;
    }

}
