/*
 * Request for one page of text-to-image styles, holding the page size, page number and an optional
 * JSON extra.
 */
package com.bytedance.sdk.pai.model;

import org.json.JSONObject;

public class PAIText2ImageStyleListReq {

    Long pageSize;


    Long page;

    JSONObject extra;

    /**
     * The private no-arg constructor leaves every field null; callers use the two-argument
     * constructor, which also leaves extra null until setExtra is called.
     */
    private PAIText2ImageStyleListReq() {
    }

    public JSONObject getExtra() {
        return extra;
    }

    public Long getPage() {
        return page;
    }

    public Long getPageSize() {
        return pageSize;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setPage(Long page) {
        this.page = page;
    }

    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
    }

    public PAIText2ImageStyleListReq(Long pageSize, Long page) {
        this.pageSize = pageSize;
        this.page = page;
    }

}
