/*
 * Holds one channel group from the response. Its type becomes a tab title and its screen values
 * become that tab's filter options; fastjson maps both by field name.
 */
package com.brimemex.dls.marble.moudle.country.crazylist.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ChannelGroup {

    @JSONField(name = "type")
    private String type;

    public String[] getScreen() {
        return this.screen;
    }

    public String getType() {
        return this.type;
    }

    public void setScreen(String[] strArr) {
        this.screen = strArr;
    }

    public void setType(String str) {
        this.type = str;
    }
    @JSONField(name = "screen")
    private String[] screen;
}
