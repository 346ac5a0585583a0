package com.brimemex.dls.marble.moudle.social.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Combined like, favor and comment state for one subject.
 */
public class SocialAllResult {

    //是否点赞 真假
    @JSONField(name = "isLike")
    private boolean isLike ;

    //点赞数量
    @JSONField(name = "numLike")
    private int numLike;

    //是否登记收藏 boolean
    @JSONField(name = "isFavor")
    private boolean isFavor;

    //评论数量
    @JSONField(name = "numComment")
    private int numComment;

    /**
     * channel is a primitive int and reads 0 unless set.
     */
    @JSONField(name = "channel")
    private int channel;

    public SocialAllResult(){

    }

    public int getChannel() {
        return channel;
    }

    public int getNumComment() {
        return numComment;
    }

    public int getNumLike() {
        return numLike;
    }

    public boolean isFavor() {
        return isFavor;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setFavor(boolean favor) {
        isFavor = favor;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setNumComment(int numComment) {
        this.numComment = numComment;
    }

    public void setNumLike(int numLike) {
        this.numLike = numLike;
    }

    /**
     * Compares like, numLike, favor and numComment only; results that differ only in channel are
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if(!(obj instanceof SocialAllResult)){
            return false;
        }
        SocialAllResult result = (SocialAllResult) obj;
        if(this.isLike() != result.isLike()){
            return false;
        }
        if(this.getNumLike() != result.getNumLike()){
            return false;
        }
        if(this.isFavor() != result.isFavor()){
            return false;
        }
        if(this.getNumComment() != result.getNumComment()){
            return false;
        }
        return true;
    }

    /**
     * Uses the same four fields as equals. Example: like true, numLike 5, favor false, numComment
     * 2 gives 1, 36, 1116, 34598.
     */
    @Override
    public int hashCode() {
        int result = isLike() ? 1 : 0;
        result = 31 * result +  getNumLike();
        result = 31 * result +  (isFavor() ? 1 : 0);
        result = 31 * result +  getNumComment();
        return result;
    }
}
