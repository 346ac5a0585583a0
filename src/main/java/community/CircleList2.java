/*
 * Groups three lists of CircleInfo2 entries that start null and are stored and returned by
 * reference. Nothing stops one entry from appearing in several lists or a list from holding null.
 */
package community;

import java.util.List;

public class CircleList2 {
    private List<CircleInfo2> hotCircles, joinedCircles, managedCircles;

    public List<CircleInfo2> getHotCircles() {
        return hotCircles;
    }

    public List<CircleInfo2> getJoinedCircles() {
        return joinedCircles;
    }

    public List<CircleInfo2> getManagedCircles() {
        return managedCircles;
    }

    public void setHotCircles(List<CircleInfo2> hotCircles) {
        this.hotCircles = hotCircles;
    }

    public void setJoinedCircles(List<CircleInfo2> joinedCircles) {
        this.joinedCircles = joinedCircles;
    }

    public void setManagedCircles(List<CircleInfo2> managedCircles) {
        this.managedCircles = managedCircles;
    }
}
