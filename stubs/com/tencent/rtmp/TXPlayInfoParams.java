// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp), which no registry serves at a version whose API
// the app calls (Maven Central has only LiteAVSDK_Professional 9.1, without startVodPlay and TXPlayInfoParams):
// only the members this app calls.
package com.tencent.rtmp;

/** A video on the Tencent cloud VOD service, named by app id, file id and signature. */
public class TXPlayInfoParams {
    private final int appId;
    private final String fileId;
    private final String pSign;

    public TXPlayInfoParams(int appId, String fileId, String pSign) {
        this.appId = appId;
        this.fileId = fileId;
        this.pSign = pSign;
    }

    public int getAppId() { return appId; }
    public String getFileId() { return fileId; }
    public String getPSign() { return pSign; }
}
