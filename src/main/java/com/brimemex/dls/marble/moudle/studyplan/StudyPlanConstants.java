/*
 * Holds a shared string key, "trackingName", for study-plan code.
 */
package com.brimemex.dls.marble.moudle.studyplan;

import org.jetbrains.annotations.NotNull;

public final class StudyPlanConstants {
    @NotNull
    public static final String TRACKING_NAME = "trackingName";
}
