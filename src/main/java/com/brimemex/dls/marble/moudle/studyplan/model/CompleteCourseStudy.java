/*
 * Carries a list of course item ids under the JSON key courseItemIds for fastjson; the list starts
 * null.
 */
package com.brimemex.dls.marble.moudle.studyplan.model;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class CompleteCourseStudy {
    @JSONField(name = "courseItemIds")
    private List<Long> courseItemIds;

    public List<Long> getCourseItemIds() {
        return this.courseItemIds;
    }

    public void setCourseItemIds(List<Long> courseItemIds) {
        this.courseItemIds = courseItemIds;
    }
}
