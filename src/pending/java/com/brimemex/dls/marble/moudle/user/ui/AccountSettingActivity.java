package com.brimemex.dls.marble.moudle.user.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.util.ToastUtil;
import com.brimemex.dls.marble.moudle.resetpassword.ui.ResetActivity;

public class AccountSettingActivity extends BaseActivity {

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_account_setting;
    }

    @Override
    public final int getTopBarViewId() {
        return R.id.topbar;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {

    }

    @OnClick({R.id.layout_modifyingPassword, R.id.layout_setTelephone, R.id.layout_setSocialAccount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_modifyingPassword:
                ResetActivity.actionStart(this);
                break;
            case R.id.layout_setTelephone:
            case R.id.layout_setSocialAccount:
                ToastUtil.show(ToastUtil.Style.DEFAULT, ToastUtil.Length.DEFAULT, "敬请期待");
                break;
            default:
                break;
        }
    }

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, AccountSettingActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public final void finishWithTransition() {
        super.finishWithTransition();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
