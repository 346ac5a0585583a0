/*
 * Holds a location as a plain int together with its list of periods, where each period carries a
 * count, a from value, a name and an id. The class has only getters and setters, with no checks.
 * Setters keep the passed list reference as it is, and unset fields read as 0 or null.
 */
package app.location;

import java.util.List;

public class LocationInfo {
    private int location;
    private List<Period> periods;

    public int getLocation() {
        return location;
    }

    public List<Period> getPeriods() {
        return periods;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setPeriods(List<Period> periods) {
        this.periods = periods;
    }

    /**
     * Period is a nested static class, so periods can be created without an enclosing
     * LocationInfo.
     */
    public static class Period {
        private int count;
        private int from;
        private String name;
        private String periodId;

        public int getCount() {
            return count;
        }

        public int getFrom() {
            return from;
        }

        public String getName() {
            return name;
        }

        public String getPeriodId() {
            return periodId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPeriodId(String periodId) {
            this.periodId = periodId;
        }
    }
}
