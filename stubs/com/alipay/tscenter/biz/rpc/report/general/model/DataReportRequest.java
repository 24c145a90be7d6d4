// Stand-in for the Alipay security SDK's report model (closed SDK): the device data sent.
package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.HashMap;
import java.util.Map;

public class DataReportRequest {
    public Map<String, String> bizData = new HashMap<>();
}
