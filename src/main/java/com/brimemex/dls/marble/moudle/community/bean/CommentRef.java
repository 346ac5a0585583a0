/*
 * Pairs a comment id with a language string in public fields, both assigned once by the
 * constructor and writable directly afterwards.
 */
package com.brimemex.dls.marble.moudle.community.bean;

public class CommentRef {
    public String commentId;
    public String language;

    public CommentRef(String commentId, String language) {
        this.commentId = commentId;
        this.language = language;
    }
}
