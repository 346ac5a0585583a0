/*
 * Groups a contribution ranking: a subtitle, the rule text, the current user's own entry and the
 * list of all entries, each a UserContribution. No field has a default, so each stays null until
 * it is set.
 */
package contribution;

import java.util.List;

public class ContributionBoard {
    private String subTitle;
    private UserContribution userContribution;

    private List<UserContribution> contributionList;

    private String ruleDescription;

    public List<UserContribution> getContributionList() {
        return contributionList;
    }

    public String getRuleDescription() {
        return ruleDescription;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public UserContribution getUserContribution() {
        return userContribution;
    }

    /**
     * Stores the given list itself, so later changes to the caller's list show through
     * getContributionList.
     */
    public void setContributionList(List<UserContribution> contributionList) {
        this.contributionList = contributionList;
    }

    public void setRuleDescription(String ruleDescription) {
        this.ruleDescription = ruleDescription;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setUserContribution(UserContribution userContribution) {
        this.userContribution = userContribution;
    }
}
