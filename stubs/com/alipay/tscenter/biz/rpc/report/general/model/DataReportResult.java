// Stand-in for the Alipay security SDK's report model (closed SDK): the server's answer.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
    public boolean success;
    public String resultCode;
}
