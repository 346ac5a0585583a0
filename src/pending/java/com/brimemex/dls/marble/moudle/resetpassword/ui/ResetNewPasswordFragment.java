/*
 * Second page of the reset flow, where the user enters the new password twice. Each text change
 * reports to ResetActivity whether both fields are filled, and the activity enables or disables
 * its button from that. The button handler calls validate(), which checks the format first and
 * equality second and shows one message in a shared error row. Focus tints each field's underline,
 * and each delete icon clears its own field.
 */
package com.brimemex.dls.marble.moudle.resetpassword.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.common.listener.TextWatcherAdapter;
import app.util.ResUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResetNewPasswordFragment extends BaseFragment {
    @BindView(R.id.layout_errorInfo_password)
    ViewGroup layout_errorInfo_password;
    @BindView(R.id.tv_errorInfo_password)
    TextView tv_errorInfo_password;

    @BindView(R.id.line_password_reset1)
    View line_password_reset1;
    @BindView(R.id.et_password_reset1)
    EditText et_password_reset1;
    @BindView(R.id.img_deletePassword_reset1)
    ImageView img_deletePassword_reset1;

    @BindView(R.id.line_password_reset2)
    View line_password_reset2;
    @BindView(R.id.et_password_reset2)
    EditText et_password_reset2;
    @BindView(R.id.img_deletePassword_reset2)
    ImageView img_deletePassword_reset2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reset_newpassword;
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Bindings are created here before the listeners below, which need the bound EditTexts.
        // The result is not kept, so unbind is never called for this fragment.
        new ResetNewPasswordFragment_ViewBinding(this, view);
        et_password_reset1.addTextChangedListener(new InputWatcher(img_deletePassword_reset1));
        et_password_reset2.addTextChangedListener(new InputWatcher(img_deletePassword_reset2));
        et_password_reset1.setOnFocusChangeListener(focusChangeListener);
        et_password_reset2.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * Keeps the button in step with this page's input when the user swipes back to it.
     * getActivity() is checked because the hint can be set before the fragment is attached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            ((ResetActivity) getActivity()).setResetButtonEnabled(isInputComplete());
        }
    }

    @OnClick({R.id.img_deletePassword_reset1, R.id.img_deletePassword_reset2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_deletePassword_reset1:
                et_password_reset1.setText("");
                break;
            case R.id.img_deletePassword_reset2:
                et_password_reset2.setText("");
                break;
        }
    }

    /**
     * Each watcher is given its field's delete icon through TextWatcherAdapter. Its cast assumes
     * ResetActivity hosts the fragment; any other host throws ClassCastException.
     */
    final class InputWatcher extends TextWatcherAdapter {

        public InputWatcher(View view) {
            super(view);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            ((ResetActivity) getActivity()).setResetButtonEnabled(isInputComplete());
        }
    }

    /**
     * One listener serves both fields and picks the underline by view id: the theme colour while
     * focused and grey otherwise.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            switch (v.getId()) {
                case R.id.et_password_reset1:
                    if (line_password_reset1 != null) {
                        line_password_reset1.setBackgroundColor(ResUtils.getColor(hasFocus ? R.color.themecolor : R.color
                                .gray));
                    }
                    break;
                case R.id.et_password_reset2:
                    if (line_password_reset2 != null) {
                        line_password_reset2.setBackgroundColor(ResUtils.getColor(hasFocus ? R.color.themecolor : R.color
                                .gray));
                    }
                    break;
            }
        }
    };


    /**
     * Only checks that both fields are non-empty; format and equality wait for validate().
     */
    private boolean isInputComplete() {
        return !TextUtils.isEmpty(et_password_reset1.getText().toString())
                && !TextUtils.isEmpty(et_password_reset2.getText().toString());
    }

    /**
     * Accepts 8 to 32 ASCII letters or digits and nothing else. For example "abc12345" passes,
     * "abc123" is too short and "abc 1234" fails on the space. Only the first field is checked;
     * the second must match it exactly.
     */
    private boolean isPasswordFormatValid() {
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]{8,32}$");
        Matcher matcher = pattern.matcher(et_password_reset1.getText().toString());
        return matcher.matches();
    }

    private boolean passwordsMatch() {
        return et_password_reset1.getText().toString().equals(et_password_reset2.getText().toString());
    }

    public boolean validate() {
        // Clears any earlier message first, so a stale error never stays beside a new result.
        hideError();
        if (isPasswordFormatValid()) {
            boolean isEquals = passwordsMatch();
            if (!isEquals) {
                showError(ResUtils.getString(R.string.passwordNotEqualError));
            }
            return isEquals;
        } else {
            showError(ResUtils.getString(R.string.passwordFormatError));
            return false;
        }
    }

    private void showError(String text) {
        tv_errorInfo_password.setText(text);
        layout_errorInfo_password.setVisibility(View.VISIBLE);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the error row keeps its space and the layout does not
     * shift when messages appear.
     */
    public void hideError() {
        layout_errorInfo_password.setVisibility(View.INVISIBLE);
    }
}
