/*
 * Holds five string fields: comment, item and social ids, a language and a type, each set and read
 * with no validation.
 */
package app.community;

public class CommentRequest {
    /**
     * Every field starts null; the class supplies no defaults, so any field the caller never sets
     * stays null.
     */
    private String commentId;
    private String itemId;
    private String language;
    private String socialId;
    private String type;

    public String getCommentId() {
        return commentId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLanguage() {
        return language;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getType() {
        return type;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
