/*
 * Holds the settings one logging session needs: app ID and key, version, group ID, local root
 * directory, network region, extra file, and two limits with defaults. Instances come only from
 * Builder.build. It checks the ID and key, requests a group ID and creates the log directory under
 * the app's external files dir before copying the builder values in. The config's setters are
 * private, so outside this package the values are fixed once build returns.
 */
package com.brimemex.android.library.debugsdk.open;

import android.text.TextUtils;

import com.brimemex.android.library.debugsdk.sys.SysConstants;

import logger.DebugLogger;
import java.io.File;

import appid.AppIdChecker;

public class DLogConfig {

    /**
     * 1000 × 60 × 60 × 24 × 7 = 604,800,000, which is seven days in milliseconds. The product
     * stays within int range before it widens to long.
     */
    private static final long DEFAULT_DAY = 1000 * 60 * 60 * 24 * 7;
    /**
     * 1024 × 1024 × 200 = 209,715,200, which is 200 MiB when read as bytes. It is also computed
     * within int range.
     */
    private static final long DEFAULT_MIN_SDCARD_SIZE = 1024 * 1024 * 200;
    private static final NetType DEFAULT_HOST = NetType.NET_MAINLAND;
    String mAppID;
    String mAppKey;
    String mVersion;
    String mRootPath;
    NetType mNetHost;
    String mGroupID;
    String mExtraFile;
    long mDay = DEFAULT_DAY;
    long mMinSDCard = DEFAULT_MIN_SDCARD_SIZE;


    private DLogConfig() {
    }


    public String getmAppID() {
        return mAppID;
    }

    public String getmAppKey() {
        return mAppKey;
    }

    public long getmDay() {
        return mDay;
    }

    public String getmExtraFile() {
        return mExtraFile;
    }

    public String getmGroupID() {
        return mGroupID;
    }

    public long getmMinSDCard() {
        return mMinSDCard;
    }

    public NetType getmNetHost() {
        return mNetHost;
    }

    public String getmRootPath() {
        return mRootPath;
    }

    public String getmVersion() {
        return mVersion;
    }

    /**
     * Only the root path, app ID and app key are required; version, group ID, host and extra file
     * may be null. DLog.innerInit throws when this returns false.
     */
    public boolean isValid() {
        return !(TextUtils.isEmpty(mRootPath) || TextUtils.isEmpty(mAppID) || TextUtils.isEmpty(mAppKey));
    }

    private void setAppID(String appID) {
        mAppID = appID;
    }

    private void setAppKey(String appKey) {
        mAppKey = appKey;
    }

    private void setExtraFile(String extraFile) {
        mExtraFile = extraFile;
    }

    private void setGroupID(String groupID) {
        mGroupID = groupID;
    }

    private void setVersion(String version) {
        mVersion = version;
    }

    private void setDay(long day) {
        mDay = day;
    }

    private void setMinSDCard(long minSDCard) {
        mMinSDCard = minSDCard;
    }

    private void setNetHost(NetType netHost) {
        mNetHost = netHost;
    }

    private void setRootPath(String rootPath) {
        mRootPath = rootPath;
    }

    @Override
    public String toString() {
        // The app key shows as *** or null, so the config that build() logs never prints the key
        // itself.
        return "DLogConfig{" +
                "mAppID='" + mAppID + '\'' +
                ", mAppKey='" + (mAppKey == null ? null : "***") + '\'' +
                ", mVersion='" + mVersion + '\'' +
                ", mRootPath='" + mRootPath + '\'' +
                ", mNetHost=" + mNetHost +
                ", mGroupID='" + mGroupID + '\'' +
                ", mExtraFile='" + mExtraFile + '\'' +
                ", mDay=" + mDay +
                ", mMinSDCard=" + mMinSDCard +
                '}';
    }

    /**
     * Network region. Each constant carries the base URL for that region, which getURL reads.
     */
    public enum NetType {


        NET_MAINLAND("https://dlog.mainland.example"),
        NET_OVERSEA("https://dlog.oversea.example");

        private final String URL;

        NetType(String URL) {
            this.URL = URL;
        }

        public String getURL() {
            return URL;
        }
    }

    /**
     * Collects values through chained setters. Net, day and minimum size start at the class
     * defaults, and the Builder has no public setters for day or minimum size.
     */
    public static final class Builder {

        String mAppID;
        String mAppKey;
        String mVersion;
        String mGroupID;
        String mExtraFile;
        NetType mNet = DEFAULT_HOST;
        long mDay = DEFAULT_DAY;
        long mMinSDCard = DEFAULT_MIN_SDCARD_SIZE;

        public DLogConfig build() {
            DLogConfig dLogConfig = new DLogConfig();
            // A null or empty app ID or key gives a null config rather than an exception, so
            // callers must check the result.
            if (TextUtils.isEmpty(mAppID) || TextUtils.isEmpty(mAppKey))
                return null;
            //获取mGroup ID
            mGroupID = AppIdChecker.createGroupId();
            dLogConfig.setAppID(mAppID);
            dLogConfig.setAppKey(mAppKey);
            dLogConfig.setGroupID(mGroupID);
            dLogConfig.setVersion(mVersion);
            //获取app私有目录的目录地址
            File externalDir = SysConstants.DebugSdkConfig.context.getExternalFilesDir(null);
            // getExternalFilesDir returns null when shared storage is unavailable, and build then
            // returns null. The context in SysConstants must already be set for the call above to
            // work.
            if (externalDir == null)
                return null;
            // For a files dir /x/files, the root becomes /x/files/com.platform.debugsdk.
            String rootPath = externalDir.getAbsolutePath()
                    + File.separator + "com.platform.debugsdk";
            File file = new File(rootPath);
            // The mkdirs result is not checked; CLogProtocol.init creates the directory again if
            // it is still missing.
            if (!file.exists()) {
                //按照指定的路径创建文件夹
                file.mkdirs();
            }
            dLogConfig.setRootPath(rootPath);
            dLogConfig.setNetHost(mNet);
            dLogConfig.setExtraFile(mExtraFile);
            dLogConfig.setMinSDCard(mMinSDCard);
            dLogConfig.setDay(mDay);
            DebugLogger.info(dLogConfig.toString());
            return dLogConfig;
        }

        public DLogConfig.Builder setAppId(String appId) {
            mAppID = appId;
            return this;
        }

        public DLogConfig.Builder setAppKey(String appKey) {
            mAppKey = appKey;
            return this;
        }

        public DLogConfig.Builder setExtraFile(String extraFile) {
            mExtraFile = extraFile;
            return this;
        }

        /**
         * Passing null stores a null host, which DLog.getDeviceID then treats as overseas.
         */
        public DLogConfig.Builder setNet(NetType net) {
            mNet = net;
            return this;
        }

        public DLogConfig.Builder setVersion(String version) {
            mVersion = version;
            return this;
        }

    }
}
