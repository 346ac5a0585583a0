// Stand-in for the Geetest OneLogin SDK, which no registry serves: only the members this app calls. No carrier
// gateway is reachable here, so a token request fails.
package com.geetest.onelogin.listener;

import android.app.Activity;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    public abstract void onResult(JSONObject result);

    public void onAuthActivityCreate(Activity activity) {
    }

    public void onLoginButtonClick() {
    }
}
