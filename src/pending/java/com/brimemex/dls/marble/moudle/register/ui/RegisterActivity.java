/*
 * Hosts a two-page registration flow in a ViewPager: page 0 is RegisterTelephoneFragment and page
 * 1 is RegisterAccountFragment. A single next button drives the flow. On page 0 it sends the phone
 * and verification code through SmsRepository and moves to page 1 on success. On page 1 it checks
 * the account name and password against regular expressions and passes them to RegisterPresenter.
 * The presenter reports back through the RegisterView methods: onRegisterError shows account
 * errors by code, and onRegisterSuccess opens the home page. A keyboard observer resizes the
 * scroll area and hides the user-agreement link while the keyboard is open.
 */
package com.brimemex.dls.marble.moudle.register.ui;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.base.TabPagerAdapter;
import com.brimemex.dls.marble.common.network.ApiObserver;
import com.brimemex.dls.marble.common.network.ApiResponse;
import app.util.ResUtils;
import com.brimemex.dls.marble.common.utils.KeyboardUtils;
import com.brimemex.dls.marble.common.utils.ToastUtils;
import app.util.ViewUtils;
import com.brimemex.dls.marble.common.utils.WindowUtils;
import com.brimemex.dls.marble.common.utils.keyboard.KeyboardObserver;
import com.brimemex.dls.marble.config.ServerConfig;
import com.brimemex.dls.marble.moudle.homepage.HomePageActivity;
import com.brimemex.dls.marble.moudle.login.ui.LoginActivity;
import com.brimemex.dls.marble.moudle.register.contract.RegisterContract;
import com.brimemex.dls.marble.moudle.register.presenter.RegisterPresenter;
import com.brimemex.dls.marble.moudle.sms.SmsRepository;
import com.brimemex.dls.marble.moudle.webview.model.WebViewIntentBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity
        implements RegisterContract.RegisterView {
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.vp_register)
    ViewPager vp_register;

    @BindView(R.id.tv_registerButton)
    TextView tv_nextButton;

    @BindView(R.id.layout_editArea)
    ViewGroup layout_editArea;

    @BindView(R.id.tv_userAgreement)
    TextView tv_userAgreement;

    /**
     * Kept in fields because the click handler and the presenter callbacks call into both pages
     * directly. Each use first checks the current page and whether the fragment is visible or
     * added.
     */
    RegisterTelephoneFragment telephoneFragment;
    RegisterAccountFragment accountFragment;
    RegisterPresenter registerPresenter;
    private KeyboardObserver keyboardListener;


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public int getTitleBarLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
        // The presenter is created and attached before any view wiring, because the view callbacks
        // below may use it.
        registerPresenter = new RegisterPresenter(this);
        attachPresenter(registerPresenter);

        WindowUtils.setTranslucentStatus(getWindow());

        // The order of this list sets the page indexes that every getCurrentItem check in this
        // class relies on: telephone at 0, account at 1.
        List<Fragment> fragments = new ArrayList<>();
        telephoneFragment = new RegisterTelephoneFragment();
        fragments.add(telephoneFragment);
        accountFragment = new RegisterAccountFragment();
        fragments.add(accountFragment);
        TabPagerAdapter<Fragment, String> adapter = new TabPagerAdapter<>(obtainFragmentManager(), fragments,
                null);
        vp_register.setAdapter(adapter);

        vp_register.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Going back to page 0 always disables the next button; the telephone fragment is
                // expected to enable it again once its input allows. The agreement link is shown
                // only on this page.
                if (i == 0) {
                    tv_title.setText(ResUtils.getString(R.string.register));
                    tv_nextButton.setText(ResUtils.getString(R.string.nextStep));
                    tv_nextButton.setEnabled(false);

                    tv_userAgreement.setVisibility(View.VISIBLE);
                }
                // The enabled state is left as it is here. RegisterAccountFragment recomputes it
                // from its fields when it is told it is visible.
                if (i == 1) {
                    tv_title.setText(ResUtils.getString(R.string.setUserNameAndPassword));
                    tv_nextButton.setText(ResUtils.getString(R.string.completeRegister));

                    tv_userAgreement.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        vp_register.setCurrentItem(0);

        // 键盘框的高度
        keyboardListener = KeyboardUtils.observeKeyboard(this, new KeyboardObserver.KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean visible, int height) {
                if (visible) {
                    // Cancels a delayed "show agreement" runnable that may still be pending from
                    // an earlier keyboard hide, so the link cannot reappear over an open keyboard.
                    tv_userAgreement.getHandler().removeCallbacksAndMessages(null);
                    tv_userAgreement.setVisibility(View.INVISIBLE);

                    // The scroll view is shrunk to the space left above the keyboard and the
                    // button. For example, with a 1920 px screen, an 800 px keyboard and a 150 px
                    // button, the height is 970. With a 120 px navigation bar it becomes 850.
                    int newHeight = WindowUtils.getScreenHeight() - height - tv_nextButton.getHeight();
                    if (WindowUtils.hasNavigationBar(getWindow())) {
                        newHeight -= WindowUtils.getNavigationBarHeight(RegisterActivity.this);
                    }
                    ViewUtils.setViewHeight(scrollView, newHeight);
                    // The scroll is posted so it runs after the new height is laid out. It brings
                    // the bottom of the pager into view.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            int pos = vp_register.getBottom();
                            scrollView.scrollTo(0, pos);
                        }
                    });
                } else {
                    // The agreement link comes back only on page 0, 300 ms after the keyboard
                    // closes. On page 1 it stays hidden, matching onPageSelected.
                    if (vp_register.getCurrentItem() == 0) {
                        tv_userAgreement.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_userAgreement.setVisibility(View.VISIBLE);
                            }
                        }, 300);
                    }
                    // Restores the full height that the keyboard branch reduced.
                    ViewUtils.setViewHeight(scrollView, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        });

        // 设置textView中部分文字超链接的效果
        SpannableStringBuilder builder = new SpannableStringBuilder(
                ResUtils.getString(R.string.clickNextToAgreeUserAgreement));
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResUtils.getColor(R.color.text_9));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                WebViewIntentBuilder.with(RegisterActivity.this)
                        .setUrl(ServerConfig.getInstance().getBaseUrl() + "/staticpage/agreement")
                        .setTitle(ResUtils.getString(R.string.userAgreement))
                        .start();
            }
        };
        // Only the four characters just before the last one become a link; the final character
        // stays plain. For example, with a 20-character string the span covers indexes 15 to 18.
        builder.setSpan(span, builder.length() - 5, builder.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_userAgreement.setText(builder);
        // 点击超链接生效
        tv_userAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroy() {
        // Clears pending runnables such as the delayed agreement reveal and stops the keyboard
        // observer before the activity is torn down.
        tv_userAgreement.getHandler().removeCallbacksAndMessages(null);
        keyboardListener.unregister();

        super.onDestroy();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public final void clearTelephoneErrors() {
        // 隐藏错误提示
        if (vp_register.getCurrentItem() == 0 && telephoneFragment != null && telephoneFragment.isVisible()) {
            // Runs only while page 0 is shown.
            telephoneFragment.hidePhoneError();
            telephoneFragment.hideVerificationCodeError();
        }
    }

    @Override
    public final void disableNextButton() {
        // disableNextButton, enableNextButton and setNextButtonEnabled all set the same button's
        // enabled state. The last one lets fragments pass a computed boolean.
        tv_nextButton.setEnabled(false);
    }

    @Override
    public final void enableNextButton() {
        tv_nextButton.setEnabled(true);
    }

    public final void setNextButtonEnabled(boolean enabled) {
        tv_nextButton.setEnabled(enabled);
    }

    @OnClick({R.id.img_back, R.id.tv_login, R.id.tv_registerButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_login:
                // 跳转登录Activity
                LoginActivity.actionStart(this);
                break;
            case R.id.tv_registerButton:
                // 下一步
                if (vp_register.getCurrentItem() == 0 && telephoneFragment != null && telephoneFragment.isVisible()) {
                    // verify returns the fields used below: index 0 and 1 go to the presenter, and
                    // 0 to 2 go to the code check. The request is sent only if no entry is empty.
                    final String[] arr = telephoneFragment.verify();

                    boolean isVerifyPassed = true;
                    for (int i = 0; i < arr.length; i++) {
                        if (TextUtils.isEmpty(arr[i])) {
                            isVerifyPassed = false;
                            break;
                        }
                    }

                    if (isVerifyPassed) {
                        // SmsRepository.init is called before every verifyCode request on this
                        // path.
                        SmsRepository.init();
                        SmsRepository.verifyCode(arr[0], arr[1], arr[2])
                                .subscribe(new ApiObserver() {
                                    @Override
                                    public boolean onError(ApiResponse.ApiError apiError) {
                                        // The response comes back asynchronously, so the fragment
                                        // is checked with isAdded before its views are touched.
                                        // Returning true for 745 and 793 marks those errors as
                                        // handled here, and any other code returns false.
                                        if (apiError.code == 745) {
                                            // 手机号未注册
                                            if (telephoneFragment != null && telephoneFragment.isAdded()) {
                                                telephoneFragment.showPhoneNotRegisteredError();
                                            }

                                            return true;
                                        }

                                        if (apiError.code == 793) {
                                            // 验证码错误
                                            if (telephoneFragment != null && telephoneFragment.isAdded()) {
                                                telephoneFragment.layout_errorInfo_verificationCode.setVisibility(View.VISIBLE);
                                            }

                                            return true;
                                        }

                                        return false;
                                    }

                                    @Override
                                    public void onSuccess(Object o) {
                                        // Only a successful code check stores the first two values
                                        // on the presenter and moves to the account page.
                                        // registerAccount on page 1 depends on that stored state.
                                        registerPresenter.setNationCodeAndTelephoneNum(arr[0], arr[1]);

                                        vp_register.setCurrentItem(1);
                                    }
                                });
                    }
                } else if (vp_register.getCurrentItem() == 1 && accountFragment != null && accountFragment.isVisible()) {
                    // 清除错误提示
                    accountFragment.hideAccountError();
                    // Errors from an earlier attempt are hidden first, so only the results of this
                    // check remain on screen.
                    accountFragment.hidePasswordError();

                    // verify content
                    boolean isAccountMatch;
                    boolean isPasswordMatch;
                    String accountName = accountFragment.et_account.getText().toString();
                    // The account name must be 4 to 30 characters. Each character must be an ASCII
                    // letter or digit, an underscore, a hyphen, or a code point from U+4E00 to
                    // U+9FA5. For example, "ab_1" passes and "ab" fails on length.
                    Pattern pattern = Pattern.compile("^[a-zA-Z0-9_\\-\\u4e00-\\u9fa5]{4,30}$");
                    Matcher matcher = pattern.matcher(accountName);
                    isAccountMatch = matcher.matches();
                    if (!isAccountMatch) {
                        accountFragment.showAccountError(ResUtils.getString(R.string.registerAccountFormatError));
                    }
                    String password = accountFragment.et_password.getText().toString();
                    // The password must be 8 to 32 ASCII letters and digits, and the two
                    // lookaheads reject all-digit and all-letter strings, so both kinds must
                    // appear. For example, "abcd1234" passes, while "12345678" and "abcdefgh"
                    // fail.
                    pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,32}$");
                    matcher = pattern.matcher(password);
                    isPasswordMatch = matcher.matches();
                    if (!isPasswordMatch) {
                        accountFragment.layout_errorInfo_password.setVisibility(View.VISIBLE);
                    }
                    // Both patterns are checked before this line, so both error messages can show
                    // at once when both inputs are wrong.
                    boolean isVerifyPassed = isAccountMatch && isPasswordMatch;

                    if (isVerifyPassed) {
                        String[] str = new String[3];
                        str[0] = accountFragment.et_account.getText().toString();
                        str[1] = accountFragment.et_password.getText().toString();

                        // The presenter later answers through onRegisterError or
                        // onRegisterSuccess.
                        registerPresenter.registerAccount(str[0], str[1]);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onRegisterError(int code) {
        //根据code做对应提示
        if (vp_register.getCurrentItem() == 1 && accountFragment != null && accountFragment.isVisible()) {
            // Codes 742 and 794 each show their own account message, and any other code changes
            // nothing on screen. Nothing is shown at all unless the account page is current and
            // visible.
            switch (code) {
                case 742:
                    accountFragment.showAccountError(ResUtils.getString(R.string.registerAccountSensitiveError));
                    break;
                case 794:
                    accountFragment.showAccountError(ResUtils.getString(R.string.registerAccountUsedError));
                    break;
            }
        }
    }

    @Override
    public final void onRegisterSuccess() {
        //注册成功逻辑处理
        ToastUtils.show(ToastUtils.LogLevel.INFO, ToastUtils.LogTag.REGISTER, "注册成功!");
        // The keyboard is hidden using the button's window token before the activity finishes.
        final IBinder nextButtonIBinder = tv_nextButton.getWindowToken();
        KeyboardUtils.hideKeyboard(nextButtonIBinder);

        finish();

        HomePageActivity.actionStart(this);
    }

    public static void actionStart(Context context) {
        Intent i = new Intent(context, RegisterActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing RegisterActivity in the task: activities
        // above it are closed and it receives the intent rather than a new copy being created.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
    }
}
