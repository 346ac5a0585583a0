/*
 * Drives the phone-number step of password reset: the user picks a dialing code, enters a number,
 * requests an SMS code and then types or receives it. A valid number triggers sendSms. A
 * successful send sets codeSent, starts a 60-second SendCodeTimer that keeps the send button
 * disabled, and may start SmsObserver. Codes that arrive as SmsCodeEvent fill the code field.
 * Every text change, and every time the fragment becomes visible to the user while attached,
 * pushes isInputComplete() to the host, so the host must be a ResetActivity. onDestroy cancels the
 * timer, and the timer and focus listener tolerate views cleared by unbinding.
 */
package com.brimemex.dls.marble.moudle.resetpassword.ui;

import android.Manifest.permission;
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
import com.brimemex.dls.marble.event.SmsEvents;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.common.listener.TextWatcherAdapter;
import com.brimemex.dls.marble.common.network.ApiObserver;
import com.brimemex.dls.marble.common.network.ApiResponse;
import com.brimemex.dls.marble.common.utils.PhoneNumberValidator;
import app.util.ResUtils;
import com.brimemex.dls.marble.common.utils.ToastUtils;
import com.brimemex.dls.marble.moudle.login.ui.NationCodeActivity;
import com.brimemex.dls.marble.moudle.sms.SmsObserver;
import com.brimemex.dls.marble.moudle.sms.SmsRepository;

import a.a.d.d_2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetTelephoneFragment extends BaseFragment {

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
     * Dialing code without a plus sign. It starts as 86, is replaced by the result from
     * NationCodeActivity and is shown through the reset_telephone_nationcode format string.
     */
    String nationCode = "86";
    /**
     * Becomes true only after a successful send and is never cleared in this class, so it gates
     * isInputComplete for the rest of the fragment's life.
     */
    boolean codeSent = false;
    /**
     * Created lazily on the first successful send and reused for later sends. onDestroy cancels it
     * and sets it to null, so a send after that builds a new one.
     */
    SendCodeTimer countDownTimer;
    /**
     * Last code written into the field by onVerificationCodeGot, kept so repeated events with the
     * same code are skipped.
     */
    private String lastCode;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_register_telephone;
    }

    @Override
    public final boolean isBindable() {
        return true;
    }

    @OnClick({R.id.tv_sendVerificationCode, R.id.tv_nationCode, R.id.img_deleteTelephoneNum, R.id.img_deleteVerificationCode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sendVerificationCode:
                String telephoneNum = et_telephoneNum.getText().toString();
                // An invalid number only reveals the error row and sends nothing. A valid one
                // hides the row before the request so a stale error does not linger.
                if (PhoneNumberValidator.isValid(nationCode, telephoneNum)) {
                    layout_errorInfo_telephoneNum.setVisibility(View.INVISIBLE);
                    sendSms(nationCode, telephoneNum);
                } else {
                    layout_errorInfo_telephoneNum.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_nationCode:
                // Request code 1 must match the check in onActivityResult.
                NationCodeActivity.actionStart(this, 1);
                break;
            case R.id.img_deleteTelephoneNum:
                et_telephoneNum.setText("");
                break;
            case R.id.img_deleteVerificationCode:
                et_verificationCode.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView(View view, Bundle savedInstanceState) {
        tv_nationCode.setText(ResUtils.getString(R.string.reset_telephone_nationcode, nationCode));
        et_telephoneNum.addTextChangedListener(new ClearIconWatcher(img_deleteTelephoneNum));
        et_verificationCode.addTextChangedListener(new ClearIconWatcher(img_deleteVerificationCode));
        et_telephoneNum.setOnFocusChangeListener(focusListener);
        et_verificationCode.setOnFocusChangeListener(focusListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Only results for request 1 with RESULT_OK are taken. The new code is used by the
            // next validation and send.
            nationCode = data.getStringExtra("nationCode");
            tv_nationCode.setText(ResUtils.getString(R.string.reset_telephone_nationcode, nationCode));
        }
    }

    private void sendSms(String nationCode, String telephoneNumber) {
        // The first b step takes a d_2 callback that disables the send button. The ApiObserver
        // then either keeps the button disabled and starts the countdown on success, or re-enables
        // it in onError so a failed request leaves the user able to retry.
        SmsRepository.init().sendSmsCode(0, nationCode, telephoneNumber)
                .b(new d_2<Object>() {
                    @Override
                    public void accept(Object objectSingleResult) {
                        tv_sendVerificationCode.setEnabled(false);
                    }
                })
                .b(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object objectSingleResult) {
                        codeSent = true;
                        tv_sendVerificationCode.setEnabled(false);
                        et_verificationCode.requestFocus();
                        if (countDownTimer == null) {
                            countDownTimer = new SendCodeTimer();
                        }
                        // The timer's onFinish re-enables the button after 60 seconds, so a new
                        // code can only be requested once per countdown.
                        countDownTimer.start();
                        // READ_SMS and RECEIVE_SMS are handed to b_2. SmsObserver starts on this
                        // fragment's content resolver only when the callback yields true, using a
                        // Handler created on the thread running that callback.
                        new b_2(getActivity()).a(permission.READ_SMS, permission.RECEIVE_SMS)
                                .c(new d_2<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) {
                                        if (granted) {
                                            SmsObserver.observe(getContext().getContentResolver(), new Handler()).start();
                                        }
                                    }
                                });
                    }

                    @Override
                    public boolean onApiError(ApiResponse.ApiError apiError) {
                        // Code 745 replaces the telephone error text with the not-registered
                        // message and shows the row. Code 792 is only logged, and every code
                        // returns false.
                        if (apiError.code == 745) {
                            tv_errorInfo_telephoneNum.setText(ResUtils.getString(R.string.phoneNumNotRegisteredError));
                            layout_errorInfo_telephoneNum.setVisibility(View.VISIBLE);
                        } else if (apiError.code == 792) {
                            // 发送失败
                            ToastUtils.log(ToastUtils.LogLevel.ERROR, ToastUtils.LogTag.SMS, "短信验证码发送失败");
                        }
                        return false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        tv_sendVerificationCode.setEnabled(true);
                    }

                });
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further onTick and onFinish calls after the fragment is gone. Nulling
        // the field makes a later send create a fresh timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getActivity() is null before attach, so the host's reset button is only updated once the
        // fragment is attached.
        if (isVisibleToUser && getActivity() != null) {
            ((ResetActivity) getActivity()).mainThreadSetResetButton(isInputComplete());
        }
    }

    final class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer() {
            // 60 000 ms in total with a 1 000 ms tick, so the label counts about 60 seconds down,
            // once per second.
            super(60000, 1000);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // The view can be null once the bindings are cleared while the timer is still running.
            if (tv_sendVerificationCode != null) {
                // Whole seconds left are formatted into R.string.second. For example, 59 400 ms
                // remaining shows 59, because integer division drops the remainder.
                tv_sendVerificationCode.setText(String.format(ResUtils.getString(R.string.second), millisUntilFinished / 1000));
            }
        }

        @Override
        public final void onFinish() {
            if (tv_sendVerificationCode != null) {
                // Re-enables the button and restores its label so another code can be requested.
                tv_sendVerificationCode.setEnabled(true);
                tv_sendVerificationCode.setText(ResUtils.getString(R.string.getVerificationCode));
            }
        }
    }

    final class ClearIconWatcher extends TextWatcherAdapter {
        public ClearIconWatcher(View view) {
            super(view);
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // After the base handling, completeness is recomputed on every change in either field
            // and pushed to ResetActivity.
            super.onTextChanged(s, start, before, count);
            ((ResetActivity) getActivity()).mainThreadSetResetButton(isInputComplete());
        }
    }

    /**
     * Assigned when the instance is built, so it already exists when initView attaches it to both
     * fields. The matching underline turns themecolor while focused and gray otherwise.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            switch (v.getId()) {
                case R.id.et_telephoneNum:
                    if (line_telephoneNum != null) {
                        line_telephoneNum.setBackgroundColor(ResUtils.getColor(hasFocus ? R.color.themecolor : R.color.gray));
                    }
                    break;
                case R.id.et_verificationCode:
                    if (line_verificationCode != null) {
                        line_verificationCode.setBackgroundColor(ResUtils.getColor(hasFocus ? R.color.themecolor : R.color.gray));
                    }
                    break;
            }
        }
    };

    private boolean isInputComplete() {
        // All three conditions must hold. For example, a typed number and code with no successful
        // send yet gives false.
        return codeSent && !TextUtils.isEmpty(et_telephoneNum.getText().toString()) && !TextUtils.isEmpty(et_verificationCode.getText().toString());
    }

    /**
     * Runs on the main thread, so it can touch the EditText directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerificationCodeGot(SmsEvents.SmsCodeEvent event) {
        String code = event.code;
        // Empty codes and a code equal to lastCode are ignored. For example, 1234 followed by 1234
        // fills the field once, then 5678 fills it again. Setting the text also fires
        // ClearIconWatcher, which updates the reset button, and the cursor is then moved to the
        // end.
        if (!TextUtils.isEmpty(code)
                && (TextUtils.isEmpty(lastCode) || !lastCode.equals(code))) {
            et_verificationCode.setText(code);
            et_verificationCode.setSelection(code.length());
            lastCode = code;
        }
    }
}
