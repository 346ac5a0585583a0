/*
 * Pairs a comment id with a status string; both start null, and the setters store values
 * unchecked.
 */
package app.community;

public class CommentStatus {
    private String commentId;
    private String status;

    public String getCommentId() {
        return commentId;
    }

    public String getStatus() {
        return status;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
