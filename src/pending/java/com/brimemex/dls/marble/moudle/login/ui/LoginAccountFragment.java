/*
 * Account-and-password tab of the login screen. initViews binds the views, prefills the account
 * with AccountManager's last account, and attaches text watchers and focus listeners. Every edit
 * checks whether both fields are non-empty, passes that to the hosting LoginActivity's shared
 * login button, and hides both error rows. The activity calls showError after a failed login to
 * reveal the matching row. The eye icon switches the password between masked and plain text, and
 * passwordVisible records which mode is active.
 */
package com.brimemex.dls.marble.moudle.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.b.AccountManager;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.common.listener.TextWatcherAdapter;
import app.util.ResUtils;

public class LoginAccountFragment extends BaseFragment {

    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.img_deleteAccount)
    ImageView img_deleteAccount;
    @BindView(R.id.line_account)
    View line_account;
    @BindView(R.id.layout_errorInfo_account)
    ViewGroup layout_errorInfo_account;
    @BindView(R.id.tv_errorInfo_account)
    TextView tv_errorInfo_account;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.img_deletePassword)
    ImageView img_deletePassword;
    @BindView(R.id.line_password)
    View line_password;
    @BindView(R.id.layout_errorInfo_password)
    ViewGroup layout_errorInfo_password;
    @BindView(R.id.tv_errorInfo_password)
    TextView tv_errorInfo_password;
    @BindView(R.id.img_showPassword)
    ImageView img_showPassword;

    /**
     * Starts false to match the masked input; each eye-icon click flips it together with the
     * transformation and the icon.
     */
    private boolean passwordVisible = false;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_login_account;
    }

    @Override
    public final void loadData(Bundle savedInstanceState) {

    }

    /**
     * One handler for the three icons, chosen by view id; the view binding's debounced listeners
     * forward clicks here.
     */
    @OnClick({R.id.img_deleteAccount, R.id.img_deletePassword, R.id.img_showPassword})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_deleteAccount:
                //清空账号输入框中的内容
                et_account.setText("");
                break;
            case R.id.img_deletePassword:
                //清空密码输入框中的内容
                et_password.setText("");
                break;
            case R.id.img_showPassword:
                //切换是否明文密码
                if (passwordVisible) {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Puts the cursor back at the end of the password after the transformation
                    // switch.
                    et_password.setSelection(et_password.length());
                    img_showPassword.setImageResource(R.drawable.eyeclose);
                    passwordVisible = false;
                } else {
                    // HideReturnsTransformationMethod shows the typed characters, which makes the
                    // password readable.
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_password.setSelection(et_password.length());
                    img_showPassword.setImageResource(R.drawable.eyeopen);
                    passwordVisible = true;
                }
                break;
        }
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        // The binding must run first, because every view field used below stays null until this
        // constructor assigns it; it also routes the icon clicks to onClick.
        new LoginAccountFragment_ViewBinding(this, view);
        String lastAccount = AccountManager.getInstance().getLastAccount();
        // A null or empty last account leaves the field blank. Otherwise the cursor goes after the
        // prefilled text, so "user01" gives selection 6.
        if (!TextUtils.isEmpty(lastAccount)) {
            et_account.setText(lastAccount);
            et_account.setSelection(lastAccount.length());
        }
        // Each watcher receives the icons it should control: the delete icon for the account, and
        // the delete and eye icons for the password.
        et_account.addTextChangedListener(new InputTextWatcher(img_deleteAccount));
        et_password.addTextChangedListener(new InputTextWatcher(img_deletePassword, img_showPassword));
        et_account.setOnFocusChangeListener(focusListener);
        et_password.setOnFocusChangeListener(focusListener);
    }

    /**
     * When this tab becomes visible, the shared login button is re-evaluated from this tab's
     * inputs. This matters because the telephone tab may have left it in another state. The null
     * check skips the update while the fragment is not attached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            ((LoginActivity) getActivity()).setLoginEnabled(isInputFilled());
        }
    }

    /**
     * Runs on every edit of either field. The cast requires the fragment to be hosted by
     * LoginActivity.
     */
    final class InputTextWatcher extends TextWatcherAdapter {

        public InputTextWatcher(View... viewsToControl) {
            super(viewsToControl);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            ((LoginActivity) getActivity()).setLoginEnabled(isInputFilled());
            clearErrors();
        }
    }

    /**
     * Both fields must be non-empty. For example, account "a" with an empty password gives false,
     * and the login button is disabled.
     */
    private boolean isInputFilled() {
        return !TextUtils.isEmpty(et_account.getText().toString()) &&
                !TextUtils.isEmpty(et_password.getText().toString());
    }

    /**
     * Colours the underline of whichever field changed focus: theme colour while focused, gray
     * otherwise. The null checks skip the update once the bindings have been cleared.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            switch (v.getId()) {
                case R.id.et_account:
                    if (line_account != null)
                        line_account.setBackgroundColor(ResUtils.getColor(hasFocus ? R.color.themecolor : R.color.gray));
                    break;
                case R.id.et_password:
                    if (line_password != null)
                        line_password.setBackgroundColor(ResUtils.getColor(hasFocus ? R.color.themecolor : R.color.gray));
                    break;
            }
        }

    };

    /**
     * Codes 740 and 795 fill the account error row, and 739 fills the password row; any other code
     * changes nothing. A row stays shown until clearErrors runs, which the next edit triggers.
     */
    public void showError(int code) {
        switch (code) {
            //账号不存在
            case 740:
                tv_errorInfo_account.setText(ResUtils.getString(R.string.loginAccountNotExistError));
                layout_errorInfo_account.setVisibility(View.VISIBLE);
                break;
            //账号或密码错误
            case 739:
                tv_errorInfo_password.setText(ResUtils.getString(R.string.loginAccountOrPasswordError));
                layout_errorInfo_password.setVisibility(View.VISIBLE);
                break;
            //手机号未注册
            case 795:
                tv_errorInfo_account.setText(ResUtils.getString(R.string.phoneNumNotRegisterError));
                layout_errorInfo_account.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * INVISIBLE keeps the rows' layout space, so hiding them does not shift the fields.
     */
    public void clearErrors() {
        layout_errorInfo_account.setVisibility(View.INVISIBLE);
        layout_errorInfo_password.setVisibility(View.INVISIBLE);
    }
}
