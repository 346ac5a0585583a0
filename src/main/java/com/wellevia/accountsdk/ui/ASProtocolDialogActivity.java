/*
 * Agreement pop-up shown as an activity without transition animations, with its result delivered
 * through static callback slots. Each start overload stores its callback in a different slot, and
 * the second also passes an operatorType extra that initData forwards to the protocol text.
 * Agreeing reports true, records a shown flag and finishes; cancelling, tapping the background or
 * pressing back reports false. notifyResult runs both slots and clears them, so a callback fires
 * at most once per registration.
 */
package com.wellevia.accountsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.core.AccountSdkCore;
import com.wellevia.accountsdk.utils.KeyValueStore;
import com.wellevia.accountsdk.utils.LoginTracker;
import com.wellevia.accountsdk.widget.ASProtocolTextView;

/**
 * 协议弹窗 Activity
 */
public class ASProtocolDialogActivity extends ASBaseActivity {
    private ASProtocolTextView protocolText;
    private TextView cancelButton;
    private TextView agreeButton;
    private ViewGroup rootLayout;
    /**
     * Copied from the operatorType extra in initData; stays 0 when the extra is absent.
     */
    private int operatorType = 0;

    private void setProtocolType(int type) {
        protocolText.setType(type);
    }

    /** 结果回调 */
    public interface ProtocolCallback {
        void onResult(boolean agreed);
    }

    /**
     * Set only by the two-argument start and kept until notifyResult consumes it.
     */
    public static ProtocolCallback pendingCallback;

    public static ProtocolCallback operatorCallback;

    /**
     * 标记协议弹窗已弹出
     */
    public static void markDialogShown(ASProtocolDialogActivity activity) {
        activity.saveDialogShownFlag();
    }

    /**
     * 分发结果
     */
    public static void dispatchResult(boolean agreed) {
        notifyResult(agreed);
    }

    /**
     * 启动协议弹窗并注册结果回调（默认 operatorType=0）
     */
    public static void start(Activity from, ProtocolCallback callback) {
        // No operatorType extra is added, so initData reads the default 0.
        pendingCallback = callback;
        Intent intent = new Intent(from, ASProtocolDialogActivity.class);
        startIntent(from, intent);
    }

    /**
     * 启动协议弹窗并注册结果回调
     */
    public static void start(Activity from,int operatorType, ProtocolCallback callback) {
        operatorCallback = callback;
        Intent intent = new Intent(from, ASProtocolDialogActivity.class);
        intent.putExtra("operatorType", operatorType);
        startIntent(from, intent);
    }

    @Override
    public void initView() {
        protocolText = (ASProtocolTextView) findViewById(R.id.tv_protocol);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        agreeButton = (TextView) findViewById(R.id.tv_agree);
        rootLayout = (ViewGroup) findViewById(R.id.rlt_bg);

        protocolText.setProtocolClickListener(new ASProtocolTextView.ProtocolClickListener() {
            @Override
            public void onProtocolClick(String url, String title) {
                ASNormalWebActivity.start(ASProtocolDialogActivity.this, url, title);
            }
        });
        // 不同意 -> 关闭弹窗
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //点击外部 -> 关闭弹窗
        rootLayout.setOnClickListener(new View.OnClickListener() {
            // rlt_bg acts as the outside area; a tap there cancels just like the cancel button.
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 同意并继续 -> 记录标记 + 回调
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is dispatched before the flag is saved and before finish; finish is
                // not onBackPressed, so no second, false result follows.
                dispatchResult(true);
                markDialogShown(ASProtocolDialogActivity.this);
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Applied on every finish call, so the exit animation is suppressed too.
        overridePendingTransition(0, 0);
    }

    /**
     * 处理初始化数据
     */
    @Override
    public void initData() {
        int protocolType = AccountSdkCore.getInstance().getConfig().protocolLevel;
        setProtocolType(protocolType);

        int type = getIntent().getIntExtra("operatorType", 0);
        operatorType = type;
        protocolText.setOperatorType(type);
        protocolText.setFromType(1);
    }



    /**
     * 关闭页面并按取消回调
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the dialog, then the listeners get false; this path also
        // covers the cancel button and background taps.
        super.onBackPressed();
        notifyResult(false);
    }

    @Override
    public boolean canCreate(@Nullable Bundle savedInstanceState) {
        // 关闭窗口过渡动画
        overridePendingTransition(0, 0);
        // 记录弹窗曝光
        LoginTracker.trackAgreementPopupShow();
        // Unlike the base gate, ActivityHelper is not consulted; creation is always allowed once
        // the exposure is tracked.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_protocol;
    }

    /**
     * 触发结果：同意 / 取消，清空暂存的回调
     */
    private static void notifyResult(boolean agreed) {
        if (agreed) {
            LoginTracker.trackAgreeClick();
        } else {
            LoginTracker.trackDisagreeClick();
        }
        // Both slots are called and then cleared, so a later result cannot reach a stale callback.
        if (pendingCallback != null) {
            pendingCallback.onResult(agreed);
            pendingCallback = null;
        }
        if (operatorCallback != null) {
            operatorCallback.onResult(agreed);
            operatorCallback = null;
        }
    }

    private void saveDialogShownFlag() {
        // Stored under a fixed key through KeyValueStore, using this activity as the context.
        KeyValueStore.getInstance().putBoolean(this, "sp_protocol_dialog_showed", true);
    }

}
