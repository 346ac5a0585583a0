/*
 * Mutable holder for a multiple-choice question. The setters store values as given: the options
 * list reference is kept, and answerIndex is never checked against the options size.
 */
package ai.model;

import java.util.List;

public class QuizQuestion {
    private int answerIndex;
    private List<String> options;
    private String prompt;

    public int getAnswerIndex() {
        return this.answerIndex;
    }

    public List<String> getOptions() {
        return this.options;
    }

    public String getPrompt() {
        return this.prompt;
    }

    public void setAnswerIndex(int answerIndex) {
        this.answerIndex = answerIndex;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
}
