/*
 * Plain data holder for one warning area: an int area id, an int location and a list of periods.
 * Each nested Period carries a count, an int start value, a name and a string id. Getters hand
 * back the stored references unchanged, so the list given to setPeriods is the same list callers
 * read later.
 */
package data.warning;

import java.util.List;

public class WarningArea {
    private int areaId;
    private int location;
    /**
     * Null until setPeriods is called; no empty list is created by default.
     */
    private List<Period> periods;

    public int getAreaId() {
        return areaId;
    }

    public int getLocation() {
        return location;
    }

    public List<Period> getPeriods() {
        return periods;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setPeriods(List<Period> periods) {
        this.periods = periods;
    }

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
