/*
 * Plain data holder pairing an int location with a list of AxisItem entries, each carrying a
 * count, a first index, text for name, description and time, an image address and a period id.
 * Values enter only through setters and leave through getters, with no checks, so a fresh object
 * has location 0 and null list and strings.
 */
package app.channel2;

import java.util.List;

public class AxisInfo {

    public List<AxisItem> getAxis() {
        return axis;
    }

    public int getLocation() {
        return location;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getAxis.
     */
    public void setAxis(List<AxisItem> axis) {
        this.axis = axis;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    private int location;
    private List<AxisItem> axis;

    public static class AxisItem {

        /**
         * Ints default to 0, so an unset count or firstIndex reads as 0 rather than as missing.
         */
        private int count;
        private String desc;
        private int firstIndex;
        private String imageUrl;
        private String name;
        private String periodId;
        private String timeDesc;

        public int getCount() {
            return count;
        }

        public String getDesc() {
            return desc;
        }

        public int getFirstIndex() {
            return firstIndex;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getPeriodId() {
            return periodId;
        }

        public String getTimeDesc() {
            return timeDesc;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFirstIndex(int firstIndex) {
            this.firstIndex = firstIndex;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPeriodId(String periodId) {
            this.periodId = periodId;
        }

        public void setTimeDesc(String timeDesc) {
            this.timeDesc = timeDesc;
        }
    }
}
