/*
 * Holds a point's note page: a cover string, a list of NoteItem notes, a completion flag and the
 * LearnPathInfo point it belongs to. The cover starts empty and the flag false, while the notes
 * and the point start null.
 */
package app.learning;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class PointNote {
    public static final int $stable = 8;

    @Nullable
    private String cover = "";

    /**
     * Starts null rather than empty, so code that loops over getNotes must check for null.
     */
    @Nullable
    private List<NoteItem> notes;

    @Nullable
    private Boolean noteIsCompleted = false;

    /**
     * Starts null; the note holds this reference and does not copy it.
     */
    @Nullable
    private LearnPathInfo point;

    @Nullable
    public final String getCover() {
        return this.cover;
    }

    @Nullable
    public final Boolean getNoteIsCompleted() {
        return this.noteIsCompleted;
    }

    @Nullable
    public final List<NoteItem> getNotes() {
        return this.notes;
    }

    @Nullable
    public final LearnPathInfo getPoint() {
        return this.point;
    }

    public final void setCover(@Nullable String cover) {
        this.cover = cover;
    }

    public final void setNoteIsCompleted(@Nullable Boolean noteIsCompleted) {
        this.noteIsCompleted = noteIsCompleted;
    }

    public final void setNotes(@Nullable List<NoteItem> notes) {
        this.notes = notes;
    }

    public final void setPoint(@Nullable LearnPathInfo point) {
        this.point = point;
    }
}
