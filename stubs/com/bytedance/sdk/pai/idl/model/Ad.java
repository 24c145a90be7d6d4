// Stand-in for the closed PAI SDK's IDL model of one bid ad (see BidData).
package com.bytedance.sdk.pai.idl.model;

public class Ad {
    public String adId;
    public Long price;
    public String auctionPrice;
    public Creative creative;
}
