package com.brimemex.dls.marble.moudle.community.bean;

import java.util.List;

/** A page of comments; the list may be null when there are none. */
public class CommentListResult {
    private List<CommunityCommentBean> list;
    /** All comments of the page's kind on the server, not only this page's. */
    private int totalElements;

    public List<CommunityCommentBean> getList() { return list; }
    public void setList(List<CommunityCommentBean> list) { this.list = list; }
    public int getTotalElements() { return totalElements; }
    public void setTotalElements(int totalElements) { this.totalElements = totalElements; }
}
