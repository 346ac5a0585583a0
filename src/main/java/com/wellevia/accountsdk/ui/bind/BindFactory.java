/*
 * Chooses the BindState for ASBindActivity from the bind_type extra and prepares it.
 */
package com.wellevia.accountsdk.ui.bind;

import android.content.Intent;

import com.wellevia.accountsdk.ui.ASBaseActivity;

public class BindFactory {
    /**
     * 构建任务
     *
     * @param activity 依附的页面
     * @param intent   构建任务的数据
     * @return 对应的处理器，无法构建时为 null
     */
    public static BindState createHandler(ASBaseActivity activity, Intent intent) {
        // 解析数据，根据不同的参数生成对应的处理器
        int bindType = intent.getIntExtra("bind_type", -1);
        // A missing extra defaults to -1 and yields null.
        if (bindType < 0) {
            return null;
        }

        BindState handler = null;
        // 2 selects the mobile flow and 1 the third-party flow; any other non-negative value also
        // yields null.
        if (bindType == 2) {
            // 手机号绑定
            handler = new MobileBindHandler();
        } else if (bindType == 1) {
            // 三方绑定
            handler = new ThirdLoginBindHandler();
        }

        // readIntent runs before attachActivity; both must have run before the handler is used.
        if (handler != null) {
            // 设置intent 等信息
            handler.readIntent(intent);
            // 绑定 BindActivity
            handler.attachActivity(activity);
        }
        return handler;
    }
}
