/*
 * Holds one challenge's audio URL, current level, list of LevelInfo entries, two tag strings and
 * avatar URL as mutable fields with plain getters and setters. Each field starts non-null (an
 * empty string, 0 or an empty list), but every setter accepts null, so callers still have to
 * null-check what the getters return.
 */
package app.learning;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ChallengeInfo {
    public static final int $stable = 8;
    @Nullable
    private String audioUrl = "";
    @Nullable
    private Integer currentLevel = 0;
    @Nullable
    private List<LevelInfo> levels = new ArrayList<>();
    @Nullable
    private String tag1 = "";
    @Nullable
    private String tag2 = "";
    @Nullable
    private String userAvatar = "";

    @Nullable
    public final String getAudioUrl() {
        return this.audioUrl;
    }

    @Nullable
    public final Integer getCurrentLevel() {
        return this.currentLevel;
    }

    @Nullable
    public final List<LevelInfo> getLevels() {
        return this.levels;
    }

    @Nullable
    public final String getTag1() {
        return this.tag1;
    }

    @Nullable
    public final String getTag2() {
        return this.tag2;
    }

    @Nullable
    public final String getUserAvatar() {
        return this.userAvatar;
    }

    public final void setAudioUrl(@Nullable String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public final void setCurrentLevel(@Nullable Integer currentLevel) {
        this.currentLevel = currentLevel;
    }

    public final void setLevels(@Nullable List<LevelInfo> levels) {
        // Stores the caller's list itself, not a copy. Passing null replaces the empty default.
        this.levels = levels;
    }

    public final void setTag1(@Nullable String tag1) {
        this.tag1 = tag1;
    }

    public final void setTag2(@Nullable String tag2) {
        this.tag2 = tag2;
    }

    public final void setUserAvatar(@Nullable String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
