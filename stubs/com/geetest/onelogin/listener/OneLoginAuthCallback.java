// Stand-in for the Geetest OneLogin SDK, which no registry serves: only the members this app calls. No carrier
// gateway is reachable here, so a token request fails.
package com.geetest.onelogin.listener;

public interface OneLoginAuthCallback {
    void onOLAuthCallback(boolean agreed);
}
