/*
 * Handles the vivo SDK's result for turning push on. State 0 starts a registration id query; any
 * other state dispatches an empty token and logs the code.
 */
package com.wellevia.push.core.vivo;

import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.wellevia.push.utils.LogUtil2;

class PushStateListener implements IPushActionListener {

    /**
     * Read by TokenQueryListener through its owner reference when it dispatches the token.
     */
    final Context context;

    public PushStateListener(VivoPushClient vivoPushClient, Context context) {
        this.context = context;
    }

    @Override
    public void onStateChanged(int state) {
        // 开启成功后获取token
        if(state == 0){
            PushClient.getInstance(context).getRegId(new TokenQueryListener(this));
        }else{
            VivoMessageDispatcher.getInstance().sendToken(context,"");
            LogUtil2.log("vivo" + " 获取到token-> " + "失败 code ：" + state);
        }
    }
}
