package com.brimemex.dls.marble.moudle.user.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.badge.BadgeManager;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity;
import com.brimemex.dls.marble.moudle.user.model.bean.UserInfo;
import com.brimemex.dls.marble.other.viewgroup.MoreFromRightLayout;

import com.brimemex.dls.marble.common.statistics.EventTracker;
import com.brimemex.dls.marble.common.analysis.Analytics;
import com.brimemex.dls.marble.common.badge.BadgeObserver;
import lib.marble.app.core.common.rx.RxSchedulers;
import app.util.ResUtils;
import lib.marble.app.core.common.util.time.TimeUtils;
import lib.marble.app.core.common.view.CustomPopupWindow;
import lib.marble.app.core.common.view.progress.ProgressController;
import app.core.CacheManager;
import lib.marble.app.core.manager.ClearCacheFunction;
import lib.marble.app.core.manager.UpgradeDialogManager;
import lib.marble.app.core.manager.UserManager;
import lib.marble.app.core.module.user.ui.CacheClearObserver;
import lib.marble.app.core.module.user.ui.CleanCacheConfirmListener;
import lib.marble.app.core.module.user.ui.LogoutCancelClickListener;
import lib.marble.app.core.module.user.ui.LogoutExitClickListener;
import lib.marble.app.core.widget.ConfirmDialog;
import lib.marble.app.core.widget.upgrade.UpgradeChecker;
import lib.marble.app.core.widget.upgrade.model.bean.AppUpgradeInfo;
import lib.utils.ScreenUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import v2.a.g_2;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_cacheSize)
    public TextView tv_cacheSize;

    @BindView(R.id.tv_version_name)
    public TextView tv_versionName;

    @BindView(R.id.tv_logout)
    public TextView tv_logout;

    @BindView(R.id.layout_login)
    public View layout_login;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @BindView(R.id.layout_app_upgrade)
    public MoreFromRightLayout appUpgradeLayout;

    @BindView(R.id.tv_copyright)
    public TextView tvCopyright;

    /**
     * Set by readVersionName. It stays null until a package lookup succeeds, and it keeps its
     * previous value if a later lookup fails.
     */
    public String versionName;

    @BindView(R.id.layout_modifyingPersonalData)
    public MoreFromRightLayout modifyingPersonalData;

    public ProgressController progressController;

    /**
     * Holds the logout sheet built in onClick so onDestroy can dismiss it. Each tap on logout
     * replaces it with a new window.
     */
    public CustomPopupWindow popupWindow;

    /**
     * Observes the same badge id that the upgrade row resets. It moves progressController by the
     * negated count, so a count of 2 gives an offset of -2.
     */
    public BadgeObserver badgeListener = new BadgeObserver(131073) {
        @Override
        public void onBadgeChanged(Integer num) {
            progressController.offset(-num);
        }
    };

    /**
     * Works from any Context, but the slide animation is applied only when the caller is an
     * Activity, because overridePendingTransition exists only there.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    /**
     * Builds the cache-clearing chain around a ClearCacheFunction for the shared CacheManager
     * while holding that manager's lock, with RxSchedulers.ioToMain passed into the chain. It then
     * subscribes outside the lock, with a CacheClearObserver that receives the given activity.
     */
    public static void clearCache(SettingActivity activity) {
        CacheManager cacheManager = CacheManager.getInstance();
        g_2 request;
        synchronized (cacheManager) {
            request = g_2.q("").r(new ClearCacheFunction(cacheManager)).i(RxSchedulers.ioToMain);
        }
        request.e(new CacheClearObserver(activity));
    }

    @Override
    public void initDatas(Bundle bundle) {
        // initViews formats this value into the version text, so it must be set before that call.
        versionName = readVersionName();
    }

    @Override
    public void initViews(Bundle bundle) {
        ScreenUtils.fitStatusBar(getWindow());
        tv_cacheSize.setText(CacheManager.getInstance().getCacheSize());
        tv_versionName
                .setText(String.format(ResUtils.getString(R.string.setting_version), versionName));
        tvCopyright
                .setText(String.format(getString(R.string.copyright), String.valueOf(TimeUtils.currentYear())));
    }

    @OnClick({R.id.layout_login, R.id.layout_blockSettings, R.id.layout_cleanCache, R.id.layout_app_upgrade,
            R.id.tv_logout, R.id.layout_userAgreement, R.id.layout_accountAndSecurity,
            R.id.layout_modifyingPersonalData})
    public void onClick(View view) {
        // The block settings, account and security, and personal data rows open their screen only
        // for a logged-in user and send everyone else to login. The login row always opens login.
        switch (view.getId()) {
            case R.id.layout_login:
                AuthActivity.actionStartToAuth(this);
                break;

            case R.id.layout_blockSettings:
                if (UserManager.getInstance().isLogin()) {
                    BlockSettingsActivity.actionStart(this);
                } else {
                    AuthActivity.actionStartToAuth(this);
                }
                break;
            case R.id.layout_cleanCache:
                ConfirmDialog confirmDialog = new ConfirmDialog();
                // The confirm button uses a fixed colour value. CleanCacheConfirmListener receives
                // both this activity and the dialog, so it can act on the confirmation and dismiss
                // the dialog.
                confirmDialog
                        .show(this, "确认清理缓存？",
                                getResources().getString(R.string.cancel),
                                getResources().getColor(R.color.text_6),
                                getResources().getString(R.string.clean),
                                -1168340,
                                new CleanCacheConfirmListener(this, confirmDialog));

                break;
            case R.id.layout_app_upgrade:
                // Clears the upgrade badge first, then starts an upgrade check tagged with the
                // source "Settings". No result is read back in this method.
                BadgeManager.Holder.INSTANCE.resetBadge(131073);
                UpgradeChecker.Companion.getInstance()
                        .checkUpgrade("Settings");
                break;

            case R.id.tv_logout:
                // Inflated without a parent, so the popup window supplies the layout. The cancel
                // and exit buttons get their listeners before the window is built.
                View logoutView = LayoutInflater.from(this).inflate(R.layout.popupwindow_logout, null, false);
                logoutView.findViewById(R.id.btn_cancel).setOnClickListener(new LogoutCancelClickListener(this));
                logoutView.findViewById(R.id.tv_exit).setOnClickListener(new LogoutExitClickListener(this));
                CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                CustomPopupWindow window = builder.popupWindow;
                window.contentView = logoutView;
                window.layoutResId = -1;
                window.outsideTouchable = true;
                window.animationStyle = R.style.sharePopupwindow;
                // Stored in the field so onDestroy can dismiss it if the activity goes away while
                // the sheet is showing.
                popupWindow = builder.create();

                // Anchored on the decor view and placed at the bottom centre, so its position does
                // not depend on which row was tapped.
                popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.layout_userAgreement:
                LawCenterActivity.actionStart(this);
                break;

            case R.id.layout_accountAndSecurity:
                if (UserManager.getInstance().isLogin()) {
                    AccountActivity.actionStart(this);
                } else {
                    AuthActivity.actionStartToAuth(this);
                }
                break;

            case R.id.layout_modifyingPersonalData:
                if (UserManager.getInstance().isLogin()) {
                    UserInfoActivity.actionStart(this);
                } else {
                    AuthActivity.actionStartToAuth(this);
                }
                break;
        }
    }

    /**
     * 更新登录状态
     */
    public final void updateLoginState() {
        // Exactly one of the login row and the logout button is visible after each call.
        if (UserManager.getInstance().isLogin()) {
            layout_login.setVisibility(View.GONE);
            tv_logout.setVisibility(View.VISIBLE);
        } else {
            layout_login.setVisibility(View.VISIBLE);
            tv_logout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upgradeApp(String msg) {
        AppUpgradeInfo upgradeInfo = (AppUpgradeInfo) ScreenUtils.readCachedObject("app_upgrade", "app_upgrade_info");
        if (upgradeInfo != null
                && ScreenUtils.isNewerVersion(upgradeInfo.getTargetVersion(), readVersionName())) {
            UpgradeDialogManager.getInstance().showUpgradeDialog(this, upgradeInfo);

        } else {
            ScreenUtils.showToast(getString(R.string.latest_version));
        }
    }

    /**
     * Looks up this package's versionName, stores it in the field and returns it. If the lookup
     * throws, the stack trace is printed and the earlier field value is returned, which is null
     * before any lookup has succeeded.
     */
    public final String readVersionName() {
        PackageManager pm = this.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(this.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public boolean useEventBus() {
        // Opts this activity into the event bus, which upgradeApp's @Subscribe handler relies on.
        return true;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_setting;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume so the rows reflect a login or logout made on another screen.
        updateLoginState();
        EventTracker.INSTANCE.trackPageView(this, "systemSetting", new String[0]);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Reverses the slide animation used by actionStart.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onUserLogout() {
        super.onUserLogout();
        // Both a logout and a profile update re-run updateLoginState after the base handling.
        updateLoginState();
    }

    @Override
    public void onUserInfoUpdate(UserInfo userInfo) {
        super.onUserInfoUpdate(userInfo);
        updateLoginState();
    }

    @Override
    public void pageShow() {
        Analytics.trackPage("mine-setUp");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached here so the observer does not keep calling into a destroyed activity. The
        // logout popup is closed so its window is not left attached.
        BadgeManager.Holder.INSTANCE.unobserve(badgeListener);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
