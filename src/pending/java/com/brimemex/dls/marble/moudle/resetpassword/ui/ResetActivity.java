/*
 * Runs a two-page password reset screen in a ViewPager. Page 0 is ResetTelephoneFragment, which
 * collects nation code, phone number and SMS code. Page 1 is ResetNewPasswordFragment, which
 * collects the new password. One bottom button drives both steps. Its click first checks the code
 * through SmsRepository, stores the nation code and phone number on the presenter and moves to
 * page 1. It then sends them with the new password to the presenter's model. A global layout
 * listener detects the soft keyboard and shrinks the ScrollView so the button stays above it.
 */
package com.brimemex.dls.marble.moudle.resetpassword.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.common.base.TabPagerAdapter;
import com.brimemex.dls.marble.common.k.ApiObserver;
import com.brimemex.dls.marble.common.k.RxLifecycleUtils;
import app.util.ResUtils;
import com.brimemex.dls.marble.common.n.ToastUtils;
import com.brimemex.dls.marble.common.n.ViewUtils;
import com.brimemex.dls.marble.common.n.WindowUtils;
import com.brimemex.dls.marble.moudle.resetpassword.a.ResetContract;
import com.brimemex.dls.marble.moudle.resetpassword.c.ResetCompleteObserver;
import com.brimemex.dls.marble.moudle.resetpassword.c.ResetPresenter;
import com.brimemex.dls.marble.moudle.resetpassword.c.ResetResultObserver;
import com.brimemex.dls.marble.moudle.sms.SmsRepository;

import java.util.ArrayList;
import java.util.List;

public class ResetActivity extends BaseActivity implements ResetContract.View2 {
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.vp_reset)
    ViewPager vp_reset;
    @BindView(R.id.tv_resetButton)
    TextView tv_resetButton;

    /**
     * Both page fragments are held so the button handler can read their inputs and toggle their
     * error rows directly.
     */
    ResetTelephoneFragment telephoneFragment;
    ResetNewPasswordFragment newPasswordFragment;
    /**
     * Carries nationCode and telephone from the verification step to the reset step; both stay
     * empty until a code check succeeds.
     */
    ResetPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public void initView() {
        presenter = new ResetPresenter(this);

        WindowUtils.initWindow(getWindow());
        List<BaseFragment> fragmentList = new ArrayList<>();
        telephoneFragment = new ResetTelephoneFragment();
        fragmentList.add(telephoneFragment);
        newPasswordFragment = new ResetNewPasswordFragment();
        fragmentList.add(newPasswordFragment);
        TabPagerAdapter<BaseFragment, String> mpagerAdapter = new TabPagerAdapter<>(getSupportFragmentManager(), fragmentList, null);
        vp_reset.setAdapter(mpagerAdapter);
        vp_reset.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Returning to page 0 disables the button until the phone page's input enables it
                // again.
                if (position == 0) {
                    tv_resetButton.setText(ResUtils.getString(R.string.nextStep));
                    tv_resetButton.setEnabled(false);
                }
                // Page 1 only relabels the button. Its enabled state comes from
                // ResetNewPasswordFragment, which sets it from its own fields when it becomes
                // visible or its text changes.
                if (position == 1) {
                    tv_resetButton.setText(ResUtils.getString(R.string.modifyingPassword));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        vp_reset.setCurrentItem(0);

        // The keyboard is assumed hidden at start, so the first layout pass that finds it open
        // counts as a change and resizes the ScrollView.
        keyboardVisible = false;
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    @Override
    public void initListeners() {

    }

    /**
     * Last keyboard state seen by the layout listener. The listener acts only when this flips, so
     * later layout passes with the same state are ignored, including those caused by its own
     * height change.
     */
    private boolean keyboardVisible;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            //判断键盘是否弹出
            int heightDiff = WindowUtils.getScreenHeight() - rect.top - (rect.bottom - rect.top);
            // More than a third of the screen hidden counts as the keyboard being open. Example:
            // on a 1920 px screen with rect.bottom at 1100, heightDiff is 820, which exceeds 640.
            boolean newKeyboardVisible = heightDiff > WindowUtils.getScreenHeight() / 3;
            if ((keyboardVisible && !newKeyboardVisible) || (!keyboardVisible && newKeyboardVisible)) {
                keyboardVisible = newKeyboardVisible;
                if (keyboardVisible) {//如果键盘弹出
                    // The ScrollView gets the space left above the keyboard and the button. With
                    // heightDiff 820 and a 120 px button on a 1920 px screen, that is 980 px, less
                    // the status bar when the window is not full screen.
                    int height = WindowUtils.getScreenHeight() - heightDiff - tv_resetButton.getHeight();
                    if (!WindowUtils.isFullScreen(getWindow())) {
                        height -= WindowUtils.getStatusBarHeight(ResetActivity.this);
                    }
                    //改变scrollView的高度，使其高度动态变化
                    ViewUtils.setHeight(scrollView, height);
                    // Scrolling is posted so it runs after the new height has been laid out. It
                    // brings the bottom of the pager, where the inputs end, into view.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0, vp_reset.getBottom());
                        }
                    });
                } else {//键盘未弹出，把scrollView设置为match_parent
                    // -1 is the value of LayoutParams.MATCH_PARENT.
                    ViewUtils.setHeight(scrollView, -1);
                }
            }
        }
    };

    @Override
    public void goBack() {
        super.goBack();
    }

    @OnClick({R.id.img_back, R.id.tv_resetButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                goBack();
                break;
            case R.id.tv_resetButton:
                // Each branch also requires the page's fragment to be visible, so a click during a
                // page change or before the fragment is shown does nothing.
                if (vp_reset.getCurrentItem() == 0 && telephoneFragment != null && telephoneFragment.isVisible()) {
                    String[] info = new String[]{telephoneFragment.nationCode, telephoneFragment.et_telephoneNum.getText().toString(),
                            telephoneFragment.et_verificationCode.getText().toString()};
                    // If any of the three values is empty, the click returns without a message.
                    for (int i = 0; i < 3; i++) {
                        if (TextUtils.isEmpty(info[i])) {
                            return;
                        }
                    }
                    SmsRepository smsRepository = SmsRepository.getInstance();
                    smsRepository.checkVerificationCode(info[0], info[1], info[2]).b(new ApiObserver() {
                        @Override
                        public void onNext(Object o) {
                            // The phone details are saved only after the server accepts the code,
                            // so the reset step always uses a verified number.
                            presenter.nationCode = info[0];
                            presenter.telephone = info[1];
                            vp_reset.setCurrentItem(1);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // The fragment is checked again because the response can arrive after
                            // the user has left the page.
                            if (telephoneFragment != null && telephoneFragment.isVisible()) {
                                telephoneFragment.layout_errorInfo_verificationCode.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else if (vp_reset.getCurrentItem() == 1 && newPasswordFragment != null && newPasswordFragment.isVisible()) {
                    // validate() shows its own format or mismatch error and returns false, so an
                    // invalid password never reaches the request.
                    if (newPasswordFragment.validate()) {
                        String password = newPasswordFragment.validate() ? newPasswordFragment.et_password_reset1.getText().toString() : null;
                        if (!TextUtils.isEmpty(password)) {
                            if (TextUtils.isEmpty(presenter.telephone) || TextUtils.isEmpty(presenter.nationCode)
                                    || TextUtils.isEmpty(password)) {
                                return;
                            }
                            ((ResetContract.Model) presenter.model).resetPassword(presenter.nationCode, presenter.telephone, password)
                                    .a(RxLifecycleUtils.bindToLifecycle(presenter.view))
                                    .b(new ResetCompleteObserver(presenter)).b(new ResetResultObserver(presenter));
                        }
                    }
                }
                break;
        }
    }

    public void setResetButtonEnabled(boolean enabled) {
        tv_resetButton.setEnabled(enabled);
    }

    @Override
    public void disableResetButton() {
        tv_resetButton.setEnabled(false);
    }

    @Override
    public void enableResetButton() {
        tv_resetButton.setEnabled(true);
    }

    @Override
    public void clearNewPasswordError() {
        if (vp_reset.getCurrentItem() == 1 && newPasswordFragment != null && newPasswordFragment.isVisible()) {
            newPasswordFragment.hideError();
        }
    }

    /**
     * Reached through the View2 contract when the reset succeeds. It shows a success toast and
     * closes the screen.
     */
    @Override
    public void onResetSuccess() {
        ToastUtils.show(ToastUtils.LogLevel.SUCCESS, ToastUtils.LogTag.COMMON, "修改成功");
        finish();
    }

    @Override
    public void onDestroy() {
        // removeOnGlobalLayoutListener exists from API 16; older releases only have
        // removeGlobalOnLayoutListener. Removing the listener stops it from running against a
        // destroyed activity's views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        } else {
            getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
        }
        super.onDestroy();
    }

    /**
     * Starts the flow with no extras, so every run begins on page 0 with an empty presenter.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ResetActivity.class);
        context.startActivity(intent);
    }
}
