/*
 * Drives the OneLoginHelper one-tap phone-number SDK in two flows: login, started by
 * requestOneLoginToken, and binding, started by startLogin or startLoginWithMode. Each flow waits
 * for a device id, registers custom views on the SDK's authorization page, and builds a theme from
 * a shared base builder plus flow-specific settings. It then calls requestToken, sends the token
 * parsed from the SDK's JSON to a UniSdkCallback and sends page events to LoginTracker. The single
 * shared instance carries two fields across calls: the privacy auto-check flag, rewritten on every
 * theme build, and a guard against reporting a login result twice.
 */
package com.wellevia.accountsdk.unisdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.config.UserInterfaceStyle;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onelogin.listener.CustomInterface;
import com.geetest.onelogin.listener.OneLoginAuthCallback;
import com.geetest.onelogin.listener.OneLoginAuthListener;
import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.core.AccountSdkCore;
import com.wellevia.accountsdk.ui.ASProtocolDialogActivity;
import com.wellevia.accountsdk.utils.DeviceIdManager;
import com.wellevia.accountsdk.utils.DeviceUtils2;
import com.wellevia.accountsdk.utils.LoginTracker;
import com.wellevia.accountsdk.utils.LogUtils;
import com.wellevia.accountsdk.utils.NetworkUtils;
import com.wellevia.accountsdk.utils.ResourceUtils;
import com.wellevia.accountsdk.utils.ScreenUtils;
import com.wellevia.accountsdk.widget.ThirdIconView4YMay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录与一键绑定的封装
 */
public class OneLoginManager {

    private static final String TAG = "e";

    /**
     * Read without locking in getInstance, so volatile is what makes a fully constructed instance
     * visible to other threads after double-checked creation.
     */
    private static volatile OneLoginManager instance = null;

    /**
     * 默认是否自动勾选协议
     */
    private boolean autoCheckPrivacy;

    //是否处理过取token的结果
    private boolean resultHandled = false;

    /**
     * Private so that getInstance is the only way to obtain the shared instance.
     */
    private OneLoginManager() {
    }

    /**
     * 单例
     */
    public static OneLoginManager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (OneLoginManager.class) {
                if (instance == null) {
                    instance = new OneLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * init 一键登录sdk接口。 SDK 初始化
     *
     * @param context
     * @param appId
     * @param autoCheckAgree 是否默认勾选协议框
     */
    public void initSdk(Context context, String appId, boolean autoCheckAgree) {
        // Stored here, but buildBaseThemeBuilder reassigns this field from the configured protocol
        // level every time a page is built, so this value lasts only until the next
        // requestOneLoginToken or startLogin call.
        autoCheckPrivacy = autoCheckAgree;
        // SDK logging is switched on only when the account core reports itself initialized; init
        // and register are chained on the same helper, so init always runs before register.
        OneLoginHelper.with().setLogEnable(AccountSdkCore.getInstance().isInitialized())
                .init(context, appId)
                .register("");
    }

    /**
     * All four checks must pass and are evaluated left to right with short-circuiting: an app id
     * is configured, the fast-login switch in the config is on, the network is connected, and the
     * device is not a tablet. A missing app id ends evaluation before the network or tablet checks
     * run.
     */
    public boolean canUseOneLogin(Context context) {
        return
                /**是否配置了AppId*/
                !TextUtils.isEmpty(AccountSdkCore.getInstance().getConfig().fastLoginAppId)
                        /**最终是否打开开关 */
                        && AccountSdkCore.getInstance().getConfig().isShowFastLogin
                        /**是否网络正常 */
                        && isNetworkConnected(context)
                        /**是否是平板设备*/
                        && !DeviceUtils2.isTablet(context);
    }

    /**
     * Only the first of canUseOneLogin's checks, for callers that need to know whether one-tap
     * login is configured regardless of network state or device type.
     */
    public boolean isAppIdConfigured() {
        /**是否配置了AppId*/
        return !TextUtils.isEmpty(AccountSdkCore.getInstance().getConfig().fastLoginAppId);
    }

    /**
     * 判断是否网络连接
     *
     * @param context
     * @return
     */
    public boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    /**
     * 关闭认证页面接口
     */
    public void dismissAuthPage() {
        // Closes the authorization activity that either flow's requestToken opened.
        OneLoginHelper.with().dismissAuthActivity();
    }

    /**
     * 获取token入口
     *
     * @param context
     * @param callback
     */
    public void requestOneLoginToken(Context context, UniSdkCallback callback) {
        // A null context fails at once through the callback, before any device id lookup or view
        // registration; the callback itself has to be non-null for this path.
        if (context == null) {
            callback.onFailure("context is null");
            return;
        }
        // View registration and the token request run only inside the device id callback, so they
        // wait for the lookup to finish; the id value itself is not passed to the SDK here.
        DeviceUtils2.getDeviceId(context, new DeviceIdManager.DeviceIdCallback() {
            @Override
            public void onResult(String deviceId) {
                LogUtils.logDebug("一键 init成功");
                // Custom views are registered before requestToken so that the page the SDK opens
                // for this request includes the logo and the other-login icon row.
                addLogoView(context);
                addOtherLoginButton(context);
                // Reset before each request so that the new request's first result is delivered;
                // this singleton's login requests all share the one flag.
                resultHandled = false;
                OneLoginHelper.with()
                        .requestToken(buildAuthThemeConfig(context),
                                new AbstractOneLoginListener() {
                                    @Override
                                    public void onAuthActivityCreate(Activity activity) {
                                        LoginTracker.trackEntryFastLoginPage();
                                    }

                                    @Override
                                    public void onLoginButtonClick() {
                                        LoginTracker.trackFastLoginBtnClick();
                                    }

                                    @Override
                                    public void onResult(JSONObject jsonObject) {
                                        // Only the first onResult after a request reaches the
                                        // callback; any later call for the same request returns
                                        // here without reporting again.
                                        if(resultHandled){
                                            return;
                                        }
                                        resultHandled = true;
                                        try {
                                            // Status 200 means success. A missing status, token,
                                            // process_id or authcode throws JSONException, which
                                            // is reported as json error rather than a partial
                                            // success. Any other status passes the whole JSON text
                                            // to onFailure; for example, a result with status 500
                                            // arrives as its full JSON string.
                                            if (jsonObject.getInt("status") == 200) {
                                                String token = jsonObject.getString("token");
                                                String processId = jsonObject.getString("process_id");
                                                String authCode = jsonObject.getString("authcode");
                                                callback.onSuccess(token, processId, authCode);
                                            } else {
                                                callback.onFailure(jsonObject.toString());
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            callback.onFailure("json error");
                                        }
                                    }
                                });
            }
        });
    }

    /**
     * 拉起一键登录入口
     *
     * @param context
     * @param appId
     * @param callback
     */
    public void startLogin(Context context, String appId, BaseUniSdkCallback callback) {
        // Mode 3 is the one value that leaves out the skip-bind button, so this entry shows the
        // logo, switch and placeholder views only.
        startLoginWithMode(context, appId, 3,
                callback);
    }

    /**
     * 拉起一键登录入口
     *
     * @param context
     * @param appId
     * @param mode
     * @param callback
     */
    public void startLoginWithMode(Context context,
                                   String appId,
                                   int mode,
                                   BaseUniSdkCallback callback) {
        initAndRequestToken(context, appId, mode, callback);
    }

    /**
     * 一键登录或绑定初始化和拉起
     *
     * @param context
     * @param appId
     * @param loginMode 一键模式，为3时不添加跳过绑定按钮
     */
    private void initAndRequestToken(Context context,
                                     String appId,
                                     int loginMode,
                                     BaseUniSdkCallback callback) {
        // Tracked before the null check, so a bind page impression is recorded even when the call
        // then fails with context is null.
        LoginTracker.trackShowFastBind(appId);
        if (context == null) {
            callback.onFailure("context is null");
            return;
        }
        DeviceUtils2.getDeviceId(context, new DeviceIdManager.DeviceIdCallback() {
            @Override
            public void onResult(String deviceId) {
                LogUtils.logDebug("一键 init成功");
                addLogoView(context);
                // Any mode other than 3 adds the skip-bind button: for example, startLoginWithMode
                // with mode 1 shows it, and startLogin never does.
                if (loginMode != 3) {
                    addSkipBindView(context, callback);
                }
                // The switch view's click calls the callback's onStart, and the skip view's click
                // calls onCancel, so both flow back to the same BaseUniSdkCallback that receives
                // the token.
                addSwitchBindView(context, callback);
                // Fills the others_login_button key, which the login flow uses for its other-login
                // icons, with a zero-size view so that the bind page shows nothing in that slot.
                // This placeholder is the only view built from the application context.
                addEmptyView(context.getApplicationContext());
                OneLoginHelper.with()
                        .requestToken(buildBindThemeConfig(context), new AbstractOneLoginListener() {
                            @Override
                            public void onAuthActivityCreate(Activity activity) {
                                LoginTracker.trackEntryFastBindPage(appId);
                            }

                            @Override
                            public void onLoginButtonClick() {
                                LoginTracker.trackBindPageFastBindClick(appId);
                            }

                            @Override
                            public void onResult(JSONObject jsonObject) {
                                // Parsed the same way as in the login flow, but without the
                                // resultHandled guard, so every onResult the SDK delivers here
                                // reaches the callback.
                                try {
                                    if (jsonObject.getInt("status") == 200) {
                                        String token = jsonObject.getString("token");
                                        String processId = jsonObject.getString("process_id");
                                        String authCode = jsonObject.getString("authcode");
                                        callback.onSuccess(token, processId, authCode);
                                    } else {
                                        callback.onFailure(jsonObject.toString());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onFailure("json error");
                                }
                            }
                        });
            }
        });
    }

    /**
     * 一键绑定页面配置
     *
     * @param context
     * @return
     */
    private OneLoginThemeConfig buildBindThemeConfig(Context context) {
        // 复选框选中图片(自定义)
        int checkedId = AccountSdkCore.getInstance().getProtocolCheckResId();
        // The SDK takes checkbox images by resource name rather than by id, so the configured
        // checked and unchecked drawables are converted to names.
        String checkedImageName = ResourceUtils.getResourceName(checkedId);
        int unCheckedId = AccountSdkCore.getInstance().getProtocolUncheckResId();
        String uncheckedImageName = ResourceUtils.getResourceName(unCheckedId);

        int screenWidthPx = Math.min(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context));
        DeviceUtils2.pxToDp(context, screenWidthPx);
        // Vertical offset of the privacy block in dp, converted from a pixel dimen through pxToDp.
        int y = DeviceUtils2.pxToDp(context,
                context.getResources().getDimension(R.dimen.as_ymay_yd_bind_privacy_layoutn_y));

        // Starts from the shared base builder, which also resets autoCheckPrivacy. It adds the
        // bind button text, an empty navigation title, the privacy layout and the checkbox. Unlike
        // the login page, the checkbox flag here is a constant true and the privacy layout width
        // is 0 instead of the computed button width.
        OneLoginThemeConfig.Builder builder = buildBaseThemeBuilder(context);
        builder.setLogBtnTextView("一键绑定", Color.WHITE, 18)
                .setAuthNavTextView("", 0xFF333333, 17, true,
                        "服务条款", Color.BLACK, 17)
                .setPrivacyLayout(0, y, 0,
                        0, true)
                .setLogBtnDisableIfUnChecked(false)
                .setPrivacyCheckBox(uncheckedImageName, checkedImageName,
                        true, 20, 20, 2);
        return builder.build();
    }

    /**
     * 授权页公共设置
     *
     * @param context
     * @return
     */
    private OneLoginThemeConfig.Builder buildBaseThemeBuilder(Context context) {
        // 登录按钮图片(自定义)
        int btnImageId = AccountSdkCore.getInstance().getLoginButtonResId();

        // 按钮图片(自定义)
        int btnDisableImageId = AccountSdkCore.getInstance().getLoginButtonDisableResId();

        // The same image name is used for both login button states in the layout call below.
        String actImageName = ResourceUtils.getResourceName(btnImageId);
        ResourceUtils.getResourceName(btnDisableImageId);

        // The privacy lead-in text defaults to one string and switches to another only when
        // protocolLevel is 2.
        String privacyText = context.getString(R.string.as_protocol_t12);
        int protocolRule = AccountSdkCore.getInstance().getConfig().protocolLevel;
        if (protocolRule == 2) {
            privacyText = context.getString(R.string.as_protocol_t10);
        }
        // 是否自动勾选协议
        autoCheckPrivacy = (protocolRule == 1);

        // Uses the shorter screen side, so landscape and portrait give the same width; the button
        // is that width in dp minus 40, so a 360 dp short side gives a 320 dp button.
        int screenWidthPx = Math.min(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context));
        int screenWidthDp = DeviceUtils2.pxToDp(context, screenWidthPx);
        int width = screenWidthDp - 40;
        /**号码的y坐标*/
        int numberY = DeviceUtils2.pxToDp(context, context.getResources().getDimension(R.dimen.as_ymay_yd_phone_y));
        /**标语的y坐标*/
        int sloganY = DeviceUtils2.pxToDp(context, context.getResources().getDimension(R.dimen.as_ymay_yd_slogan_y));
        /**按钮的y坐标*/
        int btnY = DeviceUtils2.pxToDp(context, context.getResources().getDimension(R.dimen.as_ymay_yd_btn_login_y));

        // The configured logo id is passed by name, because the theme builder takes image names.
        String logoIcon = ResourceUtils.getResourceName(AccountSdkCore.getInstance().getConfig().logoId);

        //导航栏颜色
        final int navBackgroundColor = 0xFF3973FF;
        // Navigation bar height in dp; the navigation blue defined above is reused for the
        // switch-account text.
        final int navHeightDp = 50;

        // Shared by the login and bind pages: the status bar, background, navigation bar, return
        // button, logo, phone number, switch-account text, button layout, slogan and privacy
        // clause. The clause strings join two agreements with 和 and leave the third agreement slot
        // empty. Callers add their own button text, navigation title and checkbox settings before
        // calling build.
        OneLoginThemeConfig.Builder builder = new OneLoginThemeConfig.Builder()
                /**状态栏设置 */
                .setStatusBar(Color.WHITE, UserInterfaceStyle.DARK,
                        true)
                /**背景图 */
                .setAuthBGImgPath("as_bg_ymay_login")
                /**导航栏设置 */
                .setAuthNavLayout(navBackgroundColor, navHeightDp,
                        true,
                        false
                )
                /**导航栏返回按键设置 */
                .setAuthNavReturnImgView("wmac_close", 20, 20,
                        false,
                        7
                )
                .setBlockReturnEvent(false, false)
                /**logo设置 */
                .setLogoImgView(logoIcon, -1, -1, true, 50, 0, 0)
                /**号码设置 */
                .setNumberView(0xFF333333, 24, numberY,
                        0, 0)
                /**号码设置 */
                .setNumberText(null)
                .setNumberViewTypeface(Typeface.DEFAULT_BOLD)
                /**切换账号按钮设置 */
                .setSwitchView("切换账号", navBackgroundColor, 14, true,
                        249, 0, 0)
                .setSwitchViewTypeface(Typeface.DEFAULT)
                /**登录按钮设置 */
                .setLogBtnLayout(actImageName, actImageName, width, 44,
                        btnY, 0, 0)
                /**登录按钮字体 */
                .setLogBtnTextViewTypeface(Typeface.DEFAULT)
                .setLogBtnLoadingView("umcsdk_load_dot_white", 20, 20, 12)
                /**标语设置 */
                .setSloganView(0xFFA8A8A8, 10, sloganY, 0, 0)
                /**标语设置 */
                .setSloganViewTypeface(Typeface.DEFAULT)
                /**未勾选按钮时的提示语 */
                .setPrivacyUnCheckedToastText("请先阅读并同意协议")
                /**
                 * 协议设置
                 */
                .setPrivacyClauseView(0xFFA2A2A2, 0xFF4C84CC, 12)
                .setPrivacyClauseViewTypeface(Typeface.defaultFromStyle(Typeface.BOLD),
                        Typeface.defaultFromStyle(Typeface.NORMAL))
                .setPrivacyClauseTextStrings(
                        privacyText,
                        "示例账号用户协议",
                        "https://account.example/account/m/agreement-account.html",
                        "",
                        "和",
                        "示例账号个人信息保护声明",
                        "https://account.example/account/m/agreement-privacy-policy.html",
                        "",
                        "和",
                        "",
                        "",
                        "。您授权使用示例账号登录其他服务时同意我们将您的手机号共享给该服务。")
                .setPrivacyAddFrenchQuotes(false)
                // 协议文字居左
                .setPrivacyTextGravity(Gravity.TOP | Gravity.START)
                // 协议设置间距
                .setPrivacyLineSpacing(0.8F, 1f);
        return builder;
    }

    /**
     * The other-login icon row appears on the login page only. It is centered at the bottom, with
     * a bottom margin that comes from a dimen passed through pxToDp.
     */
    private void addOtherLoginButton(Context context) {
        ThirdIconView4YMay view = new ThirdIconView4YMay(context);
        int y = DeviceUtils2.pxToDp(
                context,
                context.getResources().getDimension(R.dimen.as_ymay_yd_other_login_bottom));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, y);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // 底部对齐
        params.addRule(RelativeLayout.CENTER_HORIZONTAL); // 水平居中对齐
        view.setLayoutParams(params);

        // Registered under the same others_login_button key that addEmptyView fills for the bind
        // page, on root view id 0.
        OneLoginHelper.with().addOneLoginRegisterViewConfig("others_login_button",
                new AuthRegisterViewConfig.Builder()
                        .setView(view).setRootViewId(0).build());
    }

    /**
     * Login page theme: the base settings plus the login button text, a navigation title, a
     * privacy layout as wide as the login button, and a checkbox flag that is the negation of
     * autoCheckPrivacy. Because buildBaseThemeBuilder runs first, that flag already reflects the
     * current protocol level when it is read here.
     */
    private OneLoginThemeConfig buildAuthThemeConfig(Context context) {
        // 复选框选中图片(自定义)
        int checkedId = AccountSdkCore.getInstance().getProtocolCheckResId();
        int uncheckedId = AccountSdkCore.getInstance().getProtocolUncheckResId();
        String checkedImageName = ResourceUtils.getResourceName(checkedId);
        String uncheckedImageName = ResourceUtils.getResourceName(uncheckedId);

        int screenWidthPx = Math.min(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context));
        int screenWidthDp = DeviceUtils2.pxToDp(context, screenWidthPx);
        int width = screenWidthDp - 40;
        int y = DeviceUtils2.pxToDp(context,
                context.getResources().getDimension(R.dimen.as_ymay_yd_login_privacy_layoutn_y));

        OneLoginThemeConfig.Builder builder = buildBaseThemeBuilder(context);
        builder.setLogBtnTextView("一键登录", Color.WHITE, 18)
                .setAuthNavTextView("免密登录", 0xFF333333, 17,
                        true, "服务条款", Color.BLACK, 17)
                .setPrivacyLayout(width, y, 0,
                        0, true)
                .setLogBtnDisableIfUnChecked(false)
                .setPrivacyCheckBox(
                        uncheckedImageName,
                        checkedImageName,
                        !autoCheckPrivacy,
                        20, 20,
                        2);
        // When the SDK asks for agreement confirmation, the context it passes has to be an
        // Activity, since it is cast for ASProtocolDialogActivity.start. The user's answer in that
        // dialog is handed back to the SDK unchanged.
        builder.setOneLoginAuthListener(new OneLoginAuthListener() {
            @Override
            public void onOLAuthListener(Context context, final OneLoginAuthCallback authCallback) {
                // Passed to the protocol dialog; the value is 0 when the SDK gives no operator
                // information.
                int opType = queryOperatorType(context);
                ASProtocolDialogActivity.start((Activity) context, opType, new ASProtocolDialogActivity.ProtocolCallback() {
                    @Override
                    public void onResult(boolean success) {
                        //将协议确认框的结果回传给一键登录SDK
                        authCallback.onOLAuthCallback(success);
                    }
                });
            }
        });
        return builder.build();
    }

    /**
     * 以空view占用others_login_button位置
     * @param context
     */
    private void addEmptyView(Context context){
        // A 0 by 0 view placed in the others_login_button slot, so the bind page has a view there
        // that takes no space.
        View emptyView = new View(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0,0);
        emptyView.setLayoutParams(params);
        OneLoginHelper.with().addOneLoginRegisterViewConfig("others_login_button",
                new AuthRegisterViewConfig.Builder()
                        .setView(emptyView).setRootViewId(0).build());
    }

    private void addLogoView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root's XML layout attributes are dropped, and the params
        // set below decide the view's size and position.
        View logoContent = layoutInflater.inflate(R.layout.wmac_layout_logo,
                null,
                false);

        ImageView imageView = (ImageView) logoContent.findViewById(R.id.oauth_logo);
        imageView.setImageResource(AccountSdkCore.getInstance().getConfig().logoId);
        // The height is the dimen in pixels, while the top margin goes through pxToDp first.
        int logoHeight = (int)context.getResources().getDimension(R.dimen.as_login_logo_h);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                logoHeight);
        params.setMargins(0,
                DeviceUtils2.pxToDp(context, context.getResources().getDimension(R.dimen.as_logo_icon_margin_top)),
                0,
                0
        );
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoContent.setLayoutParams(params);

        // Both flows register the logo under wmac_logo_view on root view id 0 before they request
        // a token.
        OneLoginHelper.with().addOneLoginRegisterViewConfig("wmac_logo_view",
                new AuthRegisterViewConfig.Builder()
                        .setView(logoContent).setRootViewId(0).build());
    }

    /**
     * 获取运营商类型
     *
     * @param context
     * @return
     */
    private int queryOperatorType(Context context) {
        // Stays 0 when the SDK returns no network info or the JSON lacks an integer operatorType;
        // in that case the exception trace is printed and the default is kept.
        int operatorType = 0;
        JSONObject preGetInfoResult = OneLoginHelper.with()
                .getCurrentNetworkInfo(context);
        if (preGetInfoResult != null) {
            try {
                operatorType = preGetInfoResult.getInt("operatorType");
                LogUtils.logInfo("operatorType = " + operatorType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return operatorType;
    }

    /**
     * 增加切换账号View
     *
     * @param context
     * @param callback
     */
    private void addSwitchBindView(Context context, final BaseUniSdkCallback callback) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View content = layoutInflater.inflate(R.layout.wmac_layout_switch_bind,
                null,
                false);
        TextView textView = (TextView) content.findViewById(R.id.tv_switch_bind);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The dimen is converted to dp here and back with dpToPx below, so the top margin ends
        // near the original pixel value: for example, 300 px at density 3 becomes 100 dp and then
        // 300 px again. Each side margin is 20 dp.
        int y = DeviceUtils2.pxToDp(
                context,
                context.getResources().getDimension(R.dimen.as_switch_bind_y));
        params.setMargins(DeviceUtils2.dpToPx(context, 20),
                DeviceUtils2.dpToPx(context, y),
                DeviceUtils2.dpToPx(context, 20),
                0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        content.setLayoutParams(params);

        // A click on this view calls onStart when a callback was given; with a null callback, the
        // click does nothing.
        OneLoginHelper.with().addOneLoginRegisterViewConfig("bind_switch_view",
                new AuthRegisterViewConfig.Builder()
                        .setView(content).setRootViewId(0)
                        .setCustomInterface(new CustomInterface() {
                            @Override
                            public void onClick(Context context) {
                                if (callback != null) {
                                    callback.onStart();
                                }
                            }
                        })
                        .build());
    }

    /**
     * 跳过绑定
     *
     * @param context
     * @param callback
     */
    private void addSkipBindView(Context context, final BaseUniSdkCallback callback) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View viewSkipBind = layoutInflater.inflate(R.layout.wmac_layout_skip_bind,
                null,
                false);
        TextView textView = (TextView) viewSkipBind.findViewById(R.id.tv_skip_bind);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Aligned to the parent's right edge and added to root view id 1, whereas all other custom
        // views registered here use root id 0.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        viewSkipBind.setLayoutParams(params);

        // A click calls onCancel when a callback was given; this view is added only for bind modes
        // other than 3.
        OneLoginHelper.with().addOneLoginRegisterViewConfig("skip_bind_view",
                new AuthRegisterViewConfig.Builder()
                        .setView(viewSkipBind).setRootViewId(1)
                        .setCustomInterface(new CustomInterface() {
                            @Override
                            public void onClick(Context context) {
                                if (callback != null) {
                                    callback.onCancel();
                                }
                            }
                        })
                        .build());
    }
}
