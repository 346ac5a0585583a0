/*
 * Holds the details of one learning point: medal name, id and icon, an optional PointExamInfo, a
 * section-test flag, star counts before and after, a link, the user action, and jigsaw image,
 * point and shape data. Most strings start empty and numbers start at 0, but the medal fields and
 * pointExam start null. Each getter returns the field itself, including the two lists.
 */
package app.learning;

import java.util.ArrayList;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;
import app.learning.PointExamInfo;

@StabilityInferred(parameters = 0)
public final class PointDetail {
    public static final int $stable = 8;

    /**
     * The medal name, id and icon all start null, so a point without a medal leaves them null
     * rather than empty.
     */
    @Nullable
    private String medalActiveIcon;

    @Nullable
    private Long medalId;

    @Nullable
    private String medalName;

    /**
     * Starts null; a point with no exam keeps it null, so callers must check before using it.
     */
    @Nullable
    private PointExamInfo pointExam;

    @Nullable
    private Long pointId = 0L;
    /**
     * The only primitive field here: it defaults to false, can never be null, and its getter is
     * getSectionTest rather than isSectionTest.
     */
    private boolean sectionTest;

    @Nullable
    private Integer starNum = 0;

    @Nullable
    private String linkUrl = "";

    /**
     * Starts at 0 next to starNum; nothing in this class derives one from the other.
     */
    @Nullable
    private Integer beforeStarNum = 0;

    @Nullable
    private String userAction = "";

    @Nullable
    private String jigsawUrl = "";

    /**
     * jigsawPoint and jigsawShape start as empty ArrayLists, and their getters return these same
     * lists, so adding to a returned list changes this object.
     */
    @Nullable
    private ArrayList<Integer> jigsawPoint = new ArrayList<>();

    @Nullable
    private ArrayList<Integer> jigsawShape = new ArrayList<>();

    @Nullable
    public final Integer getBeforeStarNum() {
        return this.beforeStarNum;
    }

    @Nullable
    public final ArrayList<Integer> getJigsawPoint() {
        return this.jigsawPoint;
    }

    @Nullable
    public final ArrayList<Integer> getJigsawShape() {
        return this.jigsawShape;
    }

    @Nullable
    public final String getJigsawUrl() {
        return this.jigsawUrl;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final String getMedalActiveIcon() {
        return this.medalActiveIcon;
    }

    @Nullable
    public final Long getMedalId() {
        return this.medalId;
    }

    @Nullable
    public final String getMedalName() {
        return this.medalName;
    }

    @Nullable
    public final PointExamInfo getPointExam() {
        return this.pointExam;
    }

    @Nullable
    public final Long getPointId() {
        return this.pointId;
    }

    public final boolean getSectionTest() {
        return this.sectionTest;
    }

    @Nullable
    public final Integer getStarNum() {
        return this.starNum;
    }

    @Nullable
    public final String getUserAction() {
        return this.userAction;
    }

    public final void setBeforeStarNum(@Nullable Integer beforeStarNum) {
        this.beforeStarNum = beforeStarNum;
    }

    /**
     * Stores the given list itself, so the caller and this object share it.
     */
    public final void setJigsawPoint(@Nullable ArrayList<Integer> jigsawPoint) {
        this.jigsawPoint = jigsawPoint;
    }

    public final void setJigsawShape(@Nullable ArrayList<Integer> jigsawShape) {
        this.jigsawShape = jigsawShape;
    }

    public final void setJigsawUrl(@Nullable String jigsawUrl) {
        this.jigsawUrl = jigsawUrl;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setMedalActiveIcon(@Nullable String medalActiveIcon) {
        this.medalActiveIcon = medalActiveIcon;
    }

    public final void setMedalId(@Nullable Long medalId) {
        this.medalId = medalId;
    }

    public final void setMedalName(@Nullable String medalName) {
        this.medalName = medalName;
    }

    public final void setPointExam(@Nullable PointExamInfo pointExam) {
        this.pointExam = pointExam;
    }

    public final void setPointId(@Nullable Long pointId) {
        this.pointId = pointId;
    }

    public final void setSectionTest(boolean sectionTest) {
        this.sectionTest = sectionTest;
    }

    public final void setStarNum(@Nullable Integer starNum) {
        this.starNum = starNum;
    }

    public final void setUserAction(@Nullable String userAction) {
        this.userAction = userAction;
    }
}
