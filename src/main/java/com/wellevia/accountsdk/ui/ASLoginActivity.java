/*
 * Runs the login screen, which switches between two panels in one layout: a home panel (phone
 * number, SMS verification, a way into password login) and a password panel. Every button click
 * reaches onClick, which drops rapid repeats and records a tracking event. For login actions it
 * first calls checkProtocolAgreed; if the user has not agreed, a dialog opens and, on consent, the
 * same action runs again by its button tag. Password login fetches a public key, encrypts the
 * password with it, trades the credentials for a ticket, and saves the number and area code that
 * initData restores on the next visit. Third-party logins go through AuthManager and pass their
 * auth info to the bind flow, while failures end in a toast plus a tracking call.
 */
package com.wellevia.accountsdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.areacode.CountryActivity;
import com.wellevia.accountsdk.auth.AuthErrorCode;
import com.wellevia.accountsdk.auth.AuthInfoStore;
import com.wellevia.accountsdk.auth.AuthListenerAdapter;
import com.wellevia.accountsdk.auth.AuthManager;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.auth.handler.AuthHandler;
import com.wellevia.accountsdk.constants.MobileCodeConstants;
import com.wellevia.accountsdk.core.AccountSdkCore;
import com.wellevia.accountsdk.models.NormalUrlPageParams;
import com.wellevia.accountsdk.models.ResultInfo;
import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.network.httpbeans.pubkey.PubKey;
import com.wellevia.accountsdk.noui.apibeans.ASApiErrorLocal;
import com.wellevia.accountsdk.ui.bind.BindLauncher;
import com.wellevia.accountsdk.ui.verify.fromhelper.LoginVerifyFrom;
import com.wellevia.accountsdk.utils.ClickThrottle;
import com.wellevia.accountsdk.utils.KeyValueStore;
import com.wellevia.accountsdk.utils.LetterIndexUtils;
import com.wellevia.accountsdk.utils.LogUtils;
import com.wellevia.accountsdk.utils.LoginSession;
import com.wellevia.accountsdk.utils.LoginTracker;
import com.wellevia.accountsdk.utils.ResourceUtils;
import com.wellevia.accountsdk.utils.RsaSignUtils;
import com.wellevia.accountsdk.utils.ToastUtils;
import com.wellevia.accountsdk.widget.ASProtocolTextView;
import com.wellevia.accountsdk.widget.ASToolbar;
import com.wellevia.accountsdk.widget.AccountLoginActivity;
import com.wellevia.accountsdk.widget.ThirdIconView4YMay;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ASLoginActivity extends ASBaseActivity implements View.OnClickListener {

    // ==================== 成员变量 ====================
    private ASToolbar toolbar;

    private ImageView imgLogo, imgPhoneClear, imgPwdClear;

    private TextView tvCode;

    private EditText etPhone, etPassword;

    private Button btnLoginVerify, btnShowPasswordPage, btnShowSmsPage, btnLoginPwd;

    private CheckBox cbAgree, cbPwdShow;

    private ASProtocolTextView tvProtocol;

    /**
     * The area code in use. It sets the tvCode text, the phone length filter and the minimum
     * length in isPhoneValid. initData always sets it before any check reads it.
     */
    private MobileCode mobileCode;

    /**
     * Exactly one of the two panels is visible at a time. The back key, the trackers and onClick
     * check the visibility of lltCenterHome to tell which panel is showing.
     */
    private LinearLayout lltCenterPwd, lltCenterHome;// 登录页

    /**
     * The bundled area-code list. It is parsed only while still null, so initData and the country
     * picker share one parsed copy.
     */
    private ArrayList<MobileCode> mobileCodes;//国家列表数据源

    private ThirdIconView4YMay thirdView;

    // ==================== 页面切换 ====================
    private void showHomeLayout() {
        lltCenterHome.setVisibility(View.VISIBLE);
        lltCenterPwd.setVisibility(View.GONE);
    }

    /**
     * Unchecking cbPwdShow fires its listener, which masks the password field again if it was
     * shown in plain text.
     */
    private void showPasswordLayout() {
        lltCenterHome.setVisibility(View.GONE);
        lltCenterPwd.setVisibility(View.VISIBLE);
        etPassword.setText("");
        cbPwdShow.setChecked(false);
    }

    // ==================== 返回处理 ====================
    private void handleBack() {
        // Back works in two steps: from the password panel it returns to the home panel; from the
        // home panel it ends the login as a user cancel and closes the screen.
        if (lltCenterHome != null && lltCenterHome.getVisibility() != View.VISIBLE) {
            LoginTracker.trackPwdLoginPageBack();
            showHomeLayout();
        } else {
            LoginTracker.trackOtherLoginPageBack();
            onNativeLoginFail(ErrorCode2.LOGIN_USER_CANCEL);
        }
    }

    /**
     * These static accessors and forwarders let the anonymous listeners and callbacks in this
     * class reach private fields and methods through an explicit activity reference.
     */
    public static LinearLayout getHomeLayout(ASLoginActivity activity) {
        return activity.lltCenterHome;
    }

    public static ImageView getPhoneClearView(ASLoginActivity activity) {
        return activity.imgPhoneClear;
    }

    public static void onInputChanged(ASLoginActivity activity) {
        activity.refreshLoginButtons();
    }

    public static ImageView getPwdClearView(ASLoginActivity activity) {
        return activity.imgPwdClear;
    }

    public static void onPwdShowChanged(ASLoginActivity activity) {
        activity.togglePasswordVisibility();
    }

    public static CheckBox getAgreeCheckBox(ASLoginActivity activity) {
        return activity.cbAgree;
    }

    public static void loginWithWeChatStatic(ASLoginActivity activity) {
        activity.loginWithWeChat();
    }

    public static void loginWithQQStatic(ASLoginActivity activity) {
        activity.loginWithQQ();
    }

    public static void loginAsVisitorStatic(ASLoginActivity activity) {
        activity.loginAsVisitor();
    }

    public static void loginWithHuaweiStatic(ASLoginActivity activity) {
        activity.loginWithHuawei();
    }

    public static void loginWithXiaomiStatic(ASLoginActivity activity) {
        activity.loginWithXiaomi();
    }

    public static void startSmsVerifyStatic(ASLoginActivity activity) {
        activity.startSmsVerify();
    }

    public static void loginWithPasswordStatic(ASLoginActivity activity) {
        activity.loginWithPassword();
    }

    public static MobileCode getMobileCode2(ASLoginActivity activity) {
        return activity.mobileCode;
    }

    public static EditText getPhoneEdit(ASLoginActivity activity) {
        return activity.etPhone;
    }

    public static EditText getPasswordEdit(ASLoginActivity activity) {
        return activity.etPassword;
    }

    private void loginWithWeChat() {
        final AuthPlatform platform = AuthPlatform.WeChat;
        // If no app id is configured, login stops with only a tracking event; the user sees no
        // toast.
        if (!AuthInfoStore.hasInfo(platform)) {
            LogUtils.logDebug("WX config: wxAppId is null");
            LoginTracker.trackWeixinLoginError("未配置Id");
            return;
        }
        final AuthHandler handler = AuthManager.getInstance().getHandler(this, platform);
        // A missing handler and an uninstalled app are treated the same way: the user gets a toast
        // and a tracking event.
        if (handler == null || !handler.isInstalled()) {
            LogUtils.logDebug("WX config: wxApp is not installed");
            ToastUtils.showToast(this, "未安装微信", Toast.LENGTH_SHORT);
            LoginTracker.trackWeixinLoginError("未安装");
            return;
        }
        loginWithPlatform(platform);
    }

    private void loginWithQQ() {
        final AuthPlatform platform = AuthPlatform.QQ;
        if (!AuthInfoStore.hasInfo(platform)) {
            LoginTracker.trackQqLoginError("未配置Id");
            return;
        }
        final AuthHandler handler = AuthManager.getInstance().getHandler(this, platform);
        if (handler == null || !handler.isInstalled()) {
            ToastUtils.showToast(this, "未安装QQ", Toast.LENGTH_SHORT);
            LoginTracker.trackQqLoginError("未安装");
            return;
        }
        loginWithPlatform(platform);
    }

    private void loginAsVisitor() {
        openAccountLogin();
    }

    /**
     * Huawei and Xiaomi skip the configured and installed checks that WeChat and QQ run, and go
     * straight to signIn.
     */
    private void loginWithHuawei() {
        loginWithPlatform(AuthPlatform.HuaWei);
    }

    private void loginWithXiaomi() {
        loginWithPlatform(AuthPlatform.XiaoMi);
    }

    private void startSmsVerify() {
        openSmsVerify();
    }

    private void loginWithPassword() {
        requestPasswordLogin();
    }

    // ==================== 输入校验 ====================
    private void openSmsVerify() {
        // Only +86 numbers are checked for format; numbers with any other area code pass straight
        // to verification.
        if (mobileCode.getMobileCodeShow().equals("+86") &&
                !LetterIndexUtils.isValidPhone(etPhone.getText().toString())) {
            ToastUtils.showToast(this, "手机号格式错误");
            return;
        }
        LoginVerifyFrom.startLoginVerify(this, 0, mobileCode, etPhone.getText().toString());
    }

    private void requestPasswordLogin() {
        // Every path later hides the loading state, either directly on success or through
        // showLoginError, which ends in reportLoginError.
        showLoading();
        AccountApi.getNativeInstance().getPubKey(this, new ResultCallback<PubKey>() {
            @Override
            public void onSuccess(PubKey pubKey) {
                // A null key is treated as a server error and sent through this callback's own
                // onFailure.
                if (pubKey == null) {
                    onFailure(ASApiErrorLocal.SERVER_ERROR.getCode(), ASApiErrorLocal.SERVER_ERROR.getMsg());
                    return;
                }
                // Sends the area code, the phone number, the password encrypted with the server's
                // public key, and the rsaKey value returned with that key.
                AccountApi.getNoViewInstance().requestTicket(
                        ASLoginActivity.this,
                        getMobileCode2(ASLoginActivity.this).getMobileCode(),
                        getPhoneEdit(ASLoginActivity.this).getText().toString(),
                        RsaSignUtils.encryptWithPublicKey(getPasswordEdit(ASLoginActivity.this).getText().toString(), pubKey.getPubKey()),
                        pubKey.getRsaKey(),
                        new ResultCallback<String>() {
                            @Override
                            public void onSuccess(String ticket) {
                                // An empty ticket counts as a server error even though the request
                                // succeeded.
                                if (TextUtils.isEmpty(ticket)) {
                                    showLoginError(ASLoginActivity.this,
                                            ASApiErrorLocal.SERVER_ERROR.getCode(),
                                            ASApiErrorLocal.SERVER_ERROR.getMsg());
                                    return;
                                }
                                hideLoading();
                                // initData reads these two keys back; the area code is stored as
                                // the JSON of the whole MobileCode object.
                                KeyValueStore.getInstance().putString(ASLoginActivity.this, "as_last_mobile", getPhoneEdit(ASLoginActivity.this).getText().toString());
                                KeyValueStore.getInstance().putString(ASLoginActivity.this, "as_last_mobile_area_code", new Gson().toJson(getMobileCode2(ASLoginActivity.this)));
                                // The login-type label here matches the one onLoginFailed uses, so
                                // success and failure are reported under the same type.
                                handleLoginSuccess("账号密码", ticket);
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMessage) {
                                showLoginError(ASLoginActivity.this, errorCode, errorMessage);
                            }
                        });
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                showLoginError(ASLoginActivity.this, errorCode, errorMessage);
            }
        });
    }

    // ==================== 国家选择 ====================
    private void openCountryPicker() {
        Intent intent = new Intent(this, CountryActivity.class);
        if (mobileCodes == null) {
            mobileCodes = new Gson().fromJson(MobileCodeConstants.getMobileCodes(),
                    new TypeToken<List<MobileCode>>() {
                    }.getType());
        }
        intent.putParcelableArrayListExtra("mobileCode", mobileCodes);
        // Request code 1 is the value onActivityResult checks to recognize the picker's result.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to AuthManager before the request-code check, so third-party
        // sign-in results are delivered whatever their request code.
        AuthManager.getInstance().onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current area code in place.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            MobileCode selectedCode = data.getParcelableExtra("mobileCode");
            if (selectedCode != null) {
                mobileCode = selectedCode;
                // The length filter and button state are re-applied because the minimum and
                // maximum length depend on the area code.
                applyMobileCode();
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public boolean canCreate(@Nullable Bundle savedInstanceState) {
        // Records the page entry and always allows the activity to be created.
        LoginTracker.trackEntryOtherLoginPage();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.as_act_login_home;
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        imgLogo = findViewById(R.id.img_logo);
        thirdView = findViewById(R.id.third_view);
        tvCode = findViewById(R.id.tv_code);
        etPhone = findViewById(R.id.et_phone);
        btnLoginVerify = findViewById(R.id.btn_login_verify);
        btnShowPasswordPage = findViewById(R.id.btn_show_password_page);
        tvProtocol = findViewById(R.id.tv_protocol);
        cbAgree = findViewById(R.id.is_agree);

        imgPhoneClear = findViewById(R.id.img_phone_clear);
        imgPwdClear = findViewById(R.id.img_pwd_clear);
        etPassword = findViewById(R.id.et_password);
        btnShowSmsPage = findViewById(R.id.btn_show_sms_page);
        btnLoginPwd = findViewById(R.id.btn_login_pwd);
        cbPwdShow = findViewById(R.id.cb_pwd_show);
        lltCenterPwd = findViewById(R.id.llt_center_pwd);
        lltCenterHome = findViewById(R.id.llt_center_home);

        // The agreement checkbox icons come from the SDK config and are combined into a selector
        // for the checked and unchecked states.
        StateListDrawable stateListDrawable = ResourceUtils.createCheckedSelector(getResources().getDrawable(AccountSdkCore.getInstance().getProtocolCheckResId()),
                getResources().getDrawable(AccountSdkCore.getInstance().getProtocolUncheckResId()));
        cbAgree.setButtonDrawable(stateListDrawable);
        //添加点击左选中"我已阅读用户服务协议及隐私保护协议"
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking the box is tracked, tagged with whichever panel is visible;
                // unchecking records nothing.
                if (isChecked) {
                    if (getHomeLayout(ASLoginActivity.this).getVisibility() == View.VISIBLE) {
                        LoginTracker.trackOtherLoginPageCheckAgreement();
                    } else {
                        LoginTracker.trackPwdLoginPageCheckAgreement();
                    }
                }
            }
        });
        toolbar.setBtnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the toolbar arrow follows the same two-step back
                // behaviour as the system key.
                ASLoginActivity.this.onBackPressed();
            }
        });


        toolbar.setMenuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String helpUrl = "https://account.example/safety";
                AccountLoginActivity.start(ASLoginActivity.this, new NormalUrlPageParams(helpUrl));
            }
        });
        tvProtocol.setProtocolClickListener(new ASProtocolTextView.ProtocolClickListener() {
            @Override
            public void onProtocolClick(String title, String url) {
                ASNormalWebActivity.start(ASLoginActivity.this, title, url);
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the field has text, and the button state is
                // refreshed on every change.
                getPhoneClearView(ASLoginActivity.this).setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
                onInputChanged(ASLoginActivity.this);
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Removes characters whose code lies between 0x4e00 and 0x9FFF. Deleting from the
                // Editable here fires this watcher again, so the scan restarts on the shortened
                // text.
                if (editable.length() > 0) {
                    for (int i = 0; i < editable.length(); i++) {
                        if (editable.charAt(i) >= 0x4e00 && editable.charAt(i) <= 0x9FFF) {
                            editable.delete(i, i + 1);
                        }
                    }
                }
                getPwdClearView(ASLoginActivity.this).setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
                onInputChanged(ASLoginActivity.this);
            }
        });

        //添加对密码框的监听事件
        cbPwdShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Whether the password is masked always follows the checkbox state.
                onPwdShowChanged(ASLoginActivity.this);
            }
        });

        tvCode.setOnClickListener(this);

        btnLoginVerify.setOnClickListener(this);
        btnShowPasswordPage.setOnClickListener(this);

        imgPhoneClear.setOnClickListener(this);
        imgPwdClear.setOnClickListener(this);
        btnShowSmsPage.setOnClickListener(this);
        btnLoginPwd.setOnClickListener(this);

        //第三方登录按钮
        thirdView.setClickListenerById(R.id.btn_wx, this);
        thirdView.setClickListenerById(R.id.btn_qq, this);
        thirdView.setClickListenerById(R.id.btn_visitor, this);
        thirdView.setClickListenerById(R.id.btn_huawei, this);
        thirdView.setClickListenerById(R.id.btn_xiaomi, this);


        // Decides from the SDK config whether the entry to the password panel is offered.
        updatePasswordPageVisibility();
    }

    @Override
    public void initData() {
        // Applies the initial masked or plain state to match the checkbox before any text is
        // entered.
        togglePasswordVisibility();

        String localMobileCode = KeyValueStore.getInstance().getString(this, "as_last_mobile_area_code");
        if (!TextUtils.isEmpty(localMobileCode)) {
            try {
                // If parsing fails, mobileCode stays null and the fallback below picks a default.
                mobileCode = new Gson().fromJson(localMobileCode, MobileCode.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mobileCode == null) {
            mobileCodes = new Gson().fromJson(MobileCodeConstants.getMobileCodes(), new TypeToken<List<MobileCode>>() {
            }.getType());
            // With no saved area code, the first entry of the bundled list is the default.
            mobileCode = mobileCodes.get(0);
        }
        // Runs before the saved number is put back, so the area code and length limit are already
        // in place when the phone watcher refreshes the buttons.
        applyMobileCode();

        String localMobile = KeyValueStore.getInstance().getString(this, "as_last_mobile");
        if (!TextUtils.isEmpty(localMobile)) {
            etPhone.setText(localMobile);
        }

        // The protocol level decides whether the agreement checkbox is shown and how the protocol
        // text is rendered.
        showProtocolDialog(AccountSdkCore.getInstance().getConfig().protocolLevel);
        updateLogo();
        AccountSdkCore.getInstance().getConfig();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any tracking or action.
        if (ClickThrottle.isFastClick()) return;

        int id = v.getId();
        if (id == R.id.btn_wx) {
            // The click is tracked by the panel it came from, found by checking whether the home
            // panel is visible.
            if (lltCenterHome.getVisibility() == View.VISIBLE) {
                LoginTracker.trackWechatClickFromOtherLogin();
            } else {
                LoginTracker.trackWechatClickFromPwdLogin();
            }
            // A true result means the protocol dialog opened; the login runs later from the dialog
            // callback instead of here.
            if (checkProtocolAgreed("btn_wx")) return;
            loginWithWeChat();
        } else if (id == R.id.btn_qq) {
            if (lltCenterHome.getVisibility() == View.VISIBLE) {
                LoginTracker.trackQqClickFromOtherLogin();
            } else {
                LoginTracker.trackQqClickFromPwdLogin();
            }
            if (checkProtocolAgreed("btn_qq")) return;
            loginWithQQ();
        } else if (id == R.id.btn_huawei) {
            if (lltCenterHome.getVisibility() == View.VISIBLE) {
                LoginTracker.trackHuaweiClickFromOtherLogin();
            } else {
                LoginTracker.trackHuaweiClickFromPwdLogin();
            }
            if (checkProtocolAgreed("btn_huawei")) return;
            loginWithHuawei();
        } else if (id == R.id.btn_xiaomi) {
            if (lltCenterHome.getVisibility() == View.VISIBLE) {
                LoginTracker.trackXiaomiClickFromOtherLogin();
            } else {
                LoginTracker.trackXiaomiClickFromPwdLogin();
            }
            if (checkProtocolAgreed("btn_xiaomi")) return;
            loginWithXiaomi();
        } else if (id == R.id.btn_visitor) {
            // Visitor clicks are tracked inside openAccountLogin rather than here.
            if (checkProtocolAgreed("btn_visitor")) return;
            loginAsVisitor();
        } else if (id == R.id.tv_code) {
            openCountryPicker();
        } else if (id == R.id.img_phone_clear) {
            // Clearing the text makes the phone watcher hide the clear icon and disable the
            // buttons.
            etPhone.setText("");
        } else if (id == R.id.btn_login_verify) {
            LoginTracker.trackOtherLoginPageSmsLogBtnClick();
            if (checkProtocolAgreed("btn_login_verify")) return;
            startSmsVerify();
        } else if (id == R.id.btn_login_pwd) {
            LoginTracker.trackPwdLoginPageLogBtn();
            if (checkProtocolAgreed("btn_login_pwd")) return;
            loginWithPassword();
        } else if (id == R.id.img_pwd_clear) {
            etPassword.setText("");
        } else if (id == R.id.btn_show_sms_page) {
            LoginTracker.trackPwdLoginPageSmsLogClick();
            showHomeLayout();
        } else if (id == R.id.btn_show_password_page) {
            LoginTracker.trackOtherLoginPagePwdBtnClick();
            LoginTracker.trackEntryPwdLoginPage();
            // Switching to the password panel also clears any previously typed password.
            showPasswordLayout();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // ==================== 登录失败 ====================
    public static void showLoginError(ASLoginActivity ctx, int code, String msg) {
        // A static entry point so the anonymous network callbacks can report a failure through an
        // explicit activity reference.
        ctx.onLoginFailed(code, msg);
    }

    /**
     * 密码页面显示控制
     */
    private void updatePasswordPageVisibility() {
        if (AccountSdkCore.getInstance().getConfig().showPasswordLogin) {
            btnShowPasswordPage.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            btnShowPasswordPage.setVisibility(View.INVISIBLE);
        }
    }

    private void updateLogo() {
        int logoRid = AccountSdkCore.getInstance().getConfig().logoId;
        imgLogo.setImageResource(logoRid);
    }

    private void togglePasswordVisibility() {
        if (!cbPwdShow.isChecked()) {
            etPassword.setTypeface(Typeface.DEFAULT);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            etPassword.setTypeface(Typeface.DEFAULT);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Places the caret at the length of the trimmed text. For example, "ab  " (length 4,
        // trimmed length 2) puts the caret at 2.
        etPassword.setSelection(etPassword.getText().toString().trim().length());
    }

    private void refreshLoginButtons() {
        updateLoginButtons();
    }

    /**
     * 控制登录按钮可敲不可敲
     */
    private void updateLoginButtons() {
        boolean isFieldNotEmpty = isPhoneValid();
        boolean isEditPassword = isPasswordFilled();

        // SMS login needs only a valid phone number; password login also needs a non-empty
        // password.
        if (isFieldNotEmpty) {
            btnLoginVerify.setEnabled(true);
            if (isEditPassword) {
                btnLoginPwd.setEnabled(true);
            } else {
                btnLoginPwd.setEnabled(false);
            }
        } else {
            btnLoginPwd.setEnabled(false);
            btnLoginVerify.setEnabled(false);
        }
    }

    private boolean isPhoneValid() {
        String phone = etPhone.getText().toString();
        if (mobileCode == null) return false;
        // For example, a 10-digit number under +86 is below 11, so both buttons stay disabled;
        // under any other code, 5 characters are enough.
        int minLength = mobileCode.getMobileCodeShow().equals("+86") ? 11 : 5;
        return phone.length() >= minLength;
    }

    private boolean isPasswordFilled() {
        return !TextUtils.isEmpty(etPassword.getText().toString());
    }

    /**
     * 应用区号到UI：设置区号文字、过滤EditText输入长度
     */
    private void applyMobileCode() {
        tvCode.setText(mobileCode.getMobileCodeShow());
        // Other area codes allow up to 20 characters; +86 allows 11.
        if (!mobileCode.getMobileCodeShow().equals("+86")) {
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        } else {
            // A filter only acts on later edits, so existing text is cut by hand. For example, 13
            // characters kept from another area code shrink to their first 11, with the caret at
            // the end.
            if (etPhone.getText().toString().length() > 11) {
                etPhone.setText(etPhone.getText().toString().substring(0, 11));
                etPhone.setSelection(11);
            }
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
        // The button state is refreshed because the minimum length may have changed with the area
        // code.
        refreshLoginButtons();
    }

    private void openAccountLogin() {
        // The tracked source depends on which panel is visible.
        LoginTracker.trackVisitorLoginClick(lltCenterPwd.getVisibility() == View.VISIBLE ?
                "pwd_login" : "other_login");

        // Visitor login opens the same bind flow as third-party logins, but with no platform and
        // no auth info.
        openBindPage(null, null);
    }

    public static void start(Context context) {
        startIntent(context, new Intent(context, ASLoginActivity.class));
    }

    private void showProtocolDialog(int type) {
        // Level 2 hides the checkbox; checkProtocolAgreed also skips the agreement check at that
        // level.
        cbAgree.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        tvProtocol.setType(type);
    }

    /**
     * 检查协议是否已同意，未同意则弹协议对话框
     *
     * @return true=需要弹框拦截（未同意）, false=已同意或无需同意，可继续
     */
    private boolean checkProtocolAgreed(String buttonTag) {
        // At level 2 no agreement is needed, so the action always goes ahead.
        if (AccountSdkCore.getInstance().getConfig().protocolLevel == 2)
            return false;
        if (cbAgree.isChecked()) return false;
        // When the box is unchecked, the dialog is shown and the caller is told to stop; the
        // dialog callback resumes the action.
        showProtocolDialog(ASLoginActivity.this, buttonTag);
        return true;
    }

    private void showProtocolDialog(Activity activity, final String buttonTag) {
        ASProtocolDialogActivity.start(activity,
                new ASProtocolDialogActivity.ProtocolCallback() {
                    @Override
                    public void onResult(boolean agreed) {
                        if (agreed) {
                            // Consent checks the box, so later clicks pass checkProtocolAgreed
                            // without showing the dialog.
                            getAgreeCheckBox(ASLoginActivity.this).setChecked(true);
                            // Each tag passed to checkProtocolAgreed needs a case here, or the
                            // action is dropped after consent. The replayed call skips the click
                            // tracking and throttle that onClick applies.
                            switch (buttonTag) {
                                case "btn_wx":
                                    loginWithWeChatStatic(ASLoginActivity.this);
                                    break;
                                case "btn_qq":
                                    loginWithQQStatic(ASLoginActivity.this);
                                    break;
                                case "btn_visitor":
                                    loginAsVisitorStatic(ASLoginActivity.this);
                                    break;
                                case "btn_login_verify":
                                    startSmsVerifyStatic(ASLoginActivity.this);
                                    break;
                                case "btn_login_pwd":
                                    loginWithPasswordStatic(ASLoginActivity.this);
                                    break;
                                case "btn_huawei":
                                    loginWithHuaweiStatic(ASLoginActivity.this);
                                    break;
                                case "btn_xiaomi":
                                    loginWithXiaomiStatic(ASLoginActivity.this);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
    }

    private void loginWithPlatform(AuthPlatform platform) {
        // Success passes the platform and auth info to the bind flow. Cancel and error both end in
        // showThirdPartyError, with cancel mapped to the AUTH_CANCEL code and message.
        AuthManager.getInstance().signIn(this, platform, new AuthListenerAdapter() {
            @Override
            public void onSuccess(AuthPlatform platform, Map<String, String> authInfo) {
                super.onSuccess(platform, authInfo);
                onThirdLoginSuccess(ASLoginActivity.this, platform, authInfo);
            }

            @Override
            public void onCancel(AuthPlatform platform) {
                super.onCancel(platform);
                onThirdLoginError(ASLoginActivity.this, platform,
                        AuthErrorCode.AUTH_CANCEL.getCode(), AuthErrorCode.AUTH_CANCEL.getMessage());
            }

            @Override
            public void onError(AuthPlatform platform, ResultInfo error, Throwable throwable) {
                super.onError(platform, error, throwable);
                onThirdLoginError(ASLoginActivity.this, platform, error.getCode(), error.getMessage());
            }
        });
    }

    private void openBindPage(AuthPlatform platform, Map<String, String> authInfo) {
        // Both third-party and visitor logins go through this call with the same value 1; only the
        // platform and auth info differ.
        BindLauncher.launchJudge(this, platform, 1, authInfo);
    }

    public static void onThirdLoginError(ASLoginActivity ctx, AuthPlatform platform, int code, String msg) {
        ctx.showThirdPartyError(platform, code, msg);
    }

    public static void onThirdLoginSuccess(ASLoginActivity ctx, AuthPlatform platform, Map map) {
        ctx.openBindPage(platform, map);
    }

    // ==================== 统一登录结果处理 ====================

    /**
     * 账号密码登录失败入口
     */
    private void onLoginFailed(int code, String msg) {
        reportLoginError("账号密码", code, msg);
    }

    /**
     * 第三方登录失败入口
     */
    private void showThirdPartyError(AuthPlatform platform, int code, String msg) {
        // Only the four platforms listed are tracked; the toast and log run for any platform.
        if (platform == AuthPlatform.QQ){
            LoginTracker.trackQqLoginError(msg);
        }else if (platform == AuthPlatform.WeChat){
            LoginTracker.trackWeixinLoginError(msg);
        }else if (platform == AuthPlatform.HuaWei){
            LoginTracker.trackHuaweiLoginError(msg);
        }else if (platform == AuthPlatform.XiaoMi){
            LoginTracker.trackXiaomiLoginError(msg);
        }
        LogUtils.logDebug("code: " + code + " msg :" + msg
        );
        ToastUtils.showNetErrorOrMessage(this, code, msg
                );
    }

    private void onNativeLoginFail(ErrorCode2 errorCode) {
        LogUtils.logInfo("native login fail with msg :" + errorCode.getMessage());
        // A registered SDK listener is told to close before the screen finishes; if none is
        // registered, the screen only finishes.
        if (LoginSession.getInstance().getSdkListener() != null) {
            LoginSession.getInstance().getSdkListener().close();
        }
        finish();
    }

    /**
     * 上报登录错误并弹Toast提示
     *
     * @param loginType 登录方式
     * @param code      错误码
     * @param msg       错误信息
     */
    private void reportLoginError(String loginType, int code, String msg) {
        // Hides the loading state first so the toast appears over a usable screen, then tracks the
        // failure under its login type.
        hideLoading();
        ToastUtils.showNetErrorOrMessage(this, code, msg);
        LoginTracker.trackLoginFailed(loginType, code, msg);
        LogUtils.logDebug("code: " + code + " msg :" + msg);
    }
}
