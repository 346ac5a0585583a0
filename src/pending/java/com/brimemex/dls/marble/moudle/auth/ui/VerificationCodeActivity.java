/*
 * Screen where the user types an SMS verification code for a phone number, in one of three modes
 * picked by the launching call: login, binding the phone, or verifying it. The static starters put
 * the nation code, number and mode into the intent, which initDatas reads back. initViews then
 * lays out the input, starts the 60-second resend countdown and wires a delayed submit. Resend
 * taps and code submissions go through AuthService requests whose callbacks set and clear the
 * shared busy flag, which blocks further clicks and submits while a request runs. tipsState and
 * sendTime are shared with the inner countdown timer and drive the resend label, and a successful
 * check is handled per mode in onAuthSuccess.
 */
package com.brimemex.dls.marble.moudle.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import async.request.ConfirmDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.auth.bean.AuthResult;
import com.brimemex.dls.marble.moudle.webview.ui.H5Activity;

import common.network.request.callback.MarbleThrowableConsumer;
import common.network.request.callback.RequestCallback;

import lib.app.core.shared.common.stack.ActivityStack;
import com.brimemex.dls.marble.common.analysis.Analytics;
import app.util.ResUtils;
import lib.app.core.shared.event.VerificationCodeEvent;
import app.core.ServerUrls;
import app.core.UserSession;
import lib.app.core.shared.manager.token.TokenManager;
import lib.app.core.shared.module.auth.service.AuthService;
import lib.app.core.shared.module.auth.service.AuthType;
import app.loading.LoadingDialogManager;
import lib.tools.ScreenUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerificationCodeActivity extends BaseActivity {

    @BindView(R.id.tv_nationCodeAndPhoneNum)
    public TextView tv_nationCodeAndPhoneNum;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    @BindView(R.id.verificationCodeInputer)
    public VerificationCodeView verificationCodeInputer;
    @BindView(R.id.layout_verificationCode)
    public ConstraintLayout layout_verificationCode;

    /**
     * Both come from intent extras and are sent with every send and verify request.
     */
    public String nationCode, phoneNum;
    public boolean shouldSendCode; // 是否请求发送验证码
    public long sendTime = 0; // 验证码发送时间
    /**
     * True between a request's onStart and its success or error callback; while true, clicks and
     * code submissions are ignored.
     */
    public boolean busy = false;
    public int workMode = 0; // 0:手机登录 1:绑定手机号 2:验证手机号
    public int tipsState = 0; // 0:未发送 1:已发送 2:已发送且超过60s
    /**
     * The delayed submit that has not run yet; it is reset to null once it runs.
     */
    public Runnable pendingCallback;
    /**
     * Created on first use and reused for later restarts; cancelled and cleared in onDestroy.
     */
    public CodeCountDownTimer countDownTimer; // 计时器
    public AuthService authService = new AuthService();

    /**
     * 启动手机号登录
     */
    public static void actionStartToAuth(Context context, String nationCode, String phoneNum) {
        actionStart(context, nationCode, phoneNum, 0);
    }

    /**
     * 启动手机号绑定（在此页只输入验证码）
     */
    public static void actionStartToBindPhone(Context context, String nationCode, String phoneNum) {
        actionStart(context, nationCode, phoneNum, 1);
    }

    /**
     * 启动手机号验证
     */
    public static void actionStartToVerifyPhone(Context context, String nationCode, String phoneNum) {
        actionStart(context, nationCode, phoneNum, 2);
    }

    /**
     * Modes 0, 1 and 2 map to the LOGIN, BIND and VERIFY purposes in the requests below; any other
     * value makes them send nothing.
     */
    public static void actionStart(Context context, String nationCode, String phoneNum, int workMode) {
        Intent intent = new Intent(context, VerificationCodeActivity.class);
        intent.putExtra("nationCode", nationCode);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("workMode", workMode);
        context.startActivity(intent);
        if (context instanceof Activity) { //有动画
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        nationCode = getIntent().getStringExtra("nationCode");
        phoneNum = getIntent().getStringExtra("phoneNum");
        // A missing extra falls back to mode 0, the login flow.
        workMode = getIntent().getIntExtra("workMode", 0);
        // Set unconditionally here, so initViews always starts the countdown when the screen
        // opens.
        shouldSendCode = true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ScreenUtils.setupWindow(getWindow());
        ScreenUtils.addKeyboardListener(this, new ScreenUtils.KeyBoardShowListener() {
            @Override
            public void onKeyboardChange(boolean isShow, Point point) {
                // Raises the code block to a vertical bias of 0.283 while the keyboard is shown,
                // and puts it back to the centre (0.5) when it hides.
                if (isShow) {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) layout_verificationCode.getLayoutParams();
                    lp.verticalBias = 0.283f;
                    layout_verificationCode.setLayoutParams(lp);
                } else {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) layout_verificationCode.getLayoutParams();
                    lp.verticalBias = 0.5f;
                    layout_verificationCode.setLayoutParams(lp);
                }
            }
        });
        verificationCodeInputer.setVerificationCodeListener(new VerificationCodeView.VerificationCodeListener() {
            @Override
            public void onVerificationCodeInput(String str) {
                // Each new input cancels the submit still waiting from the previous input, so only
                // the last input within 300 ms is submitted.
                if (pendingCallback != null) {
                    verificationCodeInputer.getHandler().removeCallbacks(pendingCallback);
                }
                // Input that arrives while a request runs is dropped; any earlier pending submit
                // has already been removed above.
                if (busy) {
                    return;
                }
                pendingCallback = new Runnable() {
                    @Override
                    public void run() {
                        submitCode(str);
                        pendingCallback = null;
                    }
                };
                // For example, typing the last two digits 100 ms apart submits once, 300 ms after
                // the last digit.
                verificationCodeInputer.getHandler().postDelayed(pendingCallback, 300);
            }
        });
        // Posted so the input is focused only after the view has been attached and laid out.
        verificationCodeInputer.post(new Runnable() {
            @Override
            public void run() {
                verificationCodeInputer.requestInput();
            }
        });
        tv_nationCodeAndPhoneNum.setText(String.format(ResUtils.getString(R.string.auth_nation_code), nationCode)
                + " " + phoneNum);
        tv_tips.setText("发送验证码");
        // tipsState is still 0 here, so moving to 1 is not skipped and the countdown starts.
        if (shouldSendCode) {
            setTipsState(1);
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_verificationcode;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Ignored while busy, so a tap cannot start a second request or leave the screen during one.
     */
    @OnClick({R.id.tv_cannotRecieveVerificationCode, R.id.img_back, R.id.tv_tips})
    public void onViewClicked(View view) {
        if (busy) {
            return;
        }
        ConfirmDialog dialog = null;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_cannotRecieveVerificationCode:
                Intent intent = new Intent();
                String url = ServerUrls.getInstance().getBaseUrl() + "/staticpage/nocode";
                intent.putExtra("H5type", 0);
                intent.putExtra("url", url);
                intent.putExtra("mainTitle", ResUtils.getString(R.string.cannotRecieveVerificationCode));
                intent.setClass(this, H5Activity.class);
                startActivity(intent);
                break;
            case R.id.tv_tips:
                // Resending is allowed only before a send or after the countdown ends (state 0 or
                // 2), never while it is counting.
                if (tipsState == 0 || tipsState == 2) {
                    switch (workMode) {
                        case 0:
                            dialog = authService.sendCode(nationCode, phoneNum, "LOGIN");
                            break;
                        case 1:
                            dialog = authService.sendCode(nationCode, phoneNum, "BIND");
                            break;
                        case 2:
                            dialog = authService.sendCode(nationCode, phoneNum, "VERIFY");
                            break;
                    }
                    // Stays null for an unknown workMode, and then nothing is sent.
                    if (dialog != null) {
                        // The request is tied to the activity lifecycle through bindToLifecycle.
                        dialog.compose(bindToLifecycle()).setCallback(new RequestCallback<Object>() {
                            @Override
                            public void onStart() {
                                showLoading();
                            }

                            @Override
                            public void onSuccess(Object data) {
                                hideLoading();
                                sendTime = System.currentTimeMillis();
                                // The current state is 0 or 2 here, so moving to 1 restarts the
                                // countdown.
                                setTipsState(1);
                            }
                        }).setErrorConsumer(new MarbleThrowableConsumer() {
                            @Override
                            public void onError(Throwable throwable, String message) {
                                hideLoading();
                                showToast(message);
                                // On failure the label offers sending again, and the next tap
                                // retries.
                                setTipsState(2);
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Setting the current state again does nothing, so a repeated 1 does not restart a running
     * countdown. State 1 sets no text here; the timer's onTick writes the remaining seconds.
     */
    public final void setTipsState(int state) {
        if (tipsState == state) {
            return;
        }
        switch (state) {
            case 0:
                tv_tips.setText(ResUtils.getString(R.string.sendVerification));
                break;
            case 1:
                if (countDownTimer == null) {
                    countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
                }
                countDownTimer.start();
                // The countdown is measured from this time, not from the timer's own count.
                sendTime = System.currentTimeMillis();
                break;
            case 2:
                tv_tips.setText(ResUtils.getString(R.string.sendAgain));
                break;
        }
        tipsState = state;
    }

    /**
     * Busy is checked again because a resend request may have started during the 300 ms delay.
     */
    private void submitCode(String captcha) {
        if (busy) {
            return;
        }
        ConfirmDialog dialog = null;
        switch (workMode) {
            case 0:
                dialog = authService.verifyCode(nationCode, phoneNum, captcha, "LOGIN");
                break;
            case 1:
                dialog = authService.verifyCode(nationCode, phoneNum, captcha, "BIND");
                break;
            case 2:
                dialog = authService.verifyCode(nationCode, phoneNum, captcha, "VERIFY");
                break;
        }
        if (dialog != null) {
            // The loading overlay and the busy flag stay set until success or error clears them.
            dialog.compose(bindToLifecycle()).setCallback(new RequestCallback<AuthResult>() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onSuccess(AuthResult data) {
                    hideLoading();
                    onAuthSuccess(data);
                }
            }).setErrorConsumer(new MarbleThrowableConsumer() {
                @Override
                public void onError(Throwable throwable, String message) {
                    hideLoading();
                    showToast(message);
                }
            });
        }
    }

    private void showLoading() {
        LoadingDialogManager.show();
        busy = true;
    }

    private void hideLoading() {
        LoadingDialogManager.dismiss();
        busy = false;
    }

    private void showToast(String message) {
        ScreenUtils.showToast(message);
    }

    /**
     * Modes 0 and 1 save the number and token and close both this screen and AuthActivity. Mode 1
     * only stores the user info instead of logging in. Mode 2 opens the phone reset flow instead.
     */
    private void onAuthSuccess(AuthResult result) {
        switch (workMode) {
            case 0:
                // The nation code and number are saved under the AUTH_FILE keys so they can be
                // read back later.
                ScreenUtils.putString("AUTH_FILE", "AUTH_NATIONCODE_KEY", nationCode);
                ScreenUtils.putString("AUTH_FILE", "AUTH_PHONE_KEY", phoneNum);
                // The returned token is saved under the type "bearer".
                TokenManager.getInstance().save("bearer", result.getToken());
                UserSession.getInstance().login(result.getUserInfo());
                ScreenUtils.showToast(ResUtils.getString(R.string.authSuccess));
                ActivityStack.getInstance().finishActivity(AuthActivity.class);
                finish();
                break;
            case 1:
                ScreenUtils.putString("AUTH_FILE", "AUTH_NATIONCODE_KEY", nationCode);
                ScreenUtils.putString("AUTH_FILE", "AUTH_PHONE_KEY", phoneNum);
                TokenManager.getInstance().save("bearer", result.getToken());
                UserSession.getInstance().storeUserInfo(result.getUserInfo());
                ScreenUtils.showToast(ResUtils.getFormattedString(R.string.bindSuccess, AuthType.PHONE.label));
                ActivityStack.getInstance().finishActivity(AuthActivity.class);
                finish();
                break;
            case 2:
                AuthActivity.actionStartToResetPhone(this);
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerificationCodeGot(VerificationCodeEvent msg) {
        throw null;
    }

    @Override
    public void pageShow() {
        Analytics.trackPage("codePage");
    }

    /**
     * Hides the keyboard, and plays the reverse of the slide animation used in actionStart.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        ScreenUtils.hideKeyboard(tv_tips.getWindowToken());
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onStop() {
        super.onStop();
        ScreenUtils.hideKeyboard(verificationCodeInputer.getWindowToken());
    }

    /**
     * The pending submit is removed and the timer cancelled before the parent's teardown, so
     * neither calls back into this screen after it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (pendingCallback != null) {
            verificationCodeInputer.getHandler().removeCallbacks(pendingCallback);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Counts 60 s in 1 s steps, but its label is worked out from sendTime rather than from
     * millisUntilFinished.
     */
    public class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            setTipsState(2);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 23.4 s after sending, deltaTime is 23400, and (60000 - 23400) / 1000
            // with integer division shows 36.
            long deltaTime = System.currentTimeMillis() - sendTime;
            if (deltaTime < 1000 * 60) {
                tv_tips.setText(String.format(ResUtils.getString(R.string.login_tele_second), (60 * 1000 - deltaTime) / 1000));
            } else {
                // Once 60 s have passed since sendTime, the timer stops early and the label
                // switches to send again, without waiting for onFinish.
                countDownTimer.cancel();
                setTipsState(2);
            }
        }
    }
}
