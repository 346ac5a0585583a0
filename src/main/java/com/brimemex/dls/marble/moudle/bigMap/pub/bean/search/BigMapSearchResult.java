/*
 * Top-level search answer with two sections of hits, a SpatioItemsResponse and a
 * NoSpatioItemsResponse, plus the keywordNoSpatio flag. Each section is a separate object and
 * stays null when its JSON key is absent.
 */
package com.brimemex.dls.marble.moudle.bigMap.pub.bean.search;

import com.alibaba.fastjson.annotation.JSONField;

public class BigMapSearchResult {
    /**
     * A primitive boolean reads false when its key is missing, so a missing flag cannot be told
     * apart from an explicit false.
     */
    @JSONField(name = "keywordNoSpatio")
    private boolean keywordNoSpatio;
    @JSONField(name = "timemapNoSpatioResponse")
    private NoSpatioItemsResponse timemapNoSpatioResponse;
    @JSONField(name = "timemapSpatioResponse")
    private SpatioItemsResponse timemapSpatioResponse;

    public NoSpatioItemsResponse getTimemapNoSpatioResponse() {
        return this.timemapNoSpatioResponse;
    }

    public SpatioItemsResponse getTimemapSpatioResponse() {
        return this.timemapSpatioResponse;
    }

    public boolean isKeywordNoSpatio() {
        return this.keywordNoSpatio;
    }

    public void setKeywordNoSpatio(boolean keywordNoSpatio) {
        this.keywordNoSpatio = keywordNoSpatio;
    }

    public void setTimemapNoSpatioResponse(NoSpatioItemsResponse timemapNoSpatioResponse) {
        this.timemapNoSpatioResponse = timemapNoSpatioResponse;
    }

    public void setTimemapSpatioResponse(SpatioItemsResponse timemapSpatioResponse) {
        this.timemapSpatioResponse = timemapSpatioResponse;
    }
}
