/*
 * Wraps a single list of Long question ids. The list starts as an empty ArrayList, the getter
 * returns that live list, and the setter replaces it, null included.
 */
package app.stairs;

import java.util.ArrayList;
import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class QuestionIdList
{
    @Nullable
    private ArrayList<Long> questionIds = new ArrayList();

    @Nullable
    public final ArrayList<Long> getQuestionIds()
    {
        return questionIds;
    }

    public final void setQuestionIds(@Nullable ArrayList<Long> arrayList)
    {
        questionIds = arrayList;
    }

    public static final int $stable = 8;
}
