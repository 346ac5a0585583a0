package timeaxis;

/** A time axis (a tree of history nodes) as the server describes it. */
public class TimeAxisInfo {
    private String timeAxisId;
    private String title;
    private String timeAxisDes;
    private String coverImageUrl;
    private String backgroundImageUrl;
    private int importance;
    private int timeAxisNodeNum;
    /** 1 when the node list offers the importance filter. */
    private int nodeImportanceSwitch;

    public String getTimeAxisId() { return timeAxisId; }
    public void setTimeAxisId(String timeAxisId) { this.timeAxisId = timeAxisId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTimeAxisDes() { return timeAxisDes; }
    public void setTimeAxisDes(String timeAxisDes) { this.timeAxisDes = timeAxisDes; }
    public String getCoverImageUrl() { return coverImageUrl; }
    public void setCoverImageUrl(String coverImageUrl) { this.coverImageUrl = coverImageUrl; }
    public String getBackgroundImageUrl() { return backgroundImageUrl; }
    public void setBackgroundImageUrl(String backgroundImageUrl) { this.backgroundImageUrl = backgroundImageUrl; }
    public int getImportance() { return importance; }
    public void setImportance(int importance) { this.importance = importance; }
    public int getTimeAxisNodeNum() { return timeAxisNodeNum; }
    public void setTimeAxisNodeNum(int timeAxisNodeNum) { this.timeAxisNodeNum = timeAxisNodeNum; }
    public int getNodeImportanceSwitch() { return nodeImportanceSwitch; }
    public void setNodeImportanceSwitch(int nodeImportanceSwitch) { this.nodeImportanceSwitch = nodeImportanceSwitch; }
}
