package com.brimemex.dls.marble.moudle.community.bean;

import java.util.List;

/** A page of comments; the list may be null when there are none. */
public class CommentListResult {
    private List<CommunityCommentBean> list;

    public List<CommunityCommentBean> getList() { return list; }
    public void setList(List<CommunityCommentBean> list) { this.list = list; }
}
