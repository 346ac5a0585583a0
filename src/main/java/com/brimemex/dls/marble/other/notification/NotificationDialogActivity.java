/*
 * Shows a notification prompt built from activity_notification_dialog with two buttons: v_not
 * simply closes it, while v_open closes it and then opens the notification settings.
 */
package com.brimemex.dls.marble.other.notification;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.FunctionsKt;
import com.brimemex.dls.marble.other.popmanager.PopActivity;

@StabilityInferred(parameters = 1)
public final class NotificationDialogActivity extends PopActivity {
    public static final int $stable = 0;


    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        View v_not = findViewById(R.id.v_not);
        View v_open = findViewById(R.id.v_open);
        v_not.setOnClickListener(view -> finish());
        v_open.setOnClickListener(view -> {
            // The activity finishes before the settings screen is launched, and this activity is
            // still passed as the context for that launch.
            finish();
            FunctionsKt.openNotificationSettings(NotificationDialogActivity.this);
        });
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_notification_dialog;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(@Nullable Bundle savedInstanceState) {
    }
}
