// Stand-in for the Xiaomi game center SDK, which no registry serves: only the members this app calls. The game
// center app is not present here, so sign-in fails.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
    private String uid;
    private String sessionId;
    private String unionId;
    private String headImg;
    private String nickName;

    public String getUid() { return uid; }
    public String getSessionId() { return sessionId; }
    public String getUnionId() { return unionId; }
    public String getHeadImg() { return headImg; }
    public String getNickName() { return nickName; }
}
