package com.brimemex.dls.marble.moudle.studyplan.routerpath;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StudyPlanRouter {
    STUDY_PLAN_LANDING_PAGE("/learningPlan"),
    STUDY_PLAN_RANKING_LIST("/learningPlan/billboard"),
    STUDY_PLAN_CERT("/learningPlan/certificate"),
    /**
     * Includes the scheme, so it differs from STUDY_PLAN_LANDING_PAGE only by the prefix.
     */
    ALL_PATH_STUDY_PLAN_LANDING_PAGE("marble:///learningPlan");
    
    private static final EnumEntries<StudyPlanRouter> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String path;

    private StudyPlanRouter(String path) {
        this.path = path;
    }

    @NotNull
    public static EnumEntries<StudyPlanRouter> getEntries() {
        return entries;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }
}
