/*
 * Collects a phone number and an SMS verification code for registration. The send button checks
 * the number against the selected nation code and requests a code through SmsRepository. On
 * success it starts a 60-second countdown that keeps the button disabled, and, if the SMS
 * permissions are granted, registers an SmsObserver. Codes that arrive as SmsCodeEvent on the main
 * thread are written into the code field. Every text change recomputes whether both fields are
 * filled and passes that to the hosting RegisterActivity's next button, so the fragment must be
 * hosted by a RegisterActivity.
 */
package com.brimemex.dls.marble.moudle.register.ui;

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
import com.brimemex.dls.marble.event.SmsEvents.SmsCodeEvent;
import com.brimemex.dls.marble.common.analysis.Analytics;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.brimemex.dls.marble.common.listener.TextWatcherAdapter;
import com.brimemex.dls.marble.common.network.ApiObserver;
import com.brimemex.dls.marble.common.network.ApiResponse.ApiError;
import com.brimemex.dls.marble.common.network.RxLifecycleUtils;
import com.brimemex.dls.marble.common.util.PhoneNumberValidator;
import app.util.ResUtils;
import com.brimemex.dls.marble.common.util.ToastUtils;
import com.brimemex.dls.marble.moudle.login.ui.NationCodeActivity;
import com.brimemex.dls.marble.moudle.sms.SmsObserver;
import com.brimemex.dls.marble.moudle.sms.SmsRepository;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import a.a.d.d_2;

public class RegisterTelephoneFragment extends BaseFragment {
    @BindView(R.id.tv_sendVerificationCode)
    TextView tv_sendVerificationCode;
    @BindView(R.id.tv_nationCode)
    TextView tv_nationCode;
    @BindView(R.id.et_telephoneNum)
    EditText et_telephoneNum;
    @BindView(R.id.img_deleteTelephoneNum)
    ImageView img_deleteTelephoneNum;
    @BindView(R.id.line_verificationCode)
    View line_verificationCode;
    @BindView(R.id.layout_errorInfo_telephoneNum)
    ViewGroup layout_errorInfo_telephoneNum;
    @BindView(R.id.tv_errorInfo_telephoneNum)
    TextView tv_errorInfo_telephoneNum;
    @BindView(R.id.et_verificationCode)
    EditText et_verificationCode;
    @BindView(R.id.img_deleteVerificationCode)
    ImageView img_deleteVerificationCode;
    @BindView(R.id.line_telephoneNum)
    View line_telephoneNum;
    @BindView(R.id.layout_errorInfo_verificationCode)
    ViewGroup layout_errorInfo_verificationCode;
    /**
     * Default dialling code used before any choice. It is replaced by the result from
     * NationCodeActivity and passed to both validation and the send request.
     */
    private String nationCode = "86";
    /**
     * Created on the first successful send and reused by later sends. It is cancelled and cleared
     * in onDestroy.
     */
    SendCodeTimer countDownTimer;
    /**
     * Set only when SMS permissions are granted after a send. Any earlier instance is unregistered
     * before it is replaced.
     */
    SmsObserver smsObserver;
    /**
     * Wall-clock time of the last successful send, where 0 means none yet. Each SendCodeTimer tick
     * compares the current time against it.
     */
    long lastSendTime = 0;
    /**
     * Last code auto-filled from an SMS event. A repeated event with the same code is skipped, so
     * it does not overwrite what the user has typed since.
     */
    private String lastVerificationCode;


    @Override
    public final void setupViews(View view, Bundle savedInstanceState) {
        tv_nationCode.setText(String.format(ResUtils.getString(R.string.login_account_add), nationCode));
        // Each watcher refreshes the host's next button through PhoneInputWatcher. Clearing a
        // field also hides that field's error, so no stale message sits over an empty input.
        et_telephoneNum.addTextChangedListener(new PhoneInputWatcher(img_deleteTelephoneNum) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(s)) {
                    hidePhoneError();
                }
            }
        });
        et_verificationCode.addTextChangedListener(new PhoneInputWatcher(img_deleteVerificationCode) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(s)) {
                    hideVerificationCodeError();
                }
            }
        });
        // One shared listener serves both fields and switches on the view id to recolour the
        // matching underline.
        et_telephoneNum.setOnFocusChangeListener(focusChangeListener);
        et_verificationCode.setOnFocusChangeListener(focusChangeListener);
    }

    @Override
    public final void onPageResume() {
        super.onPageResume();
        Analytics.trackPage("registerPage");
    }

    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            switch (v.getId()) {
                case R.id.et_telephoneNum:
                    // Bound views become null after unbind, so an underline is recoloured only
                    // while it is still set.
                    if (line_telephoneNum != null) {
                        line_telephoneNum.setBackgroundColor(ResUtils.getColor(hasFocus ?
                                R.color.themecolor : R.color.gray));
                    }
                    break;
                case R.id.et_verificationCode:
                    if (line_verificationCode != null) {
                        line_verificationCode.setBackgroundColor(ResUtils.getColor(hasFocus ?
                                R.color.themecolor : R.color.gray));
                    }
                    break;
            }

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one passed to NationCodeActivity.actionStart. A cancelled
        // result keeps the previous nation code.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            nationCode = data.getStringExtra("nationCode");
            tv_nationCode.setText(String.format(ResUtils.getString(R.string.login_account_add), nationCode));
        }
    }

    @Override
    public void onDestroy() {


        // Cancelling stops further ticks that would touch the views. The observer is unregistered
        // so it does not stay registered with the content resolver after the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (smsObserver != null) {
            smsObserver.unregister();
            smsObserver = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_sendVerificationCode, R.id.tv_nationCode, R.id.img_deleteTelephoneNum, R.id.img_deleteVerificationCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sendVerificationCode:
                final String phoneNum = et_telephoneNum.getText().toString();
                // An invalid number shows the format error and returns before any request, leaving
                // the button enabled.
                if (!PhoneNumberValidator.isValid(nationCode, phoneNum)) {
                    tv_errorInfo_telephoneNum.setText(ResUtils.getString(R.string.phoneNumFormattingError));
                    layout_errorInfo_telephoneNum.setVisibility(View.VISIBLE);
                    return;
                }
                layout_errorInfo_telephoneNum.setVisibility(View.INVISIBLE);
                SmsRepository.getInstance();
                // The request is bound to the fragment's lifecycle. The first callback runs at
                // subscription and disables the button, so more taps cannot send again while the
                // request is in flight.
                SmsRepository.sendVerificationCode(1, nationCode, phoneNum)
                        .a(RxLifecycleUtils.bindLifecycle((LifecycleProvider) this))
                        .b(new d_2() {
                            @Override
                            public void accept(Object disposable) {
                                tv_sendVerificationCode.setEnabled(false);
                            }
                        })
                        .b(new ApiObserver<Object>() {
                            @Override
                            public boolean handleApiError(ApiError error) {

                                // Error code 745 shows the not-registered message, 792 is only
                                // logged, and 889 shows the too-many-sends message. Any other code
                                // changes nothing here.
                                if (error.code == 745) {

                                    showPhoneNotRegisteredError();
                                } else if (error.code == 792) {
                                    ToastUtils.log(ToastUtils.LogLevel.ERROR, ToastUtils.LogTag.SMS, "短信验证码发送失败");
                                } else if (error.code == 889) {

                                    tv_errorInfo_telephoneNum.setText(ResUtils.getString(R.string.sendSmsTooMoreError));
                                    layout_errorInfo_telephoneNum.setVisibility(View.VISIBLE);
                                }
                                return false;
                            }

                            @Override
                            public void onSuccess(Object o) {
                                // Keeps the button disabled for the countdown and moves focus to
                                // the code field.
                                tv_sendVerificationCode.setEnabled(false);
                                et_verificationCode.requestFocus();
                                // A single timer instance is created on first use and then reused
                                // for later sends.
                                if (countDownTimer == null) {
                                    countDownTimer = new SendCodeTimer();
                                }
                                countDownTimer.start();
                                // Ticks compare against this time, so the countdown ends once 60
                                // seconds of wall time have passed since this send.
                                lastSendTime = System.currentTimeMillis();
                                //动态权限检查

                                b_2 rxpermission = new b_2(getActivity());
                                // Both READ_SMS and RECEIVE_SMS are requested. The value given to
                                // accept is cast to Boolean, and only true registers an observer;
                                // on denial the code must be typed by hand.
                                rxpermission.a(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS).c(new d_2() {


                                    @Override
                                    public void accept(Object granted) {
                                        if ((Boolean) granted) {
                                            //有权限
                                            if (smsObserver != null) {
                                                // The earlier observer is unregistered first, so
                                                // repeated sends do not stack observers.
                                                smsObserver.unregister();
                                            }
                                            smsObserver = SmsObserver.create(getContext().getContentResolver(), new Handler());
                                            smsObserver.register();
                                        }

                                    }
                                });

                            }

                            // A failed request re-enables the button for a retry, and no countdown
                            // is started.
                            @Override
                            public void onError(Throwable e) {
                                //请求接口失败后

                                tv_sendVerificationCode.setEnabled(true);

                            }
                        });

                break;
            case R.id.tv_nationCode:
                // Request code 1 is the one checked in onActivityResult.
                NationCodeActivity.actionStart(this, 1);
                break;
            case R.id.img_deleteTelephoneNum:
                // Clearing the text fires the field's watcher, which hides the error and updates
                // the next button.
                et_telephoneNum.setText("");
                break;
            case R.id.img_deleteVerificationCode:
                et_verificationCode.setText("");
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_register_telephone;
    }

    @Override
    public final void onInitView() {

    }

    @Override
    public final boolean isLazyLoad() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the host's next button is synced with this page's
        // fields.
        if (isVisibleToUser && getActivity() != null) {
            ((RegisterActivity) getActivity()).setNextButtonEnabled(hasRequiredInput());
        }
    }

    public void showPhoneNotRegisteredError() {
        tv_errorInfo_telephoneNum.setText(ResUtils.getString(R.string.phoneNumNotRegisteredError));
        layout_errorInfo_telephoneNum.setVisibility(View.VISIBLE);
    }

    /**
     * Counts down 60 seconds in 1-second steps and shows the remaining seconds on the send button.
     * For example, with 42000 ms left the login_tele_second format receives 42.
     */
    final class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer() {
            super(60 * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick also checks wall time since lastSendTime. Once 60000 ms have passed, the
            // tick cancels the timer and restores the button itself, because a cancelled
            // CountDownTimer never calls onFinish.
            if (System.currentTimeMillis() - lastSendTime < 60 * 1000) {
                if (tv_sendVerificationCode != null) {
                    tv_sendVerificationCode.setText(String.format(ResUtils.getString(R.string.login_tele_second), millisUntilFinished / 1000));
                }
            } else {
                countDownTimer.cancel();
                if (tv_sendVerificationCode != null) {
                    tv_sendVerificationCode.setEnabled(true);
                    tv_sendVerificationCode.setText(ResUtils.getString(R.string.sendVerificationCodeAgain));
                }
            }
        }

        @Override
        public void onFinish() {
            // The views may already be cleared by unbind when the timer ends.
            if (tv_sendVerificationCode == null) {
                return;
            }
            tv_sendVerificationCode.setEnabled(true);
            tv_sendVerificationCode.setText(ResUtils.getString(R.string.sendVerificationCodeAgain));
        }
    }

    /**
     * INVISIBLE keeps the error area's space in the layout, so hiding it does not move the other
     * views.
     */
    void hidePhoneError() {
        layout_errorInfo_telephoneNum.setVisibility(View.INVISIBLE);
    }

    void hideVerificationCodeError() {
        layout_errorInfo_verificationCode.setVisibility(View.INVISIBLE);
    }


    /**
     * After the base handling with the clear-button view, each change pushes hasRequiredInput() to
     * the host. getActivity() is cast to RegisterActivity, so any other host fails with a
     * ClassCastException.
     */
    class PhoneInputWatcher extends TextWatcherAdapter {
        public PhoneInputWatcher(View editText) {
            super(editText);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            ((RegisterActivity) getActivity()).setNextButtonEnabled(hasRequiredInput());
        }
    }

    /**
     * True only when both fields are non-empty. The number's format is not checked here; that
     * happens only on send.
     */
    private boolean hasRequiredInput() {
        return !TextUtils.isEmpty(et_telephoneNum.getText().toString())
                && !TextUtils.isEmpty(et_verificationCode.getText().toString());
    }

    /**
     * Runs on the main thread, so views are updated directly. Empty codes are ignored, and so is a
     * code equal to the last one filled. For example, a second event carrying 123456 leaves the
     * field as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerificationCodeGot(SmsCodeEvent smsCodeEvent) {
        String verificationCode = smsCodeEvent.code;
        if (!TextUtils.isEmpty(verificationCode) && (TextUtils.isEmpty(lastVerificationCode)
                || !lastVerificationCode.equals(verificationCode))) {
            et_verificationCode.setText(verificationCode);
            // Places the cursor after the filled code.
            et_verificationCode.setSelection(verificationCode.length());
            lastVerificationCode = verificationCode;
        }
    }
}
