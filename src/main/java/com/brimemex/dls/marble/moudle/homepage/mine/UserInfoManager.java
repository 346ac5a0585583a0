/*
 * Tracks the user in two holders: currentUser carries the latest UserInfo, and userChanges carries
 * one-shot login and logout events. login writes both and then refreshes app data, and logout
 * emits null on userChanges.
 */
package com.brimemex.dls.marble.moudle.homepage.mine;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.core.UserSession;

import app.livedata.MutableEventData;
import app.livedata.SingleLiveData;

import com.brimemex.dls.marble.moudle.dataPack.DataPackManager;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;

/**
 * 类描述: 用户信息管理器
 */
public class UserInfoManager {
    public static volatile UserInfoManager instance;

    public final MutableEventData<UserInfo> currentUser = new MutableEventData<>();// 当前最新用户
    public final SingleLiveData<UserInfo> userChanges = new SingleLiveData<>();// 单次用户数据,一次消费

    public UserInfoManager() {
        updateUser(UserSession.getInstance().getUserInfo());
    }

    /**
     * Double-checked locking: the volatile field and the second null check inside the lock mean
     * getInstance builds at most one instance, even when threads race.
     */
    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    // 用户登陆
    public void login(UserInfo userInfo) {
        // A null user is ignored, so neither holder changes and no refresh runs.
        if (userInfo == null) return;
        updateUser(userInfo);
        userChanges.setValue(userInfo);

        // 登陆成功,马上重新获取app必要数据
        DataPackManager.INSTANCE.refreshData();
    }


    // 用户退出登出
    public void logout() {
        userChanges.setValue(null);
    }

    public void updateUser(UserInfo newUser) {
        // 如果user为null，直接更新
        if (newUser != null && newUser.equals(currentUser.getValue())) return;
        currentUser.setValue(newUser);
    }


    // 监听整体用户数据变化(认证状态的单次性变化)
    public void observeUserChanges(LifecycleOwner owner, Observer<UserInfo> observer) {
        userChanges.observe(owner, observer);
    }

    // 监听最新用户数据:userinfo获取之后或者用户退出登陆之后
    public void observeCurrentUser(LifecycleOwner owner, Observer<UserInfo> observer) {
        currentUser.observe(owner, observer);
    }
}
