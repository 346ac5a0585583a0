/*
 * Loads the preset primary, secondary and tertiary domains once from the domain.json asset and
 * serves them. The singleton is built on the first getInstance call, reading AppConfig's context
 * at that moment.
 */
package com.wellevia.dfga.sdk.app.manager;

import android.text.TextUtils;

import com.wellevia.dfga.sdk.app.bean.DomainConfigBean;
import com.wellevia.dfga.sdk.app.common.JsonUtil;
import com.wellevia.dfga.sdk.app.utils.AppConfig;
import com.wellevia.dfga.sdk.app.utils.FileUtil;

/**
 * 预埋域名管理类
 */
public class DomainManager {

    private final DomainConfigBean domainConfig;

    public static class InstanceHolder{
        private static final DomainManager INSTANCE = new DomainManager();
        public static DomainManager getInstance(){
            return INSTANCE;
        }
    }
    public static DomainManager getInstance(){
        return InstanceHolder.getInstance();
    }

    private DomainManager(){
        String jsonStr = FileUtil.readAsset(AppConfig.getContext(), "domain.json");
        DomainConfigBean bean = JsonUtil.parse(jsonStr, DomainConfigBean.class);
        // A failed parse falls back to an empty bean, so the getters never see a null config.
        domainConfig = bean == null ? new DomainConfigBean() : bean;
    }

    /**
     * Each getter returns "" when its entry is null or empty, so callers never receive null.
     */
    public String getPrimaryDomain(){
        return (!TextUtils.isEmpty(domainConfig.getPrimary())) ? domainConfig.getPrimary() : "";
    }

    public String getSecondaryDomain(){
        return (!TextUtils.isEmpty(domainConfig.getSecondary())) ? domainConfig.getSecondary() : "";
    }

    public String getTertiaryDomain(){
        return (!TextUtils.isEmpty(domainConfig.getTertiary())) ? domainConfig.getTertiary() : "";
    }

}
