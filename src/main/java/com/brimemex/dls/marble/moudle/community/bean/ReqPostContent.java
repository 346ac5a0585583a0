/*
 * Body for creating or editing a post, serialized by fastjson under the names in the JSONField
 * annotations. postId goes out as "id". The content is a JSONArray of blocks that is either passed
 * in ready-made or parsed from a JSON string.
 */
package com.brimemex.dls.marble.moudle.community.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.annotation.JSONField;

public class ReqPostContent {

    /**
     * Neither constructor sets this field; it stays null unless assigned directly after
     * construction.
     */
    @JSONField(name = "activityItemId")
    public String activityItemId;

    @JSONField(name = "postType")
    public String postType;

    @JSONField(name = "circleId")
    public String circleId;
    @JSONField(name = "id")
    public String postId;
    @JSONField(name = "partition")
    public String partition;
    @JSONField(name = "title")
    public String title;

    @JSONField(name = "topicName")
    public String topicName;

    @JSONField(name = "content")
    public JSONArray content;

    @JSONField(name = "referer")
    public String referer;

    /**
     * The parameter order differs from the field order, and the id argument lands in postId.
     * activityItemId is left null.
     */
    public ReqPostContent(String postType,String referer, String circleId, String partition, String id, String topicName, String title, JSONArray content) {
        this.postType = postType;
        this.referer = referer;
        this.circleId = circleId;
        this.partition = partition;
        this.postId = id;
        this.title = title;
        this.topicName = topicName;
        this.content = content;
    }

    /**
     * Fixes postType to "ORDINARY" and leaves referer and topicName null. It parses topicContent
     * with JSON.parseArray, so text that is not a valid JSON array makes construction throw.
     */
    public ReqPostContent(String circleId, String id, String partition,String title,String topicContent){
        this.postType = "ORDINARY";
        this.circleId = circleId;
        this.postId = id;
        this.partition = partition;
        this.title = title;
        this.content = JSON.parseArray(topicContent);
    }
}
