package com.brimemex.dls.marble.moudle.psychology.bean;

import java.util.List;

import app.timeline.model.IndexedItem;

/**
 * One node of the psychology history timeline, as the server sends it. category 1 puts it on the
 * left; parentId 0 marks a main node. The id lists name the nodes this one affects, evolves into
 * or inversely affects. index orders nodes and phase headers in the list. canExpend, needUpdate,
 * isExpend, isRelationReference and timeString are set on the device.
 */
public class NodesBean implements IndexedItem {
    private long id;
    private long parentId;
    private int category;
    private String itemId;
    private String itemName;
    private String area;
    private int importantLevel;
    private long periodId;
    private String periodPhaseType;
    private long index;
    private String timeDesc;
    private String startNode;
    private String startTime = "";
    private String timeString;
    private String psychologyTestDesc;
    private List<Long> affectIds;
    private List<Long> evolveIds;
    private List<Long> inverseIds;
    private List<NodesBean> childNodes;
    private boolean isExpend;
    private boolean isRelationReference;
    public boolean canExpend;
    public boolean needUpdate;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getParentId() { return parentId; }
    public void setParentId(long parentId) { this.parentId = parentId; }
    public int getCategory() { return category; }
    public void setCategory(int category) { this.category = category; }
    public String getItemId() { return itemId; }
    public void setItemId(String itemId) { this.itemId = itemId; }
    public String getItemName() { return itemName; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
    public int getImportantLevel() { return importantLevel; }
    public void setImportantLevel(int importantLevel) { this.importantLevel = importantLevel; }
    public long getPeriodId() { return periodId; }
    public void setPeriodId(long periodId) { this.periodId = periodId; }
    public String getPeriodPhaseType() { return periodPhaseType; }
    public void setPeriodPhaseType(String periodPhaseType) { this.periodPhaseType = periodPhaseType; }
    @Override public long getIndex() { return index; }
    @Override public void setIndex(long index) { this.index = index; }
    public String getTimeDesc() { return timeDesc; }
    public void setTimeDesc(String timeDesc) { this.timeDesc = timeDesc; }
    public String getStartNode() { return startNode; }
    public void setStartNode(String startNode) { this.startNode = startNode; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getTimeString() { return timeString; }
    public void setTimeString(String timeString) { this.timeString = timeString; }
    public String getPsychologyTestDesc() { return psychologyTestDesc; }
    public void setPsychologyTestDesc(String psychologyTestDesc) { this.psychologyTestDesc = psychologyTestDesc; }
    public List<Long> getAffectIds() { return affectIds; }
    public void setAffectIds(List<Long> affectIds) { this.affectIds = affectIds; }
    public List<Long> getEvolveIds() { return evolveIds; }
    public void setEvolveIds(List<Long> evolveIds) { this.evolveIds = evolveIds; }
    public List<Long> getInverseIds() { return inverseIds; }
    public void setInverseIds(List<Long> inverseIds) { this.inverseIds = inverseIds; }
    public List<NodesBean> getChildNodes() { return childNodes; }
    public void setChildNodes(List<NodesBean> childNodes) { this.childNodes = childNodes; }
    public boolean isExpend() { return isExpend; }
    public void setExpend(boolean expend) { isExpend = expend; }
    public boolean isRelationReference() { return isRelationReference; }
    public void setRelationReference(boolean relationReference) { isRelationReference = relationReference; }
    public boolean isCanExpend() { return canExpend; }
    public void setCanExpend(boolean canExpend) { this.canExpend = canExpend; }
    public boolean isNeedUpdate() { return needUpdate; }
    public void setNeedUpdate(boolean needUpdate) { this.needUpdate = needUpdate; }
}
