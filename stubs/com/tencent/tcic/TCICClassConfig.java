// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/** Which class to join and as whom; passed to the classroom activity in its intent. */
public class TCICClassConfig implements Parcelable {
    private int schoolId;
    private long classId;
    private String userId;
    private String token;
    private String scene;
    private int classType;
    private boolean preferPortrait;
    private String coreEnv = "";
    private String coreVersion = "";
    private String cacheConfigUrl = "";
    private boolean sameLayerRender;
    private Map<String, String> customParams = new HashMap<>();

    public TCICClassConfig() {
    }

    protected TCICClassConfig(Parcel in) {
        schoolId = in.readInt();
        classId = in.readLong();
        userId = in.readString();
        token = in.readString();
        scene = in.readString();
        classType = in.readInt();
        preferPortrait = in.readInt() != 0;
        coreEnv = in.readString();
        coreVersion = in.readString();
        cacheConfigUrl = in.readString();
        sameLayerRender = in.readInt() != 0;
        Bundle params = in.readBundle(getClass().getClassLoader());
        for (String key : params.keySet()) customParams.put(key, params.getString(key));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(schoolId);
        dest.writeLong(classId);
        dest.writeString(userId);
        dest.writeString(token);
        dest.writeString(scene);
        dest.writeInt(classType);
        dest.writeInt(preferPortrait ? 1 : 0);
        dest.writeString(coreEnv);
        dest.writeString(coreVersion);
        dest.writeString(cacheConfigUrl);
        dest.writeInt(sameLayerRender ? 1 : 0);
        Bundle params = new Bundle();
        for (Map.Entry<String, String> e : customParams.entrySet()) params.putString(e.getKey(), e.getValue());
        dest.writeBundle(params);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TCICClassConfig> CREATOR = new Creator<TCICClassConfig>() {
        @Override
        public TCICClassConfig createFromParcel(Parcel in) {
            return new TCICClassConfig(in);
        }

        @Override
        public TCICClassConfig[] newArray(int size) {
            return new TCICClassConfig[size];
        }
    };

    public int getSchoolId() { return schoolId; }
    public void setSchoolId(int schoolId) { this.schoolId = schoolId; }
    public long getClassId() { return classId; }
    public void setClassId(long classId) { this.classId = classId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    /** The signed token the class was opened with. */
    public String getSign() { return token; }
    public String getScene() { return scene; }
    public void setScene(String scene) { this.scene = scene; }
    public int getClassType() { return classType; }
    public void setClassType(int classType) { this.classType = classType; }
    public boolean isPreferPortrait() { return preferPortrait; }
    public String getCoreEnv() { return coreEnv; }
    public String getCoreVersion() { return coreVersion; }
    public String getCacheConfigUrl() { return cacheConfigUrl; }
    public boolean isSameLayerRender() { return sameLayerRender; }
    public void setCustomParams(Map<String, String> customParams) { this.customParams = customParams; }

    /** The classroom page's query string: the class, the user and the custom parameters. */
    public String getHtmlParams() {
        Uri.Builder builder = new Uri.Builder()
                .appendQueryParameter("schoolid", String.valueOf(schoolId))
                .appendQueryParameter("classid", String.valueOf(classId))
                .appendQueryParameter("userid", userId)
                .appendQueryParameter("token", token);
        if (scene != null && !scene.isEmpty()) builder.appendQueryParameter("scene", scene);
        for (Map.Entry<String, String> e : customParams.entrySet()) builder.appendQueryParameter(e.getKey(), e.getValue());
        return builder.build().getEncodedQuery();
    }

    @Override
    public String toString() {
        return "TCICClassConfig{schoolId=" + schoolId + ", classId=" + classId + ", userId=" + userId + ", scene=" + scene
                + ", classType=" + classType + "}";
    }

    public static class Builder {
        private final TCICClassConfig config = new TCICClassConfig();

        public Builder schoolId(int schoolId) { config.schoolId = schoolId; return this; }
        public Builder classId(long classId) { config.classId = classId; return this; }
        public Builder userId(String userId) { config.userId = userId; return this; }
        public Builder token(String token) { config.token = token; return this; }
        public Builder scene(String scene) { config.scene = scene; return this; }

        public TCICClassConfig build() {
            return config;
        }
    }
}
