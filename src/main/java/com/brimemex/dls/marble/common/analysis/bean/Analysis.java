/*
 * Tracking event record holding page and module names, navigation and action fields, and four JSON
 * parameter maps. The residence-time setters write the given value as a string into the module or
 * page map, and as a number under stayTime in originParam, which has no accessor of its own. clone
 * gives the copy its own parameter maps, so filling in a clone leaves the original's maps
 * unchanged.
 */
package com.brimemex.dls.marble.common.analysis.bean;

import com.alibaba.fastjson.JSONObject;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 埋點事件數據
 */
public class Analysis implements Cloneable {
    private String actionType;
    /**
     * Pins the JSON key to "UA" instead of a name derived from the getter.
     */
    @JSONField(name = "UA")
    private String UA;
    /**
     * Marked transient, so serializers that honour the modifier leave this raw value out.
     */
    private transient long time;
    private String timeTracking;
    private String prePageName;
    private String pageName;
    private String modName;
    private String modItemName;
    private String clickAction;
    private JSONObject param = new JSONObject();
    /**
     * Written only by the two residence-time setters, which share the stayTime key, so whichever
     * runs last wins.
     */
    private JSONObject originParam = new JSONObject();
    private JSONObject pageParam = new JSONObject();
    private JSONObject modParam = new JSONObject();
    private String sessionID;

    public String getActionType() {
        return actionType;
    }

    public String getClickAction() {
        return clickAction;
    }

    public String getModItemName() {
        return modItemName;
    }

    public String getModName() {
        return modName;
    }

    public JSONObject getModParam() {
        return modParam;
    }

    public String getPageName() {
        return pageName;
    }

    public JSONObject getPageParam() {
        return pageParam;
    }

    public JSONObject getParam() {
        return param;
    }

    public String getPrePageName() {
        return prePageName;
    }

    public String getSessionID() {
        return sessionID;
    }

    public long getTime() {
        return time;
    }

    public String getTimeTracking() {
        return timeTracking;
    }

    public String getUA() {
        return UA;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public void setModItemName(String modItemName) {
        this.modItemName = modItemName;
    }

    public void setModName(String modName) {
        this.modName = modName;
    }

    public void setModParam(JSONObject modParam) {
        this.modParam = modParam;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageParam(JSONObject pageParam) {
        this.pageParam = pageParam;
    }

    public void setParam(JSONObject param) {
        this.param = param;
    }

    public void setPrePageName(String prePageName) {
        this.prePageName = prePageName;
    }

    /**
     * Does nothing when modParam has been set to null. The string is stored as given. The numeric
     * copy needs Double.valueOf to succeed: "1.5" gives stayTime 1.5, while null or non-numeric
     * text throws, is printed, and leaves originParam without the new value.
     */
    public void setResidenceTimeMod(String residenceTimeMod) {
        if (modParam != null) {
            modParam.put("residenceTime", residenceTimeMod);
            try {
                originParam.put("stayTime", Double.valueOf(residenceTimeMod));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as setResidenceTimeMod but writes into pageParam, and it overwrites the same stayTime
     * entry in originParam.
     */
    public void setResidenceTimePage(String residenceTimePage) {
        if (pageParam != null) {
            pageParam.put("residenceTime", residenceTimePage);
            try {
                originParam.put("stayTime", Double.valueOf(residenceTimePage));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeTracking(String timeTracking) {
        this.timeTracking = timeTracking;
    }

    public void setUA(String UA) {
        this.UA = UA;
    }

    /**
     * super.clone copies the scalar and string fields. Each non-null JSONObject is then cloned
     * separately, so top-level puts on the copy's maps do not reach the original's. A null map
     * stays null in the copy.
     */
    @NonNull
    @Override
    public Analysis clone() throws CloneNotSupportedException {
        Analysis analysis = (Analysis) super.clone();
        analysis.originParam = this.originParam == null ? null : this.originParam.clone();
        analysis.pageParam = this.pageParam == null ? null : this.pageParam.clone();
        analysis.modParam = this.modParam == null ? null : this.modParam.clone();
        analysis.param = this.param == null ? null : this.param.clone();
        return analysis;
    }
}
