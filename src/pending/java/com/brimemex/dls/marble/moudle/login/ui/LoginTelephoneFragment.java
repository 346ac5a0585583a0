/*
 * Drives the phone-number login step: the user picks a country code, enters a number, requests an
 * SMS code, and then types the code or has it filled in. Clicking send checks the number against
 * nationCode and calls SmsRepository. On success it starts a 60-second SmsCountdownTimer that
 * keeps the send button disabled. If the Boolean callback then reports true, it also registers an
 * SmsObserver. Codes arriving as SmsEvents.SmsCodeEvent fill the code field through
 * onVerificationCodeGot. Every text change reports isInputComplete to the host LoginActivity, and
 * onDestroy cancels the timer and unregisters the observer that the send flow created.
 */
package com.brimemex.dls.marble.moudle.login.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.f.a.b_2;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.common.listener.TextWatcherAdapter;
import com.brimemex.dls.marble.common.network.ApiObserver;
import com.brimemex.dls.marble.common.network.ApiResponse;
import com.brimemex.dls.marble.common.network.RxLifecycleUtils;
import com.brimemex.dls.marble.common.utils.PhoneNumberValidator;
import app.util.ResUtils;
import com.brimemex.dls.marble.common.utils.ToastUtils;
import com.brimemex.dls.marble.event.SmsEvents;
import com.brimemex.dls.marble.moudle.sms.SmsObserver;
import com.brimemex.dls.marble.moudle.sms.SmsRepository;

import a.a.d.d_2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host must be a LoginActivity, because page visibility changes and every text change cast
 * getActivity() to it.
 */
public class LoginTelephoneFragment extends BaseFragment {

    /**
     * UI
     */
    @BindView(R.id.tv_nationCode)
    TextView tv_nationCode;
    @BindView(R.id.line_telephoneNum)
    View line_telephoneNum;
    @BindView(R.id.et_telephoneNum)
    EditText et_telephoneNum;
    @BindView(R.id.img_deleteTelephoneNum)
    ImageView img_deleteTelephoneNum;
    @BindView(R.id.tv_sendVerificationCode)
    TextView tv_sendVerificationCode;
    @BindView(R.id.et_verificationCode)
    EditText et_verificationCode;
    @BindView(R.id.img_deleteVerificationCode)
    ImageView img_deleteVerificationCode;
    @BindView(R.id.layout_errorInfo_verificationCode)
    ViewGroup layout_errorInfo_verificationCode;
    @BindView(R.id.line_verificationCode)
    View line_verificationCode;
    @BindView(R.id.layout_errorInfo_telephoneNum)
    ViewGroup layout_errorInfo_telephoneNum;
    @BindView(R.id.tv_errorInfo_telephoneNum)
    TextView tv_errorInfo_telephoneNum;
    /**
     * Data
     */
    String nationCode = "86";
    /**
     * Created on the first successful send and reused for later sends.
     */
    SmsCountdownTimer countdownTimer;
    /**
     * Wall-clock time of the last successful send; onTick measures elapsed time from it rather
     * than from millisUntilFinished.
     */
    long sendTimeMillis = 0L;
    /**
     * Only one observer is kept: the Boolean callback unregisters the previous one before creating
     * another, and onDestroy unregisters the last.
     */
    SmsObserver smsContentObserver;
    /**
     * Last code written into the field by onVerificationCodeGot, used to drop repeated deliveries
     * of the same code.
     */
    private String lastVerificationCode;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_login_telephone;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public final void initViews(View contentView, Bundle savedInstanceState) {
        // The label is built from nationCode here and again in onActivityResult, so both must use
        // the same format string.
        tv_nationCode.setText(String.format(ResUtils.getString(R.string.login_account_add), nationCode));
        // Each watcher reports completeness to the activity; emptying a field also hides its error
        // row, so a stale message does not outlive the input.
        et_telephoneNum.addTextChangedListener(new LoginInputWatcher(img_deleteTelephoneNum) {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(s)) {
                    hidePhoneError();
                }
            }
        });
        et_verificationCode.addTextChangedListener(new LoginInputWatcher(img_deleteVerificationCode) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(s)) {
                    hideVerificationCodeError();
                }
            }
        });
        // One shared listener tells the two fields apart by view id.
        et_telephoneNum.setOnFocusChangeListener(focusChangeListener);
        et_verificationCode.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * Colours the focused field's underline with the theme colour and the unfocused one grey; the
     * null checks cover focus changes after unbind has cleared the line views.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            switch (v.getId()) {
                case R.id.et_telephoneNum:
                    if (line_telephoneNum != null) {
                        line_telephoneNum.setBackgroundColor(ResUtils.getColor(
                                hasFocus ? R.color.themecolor : R.color.gray));
                    }
                    break;
                case R.id.et_verificationCode:
                    if (line_verificationCode != null) {
                        line_verificationCode.setBackgroundColor(ResUtils.getColor(
                                hasFocus ? R.color.themecolor : R.color.gray));
                    }
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 matches the one onClick passes to NationCodeActivity.actionStart, which
        // always sets a "nationCode" extra with RESULT_OK. The new code replaces nationCode, which
        // later validation and sending use.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            nationCode = data.getStringExtra("nationCode");
            tv_nationCode.setText(String.format(ResUtils.getString(R.string.login_account_add), nationCode));
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from touching views after the fragment ends; the observer
        // is unregistered so it is not left registered.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (smsContentObserver != null) {
            smsContentObserver.unregister();
            smsContentObserver = null;
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the activity's login button each time this page becomes visible, so the button
        // matches this page's fields.
        if (isVisibleToUser && getActivity() != null) {
            ((LoginActivity) getActivity()).setLoginEnabled(isInputComplete());
        }
    }

    private boolean isInputComplete() {
        // True only when both fields are non-empty; the number format is checked only at send
        // time.
        return !TextUtils.isEmpty(et_telephoneNum.getText().toString())
                && !TextUtils.isEmpty(et_verificationCode.getText().toString());
    }

    // 显示手机号错误
    public final void showPhoneNotRegisteredError() {
        tv_errorInfo_telephoneNum.setText(ResUtils.getString(R.string.phoneNumNotRegisterError));
        layout_errorInfo_telephoneNum.setVisibility(View.VISIBLE);
    }

    final void hidePhoneError() {
        // INVISIBLE rather than GONE keeps the error row's space, so the layout does not shift
        // when the row toggles.
        layout_errorInfo_telephoneNum.setVisibility(View.INVISIBLE);
    }

    final void hideVerificationCodeError() {
        layout_errorInfo_verificationCode.setVisibility(View.INVISIBLE);
    }

    /**
     * 获取验证码成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerificationCodeGot(SmsEvents.SmsCodeEvent event) {
        String code = event.code;
        // Empty codes are ignored, and so is a code equal to lastVerificationCode, even if the
        // user has cleared the field since.
        if (TextUtils.isEmpty(code)) {
            return;
        }

        if (!TextUtils.isEmpty(lastVerificationCode) && lastVerificationCode.equals(code)) {// 去掉重复监听回调
            return;
        }
        et_verificationCode.setText(code);
        // Places the cursor after the inserted code.
        et_verificationCode.setSelection(code.length());
        lastVerificationCode = code;
    }

    @OnClick({R.id.tv_nationCode, R.id.tv_sendVerificationCode, R.id.img_deleteTelephoneNum,
            R.id.img_deleteVerificationCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_nationCode:
                // The result comes back to onActivityResult with request code 1.
                NationCodeActivity.actionStart(LoginTelephoneFragment.this, 1);
                break;
            case R.id.tv_sendVerificationCode:
                String mPhoneNum = et_telephoneNum.getText().toString();
                // An invalid number shows the format error and sends no request.
                if (!PhoneNumberValidator.isValid(nationCode, mPhoneNum)) {
                    tv_errorInfo_telephoneNum.setText(ResUtils.getString(R.string.phoneNumFormattingError));
                    layout_errorInfo_telephoneNum.setVisibility(View.VISIBLE);
                    return;
                }
                // Hides any earlier error before a new attempt.
                layout_errorInfo_telephoneNum.setVisibility(View.INVISIBLE);

                SmsRepository.getInstance().sendSmsCode(0, nationCode, mPhoneNum)
                        .a(RxLifecycleUtils.bindToLifecycle(LoginTelephoneFragment.this))
                        .b(new d_2<Object>() {
                            @Override
                            public void accept(Object value) {
                                tv_sendVerificationCode.setEnabled(false);
                            }
                        })
                        .b(new ApiObserver() {
                            @Override
                            public void onSuccess(Object result) {
                                // Disabled again here; the countdown re-enables it after 60
                                // seconds.
                                tv_sendVerificationCode.setEnabled(false);
                                et_verificationCode.requestFocus();
                                if (countdownTimer == null) {
                                    countdownTimer = new SmsCountdownTimer();
                                }
                                countdownTimer.start();
                                // Recorded for onTick, which derives the remaining seconds from
                                // this timestamp.
                                sendTimeMillis = System.currentTimeMillis();
                                new b_2(getActivity()).a(Manifest.permission.READ_SMS, Manifest.permission
                                        .RECEIVE_SMS)
                                        .c(new d_2<Boolean>() {
                                            @Override
                                            public void accept(Boolean granted) {
                                                // An observer is created only when the callback
                                                // reports true; any earlier observer is unregistered
                                                // first, so two never run together.
                                                if (granted) {
                                                    if (smsContentObserver != null) {
                                                        smsContentObserver.unregister();
                                                    }
                                                    smsContentObserver = SmsObserver.create(getContext()
                                                            .getContentResolver(), new Handler());
                                                    smsContentObserver.register();
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                super.onFailure(e);
                                // Re-enabled so the user can retry after a failed request.
                                tv_sendVerificationCode.setEnabled(true);
                            }

                            @Override
                            public boolean onApiError(ApiResponse.ApiError error) {
                                // Each of the three recognised codes shows its own message; any
                                // other code adds no UI here, and every path returns false.
                                if (error.code == 795) {// 手机号未注册
                                    showPhoneNotRegisteredError();
                                } else if (error.code == 792) {// 发送短信失败
                                    ToastUtils.show(ToastUtils.LogLevel.ERROR, ToastUtils.LogTag.LOGIN, "短信验证码发送失败");
                                } else if (error.code == 889) {// 短信发送太频繁次数超过了限制数量
                                    tv_errorInfo_telephoneNum.setText(ResUtils.getString(R.string.sendSmsTooMoreError));
                                    layout_errorInfo_telephoneNum.setVisibility(View.VISIBLE);
                                }
                                return false;
                            }
                        });

                break;
            case R.id.img_deleteTelephoneNum:
                // Clearing the text fires the watcher, which hides this field's error and updates
                // the login button.
                et_telephoneNum.setText("");
                break;
            case R.id.img_deleteVerificationCode:
                et_verificationCode.setText("");
                break;
        }
    }

    /**
     * 倒计时
     */
    final class SmsCountdownTimer extends CountDownTimer {

        public SmsCountdownTimer() {
            // 60 000 ms in total, with a tick every 1 000 ms.
            super(60 * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The view is null after unbind, so late ticks do nothing.
            if (tv_sendVerificationCode == null) {
                return;
            }
            // Example: a tick 12 345 ms after the send gives (60 000 − 12 345) / 1000 = 47 by
            // integer division, so the label shows 47. Once 60 000 ms or more have passed on the
            // wall clock, the timer is cancelled and the button re-enabled without waiting for
            // onFinish.
            long timeInterval = System.currentTimeMillis() - sendTimeMillis;
            if (timeInterval < 60 * 1000) {
                tv_sendVerificationCode.setText(String.format(ResUtils.getString(R.string.login_tele_second),
                        (60 * 1000 - timeInterval) / 1000));
            } else {
                countdownTimer.cancel();
                tv_sendVerificationCode.setEnabled(true);
                tv_sendVerificationCode.setText(ResUtils.getString(R.string.sendVerificationCodeAgain));
            }
        }

        @Override
        public void onFinish() {
            if (tv_sendVerificationCode == null) {
                return;
            }
            // Normal end of the 60 seconds; this does the same reset as the early branch in
            // onTick.
            tv_sendVerificationCode.setEnabled(true);
            tv_sendVerificationCode.setText(ResUtils.getString(R.string.sendVerificationCodeAgain));
        }
    }

    /**
     * Sends every text change through isInputComplete to LoginActivity, and passes deleteView on
     * to TextWatcherAdapter.
     */
    class LoginInputWatcher extends TextWatcherAdapter {

        public LoginInputWatcher(View deleteView) {
            super(deleteView);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            ((LoginActivity) getActivity()).setLoginEnabled(isInputComplete());
        }
    }


}
