/*
 * Keeps the logged-in user as a cached UserInfo backed by a hex-encoded object in the
 * USER_INFO_FILE preferences, plus the IM password and the last authenticated phone in their own
 * entries. login saves the password, stores the user and informs analytics and UserInfoManager.
 * logout clears cookies, the session, IM and the question database, then resets the recommendation
 * and data-pack state. getUserInfo loads the user lazily and returns a clone instead of the cached
 * object.
 */
package app.core;

import app.prefs.config.AppInitManager;
import app.util.PrefsUtils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import webcookie.CookieHelper;

import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.im.IM;
import com.brimemex.dls.marble.moudle.auth.bean.AuthPhoneInfo;
import com.brimemex.dls.marble.moudle.dataPack.DataPackManager;
import com.brimemex.dls.marble.moudle.homepage.mine.UserInfoManager;
import com.brimemex.dls.marble.moudle.question.database.QuestionDatabaseManager;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;

/**
 * 用户信息,用于存储登录成功时的用户对象
 */
public class UserSession {

    public static final String USER_INFO_FILE_NAME = "USER_INFO_FILE";
    // 存储用于登录IM的密码
    public static final String AUTH_IM_PASSWORD_KEY_NAME = "AUTH_IM_PASSWORD_KEY";

    public static final String USER_INFO_KEY_NAME = "USER_INFO_KEY";
    public static final String AUTH_FILE_NAME = "AUTH_FILE";
    public static final String AUTH_NATION_CODE_KEY_NAME = "AUTH_NATIONCODE_KEY";
    public static final String AUTH_PHONE_KEY_NAME = "AUTH_PHONE_KEY";
    /**
     * Main-thread handler that logoutWithAnalytics uses to schedule logout.
     */
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());
    public static volatile UserSession instance;

    /**
     * null means either not loaded yet or logged out; getUserInfo refills it from preferences.
     */
    public UserInfo userInfo;

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    public static void logout() {
        CookieHelper.getInstance().clearCookies();
        UserSession.getInstance().clearSession();
        IM.INSTANCE.ensureLogout();
        QuestionDatabaseManager.INSTANCE.destroy();
        AppInitManager.INSTANCE.setOpenRecommend(true);
        DataPackManager.INSTANCE.refreshData();
    }

    public synchronized void clearSession() {
        userInfo = null;
        // Removes the IM password and the stored user but not the AUTH_FILE phone entries, so
        // getAuthPhoneInfo still returns the last phone after logout.
        PrefsUtils.removePref(USER_INFO_FILE_NAME, AUTH_IM_PASSWORD_KEY_NAME);
        PrefsUtils.removePref(USER_INFO_FILE_NAME, USER_INFO_KEY_NAME);
        UserInfoManager.getInstance().logout();
        UserInfoManager.getInstance().updateUser(null);
    }

    /**
     * Returns null when no password has been saved, or after clearSession.
     */
    public String getImPassword() {
        return PrefsUtils.getString(USER_INFO_FILE_NAME, AUTH_IM_PASSWORD_KEY_NAME, null);
    }

    public AuthPhoneInfo getAuthPhoneInfo() {
        String nationCode = PrefsUtils.getString(AUTH_FILE_NAME, AUTH_NATION_CODE_KEY_NAME, "");
        String phone = PrefsUtils.getString(AUTH_FILE_NAME, AUTH_PHONE_KEY_NAME, "");
        // Both parts must be non-empty; for example, a saved phone with an empty nation code
        // yields null.
        if (!TextUtils.isEmpty(nationCode) && !TextUtils.isEmpty(phone)) {
            return new AuthPhoneInfo(nationCode, phone);
        } else {
            return null;
        }
    }

    @Nullable
    public synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            // If the read gives null, userInfo stays null and the next call tries preferences
            // again.
            userInfo = (UserInfo) PrefsUtils.getObjectFromHex(USER_INFO_FILE_NAME, USER_INFO_KEY_NAME);
        }
        return userInfo == null ? null : userInfo.clone();
    }

    /**
     * Login state is only whether a user object can be loaded from memory or preferences.
     */
    public boolean isLoggedIn() {
        return hasUserInfo();
    }

    public boolean hasUserInfo() {
        return getUserInfo() != null;
    }

    public boolean logoutWithAnalytics() {
        try {
            // With no user, getUserInfo returns null and getUserId throws; the catch then returns
            // false and logout is never scheduled.
            AnalysisApi.logout2(getUserInfo().getUserId());
            AnalysisApi.flushQueue();
            // Even with zero delay the post defers logout to a later main-loop turn, after this
            // method has returned.
            uiHandler.postDelayed(() -> UserSession.logout(), 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 登录成功后走这里
     */
    public synchronized void login(UserInfo userInfo) {
        // The user is stored before analytics and UserInfoManager are called, so any getUserInfo
        // made during those calls already returns the new user.
        saveImPassword(userInfo.getImPassword());
        storeUserInfo(userInfo);
        AnalysisApi.login2(userInfo.getUserId());
        UserInfoManager.getInstance().login(userInfo);
    }

    public void saveAuthPhone(String nationCode, String number) {
        PrefsUtils.putString(AUTH_FILE_NAME, AUTH_NATION_CODE_KEY_NAME, nationCode);
        PrefsUtils.putString(AUTH_FILE_NAME, AUTH_PHONE_KEY_NAME, number);
    }

    public void saveImPassword(String im_pwd) {
        PrefsUtils.putString(USER_INFO_FILE_NAME, AUTH_IM_PASSWORD_KEY_NAME, im_pwd);
    }

    /**
     * Persists the user first, then caches that same object and pushes it to UserInfoManager;
     * later getUserInfo calls hand out clones of it.
     */
    public synchronized void storeUserInfo(UserInfo userInfo) {
        PrefsUtils.putObjectAsHex(USER_INFO_FILE_NAME, USER_INFO_KEY_NAME, userInfo);
        this.userInfo = userInfo;
        UserInfoManager.getInstance().updateUser(userInfo);
    }
}
