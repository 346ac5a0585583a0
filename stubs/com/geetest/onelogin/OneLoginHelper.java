// Stand-in for the Geetest OneLogin SDK, which no registry serves: only the members this app calls. No carrier
// gateway is reachable here, so a token request fails.
package com.geetest.onelogin;

import android.content.Context;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private boolean logEnable;
    private String appId;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper setLogEnable(boolean enable) {
        logEnable = enable;
        return this;
    }

    public OneLoginHelper init(Context context, String appId) {
        this.appId = appId;
        return this;
    }

    /** Pre-fetches the carrier number; there is no carrier gateway here. */
    public OneLoginHelper register(String ext) {
        return this;
    }

    public void addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) {
        registerViews.put(id, config);
    }

    /** Asks the carrier gateway for a token; with no gateway the listener gets the failure status. */
    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        registerViews.clear();
        JSONObject result = new JSONObject();
        try {
            result.put("status", 500);
            result.put("errorCode", "-20200");
            result.put("msg", "no carrier network");
            result.put("app_id", appId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onResult(result);
    }

    public void dismissAuthActivity() {
    }

    /** The network the carrier gateway would be reached through: none, so there is no info. */
    public JSONObject getCurrentNetworkInfo(Context context) {
        return null;
    }
}
