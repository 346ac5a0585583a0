/*
 * Mutable record holding a personNum count for the year range from startYear to endYear. The
 * constructor sets all three values, and neither it nor the setters check that startYear is at
 * most endYear.
 */
package app.timeline6;

public class YearRangeStats {
    private int startYear;
    private int endYear;
    private int personNum;

    public int getEndYear() {
        return endYear;
    }

    public YearRangeStats(int startYear, int endYear, int personNum) {
        this.startYear = startYear;
        this.endYear = endYear;
        this.personNum = personNum;
    }

    public int getPersonNum() {
        return personNum;
    }

    public int getStartYear() {
        return startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }
}
