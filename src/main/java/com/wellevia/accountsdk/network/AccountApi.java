/*
 * Wraps the account server's SDK endpoints as asynchronous calls. Each method packs its arguments
 * into a form map, picks GET or POST, and passes the URL, the map, a TypeToken for the
 * BaseHttpResult envelope and the caller's ResultCallback to the NetworkClient singleton. Two
 * named instances, noView and native, are created lazily and cached in a static map, and each
 * request carries the instance name. Login calls yield a string ticket or a ThirdLogin, bind calls
 * yield a Boolean or a string, and getLoginInfo turns a login ticket into LoginInfo.
 */
package com.wellevia.accountsdk.network;

import android.content.Context;

import com.wellevia.accountsdk.network.httpbeans.ASConfigBean;
import com.wellevia.accountsdk.network.httpbeans.BaseHttpResult;
import com.wellevia.accountsdk.network.httpbeans.logininfo.LoginInfo;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.network.httpbeans.pubkey.PubKey;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.AppThirdInfoResult;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class AccountApi {
    /**
     * Key under which this instance is cached, and the tag it passes to NetworkClient with every
     * request.
     */
    private String name;

    /**
     * Holds one instance per name. It is read and written only inside getInstance, under the
     * AccountApi.class lock.
     */
    private static HashMap<String, AccountApi> instances = new HashMap<String, AccountApi>();

    /**
     * Private, so instances come only from getInstance, which also sets the name.
     */
    private AccountApi() {

    }

    public static AccountApi getNoViewInstance() {
        return getInstance("noView");
    }

    public static AccountApi getNativeInstance() {
        return getInstance("native");
    }

    /**
     * As a static synchronized method it already holds the AccountApi.class lock, so the inner
     * block re-enters that same lock. The first call for a name creates and stores the instance,
     * and later calls return the stored one.
     */
    private static synchronized AccountApi getInstance(String name) {
        AccountApi instance = instances.get(name);
        if (null == instance) {
            synchronized (AccountApi.class) {
                instance = instances.get(name);
                if (null == instance) {
                    instance = new AccountApi();
                    instance.name = name;
                    instances.put(name, instance);
                }
            }
        }
        return instance;
    }

    private String getName() {
        return name;
    }


    //获取应用配置
    public void getAppConfig(Context context, ResultCallback<ASConfigBean> callback) {
        // POST with no form parameters; the response data is parsed as ASConfigBean.
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/appConfig", null, new TypeToken<BaseHttpResult<ASConfigBean>>() {
        }, callback);
    }

    //获取手机区号
    public void getMobileCodeList(Context context, ResultCallback<List<MobileCode>> callback) {
        // GET whose data is a JSON list. The anonymous TypeToken keeps List<MobileCode>, so each
        // element is parsed as a MobileCode rather than as a generic map.
        NetworkClient.getInstance().get(context, getName(), "https://auth.example/api/sdk/mobileCode/list", null, new TypeToken<BaseHttpResult<List<MobileCode>>>() {
        }, callback);
    }

    //获取公钥
    public void getPubKey(Context context, ResultCallback<PubKey> callback) {
        // GET with no parameters; the data is parsed as PubKey.
        NetworkClient.getInstance().get(context, getName(), "https://auth.example/api/sdk/pass/pubKey", null, new TypeToken<BaseHttpResult<PubKey>>() {
        }, callback);
    }


    //通过手机号快速登陆
    public void quickLoginByMobile(Context context, String token, String processId, String authcode, ResultCallback<String> callback) {
        // Sends token, processId and authcode. The data reaches the callback as a plain string.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("processId", processId);
        params.put("authcode", authcode);
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/pass/mobileQuickLogin", params, stringResultType(), callback);
    }

    /**
     * Shared by every endpoint whose data is a single string; each call creates a new anonymous
     * subclass.
     */
    private TypeToken<BaseHttpResult<String>> stringResultType() {
        //这一行很重要，否则 runtime 会丢失 泛型信息
        return new TypeToken<BaseHttpResult<String>>() {
        };
    }

    /**
     * Same as stringResultType, but for endpoints that answer with a Boolean: isSetPassword and
     * the QQ, Huawei, Wechat and Xiaomi bind calls.
     */
    private TypeToken<BaseHttpResult<Boolean>> booleanResultType() {
        //这一行很重要，否则 runtime 会丢失 泛型信息
        return new TypeToken<BaseHttpResult<Boolean>>() {
        };
    }

    //发送短信验证码
    public void sendSmsCode(Context context, String mobileAreaCode, String mobile, String type, ResultCallback<String> callback) {
        // sendSmsCode and sendVoiceCode send the same three fields and differ only in URL. The
        // type value is passed on exactly as the caller gives it.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("mobileAreaCode", mobileAreaCode);
        params.put("type", type);
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/sms/sendSms", params, stringResultType(), callback);

    }

    //发送语音验证码
    public void sendVoiceCode(Context context, String mobileAreaCode, String mobile, String type, ResultCallback<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("mobileAreaCode", mobileAreaCode);
        params.put("type", type);
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/sms/sendVoice", params, stringResultType(), callback);
    }

    //检测短信验证码
    public void getMobileTicket(Context context, String mobileAreaCode, String mobile, String smsCode, ResultCallback<String> callback) {
        // Posts the area code, the number and the SMS code; the string data is passed to the
        // callback unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("mobileAreaCode", mobileAreaCode);
        params.put("smsCode", smsCode);
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/pass/mobileTicket", params, stringResultType(), callback);
    }


    //判断手机号是否设置密码
    public void isSetPassword(Context context, String mobileAreaCode, String mobile, ResultCallback<Boolean> callback) {
        // Only the area code and the number are sent; the Boolean data reaches the callback's
        // onSuccess.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileAreaCode", mobileAreaCode);
        params.put("mobile", mobile);
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/pass/isSetPassword", params, booleanResultType(), callback);
    }


    //登陆密码校验并返回 ticket
    public void requestTicket(Context context, String mobileAreaCode, String mobile, String password, String rsaKey, ResultCallback<String> callback) {
        // The caller supplies rsaKey and password together in the form map; the string data
        // returned is passed to the callback.
        HashMap<String, String> params = new HashMap<>();
        params.put("rsaKey", rsaKey);
        params.put("mobile", mobile);
        params.put("mobileAreaCode", mobileAreaCode);
        params.put("password", password);
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/pass/ticket", params, stringResultType(), callback);
    }


    //通过 ticket 获取登陆信息
    public void getLoginInfo(Context context, String loginTicket, ResultCallback<LoginInfo> callback) {
        // Exchanges a login ticket for LoginInfo by posting it under the key loginTicket.
        HashMap<String, String> params = new HashMap<>();
        params.put("loginTicket", loginTicket);
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/getLoginInfo", params, new TypeToken<BaseHttpResult<LoginInfo>>() {
        }, callback);
    }

    //获取 APP 第三方配置信息
    public void getAppThirdInfo(Context context, String ticket, ResultCallback<AppThirdInfoResult> callback) {
        // Posts the ticket and parses the data as AppThirdInfoResult.
        HashMap<String, String> params = new HashMap<>();
        params.put("ticket", ticket);
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/getAppThirdInfo", params, new TypeToken<BaseHttpResult<AppThirdInfoResult>>() {
        }, callback);
    }


    //游客登陆
    public void loginByVisitor(Context context, ResultCallback<ThirdLogin> callback) {
        // Visitor login sends no form parameters and, like the other third-party logins, yields a
        // ThirdLogin.
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/login/third/visitor", null, new TypeToken<BaseHttpResult<ThirdLogin>>() {
        }, callback);
    }


    //QQ登陆
    public void loginByQq(Context context, String accessToken, String openId, ResultCallback<ThirdLogin> callback) {
        // QQ login and bindQq send the same accessToken and openId pair. bindQq also sends a
        // ticket and expects a Boolean instead of a ThirdLogin.
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("openId", openId);
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/login/third/qq", params, new TypeToken<BaseHttpResult<ThirdLogin>>() {
        }, callback);
    }

    //微信登陆
    public void loginByWechat(Context context, String code, ResultCallback<ThirdLogin> callback) {
        // The single value is posted under the key code. bindWechat sends the same key together
        // with a ticket.
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/login/oauth2/code/wechat", params, new TypeToken<BaseHttpResult<ThirdLogin>>() {
        }, callback);
    }

    /**
     * 华为登陆
     */
    public void loginByHuawei(Context context, String authorization_code, ResultCallback<ThirdLogin> callback) {
        // The key keeps the snake_case name authorization_code, the same key bindHuawei sends.
        HashMap<String, String> params = new HashMap<>();
        params.put("authorization_code", authorization_code);
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/login/third/huawei", params, new TypeToken<BaseHttpResult<ThirdLogin>>() {
        }, callback);
    }

    /**
     * 小米登陆
     */
    public void loginByXiaomi(Context context, String uid, String session, String unionId, String headImg, String nickName, ResultCallback<ThirdLogin> callback) {
        // The five Xiaomi account values are posted as separate keys. bindXiaomi sends the same
        // five plus a ticket.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("session", session);
        params.put("unionId", unionId);
        params.put("headImg", headImg);
        params.put("nickName", nickName);
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/login/third/xiaomi", params, new TypeToken<BaseHttpResult<ThirdLogin>>() {
        }, callback);
    }

    //绑定 QQ
    public void bindQq(Context context, String ticket, String accessToken, String openId, ResultCallback<Boolean> callback) {
        // Each of the four provider bind calls sends a ticket with the provider's credentials and
        // gets a Boolean back through booleanResultType.
        HashMap<String, String> params = new HashMap<>();
        params.put("ticket", ticket);
        params.put("accessToken", accessToken);
        params.put("openId", openId);
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/third/bindQQ", params, booleanResultType(), callback);
    }
    //绑定 华为
    public void bindHuawei(Context context, String ticket, String authorization_code, ResultCallback<Boolean> callback) {
        // Same authorization_code key as loginByHuawei, with the ticket added.
        HashMap<String, String> params = new HashMap<>();
        params.put("ticket", ticket);
        params.put("authorization_code", authorization_code);
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/third/bindHuawei", params, booleanResultType(), callback);
    }

    //绑定 Wechat
    public void bindWechat(Context context, String ticket, String code, ResultCallback<Boolean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ticket", ticket);
        params.put("code", code);
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/third/bindWechat", params, booleanResultType(), callback);
    }

    //绑定 Xiaomi
    public void bindXiaomi(Context context, String ticket, String uid, String session, String unionId, String headImg, String nickName,ResultCallback<Boolean> callback) {
        // Mirrors the parameter set of loginByXiaomi with ticket prepended, but answers with a
        // Boolean instead of a ThirdLogin.
        HashMap<String, String> params = new HashMap<>();
        params.put("ticket", ticket);
        params.put("uid", uid);
        params.put("session", session);
        params.put("unionId", unionId);
        params.put("headImg", headImg);
        params.put("nickName", nickName);
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/third/bindXiaomi", params, booleanResultType(), callback);
    }
    
    /**
     * 绑定手机号
     *
     * @param context        上下文
     * @param ticket         ticket
     * @param mobileAreaCode 区号
     * @param mobile         手机号
     * @param smsCode        验证码
     * @param callback       回调
     */

    public void bindMobile(Context context, String ticket, String mobileAreaCode, String mobile, String smsCode, ResultCallback<String> callback) {

        // Unlike the provider bind calls, the data comes back as a string rather than a Boolean.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("mobileAreaCode", mobileAreaCode);
        params.put("smsCode", smsCode);
        params.put("ticket", ticket);
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/login/third/bindMobile", params, stringResultType(), callback);

    }

    //绑定手机一键登陆
    public void bindMobileQuick(Context context, String token, String processId, String authcode, String ticket, ResultCallback<String> callback) {
        // Combines the three quick-login fields of quickLoginByMobile with a ticket; the data
        // comes back as a string.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("processId", processId);
        params.put("authcode", authcode);
        params.put("ticket", ticket);
        NetworkClient.getInstance().post(context, getName(), "https://auth.example/api/sdk/login/third/bindMobileQuick", params, stringResultType(), callback);
    }


}
