package app.ladder;

/**
 * The learner's study-plan status, read before opening plan management: whether they hold the
 * ladder privilege, whether they have no plan yet (first time) and whether a new plan can be
 * created.
 */
public class PlanJump {
    private Boolean hasLadderPrivilege;
    private Boolean isFirst;
    private Boolean isNewPlanAvailable;

    public Boolean getHasLadderPrivilege() {
        return hasLadderPrivilege;
    }

    public void setHasLadderPrivilege(Boolean hasLadderPrivilege) {
        this.hasLadderPrivilege = hasLadderPrivilege;
    }

    public Boolean getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(Boolean isFirst) {
        this.isFirst = isFirst;
    }

    public Boolean getIsNewPlanAvailable() {
        return isNewPlanAvailable;
    }

    public void setIsNewPlanAvailable(Boolean isNewPlanAvailable) {
        this.isNewPlanAvailable = isNewPlanAvailable;
    }
}
