package app.country.period;

import java.util.List;

/**
 * A country of the period screening with its periods. Period.time is not sent by the server: the
 * screen parses it from startTime.
 */
public class PeriodScreen {
    private String countryId;
    private String name;
    private List<Period> allPeriod;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Period> getAllPeriod() {
        return allPeriod;
    }

    public void setAllPeriod(List<Period> allPeriod) {
        this.allPeriod = allPeriod;
    }

    public static class Period {
        private String periodId;
        private String periodName;
        private String startTime;
        private int time;

        public String getPeriodId() {
            return periodId;
        }

        public void setPeriodId(String periodId) {
            this.periodId = periodId;
        }

        public String getPeriodName() {
            return periodName;
        }

        public void setPeriodName(String periodName) {
            this.periodName = periodName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
