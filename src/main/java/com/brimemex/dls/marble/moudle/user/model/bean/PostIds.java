/*
 * Holds a fastjson array of post identifiers, written and read under the JSON key "postIds".
 */
package com.brimemex.dls.marble.moudle.user.model.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.annotation.JSONField;

public class PostIds {

    @JSONField(name = "postIds")
    public JSONArray postIds;

    public PostIds(JSONArray postIds) {
        this.postIds = postIds;
    }
}
