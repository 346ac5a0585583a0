/*
 * Runs the screen where a user types a six-digit code sent to a phone number and submits it. At
 * creation, the intent yields two helpers that stay for the activity's life. The VerifyType sends
 * codes and supplies the texts and tracking calls. The VerifyFrom checks the code and acts on the
 * outcome. Sending starts a 60-second countdown, and the sending and counting flags together block
 * a second request until the request returns and the countdown ends. On a successful submit the
 * number and area code are stored before the VerifyFrom's success handler runs.
 */
package com.wellevia.accountsdk.ui.verify;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.core.AccountSdkCore;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.ui.ASBaseActivity;
import com.wellevia.accountsdk.ui.verify.fromhelper.VerifyFrom;
import com.wellevia.accountsdk.ui.verify.fromhelper.VerifyFromFactory;
import com.wellevia.accountsdk.ui.verify.typehelper.VerifyType;
import com.wellevia.accountsdk.ui.verify.typehelper.VerifyTypeFactory;
import com.wellevia.accountsdk.utils.KeyValueStore;
import com.wellevia.accountsdk.utils.LetterIndexUtils;
import com.wellevia.accountsdk.utils.LogUtils;
import com.wellevia.accountsdk.utils.LoginTracker;
import com.wellevia.accountsdk.utils.NetworkUtils;
import com.wellevia.accountsdk.utils.ToastUtils;
import com.wellevia.accountsdk.widget.ASToolbar;
import com.google.gson.Gson;

public class ASVerifyActivity extends ASBaseActivity implements View.OnClickListener {

    private ASToolbar toolbar;
    private TextView regetView, voiceView, titleView, descView, subTitleView;
    private EditText inputEdit;
    private ImageView clearImage;
    private Button submitButton;
    private VerifyType typeHelper;
    private VerifyFrom fromHandler;
    private MobileCode mobileCode;
    private String countSuffix,mobileNumber;
    /**
     * sending is true while a send request is in flight. counting is true from startCountdown
     * until the timer's onFinish, and a failed send does not clear it, so a failure still waits
     * out the full countdown.
     */
    private boolean sending = false, counting = false;
    private CountDownTimer countDownTimer;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BindVerifyFrom opens a new verify screen over this one with request code 10001. When
        // that screen ends with result 10002 after error 10041, this screen closes as well, so
        // both leave the stack together.
        if (requestCode == 10001 && resultCode == 10002) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back, from the device or the toolbar button, reports through typeHelper.trackSuccess
        // before the activity closes.
        cancelVerifyType();
        super.onBackPressed();
    }

    @Override
    public boolean canCreate(@Nullable Bundle savedInstanceState) {
        // Both helpers come from the same intent. VerifyFromFactory also runs parseIntent, so
        // getFromKey and getThirdLoginSource are already filled for the page-view tracking in
        // initTypeView.
        typeHelper = VerifyTypeFactory.createVerifyType(getIntent());
        fromHandler = VerifyFromFactory.createVerifyFrom(getIntent());
        mobileCode = getIntent().getParcelableExtra("verify_mobile_code");
        mobileNumber = getIntent().getStringExtra("verify_mobile_number");
        initTypeView();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.as_act_verify;
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.tv_verify_title);
        descView = findViewById(R.id.tv_verify_des);
        subTitleView = findViewById(R.id.tv_verify_title_sub);
        regetView = findViewById(R.id.tv_verify_reget);
        voiceView = findViewById(R.id.tv_get_voice);
        inputEdit = findViewById(R.id.et_verify_input);
        clearImage = findViewById(R.id.img_verify_clear);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        clearImage.setOnClickListener(this);
        voiceView.setOnClickListener(this);
        regetView.setOnClickListener(this);
        regetView.setTextColor(AccountSdkCore.getInstance().getCountDownTextColor());
        regetView.setText(getString(R.string.as_verify_reget));
        toolbar.setBtnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ASVerifyActivity.this.onBackPressed();
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows whenever there is any text. Submit is enabled only at
                // exactly six characters, so 5 or 7 characters both leave it disabled.
                if (TextUtils.isEmpty(editable.toString())) {
                    clearImage.setVisibility(View.INVISIBLE);
                    submitButton.setEnabled(false);
                } else {
                    if (editable.toString().length() == 6) {
                        submitButton.setEnabled(true);
                    } else {
                        submitButton.setEnabled(false);
                    }
                    clearImage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Read once here and appended to each countdown tick.
        countSuffix = getString(R.string.as_verify_reget_count);

        titleView.setText(getString(typeHelper.getTitleResId()));
        String userPhone = LetterIndexUtils.formatMobileNumber(mobileNumber);
        // The description resource is formatted with the area code display, a space and the
        // formatted number.
        descView.setText(getString(typeHelper.getDescResId(), mobileCode.getMobileCodeShow() + " " + userPhone));
        subTitleView.setText(getString(typeHelper.getSubTitleResId()));
        // The voice option stays hidden until the first countdown finishes, and the first code is
        // sent without a tap.
        voiceView.setVisibility(View.GONE);
        sendVerifyCode();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            // Reports through typeHelper.trackError, then submits the typed code.
            hideVerifyView();
            submitVerify();
        } else if (view.getId() == R.id.img_verify_clear) {
            inputEdit.setText("");
        } else if (view.getId() == R.id.tv_get_voice) {
            trackVoiceClick();
            // Nothing is sent here: the VerifyFrom opens a new verify screen with verify type 1,
            // and that screen sends from its own initData.
            fromHandler.sendCode(this, mobileCode, mobileNumber);
        } else if (view.getId() == R.id.tv_verify_reget) {
            // While the countdown runs, taps are ignored and nothing is tracked.
            if (counting) {
                return;
            }
            showRegetView();
            sendVerifyCode();
        }
    }

    private void cancelVerifyType() {
        // Tracks only when both helpers exist. The other tracking methods below use them without a
        // check.
        if (typeHelper != null && fromHandler != null) {
            typeHelper.trackSuccess(fromHandler.getFromKey(), fromHandler.getThirdLoginSource());
        }
    }

    private void initTypeView() {
        typeHelper.trackPageView(fromHandler.getFromKey(), fromHandler.getThirdLoginSource());
    }

    /**
     * Reports through typeHelper.trackSubmit. It is reached only from a reget tap made outside a
     * countdown.
     */
    private void showRegetView() {
        typeHelper.trackSubmit(fromHandler.getFromKey(), fromHandler.getThirdLoginSource());
    }


    private void hideVerifyView() {
        typeHelper.trackError(fromHandler.getFromKey(), fromHandler.getThirdLoginSource());
    }


    private void trackVoiceClick() {
        LoginTracker.trackSmsVoiceVerCodeClick(fromHandler.getFromKey(), fromHandler.getThirdLoginSource());
    }

    /**
     * With no network, a toast shows and the method returns before any flag is set, so a later tap
     * can retry. Otherwise the countdown starts before the request, which locks resending for 60
     * seconds whatever the request returns.
     */
    private void sendVerifyCode() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, getString(R.string.as_net_error));
            return;
        }

        if (sending || counting) {
            return;
        }

        sending = true;
        startCountdown();
        showLoading();
        // The VerifyFrom's log tag goes with the request, either "login" or "third_bind" depending
        // on the flow.
        typeHelper.sendVerifyCode(this, mobileCode.getMobileCode(), mobileNumber, fromHandler.getLogTag(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // sending is cleared here, but counting stays set until the timer ends. The input
                // is emptied and focused for the new code.
                sending = false;
                inputEdit.setText("");
                inputEdit.requestFocus();
                hideLoading();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                sending = false;
                hideLoading();
                ToastUtils.showNetErrorOrMessage(getApplicationContext(), errCode, errMsg);
            }
        });
    }

    private void submitVerify() {
        showLoading();
        // The raw text is sent as typed. The six-character rule in the text watcher is the only
        // check before the request.
        fromHandler.verifyCode(this, mobileCode, mobileNumber, inputEdit.getText().toString(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String token) {
                hideLoading();
                // The number and the area code, as MobileCode serialized to JSON with Gson, are
                // stored under fixed keys before exitApp and the success handler run.
                KeyValueStore.getInstance().putString(ASVerifyActivity.this, "as_last_mobile", mobileNumber);
                KeyValueStore.getInstance().putString(ASVerifyActivity.this, "as_last_mobile_area_code", new Gson().toJson(mobileCode));
                exitApp();
                fromHandler.handleSuccess(ASVerifyActivity.this, token);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                hideLoading();
                // The toast is shown first, then the VerifyFrom decides whether the screen closes
                // or stays for another try.
                ToastUtils.showNetErrorOrMessage(ASVerifyActivity.this, errCode, errMsg);
                fromHandler.handleError(ASVerifyActivity.this, errCode, errMsg);
            }
        });
    }

    private void startCountdown() {
        if (counting) {
            return;
        }
        counting = true;
        // 60,000 ms in total, ticking every 1,000 ms.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.logDebugWithTag(className, "countDownTimer onTick " + millisUntilFinished);
                // Whole seconds come from integer division, so 58,999 ms left shows 58 followed by
                // countSuffix.
                regetView.setText(millisUntilFinished / 1000 + countSuffix);
            }

            @Override
            public void onFinish() {
                regetView.setText(getString(R.string.as_verify_reget));
                // The value returned by getVerifyType is used directly as the View visibility
                // constant for the voice option.
                voiceView.setVisibility(typeHelper.getVerifyType());
                // Clearing counting lets the next reget tap send again.
                counting = false;
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled here so onTick and onFinish no longer touch this activity's views
        // after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


}
