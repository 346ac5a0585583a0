/*
 * Holds four per-category message counts as ints, which default to 0 when never set; the class is
 * Serializable and has no logic beyond its getters and setters.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean;

import java.io.Serializable;

public class MessageNoticeCountBean implements Serializable {

    private int favor;      //赞 消息
    private int social;     //个人社交 消息
    private int system;     //系统 消息
    private int comment;    //评论消息

    public int getComment() {
        return comment;
    }

    public int getFavor() {
        return favor;
    }

    public int getSocial() {
        return social;
    }

    public int getSystem() {
        return system;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setFavor(int favor) {
        this.favor = favor;
    }

    public void setSocial(int social) {
        this.social = social;
    }

    public void setSystem(int system) {
        this.system = system;
    }
}
