/*
 * Maps an AppEvent to an AppTraceEvent for upload, copying the project name and event key and
 * converting the event timestamp to client time through TimeUtil with AppConfig's settings.
 */
package com.wellevia.dfga.sdk.app.utils;

import com.wellevia.dfga.sdk.app.bean.AppEvent;
import com.wellevia.dfga.sdk.app.bean.AppTraceEvent;

/**
 * @desc : 上报数据构建工具
 */
public class ReportBeanBuilder {
    /**
     * 获取每一条事件对应的具体实体
     */
    public static AppTraceEvent buildBean(String projectName, AppEvent event) {
        AppTraceEvent appTraceEvent = new AppTraceEvent();
        appTraceEvent.setProjectName(projectName);
        appTraceEvent.setClientTime(String.valueOf(TimeUtil.toClientTime(AppConfig.getInstance(), Long.valueOf(event.getTimestamp()))));
        appTraceEvent.setEventKey(event.getEventKey());
        return appTraceEvent;
    }
}
