package com.wellevia.dfga.sdk.app.bean;

/**
 * A tracking task's settings: the app id and channel its events carry and the task version.
 */
public class TaskInfo {
    private final int appId;
    private final int channel;
    private final String taskVersion;

    public TaskInfo(int appId, int channel, String taskVersion) {
        this.appId = appId;
        this.channel = channel;
        this.taskVersion = taskVersion;
    }

    public int getAppId() {
        return appId;
    }

    public int getChannel() {
        return channel;
    }

    public String getTaskVersion() {
        return taskVersion;
    }

    @Override
    public String toString() {
        return "TaskInfo{appId=" + appId + ", channel=" + channel + ", taskVersion='" + taskVersion + "'}";
    }
}
