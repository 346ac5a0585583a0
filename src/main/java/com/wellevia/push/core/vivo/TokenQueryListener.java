/*
 * Receives the registration id that PushStateListener asked for and passes it to the vivo
 * dispatcher, using the context held by the owning listener.
 */
package com.wellevia.push.core.vivo;

import com.vivo.push.listener.IPushQueryActionListener;
import com.wellevia.push.utils.LogUtil2;

class TokenQueryListener implements IPushQueryActionListener {
    final PushStateListener owner;

    public TokenQueryListener(PushStateListener pushStateListener) {
        this.owner = pushStateListener;
    }

    @Override
    public void onSuccess(String token) {
        // 分发获取到的token
        LogUtil2.log("vivo" + " 获取到token-> " + token);
        VivoMessageDispatcher.getInstance().sendToken(owner.context, token);
    }

    @Override
    public void onFail(Integer code) {
        // A failed query is only logged, and no token is dispatched here.
        LogUtil2.log("vivo" + " 获取到token->" + "失败: code= " + code);
    }
}
