/*
 * Phone-number binding screen shared by the mobile and third-party bind flows. canCreate builds a
 * BindState from the intent through BindFactory before any view exists. That handler then decides
 * the skip menu, supplies the tickets and flags sent to BindVerifyFrom, and handles every back or
 * skip action. The country code list is parsed with Gson from MobileCodeConstants; its first entry
 * is the default, and CountryActivity can replace it. The selected code sets the phone length
 * filter, the minimum length that enables the get-code button, and whether the number is
 * format-checked.
 */
package com.wellevia.accountsdk.ui.bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.areacode.CountryActivity;
import com.wellevia.accountsdk.constants.MobileCodeConstants;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.ui.ASBaseActivity;
import com.wellevia.accountsdk.ui.ASNormalWebActivity;
import com.wellevia.accountsdk.ui.verify.fromhelper.BindVerifyFrom;
import com.wellevia.accountsdk.utils.Callback;
import com.wellevia.accountsdk.utils.LetterIndexUtils;
import com.wellevia.accountsdk.utils.LinkItem;
import com.wellevia.accountsdk.utils.LinkTextBuilder;
import com.wellevia.accountsdk.utils.LoginTracker;
import com.wellevia.accountsdk.utils.ToastUtils;
import com.wellevia.accountsdk.widget.ASToolbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ASBindActivity extends ASBaseActivity {
    private ASToolbar toolbar;
    private EditText phoneEdit;
    private TextView codeText;
    private ImageView clearPhoneButton;
    private Button getCodeButton;

    /**
     * Never null after initData; the default is the first parsed entry, and a picker result can
     * replace it.
     */
    private MobileCode selectedCode;
    private ArrayList<MobileCode> mobileCodes;
    /**
     * Assigned in canCreate, which the base onCreate calls before initView, so it is set when
     * initView reads it.
     */
    private BindState bindHandler;

    @Override
    public void initView() {
        toolbar = (ASToolbar) findViewById(R.id.toolbar);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeText = (TextView) findViewById(R.id.tv_code);
        clearPhoneButton = (ImageView) findViewById(R.id.img_phone_clear);
        clearPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Clearing fires the text watcher, which hides this button and disables the
                // get-code button.
                getPhoneEdit(ASBindActivity.this).setText("");
            }
        });
        getCodeButton = (Button) findViewById(R.id.btn_get_verify);
        toolbar.setBtnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setMenuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMenuClick(ASBindActivity.this);
            }
        });
        // The right menu text is empty unless the handler requires binding; its click listener is
        // attached either way and reaches the handler's refresh through onBackPressed.
        if (!bindHandler.isBindRequired()) {
            toolbar.setTvRightMenu("");
        } else {
            toolbar.setTvRightMenu(getString(R.string.as_skip));
        }

        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The tap is tracked with the third-party source before the phone number is
                // checked.
                LoginTracker.trackBindPageVerCodeClick(getBindHandler(ASBindActivity.this).getBindRequest().thirdLoginSource);
                requestCode(ASBindActivity.this);
            }
        });
        codeText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                openCountryPicker(ASBindActivity.this);
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                onPhoneTextChanged(ASBindActivity.this, s.toString());
            }
        });

        setupProtocolText();
    }

    @Override
    public void initData() {
        // Runs only while no code is selected; it fills mobileCodes, which openCountryList later
        // hands to the picker.
        if (null == selectedCode) {
            Gson gson = new Gson();
            mobileCodes = gson.fromJson(MobileCodeConstants.getMobileCodes(), new TypeToken<List<MobileCode>>() {}.getType());
            selectedCode = mobileCodes.get(0);
        }

        // Applies the code's length filter and refreshes the clear and get-code buttons for any
        // text already present.
        updatePhoneFilter();
    }

    // 协议文本设置
    private void setupProtocolText() {
        ArrayList<LinkItem> links = new ArrayList();
        // The first link carries the joiner text shown after it; each callback opens the agreement
        // page in ASNormalWebActivity with the title it receives.
        LinkItem link1 = new LinkItem(
                getString(R.string.as_protocol_p1),
                getString(R.string.as_bind_slip_and),
                new Callback<String>() {
                    @Override public void onResult(String title) {
                       ASNormalWebActivity.start(
                                ASBindActivity.this,
                                "https://account.sdk.example/account/m/agreement-account.html",
                                title);
                    }
                });
        LinkItem link2 = new LinkItem(
                getString(R.string.as_protocol_p2),
                "", new Callback<String>() {
            @Override
            public void onResult(String title) {
                ASNormalWebActivity.start(
                        ASBindActivity.this,
                        "https://account.sdk.example/account/m/agreement-privacy-policy.html",
                        title);
            }
        });
        links.add(link1);
        links.add(link2);
        TextView protocolText = (TextView) findViewById(R.id.tv_protocol);
        // A highlight color of 0 is transparent, so a tapped link shows no highlight box.
        protocolText.setHighlightColor(0);
        protocolText.setText(
                LinkTextBuilder.buildLinkText(
                        getString(R.string.as_bind_protocol_pre),
                        "",
                        links,
                        getResources().getColor(R.color.as_protocol_blue)));
        // LinkMovementMethod lets clickable spans in the text react to taps.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openCountryList() {
        Intent intent = new Intent(this, CountryActivity.class);
        intent.putParcelableArrayListExtra("mobileCode", mobileCodes);
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(intent, 1);
    }

    private void requestVerifyCode() {
        // Only +86 numbers are format-checked; numbers under other codes go straight to
        // verification.
        if (selectedCode.getMobileCodeShow().equals("+86") && !LetterIndexUtils.isValidPhone(phoneEdit.getText().toString())) {
            ToastUtils.showToast(this, "手机号格式错误");
            return;
        }

        // Apart from the two literal zeros, every argument comes from the handler, the selected
        // code or the typed number, so the two bind flows differ only in what their BindState
        // returns.
        BindVerifyFrom.startBindVerify(this,
                0,
                bindHandler.getBindType(),
                bindHandler.getBindRequest().loginWay,
                0,
                bindHandler.getPlatformType(),
                selectedCode,
                phoneEdit.getText().toString(),
                bindHandler.getBindRequest().thirdLoginSource,
                bindHandler.getTicket(),
                bindHandler.getSource(),
                bindHandler.getLoginFrom(),
                bindHandler.isBindRequired());
    }

    private void updatePhoneFilter() {
        codeText.setText(selectedCode.getMobileCodeShow());
        // Other codes allow up to 20 characters; +86 allows 11.
        if (!selectedCode.getMobileCodeShow().equals("+86")) {
            phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        } else {
            // Switching to +86 first cuts existing text to 11 characters and moves the cursor to
            // the end, since a length filter does not shorten text already present.
            if (phoneEdit.getText().toString().length() > 11) {
                phoneEdit.setText(phoneEdit.getText().toString().substring(0, 11));
                phoneEdit.setSelection(11);
            }

            phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
        updateInputState(phoneEdit.getText().toString());
    }

    private void updateButtonState() {
        String phoneNumber = phoneEdit.getText().toString();
        // Minimum length before the button enables: 11 for +86 and 5 for any other code. For
        // example, 7 digits under +86 keep it disabled, while 7 under another code enable it.
        int length = selectedCode.getMobileCodeShow().equals("+86") ? 11 : 5;
        if (phoneNumber.length() >= length) {
            getCodeButton.setEnabled(true);
        } else {
            getCodeButton.setEnabled(false);
        }
    }

    private void closeActivity() {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the current code.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            MobileCode code = data.getParcelableExtra("mobileCode");
            // A missing mobileCode extra is ignored too.
            if (code != null) {
                selectedCode = code;
                updatePhoneFilter();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back never calls super; the handler either reports and finishes or, for a business bind,
        // completes login.
        bindHandler.refresh();
    }

    /**
     * Static forwarders such as this one are what the anonymous listeners above call into.
     */
    public static void requestCode(ASBindActivity activity) {
        activity.requestVerifyCode();
    }

    public static void openCountryPicker(ASBindActivity activity) {
        activity.openCountryList();
    }

    public static void onPhoneTextChanged(ASBindActivity activity, String s) {
        activity.updateInputState(s);
    }

    // 根据输入刷新清除按钮和获取验证码按钮
    private void updateInputState(String s) {
        // The clear button shows only while there is text.
        clearPhoneButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        updateButtonState();
    }

    public static BindState getBindHandler(ASBindActivity activity) {
        return activity.bindHandler;
    }

    public static EditText getPhoneEdit(ASBindActivity activity) {
        return activity.phoneEdit;
    }

    public static void handleMenuClick(ASBindActivity activity) {
        activity.closeActivity();
    }

    // 校验是否可启动当前Activity
    @Override
    public boolean canCreate(@Nullable Bundle savedInstanceState) {
        // 1. 构建并验证处理器
        BindState handler = BindFactory.createHandler(this, getIntent());
        // A null handler means the bind_type extra was missing, negative or unknown; returning
        // false makes the base onCreate finish the activity before any view is set up.
        if (handler == null) {
            return false;
        }
        // 2. 赋值引用，供后续使用
        this.bindHandler = handler;

        // Tracked only once a handler exists, using its third-party source.
        LoginTracker.trackEntryBindPage(handler.getBindRequest().thirdLoginSource);
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.as_act_bind;
    }
}
