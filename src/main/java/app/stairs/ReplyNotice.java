/*
 * Holds a description text and two new-reply flags, one for asks and one for practices, with plain
 * getters and setters.
 */
package app.stairs;

/**
 * Description: 我的回复
 **/
public class ReplyNotice {
    private String description;
    /**
     * Both flags start false and are independent; nothing here combines them, so a caller wanting
     * to know whether there is any new reply must check both.
     */
    private boolean hasNewAskReply;
    private boolean hasNewPracticeReply;

    public String getDescription() {
        return description;
    }

    public boolean isHasNewAskReply() {
        return hasNewAskReply;
    }

    public boolean isHasNewPracticeReply() {
        return hasNewPracticeReply;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasNewAskReply(boolean hasNewAskReply) {
        this.hasNewAskReply = hasNewAskReply;
    }

    public void setHasNewPracticeReply(boolean hasNewPracticeReply) {
        this.hasNewPracticeReply = hasNewPracticeReply;
    }
}
