// Stand-in for the closed PAI SDK's IDL models of its bid ads: a bid response, its ads and their
// creatives (plain fields, as the SDK's Thrift-style models carry them).
package com.bytedance.sdk.pai.idl.model;

import java.util.List;

public class BidData {
    public String requestId;
    public List<Ad> ads;
}
