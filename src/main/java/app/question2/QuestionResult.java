/*
 * Holds a question result screen's data: its buttons, a list of question images and the user's
 * info. QuestionImage carries only an image URL. All fields stay null until they are set.
 */
package app.question2;

import com.brimemex.dls.marble.ahcommon.useravatar.bean.UserInfo;
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfoButton;

import java.util.List;

public class QuestionResult {
    /**
     * Null until it is set; callers should check it before iterating.
     */
    private List<QuestionResultInfoButton> buttons;
    /**
     * Null until it is set; callers should check it before iterating.
     */
    private List<QuestionImage> questions;
    private UserInfo user;

    public List<QuestionResultInfoButton> getButtons() {
        return buttons;
    }

    public List<QuestionImage> getQuestions() {
        return questions;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setButtons(List<QuestionResultInfoButton> buttons) {
        this.buttons = buttons;
    }

    public void setQuestions(List<QuestionImage> questions) {
        this.questions = questions;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    /**
     * Holds only the URL of one question image.
     */
    public static class QuestionImage{
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
