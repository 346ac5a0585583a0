/*
 * Mutable bean for one ladder's detail view: texts and an image, the learner's latest position by
 * section, stage and level, the highest reachable section, planned daily and weekly point counts,
 * a list of StairSection entries and the owning user. Fields are plain and unannotated; getters
 * return them as stored and setters overwrite them with no checks.
 */
package app.stairs;

import com.brimemex.dls.marble.moudle.stairs.bean.StairSection;

import java.util.List;

/**
 * Description: 天梯详情
 **/
public class LadderDetail {
    /**
     * Reference fields such as buttonText, flashImage, sectionList and user start null; nothing in
     * this class supplies defaults.
     */
    private String             buttonText;
    private String             description; //课程介绍
    private String             flashImage; //天梯背景图
    /**
     * The int position fields start at 0 and accept any int, including negatives; no method here
     * compares the latest position with the maximum reachable one.
     */
    private int                initCanLearnSectionNo;//初始可学阶段
    /**
     * The only boxed numeric field: getLadderId may return null, and assigning that to a long
     * unboxes it and throws NullPointerException.
     */
    private Long               ladderId; //天梯ID
    private int                latestLearnSectionLevel; //"最近学习阶梯学段"
    private int                latestLearnSectionNo;// "最近学习阶段"
    private int                latestLearnStageNo;//"最近学习的关卡"
    private int                latestLearnStageSectionNo;//"最近学习的阶段"
    /**
     * Kept as a raw String; this class neither parses nor formats it.
     */
    private String             latestLearnTime;
    /**
     * Paired with maxCanLearnSectionNo; the two are set separately, so keeping them consistent is
     * up to the caller.
     */
    private int                maxCanLearnSectionLevel;
    private int                maxCanLearnSectionNo;
    /**
     * The daily and weekly counts are stored independently; setting one does not change the other.
     */
    private int                planDayLearnPointNum ; //"每日计划学习的考点数"
    private int                planWeekLearnPointNum; //"每周计划学习的考点数"
    /**
     * Null until set; getSectionList returns the stored list itself, so changes through it alter
     * this object.
     */
    private List<StairSection> sectionList; //阶段列表
    private boolean            showLearnPlanDialog; //"是否显示学习计划选择Dialog"
    private String             title; //天梯名称
    private int                totalLearnedPointNum; //"已学习的考点数"
    private UserProfile        user;
    /**
     * A primitive long kept apart from user; nothing keeps it in step with the user object.
     */
    private long               userId;

    public String getButtonText() {
        return buttonText;
    }

    public String getDescription() {
        return description;
    }

    public String getFlashImage() {
        return flashImage;
    }

    public int getInitCanLearnSectionNo() {
        return initCanLearnSectionNo;
    }

    public Long getLadderId() {
        return ladderId;
    }

    public int getLatestLearnSectionLevel() {
        return latestLearnSectionLevel;
    }

    public int getLatestLearnSectionNo() {
        return latestLearnSectionNo;
    }

    public int getLatestLearnStageNo() {
        return latestLearnStageNo;
    }

    public int getLatestLearnStageSectionNo() {
        return latestLearnStageSectionNo;
    }

    public String getLatestLearnTime() {
        return latestLearnTime;
    }

    public int getMaxCanLearnSectionLevel() {
        return maxCanLearnSectionLevel;
    }

    public int getMaxCanLearnSectionNo() {
        return maxCanLearnSectionNo;
    }

    public int getPlanDayLearnPointNum() {
        return planDayLearnPointNum;
    }

    public int getPlanWeekLearnPointNum() {
        return planWeekLearnPointNum;
    }

    public List<StairSection> getSectionList() {
        return sectionList;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalLearnedPointNum() {
        return totalLearnedPointNum;
    }

    public UserProfile getUser() {
        return user;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * The flag is read through an is-prefixed getter and starts false.
     */
    public boolean isShowLearnPlanDialog() {
        return showLearnPlanDialog;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFlashImage(String flashImage) {
        this.flashImage = flashImage;
    }

    public void setInitCanLearnSectionNo(int initCanLearnSectionNo) {
        this.initCanLearnSectionNo = initCanLearnSectionNo;
    }

    public void setLadderId(Long ladderId) {
        this.ladderId = ladderId;
    }

    public void setLatestLearnSectionLevel(int latestLearnSectionLevel) {
        this.latestLearnSectionLevel = latestLearnSectionLevel;
    }

    public void setLatestLearnSectionNo(int latestLearnSectionNo) {
        this.latestLearnSectionNo = latestLearnSectionNo;
    }

    public void setLatestLearnStageNo(int latestLearnStageNo) {
        this.latestLearnStageNo = latestLearnStageNo;
    }

    public void setLatestLearnStageSectionNo(int latestLearnStageSectionNo) {
        this.latestLearnStageSectionNo = latestLearnStageSectionNo;
    }

    public void setLatestLearnTime(String latestLearnTime) {
        this.latestLearnTime = latestLearnTime;
    }

    public void setMaxCanLearnSectionLevel(int maxCanLearnSectionLevel) {
        this.maxCanLearnSectionLevel = maxCanLearnSectionLevel;
    }

    public void setMaxCanLearnSectionNo(int maxCanLearnSectionNo) {
        this.maxCanLearnSectionNo = maxCanLearnSectionNo;
    }

    public void setPlanDayLearnPointNum(int planDayLearnPointNum) {
        this.planDayLearnPointNum = planDayLearnPointNum;
    }

    public void setPlanWeekLearnPointNum(int planWeekLearnPointNum) {
        this.planWeekLearnPointNum = planWeekLearnPointNum;
    }

    public void setSectionList(List<StairSection> sectionList) {
        this.sectionList = sectionList;
    }

    public void setShowLearnPlanDialog(boolean showLearnPlanDialog) {
        this.showLearnPlanDialog = showLearnPlanDialog;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalLearnedPointNum(int totalLearnedPointNum) {
        this.totalLearnedPointNum = totalLearnedPointNum;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
