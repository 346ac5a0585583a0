/*
 * Data holder for one summary entry: count and firstIndex as ints defaulting to 0, plus subId,
 * subName, description, time text and an image address as strings defaulting to null. It is the
 * element type of AxisListInfo.AxisGroup lists and matches AxisInfo.AxisItem in shape, except that
 * it uses subId and subName where AxisItem has name and periodId.
 */
package app.channel2;

public class SubjectSummary {

    private int count;
    private String desc;
    private int firstIndex;
    private String imageUrl;
    private String subId;
    private String subName;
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

    public String getSubId() {
        return subId;
    }

    public String getSubName() {
        return subName;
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

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }
}
