// Stand-in for the Tencent interactive whiteboard SDK (com.tencent.tiw), which no registry serves: only the members
// this app uses.
package com.tencent.tiw.logger;

public class TIWLoggerConfig {
    public String nativeSdkVersion;
    public String webSdkVersion;
    public String business;
    public int enterId;
    public int sdkAppId;
    public int roomId;
    public String userId;
    public String fileDir;
}
