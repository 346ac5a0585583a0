/*
 * A login panel that shows the third-party sign-in icons chosen by configuration, plus a hint
 * about the last login. The constructor inflates the layout, reads the as_is_ymay attribute, shows
 * and wires one button per supported login type, and then fills the last-login tip from the cached
 * LoginInfo. All buttons share one click listener. It drops fast repeat clicks, needs a live
 * Activity, and maps the clicked id to a ThirdPartyLogin call.
 */
package com.wellevia.accountsdk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.cache.LoginType2;
import com.wellevia.accountsdk.core.AccountSdkCore;
import com.wellevia.accountsdk.core.ThirdPartyLogin;
import com.wellevia.accountsdk.network.httpbeans.logininfo.LoginInfo;
import com.wellevia.accountsdk.utils.ClickThrottle;
import com.wellevia.accountsdk.utils.KeyValueStore;
import com.wellevia.accountsdk.utils.LetterIndexUtils;
import com.wellevia.accountsdk.utils.LoginTracker;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 *
 * 用于多种三方登录的第三方icon展示
 *
 */
public class ThirdIconView4YMay extends RelativeLayout {

    /**
     * Held weakly so the view does not keep the Activity alive; getActivity returns null once it
     * has been collected, and clicks are then ignored.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Defaults to true. True uses the full third-party list and shows the other_login entry; false
     * uses the quick-mobile list and hides that entry.
     */
    private final boolean isYMay; //是否为YMay样式

    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickThrottle.isFastClick()) { // 连续点击控制
                return;
            }

            if (getActivity() == null) return; // 业务逻辑中，需要activity

            // Each login button passes its view id name and a display label to handleLoginButton.
            if (v.getId() == R.id.btn_qq) {
                ThirdPartyLogin.getInstance().handleLoginButton(getActivity(), "btn_qq", "QQ");
            } else if (v.getId() == R.id.btn_wx) {
                ThirdPartyLogin.getInstance().handleLoginButton(getActivity(), "btn_wx", "微信");
            } else if (v.getId() == R.id.btn_visitor) {
                ThirdPartyLogin.getInstance().handleLoginButton(getActivity(), "btn_visitor", "游客");
            }  else if (v.getId() == R.id.other_login) {
                LoginTracker.trackOtherLoginBtnClick();
                // 消除三方页
                ThirdPartyLogin.getInstance().closeThirdPartyPage();

                ThirdPartyLogin.getInstance().openLoginPage(getActivity());
            } else if(v.getId() == R.id.btn_huawei){//华为登录
                ThirdPartyLogin.getInstance().handleLoginButton(getActivity(), "btn_huawei", "华为");
            } else if(v.getId() == R.id.btn_xiaomi){//小米登录
                ThirdPartyLogin.getInstance().handleLoginButton(getActivity(), "btn_xiaomi", "小米");
            }
        }
    };

    public ThirdIconView4YMay(Context context) {
        this(context, null);
    }

    public ThirdIconView4YMay(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        // The context is cast to Activity here and in the three-argument constructor, so it must
        // be an Activity or a ClassCastException is thrown.
        activityRef = new WeakReference<Activity>((Activity) context);
    }

    public ThirdIconView4YMay(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activityRef = new WeakReference<Activity>((Activity) context);

        LayoutInflater.from(context).inflate(R.layout.thirdviews, this, true);
        // 判断是不是YMay样式，以便屏蔽显示
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ASThirdIconView4YMay, defStyleAttr, 0);
        isYMay = a.getBoolean(R.styleable.ASThirdIconView4YMay_as_is_ymay, true);
        a.recycle();

        // Only one of the two configured lists is used, chosen by isYMay.
        ArrayList<String> thirdLoginTypes = AccountSdkCore.getInstance().getConfig().getSupportThirdTypes();
        ArrayList<String> thirds;
        if (isYMay) {
            thirds = thirdLoginTypes;
        } else {
            thirds = AccountSdkCore.getInstance().getConfig().getMobileQuickSupportThirdTypes();
        }

        // switch view display according config
        for (String third : thirds) {
            // The recognised names are "qq", "wechat", "visitor", "huawei" and "xiaomi". A matched
            // button is made visible and given the shared listener, unknown names are skipped, and
            // unlisted buttons keep the visibility set in the layout.
            if ("qq".equals(third)) {
                findViewById(R.id.btn_qq).setVisibility(VISIBLE);
                findViewById(R.id.btn_qq).setOnClickListener(clickListener);
            } else if ("wechat".equals(third)) {
                findViewById(R.id.btn_wx).setVisibility(VISIBLE);
                findViewById(R.id.btn_wx).setOnClickListener(clickListener);
            }  else if ("visitor".equals(third)) {
                findViewById(R.id.btn_visitor).setVisibility(VISIBLE);
                findViewById(R.id.btn_visitor).setOnClickListener(clickListener);
            } else if ("huawei".equals(third)) {//华为登录
                findViewById(R.id.btn_huawei).setVisibility(VISIBLE);
                findViewById(R.id.btn_huawei).setOnClickListener(clickListener);
            } else if ("xiaomi".equals(third)) {//小米登录
                findViewById(R.id.btn_xiaomi).setVisibility(VISIBLE);
                findViewById(R.id.btn_xiaomi).setOnClickListener(clickListener);
            }

        }

        findViewById(R.id.other_login).setVisibility(isYMay ? VISIBLE : GONE);
        // The listener is attached even when the entry is hidden.
        findViewById(R.id.other_login).setOnClickListener(clickListener);

        // Called last, after inflation, since it looks up tv_last_tip.
        showLastLoginTip();
    }

    private Activity getActivity() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        }
        return null;
    }

    public void showLastLoginTip() {
        TextView tip = (TextView) findViewById(R.id.tv_last_tip);
        // When the config flag is off or nothing is cached, the tip is left as the layout sets it.
        if (AccountSdkCore.getInstance().getConfig().showLastLoginWay) {
            //1.获取缓存
            String lastLoginInfoString = KeyValueStore.getInstance().getString(getContext(), "as_last_login_info");
            if (TextUtils.isEmpty(lastLoginInfoString)) {
                return;
            }

            //2.解析
            LoginInfo lastLoginInfo = new Gson().fromJson(lastLoginInfoString, LoginInfo.class);
            //3.展示
            if (lastLoginInfo != null) {
                // Example: a QQ login with nickname "abc" gives "上次使用QQ abc 登录过"; without a
                // nickname it gives "上次使用QQ登录过".
                tip.setVisibility(VISIBLE);
                String description = describeLastLogin(lastLoginInfo);
                tip.setText("上次使用" + description + "登录过");
            }
        }
    }

    private String describeLastLogin(LoginInfo lastLoginInfo) {
        // The five known login types read the nickname from getSessionInfo. Any other code falls
        // through to the formatted mobile number.
        if (lastLoginInfo.getLoginWay() == LoginType2.QQ.getCode()) {
            return "QQ" + wrapNickname(lastLoginInfo.getSessionInfo().getNickname());
        } else if (lastLoginInfo.getLoginWay() == LoginType2.WECHAT.getCode()) {
            return "微信" + wrapNickname(lastLoginInfo.getSessionInfo().getNickname());
        } else if (lastLoginInfo.getLoginWay() == LoginType2.VISITOR.getCode()) {
            return "游客" + wrapNickname(lastLoginInfo.getSessionInfo().getNickname());
        } else if (lastLoginInfo.getLoginWay() == LoginType2.HUAWEI.getCode()) {
            return "华为" + wrapNickname(lastLoginInfo.getSessionInfo().getNickname());
        } else if (lastLoginInfo.getLoginWay() == LoginType2.XIAOMI.getCode()) {
            return "小米" + wrapNickname(lastLoginInfo.getSessionInfo().getNickname());
        }

        return "手机号" + wrapNickname(LetterIndexUtils.formatMobile(lastLoginInfo.getMobile()));
    }

    private String wrapNickname(String nickName) {
        // Pads a non-empty name with one space on each side so it stands apart from the
        // surrounding text; null or empty gives an empty string.
        return TextUtils.isEmpty(nickName) ? "" : " " + nickName + " ";
    }

    public void setClickListenerById(int id, OnClickListener listener) {
        // Replaces whatever listener the child had, including the shared clickListener; an id not
        // found in this layout is ignored.
        View clickView = findViewById(id);
        if (clickView != null) {
            clickView.setOnClickListener(listener);
        }
    }

}
