/*
 * Mutable bean for a ladder summary: a name, titles, icon text and image, a learned-point count
 * and an accumulated study time, stored as given with no checks.
 */
package app.stairs;

/**
 * Description: 天梯信息
 **/
public class LadderInfo2 {
    /**
     * All String fields start null; the two int fields start at 0.
     */
    private String          iconSubTitle; //学习按钮下方tip
    private String          iconTitle; //学习按钮文称
    /**
     * An int of seconds holds up to 2,147,483,647, about 68 years; for example, 3725 seconds is 1
     * h 2 min 5 s.
     */
    private int             learningDurationSeconds; //"累计学习时长，单位：s"
    private String          name; //天梯名称
    private String          subTitle;
    private String          title;
    private String          topActiveIcon;
    /**
     * Shares its name with the field in LadderDetail, but the two classes hold separate values and
     * nothing here links them.
     */
    private int             totalLearnedPointNum;

    public String getIconSubTitle() {
        return iconSubTitle;
    }

    public String getIconTitle() {
        return iconTitle;
    }

    /**
     * Returns the raw seconds; any conversion to minutes or hours happens outside this class.
     */
    public int getLearningDurationSeconds() {
        return learningDurationSeconds;
    }

    public String getName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTopActiveIcon() {
        return topActiveIcon;
    }

    public int getTotalLearnedPointNum() {
        return totalLearnedPointNum;
    }

    public void setIconSubTitle(String iconSubTitle) {
        this.iconSubTitle = iconSubTitle;
    }

    public void setIconTitle(String iconTitle) {
        this.iconTitle = iconTitle;
    }

    public void setLearningDurationSeconds(int learningDurationSeconds) {
        this.learningDurationSeconds = learningDurationSeconds;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopActiveIcon(String topActiveIcon) {
        this.topActiveIcon = topActiveIcon;
    }

    public void setTotalLearnedPointNum(int totalLearnedPointNum) {
        this.totalLearnedPointNum = totalLearnedPointNum;
    }
}
