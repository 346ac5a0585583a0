/*
 * Describes one relation between two entities entirely as display strings: the names at each end,
 * a label, a description, a position text, an arrow value and time texts. fastjson maps each of
 * these to the JSON key of the same name, and the bean can be passed on by Java serialization.
 */
package com.brimemex.dls.marble.moudle.drareTec.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;

public class RelationDetail implements Serializable {

    /** desc label time会有值  ---用于显示(label根据类型分类中文)*/
    @JSONField(name = "desc")
    private String desc;

    /** startTime endTime会有值，也是用于展示,需要拼接 */
    @JSONField(name = "endTime")
    private String endTime;


    /** from to两个字段有值，positionDesc会有值 */
    @JSONField(name = "fromName")
    private String fromName;



    @JSONField(name = "label")
    private String label;

    @JSONField(name = "positionDesc")
    private String positionDesc;
    /** 生死关系，亲属，隔代亲属，其他 */
    @JSONField(name = "relationArrow")
    private String relationArrow;


    /**
     * startTime, endTime and time are plain strings that this class never parses or checks, so any
     * joining of startTime with endTime for display is done outside it.
     */
    @JSONField(name = "startTime")
    private String startTime;

    @JSONField(name = "time")
    private String time;

    @JSONField(name = "toName")
    private String toName;

    public String getDesc() {
        return desc;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFromName() {
        return fromName;
    }

    public String getLabel() {
        return label;
    }

    public String getPositionDesc() {
        return positionDesc;
    }

    public String getRelationArrow() {
        return relationArrow;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTime() {
        return time;
    }

    public String getToName() {
        return toName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPositionDesc(String positionDesc) {
        this.positionDesc = positionDesc;
    }

    public void setRelationArrow(String relationArrow) {
        this.relationArrow = relationArrow;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }
}
