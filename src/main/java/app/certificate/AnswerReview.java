/*
 * Mutable holder pairing a wrong-answer flag with a link, a list of NoteItem2 notes and a
 * LadderPoint. Each setter stores the given reference as is, and each getter returns that same
 * reference.
 */
package app.certificate;

import java.util.List;

public class AnswerReview {
    private boolean hasWrong;
    private String linkUrl;
    /**
     * Null until setNotes is called, since no default list is given, so readers must check for
     * null.
     */
    private List<NoteItem2> notes;
    private LadderPoint point;

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public List<NoteItem2> getNotes() {
        return this.notes;
    }

    public LadderPoint getPoint() {
        return this.point;
    }

    public boolean isHasWrong() {
        return this.hasWrong;
    }

    public void setHasWrong(boolean hasWrong) {
        this.hasWrong = hasWrong;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setNotes(List<NoteItem2> notes) {
        this.notes = notes;
    }

    public void setPoint(LadderPoint point) {
        this.point = point;
    }
}
