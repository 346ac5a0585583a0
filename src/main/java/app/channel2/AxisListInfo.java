/*
 * Holds an int location and a list of AxisGroup, each group having an id and a name and owning a
 * list of SubjectSummary entries, giving two levels: groups, then their summaries. Only setters
 * fill it, and nothing is validated or copied.
 */
package app.channel2;

import java.util.List;

public class AxisListInfo {

    public List<AxisGroup> getAxisList() {
        return axisList;
    }

    public int getLocation() {
        return location;
    }

    public void setAxisList(List<AxisGroup> axisList) {
        this.axisList = axisList;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    private int location;
    private List<AxisGroup> axisList;

    public static class AxisGroup {

        private String id;
        private String name;
        /**
         * Null until setAxis runs, so code walking the groups must handle a group with no list.
         */
        private List<SubjectSummary> axis;

        public List<SubjectSummary> getAxis() {
            return axis;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setAxis(List<SubjectSummary> axis) {
            this.axis = axis;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
