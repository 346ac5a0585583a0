/*
 * Mutable record of one calendar cell: a month and day number plus the isData and isCurrentDay
 * flags, read and changed through plain getters and setters.
 */
package calendar;

public class CalendarDay {
    private int month;
    private int day;
    private boolean isData;
    private boolean isCurrentDay;

    public CalendarDay(int month, int day, boolean isData, boolean isCurrentDay) {
        this.month = month;
        this.day = day;
        this.isData = isData;
        this.isCurrentDay = isCurrentDay;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public boolean isData() {
        return isData;
    }

    public void setCurrentDay(boolean currentDay) {
        isCurrentDay = currentDay;
    }

    public void setData(boolean data) {
        isData = data;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * Leaves month and day at their int default of 0, so a caller that needs a dated cell must set
     * them afterward with setMonth and setDay.
     */
    public CalendarDay(boolean isData, boolean isCurrentDay) {
        this.isData = isData;
        this.isCurrentDay = isCurrentDay;
    }
}
