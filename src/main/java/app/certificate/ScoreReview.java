/*
 * Notes and a point for a score review. It holds the same notes-and-point pair as AnswerReview,
 * without the wrong-answer flag or link, and marks both fields nullable.
 */
package app.certificate;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class ScoreReview {
    public static final int $stable = 8;
    @Nullable
    private List<NoteItem2> notes;
    @Nullable
    private LadderPoint point;

    @Nullable
    public final List<NoteItem2> getNotes() {
        return this.notes;
    }

    @Nullable
    public final LadderPoint getPoint() {
        return this.point;
    }

    public final void setNotes(@Nullable List<NoteItem2> notes) {
        this.notes = notes;
    }

    public final void setPoint(@Nullable LadderPoint point) {
        this.point = point;
    }
}
