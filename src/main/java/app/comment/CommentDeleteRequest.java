package app.comment;

/** Body of the comment delete call: which comment of which social object, with the object's type and item. */
public class CommentDeleteRequest {
    private String commentId;
    private String itemId;
    private String language = "cn";
    private String socialId;
    private String type;

    public CommentDeleteRequest(String socialId, String commentId, String type, String itemId) {
        this.socialId = socialId;
        this.commentId = commentId;
        this.type = type;
        this.itemId = itemId;
    }

    public String getCommentId() { return commentId; }

    public String getItemId() { return itemId; }

    public String getLanguage() { return language; }

    public String getSocialId() { return socialId; }

    public String getType() { return type; }
}
