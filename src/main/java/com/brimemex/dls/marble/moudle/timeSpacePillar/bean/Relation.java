package com.brimemex.dls.marble.moudle.timeSpacePillar.bean;

/**
 * Content linked to a pillar event. isSelected is set on the device to mark the relation shown
 * first.
 */
public class Relation implements java.io.Serializable {
    private Integer nodeId;
    private int relateType;
    private int subRelateType;
    private String relateId = "";
    private String linkUrl;
    private String title = "";
    private int veinId;
    private boolean isNode;
    private boolean isSelected;

    public Integer getNodeId() { return nodeId; }
    public void setNodeId(Integer nodeId) { this.nodeId = nodeId; }
    public int getRelateType() { return relateType; }
    public void setRelateType(int relateType) { this.relateType = relateType; }
    public int getSubRelateType() { return subRelateType; }
    public void setSubRelateType(int subRelateType) { this.subRelateType = subRelateType; }
    public String getRelateId() { return relateId; }
    public void setRelateId(String relateId) { this.relateId = relateId; }
    public String getLinkUrl() { return linkUrl; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getVeinId() { return veinId; }
    public void setVeinId(int veinId) { this.veinId = veinId; }
    public boolean isNode() { return isNode; }
    public void setNode(boolean node) { isNode = node; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }
}
