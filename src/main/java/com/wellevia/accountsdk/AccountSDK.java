/*
 * Exposes one process-wide entry point for the account SDK and forwards every call to one of two
 * implementations through JDK dynamic proxies. The singleton is created when InstanceHolder loads.
 * Its constructor wraps an AccountSdkImpl behind an IAccountSDK proxy and a NoPageAccountApi
 * behind an IAccountSDKNoPage proxy. Page-based calls such as init, login, bindPhone and the
 * WeChat handlers go to the first; the np-prefixed calls and onActivityResult go to the second.
 * Each proxied call runs reflectively, and when the target throws, the stack trace is printed and
 * the target's own exception is rethrown.
 */
package com.wellevia.accountsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.wellevia.accountsdk.callback.open.AccountBindListener;
import com.wellevia.accountsdk.core.AccountSdkImpl;
import com.wellevia.accountsdk.core.NoPageAccountApi;
import com.wellevia.accountsdk.noui.apicallbacks.ASBooleanCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnMobileCodesGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdInfoGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdLoginCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnTicketGetCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class AccountSDK implements IAccountSDK, IAccountSDKNoPage {

    /**
     * Returns the same instance on every call.
     */
    public static AccountSDK getInstance() {
        return InstanceHolder.get();
    }
    /**
     * Builds a proxy that implements only IAccountSDK and is defined in AccountSDK's class loader.
     * Every call on it, including Object methods such as toString, reaches the handler below and
     * is replayed on imp.
     */
    private IAccountSDK getProxy(IAccountSDK imp) {
        return (IAccountSDK) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IAccountSDK.class}, new InvocationHandler() {
             @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

                try {
                    // method belongs to IAccountSDK or Object, and imp implements both, so the
                    // reflective call resolves to imp's own implementation with the same
                    // arguments.
                    return method.invoke(imp, args);
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    throw e.getCause();

                } catch (Exception e) {
                    e.printStackTrace();
                    throw e.getCause();

                }
            }
        });
    }
    /**
     * Same forwarding as getProxy, but the proxy implements IAccountSDKNoPage and replays calls on
     * the no-page implementation.
     */
    private IAccountSDKNoPage getProxyNoPage(IAccountSDKNoPage imp) {
        return (IAccountSDKNoPage) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IAccountSDKNoPage.class}, new InvocationHandler() {
             @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

                try {
                    return method.invoke(imp, args);
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    throw e.getCause();

                } catch (Exception e) {
                    e.printStackTrace();
                    throw e.getCause();

                }
            }
        });
    }

    /**
     * Holder idiom: INSTANCE is set during class initialization, which the JVM runs once,
     * thread-safely, on first use of InstanceHolder.
     */
    public static class InstanceHolder {
        private static AccountSDK INSTANCE = new AccountSDK();
        public static AccountSDK get() {
            return InstanceHolder.INSTANCE;
        }
    }

    /**
     * Both proxies are assigned in the private constructor and used by every forwarding method
     * below.
     */
    private IAccountSDK mProxy;
    private IAccountSDKNoPage mProxyNoPage;

    /**
     * Private, so instances come from InstanceHolder. Each implementation object is created here
     * and is held only through its proxy.
     */
    private AccountSDK() {
        if (mProxy == null) {
            mProxy = getProxy(new AccountSdkImpl());
        }
        if (mProxyNoPage == null) {
            mProxyNoPage = getProxyNoPage(new NoPageAccountApi());
        }

    }

    /**
     * From here through miRemoveAllListener, calls pass their arguments unchanged to the
     * IAccountSDK proxy, so exceptions from AccountSdkImpl surface to the caller here.
     */
    @Override
    public void bindPhone(Activity activity, String ticket,
                          AccountBindListener callback) {
        mProxy.bindPhone(activity, ticket, callback);
    }

    @Override
    public void finish() {
        mProxy.finish();
    }

    @Override
    public IWXAPI getWXAPI() {
        // Returns whatever IWXAPI the page implementation holds; this class keeps no copy.
        return mProxy.getWXAPI();
    }

    @Override
    public void handleWeChatResult(Context context, BaseResp resp) {
        mProxy.handleWeChatResult(context, resp);
    }

    @Override
    public void init(Context context, String appId,
                     AccountSDKConfig config) {
        mProxy.init(context, appId, config);
    }

    @Override
    public void miRemoveAllListener() {
        mProxy.miRemoveAllListener();
    }

    /**
     * The np-prefixed methods that follow go to the no-page proxy. Each returns void here, so
     * results arrive through the supplied callbacks.
     */
    @Override
    public void npBindMobileWithThirdPartyTicket(String mobile, String areaCode, String thirdAccountTicket, String authorizationTicket, ASOnTicketGetCallback callback) {
        mProxyNoPage.npBindMobileWithThirdPartyTicket(mobile, areaCode, thirdAccountTicket, authorizationTicket, callback);
    }

    @Override
    public void npBindMobileWithThirdPartyTicketByMobileQuick(String ticket, ASOnTicketGetCallback callback) {
        mProxyNoPage.npBindMobileWithThirdPartyTicketByMobileQuick(ticket, callback);
    }

    @Override
    public void npBindThird(Activity activity, int loginPlatFrom, String ticket, ASBooleanCallback callback) {
        mProxyNoPage.npBindThird(activity, loginPlatFrom, ticket, callback);
    }

    @Override
    public void npGetAppThirdInfo(String appId, ASOnThirdInfoGetCallback callback) {
        mProxyNoPage.npGetAppThirdInfo(appId, callback);
    }

    @Override
    public void npGetMobileCodeList(ASOnMobileCodesGetCallback callback) {
        mProxyNoPage.npGetMobileCodeList(callback);
    }

    @Override
    public void npHWGetSignInIntent(Activity activity, ASCallback callback) {
        mProxyNoPage.npHWGetSignInIntent(activity, callback);
    }

    @Override
    public void npIsAccountPasswordSet(String username, String areaCode, ASBooleanCallback callback) {
        mProxyNoPage.npIsAccountPasswordSet(username, areaCode, callback);
    }

    @Override
    public void npLoginWithMobileQuickInfo(String mobileQuickTicket, String loginOption, String subType, ASOnTicketGetCallback callback) {
        mProxyNoPage.npLoginWithMobileQuickInfo(mobileQuickTicket, loginOption, subType, callback);
    }

    @Override
    public void npLoginWithMobileVerifyCode(String mobile, String areaCode, String mobileVerifyCode, ASOnTicketGetCallback callback) {
        mProxyNoPage.npLoginWithMobileVerifyCode(mobile, areaCode, mobileVerifyCode, callback);
    }

    @Override
    public void npLoginWithPassword(String account, String areaCode, String password, ASOnTicketGetCallback callback) {
        mProxyNoPage.npLoginWithPassword(account, areaCode, password, callback);
    }

    @Override
    public void npLoginWithThirdParty(Activity activity, int loginPlatFrom, ASOnThirdLoginCallback callback) {
        mProxyNoPage.npLoginWithThirdParty(activity, loginPlatFrom, callback);
    }

    @Override
    public void npSendSmsVerificationCode(String mobile, String areaCode, String whatUpTicket, ASCallback callback) {
        mProxyNoPage.npSendSmsVerificationCode(mobile, areaCode, whatUpTicket, callback);
    }

    @Override
    public void npSendVoiceVerificationCode(String mobile, String areaCode, String whatUpTicket, ASCallback callback) {
        mProxyNoPage.npSendVoiceVerificationCode(mobile, areaCode, whatUpTicket, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are forwarded only to the no-page implementation, not to the page one.
        mProxyNoPage.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setDebug(boolean log) {
        // setDebug, showUserInfo and login go back to the page proxy.
        mProxy.setDebug(log);
    }

    @Override
    public void showUserInfo(Context context, String file, AccountSDKListener listener) {
        mProxy.showUserInfo(context, file, listener);
    }

    @Override
    public void login(Activity activity, AccountSDKListener accountSDKListener) {
        mProxy.login(activity, accountSDKListener);
    }
}
