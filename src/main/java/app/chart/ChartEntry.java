/*
 * Mutable holder for one chart item, filled field by field through the setters or all at once
 * through the three-argument constructor. Getters return the last stored value, and unset fields
 * stay null or zero.
 */
package app.chart;

public class ChartEntry {

    private String axisId;
    private int count;
    private String dec;
    private int firstIndex;
    private String groupName;
    private String imageUrl;
    private String time;

    public ChartEntry() {
    }

    public String getAxisId() {
        return this.axisId;
    }

    public int getCount() {
        return this.count;
    }

    public String getDec() {
        return this.dec;
    }

    public int getFirstIndex() {
        return this.firstIndex;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getTime() {
        return this.time;
    }

    public void setAxisId(String axisId) {
        this.axisId = axisId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The info argument is stored as dec, so getDec returns it. axisId, imageUrl, count and
     * firstIndex keep their defaults of null and 0.
     */
    public ChartEntry(String groupName, String time, String info) {
        this.groupName = groupName;
        this.time = time;
        this.dec = info;
    }
}
