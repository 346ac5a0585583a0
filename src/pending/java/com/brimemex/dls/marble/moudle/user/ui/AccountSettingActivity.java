/*
 * Shows the account settings screen and routes its option rows: the password row opens the reset
 * screen, while the phone and social-account rows only show a toast. Opening and closing the
 * screen use slide animations that mirror each other.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.moudle.resetpassword.ui.ResetActivity;

public class AccountSettingActivity extends BaseActivity {

    @Override
    public final int getContentViewID() {
        return R.layout.activity_account_setting;
    }

    @Override
    public final int getTopbarID() {
        return R.id.topbar;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {

    }

    @Override
    public final void initDatas(Bundle savedInstanceState) {

    }

    /**
     * The view binding calls this method for the three listed row ids. Any other id reaches the
     * default branch and does nothing.
     */
    @OnClick({R.id.layout_modifyingPassword, R.id.layout_setTelephone, R.id.layout_setSocialAccount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_modifyingPassword:
                ResetActivity.actionStart(this);
                break;
            case R.id.layout_setTelephone:
            // Both rows share one branch, so each shows the same toast and neither opens a screen.
            case R.id.layout_setSocialAccount:
                AHToastUtils.showPlainToast("敬请期待");
                break;
            default:
                break;
        }
    }

    /**
     * Starts the screen from any context. The slide-in transition is applied only when the context
     * is an Activity, because overridePendingTransition exists only on Activity.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, AccountSettingActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        // Plays the reverse of the launch animation (left in, right out), so closing slides back
        // the way actionStart came in.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
