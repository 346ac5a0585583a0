/*
 * Mutable holder for a time range: start and end values, an accuracy and a note for each end, and
 * a free-text description. All seven fields are plain nullable strings, so nothing here parses
 * them, checks their format or checks that the start comes before the end. Every field starts
 * null, and setters store values as given.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Keep;

import app.annotation2.Nullable;

@Keep
@StabilityInferred(parameters = 0)
public final class Time {
    public static final int $stable = 8;
    /**
     * Paired with endTime; the two are set separately, so either can be present without the other.
     */
    @Nullable
    private String endAccuracy;
    @Nullable
    private String endNote;
    @Nullable
    private String endTime;
    /**
     * Paired with startTime in the same way, with no check that the two agree.
     */
    @Nullable
    private String startAccuracy;
    @Nullable
    private String startNote;
    @Nullable
    private String startTime;
    /**
     * Stored apart from the start and end fields and never computed from them, so it can describe
     * a different range than they hold.
     */
    @Nullable
    private String timeDesc;

    @Nullable
    public final String getEndAccuracy() {
        return this.endAccuracy;
    }

    @Nullable
    public final String getEndNote() {
        return this.endNote;
    }

    @Nullable
    public final String getEndTime() {
        return this.endTime;
    }

    @Nullable
    public final String getStartAccuracy() {
        return this.startAccuracy;
    }

    @Nullable
    public final String getStartNote() {
        return this.startNote;
    }

    @Nullable
    public final String getStartTime() {
        return this.startTime;
    }

    @Nullable
    public final String getTimeDesc() {
        return this.timeDesc;
    }

    public final void setEndAccuracy(@Nullable String endAccuracy) {
        this.endAccuracy = endAccuracy;
    }

    public final void setEndNote(@Nullable String endNote) {
        this.endNote = endNote;
    }

    /**
     * Stores the string unparsed; an end earlier than startTime is accepted.
     */
    public final void setEndTime(@Nullable String endTime) {
        this.endTime = endTime;
    }

    public final void setStartAccuracy(@Nullable String startAccuracy) {
        this.startAccuracy = startAccuracy;
    }

    public final void setStartNote(@Nullable String startNote) {
        this.startNote = startNote;
    }

    /**
     * Stores the string unparsed and unchecked, empty strings included.
     */
    public final void setStartTime(@Nullable String startTime) {
        this.startTime = startTime;
    }

    public final void setTimeDesc(@Nullable String timeDesc) {
        this.timeDesc = timeDesc;
    }
}
