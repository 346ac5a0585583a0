/*
 * Base for events that copy stored third-party login data into an event's properties.
 * addThirdLoginInfo looks up the login id in ThirdLoginManager. If a record is found, it puts the
 * login type and id under "$"-prefixed keys, then copies every extra entry into the same map. If
 * no record is found, the properties are left unchanged.
 */
package com.wellevia.dfga.sdk.app.event.base;

import android.content.Context;

import com.wellevia.dfga.sdk.app.bean.ThirdLoginInfo;
import com.wellevia.dfga.sdk.app.manager.third.ThirdLoginManager;

import java.util.Map;

public abstract class ThirdLoginEvent extends BaseEvent {

    public ThirdLoginEvent(Context context, int taskId, String eventKey, int priority, int mode) {
        super(context, taskId, eventKey, priority, mode);
    }

    public void addThirdLoginInfo(String loginId, Map<String, Object> properties) {
        ThirdLoginInfo info = ThirdLoginManager.getInstance().getLoginInfo(loginId);
        // When a record is found, properties must be a mutable, non-null map, because entries are
        // added to it directly.
        if (info != null) {
            properties.put("$third_login_type", info.getLoginType());
            properties.put("$third_login_id", info.getLoginId());
            // Extras are copied after the two "$" keys, so an extra with the same key replaces
            // them.
            for (Map.Entry entry : info.getExtras().entrySet()) {
                ((Map) properties).put(entry.getKey(), entry.getValue());
            }
        }
    }
}
