/*
 * Runs the second registration page, where the user enters an account name and a password, and
 * keeps the host RegisterActivity's next button in step with those two fields. initViews first
 * builds RegisterAccountFragment_ViewBinding to fill the view fields and route icon clicks to
 * onClick. It then attaches text watchers that re-check the input on every edit, and one focus
 * listener that recolours the underline of whichever field gains or loses focus. The format rules
 * and the register call live in RegisterActivity. The activity reads et_account and et_password
 * directly and shows or hides the error areas through the methods near the end of this class.
 */
package com.brimemex.dls.marble.moudle.register.ui;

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
import com.brimemex.dls.marble.common.analysis.Analytics;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.common.listener.TextWatcherAdapter;
import app.util.ResUtils;

public class RegisterAccountFragment extends BaseFragment {
    /**
     * The view fields are package-private so that RegisterAccountFragment_ViewBinding can assign
     * them and RegisterActivity can read the inputs and error layouts.
     */
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.img_deleteAccount)
    ImageView img_deleteAccount;
    @BindView(R.id.line_account)
    View line_account;
    @BindView(R.id.tv_errorInfo_account)
    TextView tv_errorInfo_account;
    @BindView(R.id.layout_errorInfo_account)
    ViewGroup layout_errorInfo_account;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.img_deletePassword)
    ImageView img_deletePassword;
    @BindView(R.id.line_password)
    View line_password;
    @BindView(R.id.layout_errorInfo_password)
    ViewGroup layout_errorInfo_password;
    @BindView(R.id.img_showPassword)
    ImageView img_showPassword;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_account;
    }

    @Override
    public void loadData(Bundle savedInstanceState) {

    }

    /**
     * The two delete icons empty their field. That empty text then passes through the field's
     * watcher, which hides the field's error and disables the next button. The eye icon switches
     * the password between masked and plain text.
     */
    @OnClick({R.id.img_deleteAccount, R.id.img_deletePassword, R.id.img_showPassword})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_deleteAccount:
                et_account.setText("");
                break;
            case R.id.img_deletePassword:
                et_password.setText("");
                break;
            case R.id.img_showPassword:
                // isPasswordVisible decides the direction of the toggle. It flips in step with the
                // transformation method and the eye icon, so the three always agree.
                if (isPasswordVisible) {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // After the transformation method is swapped, the cursor is put back after the
                    // last character so typing continues at the end.
                    et_password.setSelection(et_password.length());
                    img_showPassword.setImageResource(R.drawable.eyeclose);
                    isPasswordVisible = false;
                } else {
                    // HideReturnsTransformationMethod shows the typed characters as they are,
                    // which reveals the password.
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_password.setSelection(et_password.length());
                    img_showPassword.setImageResource(R.drawable.eyeopen);
                    isPasswordVisible = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inner, not static, so it can call getActivity and isInputValid. The views given to it go to
     * the TextWatcherAdapter constructor. Every edit re-sends the validity of both fields to the
     * activity's next button, so the cast assumes the host is RegisterActivity.
     */
    class ViewsTextWatcher extends TextWatcherAdapter {
        public ViewsTextWatcher(View... views) {
            super(views);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);

            ((RegisterActivity)getActivity()).setNextButtonEnabled(isInputValid());
        }
    }

    /**
     * Checks only that neither field is empty; length and character rules are applied by
     * RegisterActivity on click. For example, account "ab" with an empty password gives false, and
     * "ab" with "x" gives true.
     */
    private boolean isInputValid() {
        String account = et_account.getText().toString();
        String password = et_password.getText().toString();

        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(password);
    }

    /**
     * Starts false, which matches the masked password the field shows at first.
     */
    private boolean isPasswordVisible = false;

    /**
     * A single listener serves both inputs by switching on the view id. A focused field's
     * underline takes the theme colour, and it returns to gray when focus leaves.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            switch (view.getId()) {
                case R.id.et_account:
                    if (line_account != null) {
                        line_account.setBackgroundColor(
                                ResUtils.getColor(hasFocus ? R.color.themecolor : R.color.gray));
                    }
                    break;
                case R.id.et_password:
                    if (line_password != null) {
                        line_password.setBackgroundColor(
                                ResUtils.getColor(hasFocus ? R.color.themecolor : R.color.gray));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Constructing the binding assigns every @BindView field, so it must come before the lines
        // below that use et_account and et_password.
        new RegisterAccountFragment_ViewBinding(this, view);
        // If the account text becomes empty, any account error still on screen is hidden.
        et_account.addTextChangedListener(new ViewsTextWatcher(img_deleteAccount) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                if (TextUtils.isEmpty(s)) {
                    hideAccountError();
                }
            }
        });

        // The password watcher works the same way for the password error, and it passes both the
        // delete and the eye icons to the adapter.
        et_password.addTextChangedListener(new ViewsTextWatcher(img_deletePassword,
                img_showPassword) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                if (TextUtils.isEmpty(s)) {
                    hidePasswordError();
                }
            }
        });

        et_account.setOnFocusChangeListener(focusChangeListener);
        et_password.setOnFocusChangeListener(focusChangeListener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // getActivity can be null when the hint arrives before the fragment is attached. When this
        // page becomes visible, the next button is recomputed from the current field contents.
        if (isVisibleToUser && getActivity() != null) {
            ((RegisterActivity)getActivity()).setNextButtonEnabled(isInputValid());
        }
    }

    final void hideAccountError() {
        // INVISIBLE rather than GONE keeps the error area's space, so the form does not shift when
        // an error comes and goes.
        layout_errorInfo_account.setVisibility(View.INVISIBLE);
    }

    final void hidePasswordError() {
        layout_errorInfo_password.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets the message before making the area visible, so the old text never shows. Password
     * errors have no such method; the activity makes layout_errorInfo_password visible directly.
     */
    public final void showAccountError(String errorInfo) {
        tv_errorInfo_account.setText(errorInfo);
        layout_errorInfo_account.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Records a page view each time the fragment resumes, not just once on creation.
        Analytics.trackPage("registerPage-accountPasswordPage");
    }
}
