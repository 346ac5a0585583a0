package com.brimemex.dls.marble.moudle.user.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Holds one postIds value; the constructor stores the reference as given.
 */
public class PostIds {

    @JSONField(name = "postIds")
    public g.c.a.b postIds;

    public PostIds(g.c.a.b postIds) {
        this.postIds = postIds;
    }
}
