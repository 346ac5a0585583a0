/*
 * Pairs a note text with a list of NoteItem entries, each holding a title and content. Both fields
 * start null, and the setters store whatever is passed, so readers must handle a missing text or
 * list.
 */
package app.certificate;

import java.util.List;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class NoteInfo {

    public final static int $stable = 8;

    @Nullable
    private String noteText;
    @Nullable
    private List<NoteItem> notes;

    @Nullable
    public final String getNoteText() {
        return this.noteText;
    }

    @Nullable
    public final List<NoteItem> getNotes() {
        return this.notes;
    }

    public final void setNoteText(@Nullable String noteText) {
        this.noteText = noteText;
    }

    public final void setNotes(@Nullable List<NoteItem> notes) {
        this.notes = notes;
    }
}
