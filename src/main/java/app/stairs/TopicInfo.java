/*
 * Wraps a single topic id, kept as a String that starts empty and may be set to null.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TopicInfo {
    public static final int $stable = 8;
    @Nullable
    private String topicId;

    public TopicInfo() {
        this.topicId = "";
    }

    @Nullable
    public final String getTopicId() {
        return this.topicId;
    }

    public final void setTopicId(@Nullable String topicId) {
        this.topicId = topicId;
    }
}
