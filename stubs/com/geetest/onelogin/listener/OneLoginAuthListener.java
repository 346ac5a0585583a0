// Stand-in for the Geetest OneLogin SDK, which no registry serves: only the members this app calls. No carrier
// gateway is reachable here, so a token request fails.
package com.geetest.onelogin.listener;

import android.content.Context;

public interface OneLoginAuthListener {
    void onOLAuthListener(Context context, OneLoginAuthCallback callback);
}
