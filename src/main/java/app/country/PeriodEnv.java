package app.country;

import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Period;

/**
 * Where a period stands in the period list: the period, its main and sub position (sub -1 for a
 * main period), the periods before and after it, and whether it is the first or the last.
 */
public class PeriodEnv {
    private Period period;
    private Period prePeriod;
    private Period nextPeriod;
    private boolean start;
    private boolean end;
    private int mainPosition;
    private int subPosition;

    public Period getPeriod() {
        return period;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    public Period getPrePeriod() {
        return prePeriod;
    }

    public void setPrePeriod(Period prePeriod) {
        this.prePeriod = prePeriod;
    }

    public Period getNextPeriod() {
        return nextPeriod;
    }

    public void setNextPeriod(Period nextPeriod) {
        this.nextPeriod = nextPeriod;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public int getMainPosition() {
        return mainPosition;
    }

    public void setMainPosition(int mainPosition) {
        this.mainPosition = mainPosition;
    }

    public int getSubPosition() {
        return subPosition;
    }

    public void setSubPosition(int subPosition) {
        this.subPosition = subPosition;
    }
}
