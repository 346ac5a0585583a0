package com.wellevia.dfga.sdk.app.manager;

import com.wellevia.dfga.sdk.app.DfgaConfig;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The projects initialised in the SDK, by name, and which one is the main (default) project.
 */
public class ProjectConfigManager {
    private static final ProjectConfigManager INSTANCE = new ProjectConfigManager();

    private final Map<String, DfgaConfig> configs = new ConcurrentHashMap<>();
    private volatile String defaultProjectName;

    private ProjectConfigManager() {
    }

    public static ProjectConfigManager getInstance() {
        return INSTANCE;
    }

    public void addConfig(String projectName, DfgaConfig config, boolean isDefault) {
        configs.put(projectName, config);
        if (isDefault) {
            defaultProjectName = projectName;
        }
    }

    public DfgaConfig getConfig(String projectName) {
        return projectName == null ? null : configs.get(projectName);
    }

    public boolean isValidProject(String projectName) {
        return projectName != null && configs.containsKey(projectName);
    }

    public Set<String> getKeys() {
        return configs.keySet();
    }

    public String getDefaultProjectName() {
        return defaultProjectName;
    }
}
