/*
 * Holds six lists of time map recommendation nodes, three for the left side and three for the
 * right, set and read only through plain accessors.
 */
package app.timemap2;

import com.brimemex.dls.marble.moudle.bigMap.pub.bean.recommend.TimeMapRecommendNode;

import java.util.List;

public class TimeMapRecommendations {
    /**
     * Each list stays null until its setter is called, and getters hand back the stored reference
     * itself.
     */
    private List<TimeMapRecommendNode> left1;
    private List<TimeMapRecommendNode> left2;
    private List<TimeMapRecommendNode> left3;

    /**
     * The right-side lists mirror the left ones by number, and nothing here checks that paired
     * lists match in size.
     */
    private List<TimeMapRecommendNode> right1;
    private List<TimeMapRecommendNode> right2;
    private List<TimeMapRecommendNode> right3;

    public List<TimeMapRecommendNode> getLeft1() {
        return left1;
    }
    public List<TimeMapRecommendNode> getLeft2() {
        return left2;
    }
    public List<TimeMapRecommendNode> getLeft3() {
        return left3;
    }

    public List<TimeMapRecommendNode> getRight1() {
        return right1;
    }
    public List<TimeMapRecommendNode> getRight2() {
        return right2;
    }
    public List<TimeMapRecommendNode> getRight3() {
        return right3;
    }

    public void setLeft1(List<TimeMapRecommendNode> left1) {
        this.left1 = left1;
    }

    public void setLeft2(List<TimeMapRecommendNode> left2) {
        this.left2 = left2;
    }

    public void setLeft3(List<TimeMapRecommendNode> left3) {
        this.left3 = left3;
    }

    public void setRight1(List<TimeMapRecommendNode> right1) {
        this.right1 = right1;
    }

    public void setRight2(List<TimeMapRecommendNode> right2) {
        this.right2 = right2;
    }

    public void setRight3(List<TimeMapRecommendNode> right3) {
        this.right3 = right3;
    }
}
