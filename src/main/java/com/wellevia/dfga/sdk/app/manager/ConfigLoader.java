package com.wellevia.dfga.sdk.app.manager;

import android.content.Context;

import com.wellevia.dfga.sdk.app.DfgaConfig;
import com.wellevia.dfga.sdk.app.bean.ConfigRequest;
import com.wellevia.dfga.sdk.app.bean.TaskInfo;
import com.wellevia.dfga.sdk.app.utils.Constant;

/**
 * The tracking tasks the projects' configs define: the task info of a task id, and the request
 * that loads a task's server config.
 */
public class ConfigLoader {
    private static final ConfigLoader INSTANCE = new ConfigLoader();

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    private DfgaConfig findConfig(int taskId) {
        ProjectConfigManager projects = ProjectConfigManager.getInstance();
        for (String name : projects.getKeys()) {
            DfgaConfig config = projects.getConfig(name);
            if (config != null && config.taskId == taskId) {
                return config;
            }
        }
        String main = projects.getDefaultProjectName();
        return main != null ? projects.getConfig(main) : null;
    }

    /** The task's settings; all zero when no project is set up yet. */
    public TaskInfo getTaskInfo(Context context, int taskId) {
        DfgaConfig config = findConfig(taskId);
        return config == null ? new TaskInfo(0, 0, null)
                : new TaskInfo(config.appId, config.channelId, config.taskVersion);
    }

    public boolean isValid(TaskInfo taskInfo) {
        return taskInfo != null && taskInfo.getAppId() > 0;
    }

    /** Null when no project has the task. */
    public ConfigRequest loadRequest(Context context, int trackingId) {
        DfgaConfig config = findConfig(trackingId);
        if (config == null) {
            return null;
        }
        ConfigRequest request = new ConfigRequest();
        request.getParams().put("appId", String.valueOf(config.appId));
        request.getParams().put("trackingId", String.valueOf(trackingId));
        request.getParams().put("sdkVersion", String.valueOf(Constant.version));
        request.getParams().put("packageName", context.getPackageName());
        return request;
    }
}
