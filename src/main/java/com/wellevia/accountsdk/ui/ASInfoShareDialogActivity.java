/*
 * Shows a consent prompt and reports agree or decline to one static listener. The launching
 * intent's login_way extra is kept in a static and used to track the show, agree and decline
 * events. Agree reports true, writes the shown flag to the key-value store, then finishes. Cancel,
 * a background tap and back all decline through onBackPressed. The listener fires once and is then
 * cleared.
 */
package com.wellevia.accountsdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.utils.KeyValueStore;
import com.wellevia.accountsdk.utils.LoginTracker;

public class ASInfoShareDialogActivity extends ASBaseActivity {
    private ViewGroup backgroundLayout;
    private TextView cancelView;
    private TextView agreeView;

    /**
     * Static, so the result reaches the caller whichever instance produces it; notifyListener
     * clears it after one call, so each prompt needs a fresh listener.
     */
    private static ShareDialogListener listener;
    private static String loginWay;
    private static String loginWayKey = "login_way";

    //标记当前弹框在本地存储中的值为已显示过
    public static void markDialogShown(ASInfoShareDialogActivity activity) {
        activity.saveDialogShownFlag();
    }

    public static String getLoginWay() {
        return loginWay;
    }

    /**
     * Written under a fixed key with this activity as context; in this class only the agree path
     * writes it.
     */
    private void saveDialogShownFlag() {
        KeyValueStore.getInstance().putBoolean(this, "sp_phone_share_dialog_showed", true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_info_share;
    }

    @Override
    public void initView() {
        cancelView = (TextView)findViewById(R.id.tv_cancel);
        agreeView = (TextView)findViewById(R.id.tv_agree);
        backgroundLayout = (ViewGroup)findViewById(R.id.rlt_bg);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        backgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracked first because finishWithResult resets loginWay to an empty string when a
                // listener is set, so a later getLoginWay() would return it empty.
                LoginTracker.trackSharingAgreeClick(getLoginWay());
                finishWithResult(true);
                markDialogShown(ASInfoShareDialogActivity.this);
                ASInfoShareDialogActivity.this.finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Drops the exit animation, matching the zero transition set in canCreate.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Cancel and background taps also land here, so every decline is tracked and reported as
        // false; the agree path calls finish directly and never reaches this.
        super.onBackPressed();
        LoginTracker.trackSharingDisagreeClick(loginWay);
        notifyListener(false);
    }

    @Override
    public void initData() {

    }

    public static void finishWithResult(boolean result) {
        notifyListener(result);
    }

    @Override
    public boolean canCreate(@Nullable Bundle savedInstanceState) {
        // Always returns true, so creation is never blocked; the show event is tracked with the
        // extra's value, which is null if the intent lacks it.
        overridePendingTransition(0, 0);
        Intent intent = getIntent();
        loginWay = intent.getStringExtra(loginWayKey);
        LoginTracker.trackSharingPopupShow(loginWay);
        return true;
    }

    /**
     * With no listener this does nothing, and loginWay is left as it was. Otherwise it reports
     * once and then drops the listener, so a repeated result is ignored.
     */
    private static void notifyListener(boolean result) {
        if (null != listener) {
            listener.onResult(result);
            listener = null;
            loginWay = "";
        }
    }

    public interface ShareDialogListener {
        void onResult(boolean agree);
    }
}
