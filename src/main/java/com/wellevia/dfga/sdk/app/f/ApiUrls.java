package com.wellevia.dfga.sdk.app.f;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.dfga.sdk.app.DfgaConfig;
import com.wellevia.dfga.sdk.app.manager.DomainManager;
import com.wellevia.dfga.sdk.app.manager.ProjectConfigManager;
import com.wellevia.dfga.sdk.app.net.stage.UploadStage;

/**
 * The SDK's server addresses: the main project's client log domain, else the SDK's preset
 * domains, and the paths of each endpoint under it.
 */
public final class ApiUrls {
    private ApiUrls() {
    }

    public static String getBaseUrl() {
        String name = ProjectConfigManager.getInstance().getDefaultProjectName();
        DfgaConfig config = name != null ? ProjectConfigManager.getInstance().getConfig(name) : null;
        if (config != null && !TextUtils.isEmpty(config.clientLogDomain)) {
            return config.clientLogDomain;
        }
        return DomainManager.getInstance().getPrimaryDomain();
    }

    /** The preset domain to try after baseUrl failed. */
    public static String getBackupBaseUrl(String baseUrl) {
        DomainManager domains = DomainManager.getInstance();
        String secondary = domains.getSecondaryDomain();
        return !TextUtils.isEmpty(secondary) && !secondary.equals(baseUrl) ? secondary : domains.getTertiaryDomain();
    }

    public static String getUploadUrl(String baseUrl) {
        return baseUrl + "/upload";
    }

    public static String getUrl(UploadStage stage) {
        switch (stage) {
            case INIT:
                return getBaseUrl() + "/init";
            case ABTEST:
                return getBaseUrl() + "/abtest";
            case ABTESTV2:
                return getBaseUrl() + "/abtest/v2";
            default:
                return getUploadUrl(getBaseUrl());
        }
    }

    public static String getClientUrl() {
        return getBaseUrl() + "/config/client";
    }

    public static String getMonitorUrl() {
        return getBaseUrl() + "/config/monitor";
    }
}
