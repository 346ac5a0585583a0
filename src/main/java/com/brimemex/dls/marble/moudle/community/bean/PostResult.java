/*
 * Carries the outcome of a submission: a success flag and, when known, the new post's id.
 */
package com.brimemex.dls.marble.moudle.community.bean;

/**
 * 用于提交的结果
 */
public class PostResult {
    boolean isSucceeded = false;
    String postId;
    public PostResult(boolean isSucceeded, String postId) {
        this.isSucceeded = isSucceeded;
        this.postId = postId;
    }

    public String getPostId() {
        return postId;
    }

    public boolean isSucceeded() {
        return isSucceeded;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setSucceeded(boolean succeeded) {
        isSucceeded = succeeded;
    }

    /**
     * Leaves postId null; only the two-argument constructor or setPostId fills it.
     */
    public PostResult(boolean isSucceeded) {
        this.isSucceeded = isSucceeded;
    }
}
