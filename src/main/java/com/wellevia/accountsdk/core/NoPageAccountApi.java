/*
 * Runs the account SDK's headless calls: logins, mobile binding, third-party binding, verification
 * codes and account lookups, with no screens of its own. Most public np methods first pass
 * isSdkInitialized and the required-string checks, then call AccountApi. They turn its
 * asynchronous ResultCallback answer into the caller's AS callback and record the outcome through
 * LoginTracker. Third-party flows first run an AuthManager sign-in for WeChat, QQ, Huawei or
 * Xiaomi, then send the values from the returned map to a bind or login request. Third-party login
 * stores its callback in LoginSession, and the private loginWith helpers read it back from there
 * when the server replies. Checks that fail report through the callback at once and end the call,
 * and every callback invocation is guarded by a null check.
 */
package com.wellevia.accountsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wellevia.accountsdk.IAccountSDKNoPage;
import com.wellevia.accountsdk.auth.AuthErrorCode;
import com.wellevia.accountsdk.auth.AuthListener;
import com.wellevia.accountsdk.auth.AuthManager;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.models.ResultInfo;
import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.network.httpbeans.pubkey.PubKey;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.AppThirdInfo;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.AppThirdInfoResult;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;
import com.wellevia.accountsdk.noui.apibeans.ASApiErrorLocal;
import com.wellevia.accountsdk.noui.apibeans.mobilecode.ASMobileCode;
import com.wellevia.accountsdk.noui.apibeans.thirdlogin.ASThirdInfo;
import com.wellevia.accountsdk.noui.apibeans.thirdlogin.ASThirdLoginResult;
import com.wellevia.accountsdk.noui.apicallbacks.ASBooleanCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnMobileCodesGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdInfoGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdLoginCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnTicketGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.NPBaseApiCallback;
import com.wellevia.accountsdk.unisdk.DefaultUniSdkCallback;
import com.wellevia.accountsdk.unisdk.OneLoginManager;
import com.wellevia.accountsdk.utils.LogUtils;
import com.wellevia.accountsdk.utils.LoginSession;
import com.wellevia.accountsdk.utils.LoginTracker;
import com.wellevia.accountsdk.utils.RsaSignUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 无页面 的AccountApi
 */

public class NoPageAccountApi implements IAccountSDKNoPage {
    /**
     * Tag returned by getTag and used for the error log of the Huawei sign-in flow.
     */
    private static final String TAG = "c";

    public static String getTag() {
        return TAG;
    }

    /**
     * Looked up from the AccountSdkCore singleton on each call rather than stored in a field, so
     * every request uses whatever context the core holds at that moment.
     */
    private Context getContext() {
        return AccountSdkCore.getInstance().getContext();
    }

    /**
     * Binds a mobile number, confirmed by an SMS code, to the account behind a third-party ticket;
     * the server answers with a ticket that is handed to onTicketGet. ticket, mobile and smsCode
     * are checked in that order and the first empty one ends the call, so with both ticket and
     * mobile empty only PARAMS_ERROR_TICKET_NULL is reported. appToken is passed on without a
     * check.
     */
    @Override
    public void npBindMobileWithThirdPartyTicket(String ticket, String appToken,
                                                 String mobile, String smsCode, ASOnTicketGetCallback ticketCallback) {
        if (!isSdkInitialized(ticketCallback)) {
            return;
        }
        if (!checkStringPresent(ticket, ASApiErrorLocal.PARAMS_ERROR_TICKET_NULL,
                ticketCallback)) {
            return;
        }
        if (!checkStringPresent(mobile, ASApiErrorLocal.PARAMS_ERROR_MOBILE_NULL,
                ticketCallback)) {
            return;
        }
        if (!checkStringPresent(smsCode, ASApiErrorLocal.PARAMS_ERROR_SMSCODE_NULL,
                ticketCallback)) {
            return;
        }
        AccountApi.getNoViewInstance().bindMobile(getContext(), ticket, appToken,
                mobile, smsCode, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String ticket) {
                        // A successful bind is recorded twice, as a bind-mobile result with code 0
                        // and as a login success for the third-party bind path, and both happen
                        // before the caller is told.
                        LoginTracker.trackThirdBindMobileNp(0, "");
                        LoginTracker.trackLoginSuccessNp("三方绑定");
                        if (ticketCallback != null) {
                            ticketCallback.onTicketGet(ticket);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // Server failures are recorded with the server's own code and message and
                        // passed through unchanged to the caller.
                        LoginTracker.trackThirdBindMobileNp(errorCode, errorMessage);
                        if (ticketCallback != null) {
                            ticketCallback.onFail(errorCode, errorMessage);
                        }
                    }
                });
    }

    /**
     * Binds a mobile number through the one-tap flow of OneLoginManager instead of an SMS code.
     * The checks run in a fixed order and stop at the first failure: SDK state, a non-empty
     * appToken (reported with the ticket-null error), network connectivity, then an app id
     * configured in OneLoginManager. startLogin is reached only when all four pass.
     */
    @Override
    public void npBindMobileWithThirdPartyTicketByMobileQuick(String appToken, ASOnTicketGetCallback ticketCallback) {
        if (!isSdkInitialized(ticketCallback)) {
            return;
        } else if (!checkStringPresent(appToken, ASApiErrorLocal.PARAMS_ERROR_TICKET_NULL, ticketCallback)) {
            return;
        } else if (!OneLoginManager.getInstance().isNetworkConnected(getContext())) {
            if (ticketCallback != null) {
                ticketCallback.onFail(ASApiErrorLocal.NET_ERROR.getCode(), ASApiErrorLocal.NET_ERROR.getMsg());
            }
            return;
        } else if (!OneLoginManager.getInstance().isAppIdConfigured()) {
            if (ticketCallback != null) {
                ticketCallback.onFail(ASApiErrorLocal.THIRD_PARTY_MOBILE_QUICK_MISSING_CONFIG.getCode(), ASApiErrorLocal.THIRD_PARTY_MOBILE_QUICK_MISSING_CONFIG.getMsg());
            }
            return;
        }
        // On success OneLoginManager yields a token, an app id and a third token; these go with
        // appToken to bindMobileQuick on the native AccountApi instance, not the no-view one used
        // elsewhere in this class.
        OneLoginManager.getInstance().startLogin(getContext(), "other_bind", new DefaultUniSdkCallback() {
            @Override
            public void onSuccess(String token, String appId, String thirdToken) {
                AccountApi.getNativeInstance().bindMobileQuick(getContext(), token, appId, thirdToken, appToken, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String ticket) {
                        LoginTracker.trackFastBindNp(0, "");
                        LoginTracker.trackLoginSuccessNp("三方绑定");
                        if (ticketCallback != null) {
                            ticketCallback.onTicketGet(ticket);
                        }
                        // The auth page is dismissed in each of the three terminal branches (bind
                        // success, bind failure, one-tap failure), always after the caller's
                        // callback has run.
                        OneLoginManager.getInstance().dismissAuthPage();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        LoginTracker.trackFastBindNp(errorCode, errorMessage);
                        if (ticketCallback != null) {
                            ticketCallback.onFail(errorCode, errorMessage);
                        }
                        OneLoginManager.getInstance().dismissAuthPage();
                    }
                });
            }

            // A one-tap failure carries only a message, so the caller gets the generic OTHER_ERROR
            // code with that message, and no tracking event is recorded for it.
            @Override
            public void onFailure(String msg) {
                if (ticketCallback != null) {
                    ticketCallback.onFail(ASApiErrorLocal.OTHER_ERROR.getCode(), msg);
                }
                OneLoginManager.getInstance().dismissAuthPage();
            }
        });
    }

    /**
     * Binds a third-party account to the account identified by ticket. source picks the platform:
     * 1 WeChat, 2 QQ, 4 Huawei, 5 Xiaomi; any other value, such as 3, leaves platform null and is
     * rejected further down.
     */
    @Override
    public void npBindThird(final Activity activity, int source, final String ticket, final ASBooleanCallback booleanCallback) {
        AuthPlatform platform = null;
        // sourceStr is set in every branch, and before the SDK check, so it can be captured by the
        // listener below and so an unknown source is still tracked, under a fixed error label.
        final String sourceStr;
        if (source == 1) {
            platform = AuthPlatform.WeChat;
            sourceStr = "wechat";
        } else if (source == 2) {
            platform = AuthPlatform.QQ;
            sourceStr = "qq";
        } else if (source == 4) {
            platform = AuthPlatform.HuaWei;
            sourceStr = "huawei";
        } else if (source == 5) {
            platform = AuthPlatform.XiaoMi;
            sourceStr = "xiaomi";
        } else {
            sourceStr = "source错误";
        }

        // The SDK check comes before the platform check, so when the SDK check fails an unknown
        // source is reported as SDK_NOT_INIT and nothing is tracked.
        if (!isSdkInitialized(booleanCallback)) {
            return;
        }
        // An unknown source fails the callback with PARAMS_ERROR and is tracked as an
        // authorization failure of the bind action.
        if (platform == null) {
            if (booleanCallback != null) {
                booleanCallback.onFail(ASApiErrorLocal.PARAMS_ERROR.getCode(), ASApiErrorLocal.PARAMS_ERROR.getMsg());
            }
            LoginTracker.trackThirdPartyAuthorizationFailedNp(sourceStr, "bind", ASApiErrorLocal.PARAMS_ERROR.getCode(), ASApiErrorLocal.PARAMS_ERROR.getMsg());
            return;
        }

        // silentSignIn returns the platform's values in a string map; each branch below reads the
        // keys its platform supplies and sends them to the matching AccountApi bind call. If
        // authPlatform is none of the four, nothing is called and the callback never hears back.
        AuthManager.getInstance().silentSignIn(activity, platform, new AuthListener() {
            @Override
            public void onStart(AuthPlatform authPlatform) {

            }

            @Override
            public void onSuccess(AuthPlatform authPlatform, Map<String, String> map) {
                // QQ supplies an access token and an open id; a key absent from the map arrives as
                // null and is sent as such.
                if (authPlatform == AuthPlatform.QQ) {
                    final String accessToken = map.get("access_token");
                    final String openId = map.get("openid");
                    AccountApi.getNoViewInstance().bindQq(activity, ticket, accessToken, openId, new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            // Every successful bind, whatever the platform, reports true and is
                            // tracked under sourceStr with code 0; the Boolean the server returns
                            // is not looked at.
                            LoginTracker.trackThirdBindNp(sourceStr, 0, "");
                            if (booleanCallback != null) {
                                booleanCallback.onBooleanResult(true);
                            }

                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            LoginTracker.trackThirdBindNp(sourceStr, errorCode, errorMessage);
                            if (booleanCallback != null) {
                                booleanCallback.onFail(errorCode, errorMessage);
                            }
                        }
                    });
                } else if (authPlatform == AuthPlatform.WeChat) {
                    // WeChat supplies one value under the key "ticket"; it is held in ticket_T so
                    // it does not shadow the account ticket passed into npBindThird, which is what
                    // identifies the account being bound.
                    final String ticket_T = map.get("ticket");
                    AccountApi.getNoViewInstance().bindWechat(activity, ticket, ticket_T, new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            LoginTracker.trackThirdBindNp(sourceStr, 0, "");
                            if (booleanCallback != null) {
                                booleanCallback.onBooleanResult(true);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            LoginTracker.trackThirdBindNp(sourceStr, errorCode, errorMessage);
                            if (booleanCallback != null) {
                                booleanCallback.onFail(errorCode, errorMessage);
                            }
                        }
                    });
                } else if (authPlatform == AuthPlatform.HuaWei) {
                    // Huawei supplies only an authorization code, which is exchanged on the server
                    // side by bindHuawei.
                    final String authorizationCode = map.get("authorization_code");
                    AccountApi.getNoViewInstance().bindHuawei(activity, ticket, authorizationCode, new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            LoginTracker.trackThirdBindNp(sourceStr, 0, "");
                            if (booleanCallback != null) {
                                booleanCallback.onBooleanResult(true);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            LoginTracker.trackThirdBindNp(sourceStr, errorCode, errorMessage);
                            if (booleanCallback != null) {
                                booleanCallback.onFail(errorCode, errorMessage);
                            }
                        }
                    });
                } else if (authPlatform == AuthPlatform.XiaoMi) {
                    // Xiaomi supplies five values: user id, session id, union id, head image
                    // address and nickname, all of which go to bindXiaomi along with the account
                    // ticket.
                    final String uid = map.get("mi_uid");
                    final String sid = map.get("mi_session_id");
                    final String unionid = map.get("mi_union_id");
                    final String imgAddress = map.get("mi_head_img");
                    final String nickName = map.get("mi_nick_name");
                    AccountApi.getNoViewInstance().bindXiaomi(activity, ticket, uid, sid, unionid, imgAddress, nickName, new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            LoginTracker.trackThirdBindNp(sourceStr, 0, "");
                            if (booleanCallback != null) {
                                booleanCallback.onBooleanResult(true);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            LoginTracker.trackThirdBindNp(sourceStr, errorCode, errorMessage);
                            if (booleanCallback != null) {
                                booleanCallback.onFail(errorCode, errorMessage);
                            }
                        }
                    });
                }
            }

            // A cancel is tracked with AuthErrorCode.AUTH_CANCEL but reported to the caller as the
            // generic THIRD_PARTY_AUTH_ERROR, so by code alone a caller cannot tell a cancel from
            // other auth failures.
            @Override
            public void onCancel(AuthPlatform authPlatform) {
                LoginTracker.trackThirdPartyAuthorizationFailedNp(sourceStr, "bind", AuthErrorCode.AUTH_CANCEL.getCode(), AuthErrorCode.AUTH_CANCEL.getMessage());
                if (booleanCallback != null) {
                    ASApiErrorLocal error = ASApiErrorLocal.THIRD_PARTY_AUTH_ERROR;
                    booleanCallback.onFail(error.getCode(), error.getMsg());
                }
            }

            // The caller gets an ASApiErrorLocal value: NOT_INSTALLED and MISSING_MEDIA_CONFIG map
            // to that platform's uninstall or missing-config error, and any other code keeps
            // THIRD_PARTY_AUTH_ERROR. For example, a WeChat NOT_INSTALLED result is tracked with
            // the raw code and reported as THIRD_PARTY_WX_UNINSTALL.
            @Override
            public void onError(AuthPlatform authPlatform, ResultInfo resultInfo, Throwable throwable) {
                ASApiErrorLocal error = ASApiErrorLocal.THIRD_PARTY_AUTH_ERROR;
                // Tracking happens once, before the platform branches and with the raw code and
                // message from resultInfo, so a platform outside the four is still recorded even
                // though its callback is not called.
                LoginTracker.trackThirdPartyAuthorizationFailedNp(sourceStr, "bind", resultInfo.getCode(), resultInfo.getMessage());
                if (authPlatform == AuthPlatform.QQ) {
                    if (resultInfo.getCode() == AuthErrorCode.NOT_INSTALLED.getCode()) {
                        error = ASApiErrorLocal.THIRD_PARTY_QQ_UNINSTALL;
                    } else if (resultInfo.getCode() == AuthErrorCode.MISSING_MEDIA_CONFIG.getCode()) {
                        error = ASApiErrorLocal.THIRD_PARTY_QQ_MISSING_CONFIG;
                    }
                    if (booleanCallback != null) {
                        booleanCallback.onFail(error.getCode(), error.getMsg());
                    }
                } else if (authPlatform == AuthPlatform.WeChat) {
                    if (resultInfo.getCode() == AuthErrorCode.NOT_INSTALLED.getCode()) {
                        error = ASApiErrorLocal.THIRD_PARTY_WX_UNINSTALL;
                    } else if (resultInfo.getCode() == AuthErrorCode.MISSING_MEDIA_CONFIG.getCode()) {
                        error = ASApiErrorLocal.THIRD_PARTY_WX_MISSING_CONFIG;
                    }
                    if (booleanCallback != null) {
                        booleanCallback.onFail(error.getCode(), error.getMsg());
                    }
                } else if (authPlatform == AuthPlatform.HuaWei) {
                    if (resultInfo.getCode() == AuthErrorCode.NOT_INSTALLED.getCode()) {
                        error = ASApiErrorLocal.THIRD_PARTY_HUAWEI_UNINSTALL;
                    } else if (resultInfo.getCode() == AuthErrorCode.MISSING_MEDIA_CONFIG.getCode()) {
                        error = ASApiErrorLocal.THIRD_PARTY_HUAWEI_MISSING_CONFIG;
                    }
                    if (booleanCallback != null) {
                        booleanCallback.onFail(error.getCode(), error.getMsg());
                    }
                } else if (authPlatform == AuthPlatform.XiaoMi) {
                    if (resultInfo.getCode() == AuthErrorCode.NOT_INSTALLED.getCode()) {
                        error = ASApiErrorLocal.THIRD_PARTY_XIAOMI_UNINSTALL;
                    } else if (resultInfo.getCode() == AuthErrorCode.MISSING_MEDIA_CONFIG.getCode()) {
                        error = ASApiErrorLocal.THIRD_PARTY_XIAOMI_MISSING_CONFIG;
                    }
                    if (booleanCallback != null) {
                        booleanCallback.onFail(error.getCode(), error.getMsg());
                    }
                }

            }
        });

    }

    /**
     * Fetches which third-party platforms are bound for appToken and turns them into ASThirdInfo
     * objects. There is no isSdkInitialized call and no appToken check here, so the request is
     * sent in any SDK state and with any token value.
     */
    @Override
    public void npGetAppThirdInfo(String appToken,
                                  final ASOnThirdInfoGetCallback thirdInfoCallback) {
        AccountApi.getNoViewInstance().getAppThirdInfo(getContext(), appToken,
                new ResultCallback<AppThirdInfoResult>() {
                    @Override
                    public void onSuccess(AppThirdInfoResult appThirdInfoResult) {
                        // A null result fails the callback with SERVER_ERROR and is tracked with
                        // -1; a non-null result is tracked with 0 before it is converted.
                        if (!checkObjectPresent(appThirdInfoResult, thirdInfoCallback)) {
                            LoginTracker.trackThirdInformationNp(-1, "服务器错误");
                            return;
                        }
                        LoginTracker.trackThirdInformationNp(0, "");
                        if (thirdInfoCallback != null) {
                            //转化成无页面的thirdInfo的对象
                            List<ASThirdInfo> asThirdInfoList = new ArrayList<>();
                            // A null bind list yields an empty list delivered through
                            // onThirdInfoGet, not a failure; the names map to the same codes that
                            // npBindThird and npLoginWithThirdParty accept: wechat 1, qq 2, huawei
                            // 4, xiaomi 5.
                            if (appThirdInfoResult != null && appThirdInfoResult.getBindThirdType() != null) {
                                for (AppThirdInfo thirdInfo : appThirdInfoResult.getBindThirdType()) {
                                    ASThirdInfo asThirdInfo = new ASThirdInfo();
                                    // A name outside the four known ones is still added with its
                                    // bound flag, but this code never sets its thirdType.
                                    if (thirdInfo.getName().equals("qq")) {
                                        asThirdInfo.setThirdType(2);
                                    } else if (thirdInfo.getName().equals("wechat")) {
                                        asThirdInfo.setThirdType(1);
                                    } else if (thirdInfo.getName().equals("huawei")) {
                                        asThirdInfo.setThirdType(4);
                                    } else if (thirdInfo.getName().equals("xiaomi")) {
                                        asThirdInfo.setThirdType(5);
                                    }
                                    asThirdInfo.setBound(thirdInfo.isBind());
                                    asThirdInfoList.add(asThirdInfo);
                                }
                            }
                            thirdInfoCallback.onThirdInfoGet(asThirdInfoList);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        LoginTracker.trackThirdInformationNp(errorCode, errorMessage);
                        if (thirdInfoCallback != null) {
                            thirdInfoCallback.onFail(errorCode, errorMessage);
                        }
                    }
                });
    }

    /**
     * Fetches the list of mobile country codes and converts each MobileCode with toApiMobileCode,
     * keeping the server's order. A null list is a server error; an empty list passes
     * checkObjectPresent and is delivered as an empty list.
     */
    @Override
    public void npGetMobileCodeList(ASOnMobileCodesGetCallback mobileCodesCallback) {
        if (!isSdkInitialized(mobileCodesCallback)) {
            return;
        }
        AccountApi.getNoViewInstance().getMobileCodeList(getContext(),
                new ResultCallback<List<MobileCode>>() {
                    @Override
                    public void onSuccess(List<MobileCode> mobileCodes) {
                        if (!checkObjectPresent(mobileCodes, mobileCodesCallback)) {
                            LoginTracker.trackMobileCodeListNp(-1, "服务器错误");
                            return;
                        }
                        LoginTracker.trackMobileCodeListNp(0, "");
                        if (mobileCodesCallback != null) {
                            List<ASMobileCode> asMobileCodeList = new ArrayList<>();
                            for (MobileCode code : mobileCodes) {
                                asMobileCodeList.add(code.toApiMobileCode());
                            }
                            mobileCodesCallback.onMobileCodesGet(asMobileCodeList);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        LoginTracker.trackMobileCodeListNp(errorCode, errorMessage);
                        if (mobileCodesCallback != null) {
                            mobileCodesCallback.onFail(errorCode, errorMessage);
                        }
                    }
                });
    }


    /**
     * Runs the interactive Huawei signIn (not silentSignIn) and reports only success or failure to
     * the caller; the result map is never read. Every outcome, success included, is tracked as a
     * Huawei payment attribution event.
     */
    @Override
    public void npHWGetSignInIntent(final Activity activity, final ASCallback signInCallback) {
        if (!isSdkInitialized(signInCallback)) {
            return;
        }

        AuthManager.getInstance().signIn(activity, AuthPlatform.HuaWei, new AuthListener() {
            @Override
            public void onStart(AuthPlatform authPlatform) {

            }

            @Override
            public void onCancel(AuthPlatform authPlatform) {
                // A cancel is tracked and reported with the same generic THIRD_PARTY_AUTH_ERROR,
                // unlike the bind and login flows, which track the cancel code itself.
                ASApiErrorLocal error = ASApiErrorLocal.THIRD_PARTY_AUTH_ERROR;
                LoginTracker.trackHuaweiPaymentAttributionNp(error.getCode(), error.getMsg());
                if (signInCallback != null) {
                    signInCallback.onFail(error.getCode(), error.getMsg());
                }
            }

            @Override
            public void onSuccess(AuthPlatform authPlatform, Map<String, String> resultMap) {
                LoginTracker.trackHuaweiPaymentAttributionNp(0, "");
                if (signInCallback != null) {
                    signInCallback.onSuccess();
                }
            }

            @Override
            public void onError(AuthPlatform authPlatform, ResultInfo resultInfo, Throwable throwable) {
                // Same mapping as the bind flow: NOT_INSTALLED and MISSING_MEDIA_CONFIG get
                // Huawei-specific errors, any other code stays THIRD_PARTY_AUTH_ERROR.
                ASApiErrorLocal error = ASApiErrorLocal.THIRD_PARTY_AUTH_ERROR;
                if (resultInfo.getCode() == AuthErrorCode.NOT_INSTALLED.getCode()) {
                    error = ASApiErrorLocal.THIRD_PARTY_HUAWEI_UNINSTALL;
                } else if (resultInfo.getCode() == AuthErrorCode.MISSING_MEDIA_CONFIG.getCode()) {
                    error = ASApiErrorLocal.THIRD_PARTY_HUAWEI_MISSING_CONFIG;
                }
                // The log keeps the raw code and message from resultInfo, while tracking and the
                // callback get the mapped error, so the log is where the original AuthErrorCode
                // survives.
                LogUtils.logErrorWithTag(getTag(), "HW getSignInIntent error code = " + resultInfo.getCode() + " message = " + resultInfo.getMessage());
                LoginTracker.trackHuaweiPaymentAttributionNp(error.getCode(), error.getMsg());
                if (signInCallback != null) {
                    signInCallback.onFail(error.getCode(), error.getMsg());
                }
            }
        });
    }

    /**
     * Asks the server whether the account for mobile has a password set. Only mobile is checked;
     * appToken is passed on as given.
     */
    @Override
    public void npIsAccountPasswordSet(String appToken, String mobile, final ASBooleanCallback booleanCallback) {
        if (!isSdkInitialized(booleanCallback)) {
            return;
        }

        if (!checkStringPresent(mobile, ASApiErrorLocal.PARAMS_ERROR_MOBILE_NULL, booleanCallback)) {
            return;
        }
        AccountApi.getNoViewInstance().isSetPassword(getContext(), appToken, mobile,
                new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSetPassword) {
                        // checkObjectPresent rejects only null here, so Boolean.FALSE is a valid
                        // answer delivered as false, while a null Boolean becomes SERVER_ERROR
                        // tracked with -1.
                        if (!checkObjectPresent(isSetPassword, booleanCallback)) {
                            LoginTracker.trackIsSetPasswordNp(-1, "服务器错误");
                            return;
                        }
                        LoginTracker.trackIsSetPasswordNp(0, "");
                        if (booleanCallback != null) {
                            booleanCallback.onBooleanResult(isSetPassword);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        LoginTracker.trackIsSetPasswordNp(errorCode,errorMessage);
                        if (booleanCallback != null) {
                            booleanCallback.onFail(errorCode, errorMessage);
                        }
                    }
                });
    }

    /**
     * Logs in with a one-tap token that the caller already obtained, unlike
     * npBindMobileWithThirdPartyTicketByMobileQuick, which runs OneLoginManager itself. Only
     * appToken must be non-empty; thirdLoginToken and operator are sent unchecked.
     */
    @Override
    public void npLoginWithMobileQuickInfo(String appToken, String thirdLoginToken, String operator,
                                           final ASOnTicketGetCallback ticketCallback) {
        if (!isSdkInitialized(ticketCallback)) {
            return;
        }
        if (!checkStringPresent(appToken, ASApiErrorLocal.PARAMS_ERROR_TOKEN_NULL, ticketCallback)) {
            return;
        }
        // The show event is tracked before the request is sent, so it is recorded even when the
        // request later fails.
        LoginTracker.trackShowFastLoginNp("一键登录");
        AccountApi.getNoViewInstance().quickLoginByMobile(getContext(), appToken, thirdLoginToken,
                operator,new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String ticket) {
                        // A null or empty ticket counts as a server error, because
                        // checkObjectPresent treats an empty String like null; only a non-empty
                        // ticket is tracked as a success.
                        if (!checkObjectPresent(ticket, ticketCallback)) {
                            LoginTracker.trackFastLoginNp(-1, "服务器错误");
                            return;
                        }
                        LoginTracker.trackFastLoginNp(0, "");
                        LoginTracker.trackLoginSuccessNp("一键登录");
                        if (ticketCallback != null) {
                            ticketCallback.onTicketGet(ticket);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        LoginTracker.trackFastLoginNp(code, errorMessage);
                        if (ticketCallback != null) {
                            ticketCallback.onFail(code, errorMessage);
                        }
                    }
                });
    }

    /**
     * Logs in with a mobile number and SMS code. mobile is checked before smsCode, so with both
     * empty only PARAMS_ERROR_MOBILE_NULL is reported; appToken is not checked.
     */
    @Override
    public void npLoginWithMobileVerifyCode(String appToken, String mobile, String smsCode,
                                            final ASOnTicketGetCallback ticketCallback) {
        if (!isSdkInitialized(ticketCallback)) {
            return;
        }
        if (!checkStringPresent(mobile, ASApiErrorLocal.PARAMS_ERROR_MOBILE_NULL, ticketCallback)) {
            return;
        }
        if (!checkStringPresent(smsCode, ASApiErrorLocal.PARAMS_ERROR_SMSCODE_NULL, ticketCallback)) {
            return;
        }
        // Tracked only after both strings pass, so a rejected parameter leaves no show event.
        LoginTracker.trackShowFastLoginNp("账号验证码");
        AccountApi.getNoViewInstance().getMobileTicket(getContext(), appToken, mobile, smsCode,
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String ticket) {
                        if (!checkObjectPresent(ticket, ticketCallback)) {
                            LoginTracker.trackLoginByMessageNp(-1, "服务器错误");
                            return;
                        }
                        LoginTracker.trackLoginByMessageNp(0, "");
                        LoginTracker.trackLoginSuccessNp("账号验证码");
                        if (ticketCallback != null) {
                            ticketCallback.onTicketGet(ticket);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        LoginTracker.trackLoginByMessageNp(code, errorMessage);
                        if (ticketCallback != null) {
                            ticketCallback.onFail(code, errorMessage);
                        }
                    }
                });
    }

    /**
     * Password login needs two requests in sequence: getPubKey, then requestTicket with the
     * password encrypted by the returned public key and the server's rsaKey value sent alongside.
     * In this method the plain password goes only to encryptWithPubKey, never to AccountApi.
     */
    @Override
    public void npLoginWithPassword(final String appToken, final String mobile, final String password,
                                    final ASOnTicketGetCallback ticketCallback) {
        if (!isSdkInitialized(ticketCallback)) {
            return;
        }

        if (!checkStringPresent(mobile, ASApiErrorLocal.PARAMS_ERROR_MOBILE_NULL, ticketCallback)) {
            return;
        }
        if (!checkStringPresent(password, ASApiErrorLocal.PARAMS_ERROR_PASSWORD_NULL, ticketCallback)) {
            return;
        }
        LoginTracker.trackShowFastLoginNp("账号密码");

        // A failure of either request is tracked with trackLoginByPasswordNp, so the tracked data
        // does not tell the key fetch apart from the login itself; only the error code may differ.
        AccountApi.getNoViewInstance().getPubKey(getContext(), new ResultCallback<PubKey>() {
            @Override
            public void onSuccess(PubKey pubKey) {
                // A null PubKey object ends the flow with SERVER_ERROR before any encryption; no
                // check here looks at the key strings inside it.
                if (!checkObjectPresent(pubKey, ticketCallback)) {
                    LoginTracker.trackLoginByPasswordNp(-1, "服务器错误");
                    return;
                }
                // Encryption runs inside getPubKey's success callback, once the key has arrived,
                // so requestTicket is never called without a key response.
                AccountApi.getNoViewInstance().requestTicket(getContext(), appToken, mobile,
                        encryptWithPubKey(password, pubKey.getPubKey()),
                        pubKey.getRsaKey(),
                        new ResultCallback<String>() {
                            @Override
                            public void onSuccess(String ticket) {
                                if (!checkObjectPresent(ticket, ticketCallback)) {
                                    LoginTracker.trackLoginByPasswordNp(-1, "服务器错误");
                                    return;
                                }
                                LoginTracker.trackLoginByPasswordNp(0, "");
                                LoginTracker.trackLoginSuccessNp("账号密码");
                                if (ticketCallback != null) {
                                    ticketCallback.onTicketGet(ticket);
                                }
                            }

                            @Override
                            public void onFailure(int code, String errorMessage) {
                                LoginTracker.trackLoginByPasswordNp(code, errorMessage);
                                if (ticketCallback != null) {
                                    ticketCallback.onFail(code, errorMessage);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                //获取公钥
                LoginTracker.trackLoginByPasswordNp(code, errorMessage);
                if (ticketCallback != null) {
                    ticketCallback.onFail(code, errorMessage);
                }
            }
        });
    }

    /**
     * Logs in through a third-party platform: sign-in first, then a server login by a private
     * loginWith helper. thirdPartyType uses the same codes as npBindThird (1 WeChat, 2 QQ, 4
     * Huawei, 5 Xiaomi). thirdName labels the show and success events; thirdFlag labels
     * authorization failures.
     */
    @Override
    public void npLoginWithThirdParty(final Activity activity, final int thirdPartyType,
                                      final ASOnThirdLoginCallback thirdLoginCallback) {
        AuthPlatform platform = null;
        String thirdName = "错误的三方调用";
        final String thirdFlag;
        if (thirdPartyType == 1) {
            platform = AuthPlatform.WeChat;
            thirdName = "微信";
            thirdFlag = "wechat";
        } else if (thirdPartyType == 2) {
            platform = AuthPlatform.QQ;
            thirdName = "QQ";
            thirdFlag = "qq";
        } else if (thirdPartyType == 4) {
            platform = AuthPlatform.HuaWei;
            thirdName = "华为";
            thirdFlag = "huawei";
        } else if (thirdPartyType == 5) {
            platform = AuthPlatform.XiaoMi;
            thirdName = "小米";
            thirdFlag = "xiaomi";
        } else {
            thirdFlag = "source错误";
        }
        // As in npBindThird, the SDK check comes first, so an unknown type under a failing SDK
        // check reports SDK_NOT_INIT and is not tracked.
        if (!isSdkInitialized(thirdLoginCallback)) {
            return;
        }
        if (platform == null) {
            if (thirdLoginCallback != null) {
                thirdLoginCallback.onFail(ASApiErrorLocal.PARAMS_ERROR.getCode(), ASApiErrorLocal.PARAMS_ERROR.getMsg());
            }
            LoginTracker.trackThirdPartyAuthorizationFailedNp(thirdFlag, "login", ASApiErrorLocal.PARAMS_ERROR.getCode(), ASApiErrorLocal.PARAMS_ERROR.getMsg());
            return;
        }
        // Stored only after both checks pass. The loginWith helpers take no callback parameter and
        // read it back from LoginSession when the server replies, so whatever LoginSession holds
        // at that moment receives the result.
        LoginSession.getInstance().setThirdLoginCallback(thirdLoginCallback);
        LoginTracker.trackShowFastLoginNp(thirdName);
        // The show event is tracked just before sign-in starts, so a later cancel or error still
        // leaves a show event behind.
        AuthManager.getInstance().silentSignIn(activity, platform, new AuthListener() {
            @Override
            public void onStart(AuthPlatform authPlatform) {

            }

            // onThirdPartyAuthSuc fires as soon as the platform sign-in succeeds and before the
            // server login starts; the final result comes later through onLoginResult or onFail on
            // the callback held in LoginSession.
            @Override
            public void onSuccess(AuthPlatform authPlatform, Map<String, String> map) {
                if (thirdLoginCallback != null) {
                    thirdLoginCallback.onThirdPartyAuthSuc();
                }
                // Each branch reads the same map keys as the bind flow and hands them to its
                // helper; a platform outside the four gets onThirdPartyAuthSuc and then nothing
                // more.
                if (authPlatform == AuthPlatform.QQ) {
                    final String accessToken = map.get("access_token");
                    final String openId = map.get("openid");
                    loginWithQq(accessToken, openId);
                } else if (authPlatform == AuthPlatform.WeChat) {
                    final String ticket = map.get("ticket");
                    loginWithWeChat(ticket);
                } else if (authPlatform == AuthPlatform.HuaWei) {
                    final String authorizationCode = map.get("authorization_code");
                    loginWithHuawei(authorizationCode);
                } else if (authPlatform == AuthPlatform.XiaoMi) {
                    final String uid = map.get("mi_uid");
                    final String sid = map.get("mi_session_id");
                    final String unionid = map.get("mi_union_id");
                    final String imgAddress = map.get("mi_head_img");
                    final String nickName = map.get("mi_nick_name");
                    loginWithXiaomi(uid, sid, unionid, imgAddress, nickName);
                }
            }

            @Override
            public void onCancel(AuthPlatform authPlatform) {
                // The cancel is tracked under thirdFlag with the login action, and the caller gets
                // the generic THIRD_PARTY_AUTH_ERROR.
                LoginTracker.trackThirdPartyAuthorizationFailedNp(thirdFlag, "login", AuthErrorCode.AUTH_CANCEL.getCode(), AuthErrorCode.AUTH_CANCEL.getMessage());
                if (thirdLoginCallback != null) {
                    ASApiErrorLocal error = ASApiErrorLocal.THIRD_PARTY_AUTH_ERROR;
                    thirdLoginCallback.onFail(error.getCode(), error.getMsg());
                }
            }

            @Override
            public void onError(AuthPlatform authPlatform, ResultInfo resultInfo, Throwable throwable) {
                // Same error mapping as the bind flow, but here tracking happens inside each
                // platform branch, so a platform outside the four is neither tracked nor reported.
                ASApiErrorLocal error = ASApiErrorLocal.THIRD_PARTY_AUTH_ERROR;
                if (authPlatform == AuthPlatform.QQ) {
                    LoginTracker.trackThirdPartyAuthorizationFailedNp(thirdFlag, "login", resultInfo.getCode(), resultInfo.getMessage());
                    if (resultInfo.getCode() == AuthErrorCode.NOT_INSTALLED.getCode()) {
                        error = ASApiErrorLocal.THIRD_PARTY_QQ_UNINSTALL;
                    } else if (resultInfo.getCode() == AuthErrorCode.MISSING_MEDIA_CONFIG.getCode()) {
                        error = ASApiErrorLocal.THIRD_PARTY_QQ_MISSING_CONFIG;
                    }

                    if (thirdLoginCallback != null) {
                        thirdLoginCallback.onFail(error.getCode(), error.getMsg());
                    }
                } else if (authPlatform == AuthPlatform.WeChat) {
                    if (resultInfo.getCode() == AuthErrorCode.NOT_INSTALLED.getCode()) {
                        error = ASApiErrorLocal.THIRD_PARTY_WX_UNINSTALL;
                    } else if (resultInfo.getCode() == AuthErrorCode.MISSING_MEDIA_CONFIG.getCode()) {
                        error = ASApiErrorLocal.THIRD_PARTY_WX_MISSING_CONFIG;
                    }
                    LoginTracker.trackThirdPartyAuthorizationFailedNp(thirdFlag, "login", resultInfo.getCode(), resultInfo.getMessage());
                    if (thirdLoginCallback != null) {
                        thirdLoginCallback.onFail(error.getCode(), error.getMsg());
                    }
                } else if (authPlatform == AuthPlatform.HuaWei) {
                    if (resultInfo.getCode() == AuthErrorCode.NOT_INSTALLED.getCode()) {
                        error = ASApiErrorLocal.THIRD_PARTY_HUAWEI_UNINSTALL;
                    } else if (resultInfo.getCode() == AuthErrorCode.MISSING_MEDIA_CONFIG.getCode()) {
                        error = ASApiErrorLocal.THIRD_PARTY_HUAWEI_MISSING_CONFIG;
                    }
                    LoginTracker.trackThirdPartyAuthorizationFailedNp(thirdFlag, "login", resultInfo.getCode(), resultInfo.getMessage());
                    if (thirdLoginCallback != null) {
                        thirdLoginCallback.onFail(error.getCode(), error.getMsg());
                    }
                } else if (authPlatform == AuthPlatform.XiaoMi) {
                    if (resultInfo.getCode() == AuthErrorCode.NOT_INSTALLED.getCode()) {
                        error = ASApiErrorLocal.THIRD_PARTY_XIAOMI_UNINSTALL;
                    } else if (resultInfo.getCode() == AuthErrorCode.MISSING_MEDIA_CONFIG.getCode()) {
                        error = ASApiErrorLocal.THIRD_PARTY_XIAOMI_MISSING_CONFIG;
                    }
                    LoginTracker.trackThirdPartyAuthorizationFailedNp(thirdFlag, "login", resultInfo.getCode(), resultInfo.getMessage());
                    if (thirdLoginCallback != null) {
                        thirdLoginCallback.onFail(error.getCode(), error.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Requests an SMS verification code for mobile in the given scene. Only mobile is checked;
     * appToken and scene are sent unchecked. The server's String result is discarded and only
     * onSuccess is signalled.
     */
    @Override
    public void npSendSmsVerificationCode(String appToken, String mobile, String scene,
                                          final ASCallback callback) {
        if (!isSdkInitialized(callback)) {
            return;
        }
        if (!checkStringPresent(mobile, ASApiErrorLocal.PARAMS_ERROR_MOBILE_NULL, callback)) {
            return;
        }
        AccountApi.getNoViewInstance().sendSmsCode(getContext(), appToken, mobile, scene,
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LoginTracker.trackSendSmsNp(0, "");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        LoginTracker.trackSendSmsNp(errorCode, errorMessage);
                        if (callback != null) {
                            callback.onFail(errorCode, errorMessage);
                        }
                    }
                });
    }

    /**
     * Same flow as npSendSmsVerificationCode, but it asks for a voice code through sendVoiceCode
     * and tracks with trackSendVoiceNp.
     */
    @Override
    public void npSendVoiceVerificationCode(String appToken, String mobile, String scene,
                                            final ASCallback callback) {
        if (!isSdkInitialized(callback)) {
            return;
        }
        if (!checkStringPresent(mobile, ASApiErrorLocal.PARAMS_ERROR_MOBILE_NULL, callback)) {
            return;
        }
        AccountApi.getNoViewInstance().sendVoiceCode(getContext(), appToken,
                mobile, scene, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LoginTracker.trackSendVoiceNp(0, "");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        LoginTracker.trackSendVoiceNp(errorCode, errorMessage);
                        if (callback != null) {
                            callback.onFail(errorCode, errorMessage);
                        }
                    }
                });
    }

    /**
     * Hosts route their Activity results here; the method only hands them on to AuthManager, which
     * started the sign-in activities.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AuthManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Gate used by every public np method that calls AccountApi except npGetAppThirdInfo. It
     * passes only when AccountSdkCore.isDebugMode() returns true; otherwise it fails the callback
     * with SDK_NOT_INIT and returns false, so callers just return.
     */
    private boolean isSdkInitialized(NPBaseApiCallback callback) {
        if (!AccountSdkCore.getInstance().isDebugMode()) {
            if (callback != null) {
                callback.onFail(ASApiErrorLocal.SDK_NOT_INIT.getCode(), ASApiErrorLocal.SDK_NOT_INIT.getMsg());
            }
            return false;
        }
        return true;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both fail with the given error. A string of
     * spaces such as " " has length 1 and passes.
     */
    private boolean checkStringPresent(String testStr, ASApiErrorLocal errorLocal,
                                       NPBaseApiCallback callback) {
        if (TextUtils.isEmpty(testStr)) {
            if (callback != null) {
                callback.onFail(errorLocal.getCode(), errorLocal.getMsg());
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Used on server responses: null fails, and so does an empty String, while any other object
     * passes, so "" fails, "abc" passes, and an empty list or Boolean.FALSE passes too. Failure is
     * always reported as SERVER_ERROR; the caller records its own tracking event with -1.
     */
    private boolean checkObjectPresent(Object checkedObj,
                                       NPBaseApiCallback callback) {
        boolean flag = true;
        if (checkedObj == null) {//只做对象非空的判断
            flag = false;
        } else if (checkedObj instanceof String) {//当String为空的时候也当对象为空的情况处理
            if (TextUtils.isEmpty((String) checkedObj)) {
                flag = false;
            }
        }
        if (!flag && callback != null) {
            //当检测到非法的对象时,直接当成服务器错误处理
            callback.onFail(ASApiErrorLocal.SERVER_ERROR.getCode(), ASApiErrorLocal.SERVER_ERROR.getMsg());
        }
        return flag;
    }

    //用公钥加密密码
    private String encryptWithPubKey(String pwd, String pubKey) {
        // The key string goes to RsaSignUtils exactly as getPubKey returned it, and the result is
        // what requestTicket receives in place of the password.
        return RsaSignUtils.encryptWithPublicKey(pwd, pubKey);
    }

    /**
     * Server login with the WeChat ticket. It reports to the callback held in LoginSession, not to
     * a parameter, so it reaches a caller only after npLoginWithThirdParty has stored one; unlike
     * the other three helpers it is public.
     */
    public void loginWithWeChat(String ticket) {
        // The log shows "***" for a non-empty ticket and an empty string otherwise, so the ticket
        // value itself is not written to the log.
        LogUtils.logInfoWithTag("登录", "ticket  为" + (TextUtils.isEmpty(ticket) ? "" : "***"));

        AccountApi.getNoViewInstance().loginByWechat(AccountSdkCore.getInstance().getContext(), ticket,
                new ResultCallback<ThirdLogin>() {
                    @Override
                    public void onSuccess(ThirdLogin thirdLogin) {
                        // A null ThirdLogin fails the session callback with SERVER_ERROR through
                        // checkObjectPresent and is tracked with -1.
                        if (!checkObjectPresent(thirdLogin, LoginSession.getInstance().getThirdLoginCallback())) {
                            LoginTracker.trackLoginByWechatNp(-1, "服务器错误");
                            return;
                        }
                        LoginTracker.trackLoginByWechatNp(0, "");
                        // Login success is tracked only when userType is 2; any other user type
                        // still gets the full result below, with only the WeChat login event
                        // recorded.
                        if (thirdLogin.getUserType() == 2) {
                            LoginTracker.trackLoginSuccessNp("微信");
                        }
                        if (LoginSession.getInstance().getThirdLoginCallback() != null) {
                            // All five ThirdLogin fields are copied into the result: ticket, user
                            // type, bind-mobile ticket, business type and login ticket.
                            ASThirdLoginResult thirdLoginResult = new ASThirdLoginResult();
                            thirdLoginResult.setTicket(thirdLogin.getTicket());
                            thirdLoginResult.setUserType(thirdLogin.getUserType());
                            thirdLoginResult.setBindMobileTicket(thirdLogin.getBindMobileTicket());
                            thirdLoginResult.setBusinessType(thirdLogin.getBusinessType());
                            thirdLoginResult.setLoginTicket(thirdLogin.getLoginTicket());
                            LoginSession.getInstance().getThirdLoginCallback().onLoginResult(thirdLoginResult);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        // Server failures reach the session callback with the server's own code
                        // and message.
                        LoginTracker.trackLoginByWechatNp(code, errorMessage);
                        if (LoginSession.getInstance().getThirdLoginCallback() != null) {
                            LoginSession.getInstance().getThirdLoginCallback().onFail(code, errorMessage);
                        }
                    }
                });
    }

    /**
     * Same flow as loginWithWeChat for Huawei: the authorization code from sign-in is sent to
     * loginByHuawei, and the result goes to the callback held in LoginSession.
     */
    private void loginWithHuawei(String authorizationCode) {
        AccountApi.getNoViewInstance().loginByHuawei(AccountSdkCore.getInstance().getContext(), authorizationCode,
                new ResultCallback<ThirdLogin>() {
                    @Override
                    public void onSuccess(ThirdLogin thirdLogin) {
                        if (!checkObjectPresent(thirdLogin, LoginSession.getInstance().getThirdLoginCallback())) {
                            LoginTracker.trackLoginByHuaweiNp(-1, "服务器错误");
                            return;
                        }
                        LoginTracker.trackLoginByHuaweiNp(0, "");
                        // As in the WeChat helper, only userType 2 records a login success, here
                        // labelled with the Huawei name.
                        if (thirdLogin.getUserType() == 2) {
                            LoginTracker.trackLoginSuccessNp("华为");
                        }
                        if (LoginSession.getInstance().getThirdLoginCallback() != null) {
                            ASThirdLoginResult result = new ASThirdLoginResult();
                            result.setTicket(thirdLogin.getTicket());
                            result.setUserType(thirdLogin.getUserType());
                            result.setBindMobileTicket(thirdLogin.getBindMobileTicket());
                            result.setBusinessType(thirdLogin.getBusinessType());
                            result.setLoginTicket(thirdLogin.getLoginTicket());
                            LoginSession.getInstance().getThirdLoginCallback().onLoginResult(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        LoginTracker.trackLoginByHuaweiNp(code, errorMessage);

                        if (LoginSession.getInstance().getThirdLoginCallback() != null) {
                            LoginSession.getInstance().getThirdLoginCallback().onFail(code, errorMessage);
                        }
                    }
                });
    }

    /**
     * Same flow for Xiaomi, with the five sign-in values sent in the order they were read from the
     * map in npLoginWithThirdParty.
     */
    private void loginWithXiaomi(String uid, String sessionId, String unionId,
                                 String headImage, String nickName) {
        AccountApi.getNoViewInstance().loginByXiaomi(AccountSdkCore.getInstance().getContext(),
                uid, sessionId, unionId, headImage, nickName, new ResultCallback<ThirdLogin>() {

                    @Override
                    public void onSuccess(ThirdLogin thirdLogin) {
                        if (!checkObjectPresent(thirdLogin, LoginSession.getInstance().getThirdLoginCallback())) {
                            LoginTracker.trackLoginByXiaomiNp(-1, "服务器错误");
                            return;
                        }
                        LoginTracker.trackLoginByXiaomiNp(0, "");


                        // Only userType 2 records a login success; the full result is delivered
                        // for every user type.
                        if (thirdLogin.getUserType() == 2) {
                            LoginTracker.trackLoginSuccessNp("小米");
                        }
                        if (LoginSession.getInstance().getThirdLoginCallback() != null) {
                            ASThirdLoginResult thirdLoginResult = new ASThirdLoginResult();
                            thirdLoginResult.setTicket(thirdLogin.getTicket());
                            thirdLoginResult.setUserType(thirdLogin.getUserType());
                            thirdLoginResult.setBindMobileTicket(thirdLogin.getBindMobileTicket());
                            thirdLoginResult.setBusinessType(thirdLogin.getBusinessType());
                            thirdLoginResult.setLoginTicket(thirdLogin.getLoginTicket());
                            LoginSession.getInstance().getThirdLoginCallback().onLoginResult(thirdLoginResult);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        LoginTracker.trackLoginByXiaomiNp(code, errorMessage);

                        if (LoginSession.getInstance().getThirdLoginCallback() != null) {
                            LoginSession.getInstance().getThirdLoginCallback().onFail(code, errorMessage);
                        }
                    }
                });
    }

    /**
     * Same flow for QQ, with the access token and open id from sign-in; either may be null if the
     * map lacked that key.
     */
    private void loginWithQq(String accessToken, String openId) {
        AccountApi.getNoViewInstance().loginByQq(AccountSdkCore.getInstance().getContext(), accessToken, openId,
                new ResultCallback<ThirdLogin>() {

                    @Override
                    public void onSuccess(ThirdLogin thirdLogin) {
                        if (!checkObjectPresent(thirdLogin, LoginSession.getInstance().getThirdLoginCallback())) {
                            LoginTracker.trackLoginByQqNp(-1, "服务器错误");
                            return;
                        }
                        LoginTracker.trackLoginByQqNp(0, "");
                        // Only userType 2 records a login success; the QQ login event itself was
                        // already tracked with 0.
                        if (thirdLogin.getUserType() == 2) {
                            LoginTracker.trackLoginSuccessNp("QQ");
                        }
                        if (LoginSession.getInstance().getThirdLoginCallback() != null) {
                            ASThirdLoginResult thirdLoginResult = new ASThirdLoginResult();
                            thirdLoginResult.setTicket(thirdLogin.getTicket());
                            thirdLoginResult.setUserType(thirdLogin.getUserType());
                            thirdLoginResult.setBindMobileTicket(thirdLogin.getBindMobileTicket());
                            thirdLoginResult.setBusinessType(thirdLogin.getBusinessType());
                            thirdLoginResult.setLoginTicket(thirdLogin.getLoginTicket());
                            LoginSession.getInstance().getThirdLoginCallback().onLoginResult(thirdLoginResult);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        LoginTracker.trackLoginByQqNp(code, errorMessage);
                        if (LoginSession.getInstance().getThirdLoginCallback() != null) {
                            LoginSession.getInstance().getThirdLoginCallback().onFail(code, errorMessage);
                        }
                    }
                });
    }
}
