/*
 * Holds the SDK settings that DfgaPlatform.initAppInfo and initSubAppInfo receive, built through
 * the nested Builder. Builder setters only record values and return the same builder so calls can
 * be chained. build copies those values into a new config, replacing the database size with the 20
 * MiB default unless debug mode was enabled. Public fields that have no builder setter are never
 * touched by the constructor, so they keep Java defaults (null, 0, false) unless code assigns them
 * directly.
 */
package com.wellevia.dfga.sdk.app;

import com.wellevia.dfga.sdk.app.utils.IProguard;
import com.wellevia.framework.base.device.MiitSDKListener;

/**
 * sdk配置
 */
public class DfgaConfig implements IProguard {

    // 访问类型
    public AccessType accessType;
    public String appDownloadChannel;
    public String cid;
    public String logxDomain[];
    public boolean debugMode;
    public String logDomain;
    public String adId;
    public String eid;
    public String oaId;
    public int appId;
    public int oneAppId;
    public String platform;
    public int taskId;
    public String taskVersion;
    public String afId;
    public int mediaId;
    public String companyDomain;

    public int dbSize;

    public int channelId;
    public String clientLogDomain;

    public TrackEventMode trackEventMode;
    public String projectName;

    public MiitSDKListener miitSDKListener;

    private DfgaConfig(Builder builder) {
        debugMode = builder.debugMode;
        // Worked example: setDbSize(5_000_000) without setDebugMode(true) gives dbSize 20_971_520
        // (20 * 1024 * 1024), while with debug on 5_000_000 is kept. No range check is made, so in
        // debug mode zero or negative sizes pass straight through.
        dbSize = builder.debugMode ? builder.dbSize : Builder.DEFAULT_DB_SIZE;
        projectName = builder.projectName;
        trackEventMode = builder.trackEventMode;
        appDownloadChannel = builder.appDownloadChannel;
        clientLogDomain = builder.clientLogDomain;
        miitSDKListener  = builder.miitSDKListener;
    }

    @Override
    public String toString() {
        // Prints only the builder-set fields, leaving out miitSDKListener. Unset strings and a
        // null trackEventMode appear as null through string concatenation.
        return  "DfgaConfig{" +
                ", dbSize=" + dbSize +
                ", debugMode=" + debugMode +
                ", clientLogDomain='" + clientLogDomain + '\'' +
                ", projectName='" + projectName + '\'' +
                ", trackEventMode='" + trackEventMode + '\'' +
                ", appDownloadChannel='" + appDownloadChannel + '\'' +
                '}';
    }

    public static class Builder implements IProguard{
        private boolean debugMode = false;
        /**
         * 20 * 1024 * 1024 = 20_971_520 bytes, used both as the builder's starting size and as the
         * value the config constructor falls back to when debug mode is off.
         */
        private static final int DEFAULT_DB_SIZE = 20 * 1024 * 1024;
        private int dbSize = DEFAULT_DB_SIZE;
        private String clientLogDomain;
        private MiitSDKListener miitSDKListener;

        private String projectName;
        private TrackEventMode trackEventMode;
        private String appDownloadChannel;

        public Builder() {
        }

        /**
         * 设置客户端日志上传域名，可不填
         *
         * @param clientLogDomain   客户端上传日志地址
         * @return this
         */
        public Builder setClientLogDomain(String clientLogDomain){
            this.clientLogDomain = clientLogDomain;
            return this;
        }

        /**
         * 设置 log2 底层 sqlite 数据库限制大小，默认20m，仅在debug模式下生效。单位 byte
         *
         * @param dbSize   log2底层sqlite 数据库限制大小
         * @return this
         */
        public Builder setDbSize(int dbSize){
            // The size is always recorded and is applied at build time only if debug mode is on,
            // so the order of setDbSize and setDebugMode does not matter.
            this.dbSize = dbSize;
            return this;
        }
        /**
         * 设置Debug模式
         *
         * @param debugMode   是否是debug模式
         * @return this
         */
        public Builder setDebugMode(boolean debugMode){
            this.debugMode = debugMode;
            return this;
        }

        /**
         * 设置MiitSDKListener
         * @param miitSDKListener       设置MiitSDKListener
         * @return this
         */
        public Builder setMiitSDKListener(MiitSDKListener miitSDKListener){
            this.miitSDKListener = miitSDKListener;
            return this;
        }

        /**
         * 建造
         *
         * @return 配置
         */
        public DfgaConfig build() {
            // Each call creates a separate config from the builder's current values, so one
            // builder can produce several configs. Only references are assigned, so the same
            // listener object is shared by every config built from this builder.
            return new DfgaConfig(this);
        }

        /**
         * 建造
         *
         * @return 配置
         */
        @Deprecated
        public DfgaConfig builder() {
            // Produces the same result as build(): a new config from the current builder values.
            return new DfgaConfig(this);
        }

        public Builder setProjectName(String projectName) {
            this.projectName = projectName;
            return this;
        }

        public Builder setTrackEventMode(TrackEventMode trackEventMode) {
            this.trackEventMode = trackEventMode;
            return this;
        }

        public Builder setAppDownloadChannel(String appDownloadChannel) {
            this.appDownloadChannel = appDownloadChannel;
            return this;
        }

    }

}
