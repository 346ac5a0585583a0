package com.brimemex.dls.marble.moudle.question.entity;

import androidx.annotation.Keep;

/**
 * The author of a question record or portfolio, as the result screens show it: name and avatar.
 */
@Keep
public class QuestionUser {

    private String authorName;

    private String authorAvatar;

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }
}
