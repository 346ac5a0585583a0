package com.brimemex.dls.marble.moudle.timeSpacePillar.bean;

import java.util.List;

/**
 * An event on the pillar. nodeLevel runs from 1 (most important) to 3. isRead is kept on the
 * device, not sent by the server.
 */
public class EventNode extends BaseNode {
    private int labelId;
    private int nodeLevel;
    private int periodId;
    private int veinId;
    private String imgUrl = "";
    private List<Integer> subjectIds;
    private List<Relation> relations;
    private boolean isRead;
    /** Whether the event's time is known to the day rather than only to the year. */
    private boolean timeExact;

    public int getLabelId() { return labelId; }
    public void setLabelId(int labelId) { this.labelId = labelId; }
    public int getNodeLevel() { return nodeLevel; }
    public void setNodeLevel(int nodeLevel) { this.nodeLevel = nodeLevel; }
    public int getPeriodId() { return periodId; }
    public void setPeriodId(int periodId) { this.periodId = periodId; }
    public int getVeinId() { return veinId; }
    public void setVeinId(int veinId) { this.veinId = veinId; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public List<Integer> getSubjectIds() { return subjectIds; }
    public void setSubjectIds(List<Integer> subjectIds) { this.subjectIds = subjectIds; }
    public List<Relation> getRelations() { return relations; }
    public void setRelations(List<Relation> relations) { this.relations = relations; }
    public boolean isRead() { return isRead; }
    public void setRead(boolean read) { isRead = read; }
    public boolean isTimeExact() { return timeExact; }
    public void setTimeExact(boolean timeExact) { this.timeExact = timeExact; }
}
