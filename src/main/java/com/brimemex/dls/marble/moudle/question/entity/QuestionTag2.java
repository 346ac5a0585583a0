package com.brimemex.dls.marble.moudle.question.entity;

/** A hint tag of a question: the text shown and its tag key. */
public class QuestionTag2 {
    private String text;
    private String tag;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
}
