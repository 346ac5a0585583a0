package com.brimemex.dls.marble.moudle.community.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import app.annotations2.SerializedName2;

/**
 * Request body for a post. Each field goes out under the key in its annotation, so postId is sent
 * as "id".
 */
public class ReqPostContent {

    @SerializedName2(name = "activityItemId")
    public String activityItemId;

    @SerializedName2(name = "postType")
    public String postType;

    @SerializedName2(name = "circleId")
    public String circleId;
    @SerializedName2(name = "id")
    public String postId;
    @SerializedName2(name = "partition")
    public String partition;
    @SerializedName2(name = "title")
    public String title;

    @SerializedName2(name = "topicName")
    public String topicName;

    @SerializedName2(name = "content")
    public JSONArray content;

    @SerializedName2(name = "referer")
    public String referer;

    /**
     * Takes partition before id, while the shorter constructor takes id before partition. Both are
     * Strings, so a swap still compiles.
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
     * Always sets postType to "ORDINARY", and referer, topicName and activityItemId stay null.
     * topicContent must be a JSON array string.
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
