/*
 * Immutable record of a plan's id, duration, number, type and user id, all boxed and nullable, set
 * once in the constructor with no checks and exposed only through getters.
 */
package app.study;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

/**
 * The annotation and the $stable field are stability metadata read by the Compose runtime; they
 * describe this type to Compose and do not affect the getters.
 */
@StabilityInferred(parameters = 1)
public final class PlanInfo {
    public static final int $stable = 0;
    @Nullable
    private final Long id;
    @Nullable
    private final Integer planDuration;
    @Nullable
    private final Integer planNum;
    @Nullable
    private final Integer planType;
    @Nullable
    private final Long userId;

    public PlanInfo(@Nullable Long id, @Nullable Integer planDuration, @Nullable Integer planNum, @Nullable Integer planType, @Nullable Long userId) {
        this.id = id;
        this.planDuration = planDuration;
        this.planNum = planNum;
        this.planType = planType;
        this.userId = userId;
    }

    @Nullable
    public final Long getId() {
        return id;
    }


    @Nullable
    public final Integer getPlanDuration() {
        return planDuration;
    }


    @Nullable
    public final Integer getPlanNum() {
        return planNum;
    }


    @Nullable
    public final Integer getPlanType() {
        return planType;
    }


    @Nullable
    public final Long getUserId() {
        return userId;
    }
}
