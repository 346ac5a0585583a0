/*
 * Wraps a list of AnswerReview entries in one field; the list is null until setNoteList is called.
 */
package app.certificate;

import java.util.List;

public class NoteList {
    private List<AnswerReview> noteList;

    public List<AnswerReview> getNoteList() {
        return this.noteList;
    }

    public void setNoteList(List<AnswerReview> noteList) {
        this.noteList = noteList;
    }
}
