/*
 * Login screen with a telephone tab and an account tab in a ViewPager, both sharing one login
 * button. initViews creates the presenter, builds the tabs (index 0 telephone, index 1 account),
 * and watches the soft keyboard, shrinking the ScrollView and scrolling so the pager stays in
 * view. Clicking the login button reads the inputs of the current, visible tab and starts the
 * matching model login call, bound to the presenter view's lifecycle. The LoginContract.View
 * callbacks then update the button text and state, open the home page on success, or send error
 * codes to the visible tab.
 */
package com.brimemex.dls.marble.moudle.login.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.google.android.material.tabs.TabLayout;
import com.brimemex.dls.marble.common.analysis.Analytics;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.base.TabPagerAdapter;
import com.brimemex.dls.marble.common.k.RxLifecycleUtils;
import com.brimemex.dls.marble.common.n.KeyboardUtils;
import app.util.ResUtils;
import com.brimemex.dls.marble.common.n.ToastUtils;
import com.brimemex.dls.marble.common.n.ViewUtils;
import com.brimemex.dls.marble.common.n.WindowUtils;
import com.brimemex.dls.marble.common.n.a.KeyboardObserver;
import com.brimemex.dls.marble.moudle.homepage.HomePageActivity;
import com.brimemex.dls.marble.moudle.login.a.LoginContract;
import com.brimemex.dls.marble.moudle.login.c.LoginPresenter;
import com.brimemex.dls.marble.moudle.login.c.LoginPresenter$1;
import com.brimemex.dls.marble.moudle.login.c.LoginPresenter$2;
import com.brimemex.dls.marble.moudle.login.c.LoginPresenter$3;
import com.brimemex.dls.marble.moudle.login.c.LoginPresenter$4;
import com.brimemex.dls.marble.moudle.register.ui.RegisterActivity;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_login)
    ViewPager vp_login;
    @BindView(R.id.tv_loginButton)
    TextView tv_loginButton;

    /**
     * Kept as fields so onClick, clearAllErrors and onLoginError can read inputs and show errors
     * on the tab directly.
     */
    LoginTelephoneFragment telephoneFragment;
    LoginAccountFragment accountFragment;

    private LoginPresenter presenter;

    @Override
    public final int getTitleRes() {
        return 0;
    }

    @Override
    public final void setupToolbar() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final void initViews() {
        // The presenter gets this activity as its view and is registered through attachPresenter.
        presenter = new LoginPresenter(this);
        attachPresenter(presenter);
        WindowUtils.setStatusBarTransparent(getWindow());

        String[] tabNames = ResUtils.getStrings(
                new int[]{R.string.loginByTelephone, R.string.loginByAccount});

        // onClick relies on this order: index 0 must be the telephone fragment and index 1 the
        // account fragment.
        List fragmentList = new ArrayList<>();
        telephoneFragment = new LoginTelephoneFragment();
        fragmentList.add(telephoneFragment);
        accountFragment = new LoginAccountFragment();
        fragmentList.add(accountFragment);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter<>(getSupportFragmentManager(), fragmentList, tabNames);
        vp_login.setAdapter(tabPagerAdapter);
        vp_login.setCurrentItem(0);
        tabLayout.setupWithViewPager(vp_login);

        // Assigned here and released in onDestroy, so initViews must run before the activity is
        // destroyed.
        keyboardObserver = KeyboardUtils.observeKeyboard(this, new KeyboardObserver.KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean visible, int keyboardHeight) {
                if (visible) {
                    // The visible height is the screen minus the keyboard and the login button.
                    // For example, 1920 − 800 − 120 = 1000. With a 96-pixel navigation bar this
                    // becomes 904.
                    int scrollViewHeight = WindowUtils.getScreenHeight() - keyboardHeight - tv_loginButton.getHeight();
                    if (WindowUtils.hasNavigationBar(getWindow())) {
                        int navigationBarHeight = WindowUtils.getNavigationBarHeight(LoginActivity.this);
                        scrollViewHeight -= navigationBarHeight;
                    }
                    ViewUtils.setScrollViewHeight(scrollView, scrollViewHeight);
                    // Posting the scroll delays it until after the height change. The pager's
                    // bottom edge, where the inputs end, is then brought into view.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.smoothScrollTo(0, vp_login.getBottom());
                        }
                    });
                } else {
                    // Restores the full height once the keyboard hides.
                    ViewUtils.setScrollViewHeight(scrollView, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_loginButton, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:

                break;
            case R.id.tv_loginButton:
                // Both the pager index and the fragment's visible hint must agree before that
                // tab's inputs are read.
                if (vp_login.getCurrentItem() == 0 &&
                        telephoneFragment != null && telephoneFragment.getUserVisibleHint()) {
                    // The nation code comes from a field of the telephone fragment; the number and
                    // code are read from its text fields as typed.
                    String[] inputs = {telephoneFragment.nationCode,
                            telephoneFragment.et_telephoneNum.getText().toString(),
                            telephoneFragment.et_verificationCode.getText().toString()};
                    String nationCode = inputs[0];
                    String telephone = inputs[1];
                    String verificationCode = inputs[2];
                    // Logs the nation code, then starts the telephone login. The call is chained
                    // through a with the lifecycle binding of presenter.view, and through b with
                    // the presenter callbacks LoginPresenter$2 and LoginPresenter$1.
                    Log.d("20181227", "nationCode:".concat(String.valueOf(nationCode)));
                    ((LoginContract.Model) presenter.model).loginByTelephone(nationCode, telephone, verificationCode)
                            .a(RxLifecycleUtils.bindToLifecycle(presenter.view))
                            .b(new LoginPresenter$2(presenter))
                            .b(new LoginPresenter$1(presenter));

                } else if (vp_login.getCurrentItem() == 1 &&
                        accountFragment != null && accountFragment.getUserVisibleHint()) {
                    // Account and password are sent exactly as typed, untrimmed, with the same
                    // lifecycle binding and the callbacks LoginPresenter$4 and LoginPresenter$3.
                    String[] inputs = {accountFragment.et_account.getText().toString(),
                            accountFragment.et_password.getText().toString()};
                    String account = inputs[0];
                    String password = inputs[1];
                    ((LoginContract.Model) presenter.model).loginByAccount(account, password)
                            .a(RxLifecycleUtils.bindToLifecycle(presenter.view))
                            .b(new LoginPresenter$4(presenter))
                            .b(new LoginPresenter$3(presenter));
                }
                break;
            case R.id.tv_register:
                RegisterActivity.actionStart(this);
                break;
        }
    }

    /**
     * SINGLE_TOP with CLEAR_TOP reuses a LoginActivity already in the task and finishes the
     * activities above it, instead of stacking a new instance.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Called by both fragments whenever their inputs change or their tab becomes visible.
     */
    public void setLoginEnabled(boolean enabled) {
        tv_loginButton.setEnabled(enabled);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press is consumed, so the back key never closes this screen; all other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackPage("loginPage");
    }

    @Override
    public void onDestroy() {
        keyboardObserver.release();
        super.onDestroy();
    }

    @Override
    public void showLoggingIn() {
        tv_loginButton.setEnabled(false);
        tv_loginButton.setText(ResUtils.getString(R.string.logining));
    }

    @Override
    public void resetLoginButton() {
        tv_loginButton.setEnabled(true);
        tv_loginButton.setText(ResUtils.getString(R.string.login));
    }

    @Override
    public void clearAllErrors() {
        // Only the visible tab's error rows are hidden.
        if (telephoneFragment != null && telephoneFragment.getUserVisibleHint()) {
            telephoneFragment.hidePhoneError();
            telephoneFragment.hideVerificationCodeError();
        }
        if (accountFragment != null && accountFragment.getUserVisibleHint()) {
            accountFragment.clearErrors();
        }
    }

    @Override
    public void onLoginSuccess() {
        ToastUtils.log(ToastUtils.LogLevel.INFO, ToastUtils.LogTag.LOGIN, "登录成功!");
        // Opens the home page, then hides the soft keyboard.
        HomePageActivity.actionStart(this);
        hideKeyboard();
    }

    @Override
    public void onLoginError(int code) {
        //手机号未注册
        if (code == 795) {
            if (telephoneFragment != null && telephoneFragment.getUserVisibleHint()) {
                telephoneFragment.showPhoneNotRegisteredError();
            } else if (accountFragment != null && accountFragment.getUserVisibleHint()) {
                accountFragment.showError(code);
            }
        }
        //验证码错误
        if (code == 793 &&
                telephoneFragment != null && telephoneFragment.getUserVisibleHint()) {
            telephoneFragment.layout_errorInfo_verificationCode.setVisibility(View.VISIBLE);
        }
        //账号或密码错误、账号不存在
        if (code == 739 ||
                code == 740) {
            if (accountFragment != null && accountFragment.getUserVisibleHint()) {
                accountFragment.showError(code);
            }
        }
    }

    @Override
    public void hideKeyboard() {
        // Hides the soft input using the login button's window token before BaseActivity's own
        // handling.
        KeyboardUtils.hideSoftInput(tv_loginButton.getWindowToken());
        super.hideKeyboard();
    }

    private KeyboardObserver keyboardObserver;

}
