/*
 * One boundary of a RegimeItem on the timeline: its year, whether it is the start or the end, and
 * the pixel position assigned by layoutEvents.
 */
package app.regime;

public class TimelineEvent implements Comparable<TimelineEvent> {

    public int year;
    public int position;
    public RegimeItem item;
    public boolean start;

    public TimelineEvent(int year, RegimeItem item, boolean start) {
        this.year = year;
        this.item = item;
        this.start = start;
    }

    public int getYear() {
        return year;
    }

    public int getPosition() {
        return position;
    }

    public RegimeItem getItem() {
        return item;
    }

    public boolean isStart() {
        return start;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setItem(RegimeItem item) {
        this.item = item;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    /**
     * Orders by year only, so events in the same year compare equal and keep their insertion order
     * under a stable sort.
     */
    @Override
    public int compareTo(TimelineEvent o) {
        return year - o.year;
    }
}
