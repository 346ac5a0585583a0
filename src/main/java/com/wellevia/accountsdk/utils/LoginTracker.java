/*
 * Turns login, binding, verification-code, sharing and webview moments into named analytics
 * events, each with a small string map. Every event goes through trackEvent to
 * AnalyticsHelper.uploadEvent, which blanks null values and adds sdk_version. Methods follow a few
 * patterns: no properties; a page, source or method key; an auth_type and source pair; or code and
 * msg, built by reportNp for most *_np results. Optional texts such as error messages and urls are
 * left out when empty, while required keys are sent even when null. trackEntryBindPage alone drops
 * the whole event when its input is empty.
 */
package com.wellevia.accountsdk.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Desc 登录埋点
 */
public final class LoginTracker {

    /**
     * A null map gets a fresh map in uploadEvent, so the only property these events carry from
     * this code is sdk_version.
     */
    public static void trackPwdLoginPageBack() {
        trackEvent("pwd_login_page_back_btn_click", null);
    }

    public static void trackAgreementPopupShow() {
        trackEvent("agreemt_popup_show", null);
    }

    public static void trackAgreeClick() {
        trackEvent("agree_btn_click", null);
    }

    public static void trackDisagreeClick() {
        trackEvent("disagree_btn_click", null);
    }

    public static void trackOtherLoginPageCheckAgreement() {
        trackEvent("other_login_page_check_agreemt", null);
    }

    public static void trackPwdLoginPageCheckAgreement() {
        trackEvent("pwd_login_page_check_agreemt", null);
    }

    /**
     * fast_login_success carries no method key; trackLoginSuccess is a separate event that records
     * the method.
     */
    public static void trackFastLoginSuccess() {
        trackEvent("fast_login_success", null);
    }

    public static void trackCancelLogin() {
        trackEvent("cancel_login", null);
    }

    public static void trackShowFastLogin() {
        trackEvent("show_fast_login", null);
    }

    /**
     * The map passed in is changed by uploadEvent, which blanks its null values and adds
     * sdk_version, so it must be a modifiable map the caller does not reuse.
     */
    public static void trackEvent(String event, Map<String, String> map) {
        AnalyticsHelper.uploadEvent(event, map);
    }

    /**
     * source goes under page even when null. uploadEvent then blanks a null value, so the key is
     * always present.
     */
    public static void trackHuaweiClick(String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("page", source);
        trackEvent("huawei_click", dfgaProperties);
    }

    /**
     * Called by trackFastLoginClick and the other_login and pwd_login wrappers, which differ only
     * in the page value they pass.
     */
    public static void trackXiaomiClick(String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("page", source);
        trackEvent("xiaomi_click", dfgaProperties);
    }

    /**
     * An empty or null msg leaves err_info out entirely, so the event arrives with no error key
     * instead of an empty one.
     */
    public static void trackWeixinLoginError(String msg) {
        Map<String, String> dfgaProperties = new HashMap<>();
        if (!TextUtils.isEmpty(msg)) {
            dfgaProperties.put("err_info", msg);
        }
        trackEvent("weixin_login_error", dfgaProperties);
    }

    public static void trackFastLoginClick() {
        trackXiaomiClick("fast_login");
    }

    public static void trackQqLoginSuccess() {
        trackEvent("qq_login_success", null);
    }

    public static void trackHuaweiLoginSuccess() {
        trackEvent("huawei_login_success", null);
    }

    public static void trackXiaomiLoginSuccess() {
        trackEvent("xiaomi_login_success", null);
    }

    public static void trackOtherLoginBtnClick() {
        trackEvent("other_login_btn_click", null);
    }

    public static void trackEntryFastLoginPage() {
        trackEvent("entry_fast_login_page", null);
    }

    public static void trackFastLoginBtnClick() {
        trackEvent("fast_login_btn_click", null);
    }

    public static void trackEntryOtherLoginPage() {
        trackEvent("entry_other_login_page", null);
    }

    public static void trackOtherLoginPagePwdBtnClick() {
        trackEvent("other_login_page_pwd_btn_click", null);
    }

    public static void trackOtherLoginPageSmsLogBtnClick() {
        trackEvent("other_login_page_sms_log_btn_click", null);
    }

    /**
     * Each From* wrapper passes a fixed page value, so the same click event goes out with page
     * other_login, pwd_login or fast_login depending on the wrapper.
     */
    public static void trackWechatClickFromOtherLogin() {
        trackWechatClick("other_login");
    }

    public static void trackQqClickFromOtherLogin() {
        trackQqClick("other_login");
    }

    public static void trackHuaweiClickFromOtherLogin() {
        trackHuaweiClick("other_login");
    }

    public static void trackXiaomiClickFromOtherLogin() {
        trackXiaomiClick("other_login");
    }

    public static void trackOtherLoginPageBack() {
        trackEvent("other_login_page_back_btn_click", null);
    }

    public static void trackEntryPwdLoginPage() {
        trackEvent("entry_pwd_login_page", null);
    }

    public static void trackPwdLoginPageLogBtn() {
        trackEvent("pwd_login_page_log_btn_click", null);
    }

    /**
     * Private, so wechat_click is sent only through the three From* wrappers, with page
     * other_login, pwd_login or fast_login.
     */
    private static void trackWechatClick(String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("page", source);
        trackEvent("wechat_click", dfgaProperties);
    }

    /**
     * Like trackWechatClick, qq_click is reached only from the other_login, pwd_login and
     * fast_login wrappers.
     */
    private static void trackQqClick(String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("page", source);
        trackEvent("qq_click", dfgaProperties);
    }

    public static void trackQqClickFromPwdLogin() {
        trackQqClick("pwd_login");
    }

    public static void trackHuaweiClickFromPwdLogin() {
        trackHuaweiClick("pwd_login");
    }

    public static void trackXiaomiClickFromPwdLogin() {
        trackXiaomiClick("pwd_login");
    }

    /**
     * Failure text goes under msg here, while the third-party error events use err_info; in both
     * cases the key is omitted when empty.
     */
    public static void trackFastLoginFailed(String msg) {
        Map<String, String> dfgaProperties = new HashMap<>();
        if (!TextUtils.isEmpty(msg)) {
            dfgaProperties.put("msg", msg);
        }
        trackEvent("fast_login_failed", dfgaProperties);
    }

    public static void trackQqLoginError(String msg) {
        Map<String, String> dfgaProperties = new HashMap<>();
        if (!TextUtils.isEmpty(msg)) {
            dfgaProperties.put("err_info", msg);
        }
        trackEvent("qq_login_error", dfgaProperties);
    }

    public static void trackHuaweiLoginError(String msg) {
        Map<String, String> dfgaProperties = new HashMap<>();
        if (!TextUtils.isEmpty(msg)) {
            dfgaProperties.put("err_info", msg);
        }
        trackEvent("huawei_login_error", dfgaProperties);
    }

    public static void trackXiaomiLoginError(String msg) {
        Map<String, String> dfgaProperties = new HashMap<>();
        if (!TextUtils.isEmpty(msg)) {
            dfgaProperties.put("err_info", msg);
        }
        trackEvent("xiaomi_login_error", dfgaProperties);
    }

    /**
     * method is required: a null value still sends the key, blanked to an empty string by
     * uploadEvent.
     */
    public static void trackLoginSuccess(String method) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("method", method);
        trackEvent("login_success", dfgaProperties);
    }

    public static void trackEntryFastBindPage(String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("source", source);
        trackEvent("entry_fast_bind_page", dfgaProperties);
    }

    public static void trackBindPageOtherMobileClick(String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("source", source);
        trackEvent("bind_page_other_mobile_btn_click", dfgaProperties);
    }

    public static void trackBindPageFastBindClick(String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("source", source);
        trackEvent("bind_page_fast_bind_btn_click", dfgaProperties);
    }

    public static void trackEntryBindPage(String source) {
        // Unlike the other source-based bind events, an empty or null source sends nothing at all.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("source", source);
        trackEvent("entry_bind_page", dfgaProperties);
    }

    public static void trackShowFastBind(String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("source", source);
        trackEvent("show_fast_bind", dfgaProperties);
    }

    public static void trackBindPageVerCodeClick(String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("source", source);
        trackEvent("bind_page_ver_code_btn_click", dfgaProperties);
    }

    /**
     * The show, agree and disagree sharing events all carry the same method key.
     */
    public static void trackSharingPopupShow(String method) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("method", method);
        trackEvent("sharing_popup_show", dfgaProperties);
    }

    public static void trackSharingAgreeClick(String method) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("method", method);
        trackEvent("sharing_agree_btn_click", dfgaProperties);
    }

    public static void trackSharingDisagreeClick(String method) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("method", method);
        trackEvent("sharing_disagree_btn_click", dfgaProperties);
    }

    /**
     * url is optional: when it is empty the event still goes out, just without a url key.
     */
    public static void trackWebviewPageShow(String url) {
        Map<String, String> dfgaProperties = new HashMap<>();
        if (!TextUtils.isEmpty(url)) {
            dfgaProperties.put("url", url);
        }
        trackEvent("webview_page_show", dfgaProperties);
    }

    /**
     * visitor_login_click uses the page key, like the third-party click events, not source.
     */
    public static void trackVisitorLoginClick(String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("page", source);
        trackEvent("visitor_login_click", dfgaProperties);
    }

    public static void trackShowFastLoginNp(String method) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("method", method);
        trackEvent("show_fast_login_np", dfgaProperties);
    }

    public static void trackLoginSuccessNp(String method) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("method", method);
        trackEvent("login_success_np", dfgaProperties);
    }

    public static void trackWeixinLoginSuccess() {
        trackEvent("weixin_login_success", null);
    }

    public static void trackQqClickFromFastLogin() {
        trackQqClick("fast_login");
    }

    public static void trackPwdLoginPageSmsLogClick() {
        trackEvent("pwd_login_page_sms_log_btn_click", null);
    }

    public static void trackWechatClickFromPwdLogin() {
        trackWechatClick("pwd_login");
    }

    /**
     * The first argument is sent under url, while the event name is always service_error. errCode
     * becomes text by concatenation, for example 500 gives "500".
     */
    public static void trackServiceError(String event, int errCode, String errMsg) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("url", event);
        dfgaProperties.put("code", errCode + "");
        dfgaProperties.put("msg", errMsg);
        trackEvent("service_error", dfgaProperties);
    }

    /**
     * auth_type and source are both always sent, and null values arrive as empty strings; the
     * other ver-code page events use the same pair.
     */
    public static void trackSmsVoiceVerCodeClick(String authType, String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("auth_type", authType);
        dfgaProperties.put("source", source);
        trackEvent("sms_ver_code_page_voice_ver_code_btn_click", dfgaProperties);
    }

    public static void trackHuaweiClickFromFastLogin() {
        trackHuaweiClick("fast_login");
    }

    public static void trackVoiceVerCodeSubmitClick(String authType, String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("auth_type", authType);
        dfgaProperties.put("source", source);
        trackEvent("voice_ver_code_page_sbm_btn_click", dfgaProperties);
    }

    public static void trackVoiceVerCodeBackClick(String authType, String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("auth_type", authType);
        dfgaProperties.put("source", source);
        trackEvent("voice_ver_code_page_back_btn_click", dfgaProperties);
    }

    /**
     * authType is stored under bind_mode next to source.
     */
    public static void trackBindPageBack(String source, String authType) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("source", source);
        dfgaProperties.put("bind_mode", authType);
        trackEvent("bind_page_back", dfgaProperties);
    }

    public static void trackBindPageSkip(String source, String authType) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("source", source);
        dfgaProperties.put("bind_mode", authType);
        trackEvent("bind_page_skip", dfgaProperties);
    }

    /**
     * url and msg are each dropped when empty. With both empty, the map holds only sdk_version
     * after upload.
     */
    public static void trackWebviewPageShowFailed(String url, String msg) {
        Map<String, String> dfgaProperties = new HashMap<>();
        if (!TextUtils.isEmpty(url)) {
            dfgaProperties.put("url", url);
        }
        if (!TextUtils.isEmpty(msg)) {
            dfgaProperties.put("msg", msg);
        }
        trackEvent("webview_page_show_failed", dfgaProperties);
    }

    /**
     * 快速绑定的np上报
     */
    public static void trackFastBindNp(int code, String msg) {
        // fast_bind_np carries only code and msg; trackThirdBindNp is the variant that adds
        // source.
        reportNp("fast_bind_np", code, msg);
    }

    public static void trackThirdInformationNp(int code, String msg) {
        reportNp("third_information_np", code, msg);
    }

    public static void trackWechatClickFromFastLogin() {
        trackWechatClick("fast_login");
    }

    public static void trackSmsVerCodeSubmitClick(String authType, String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("auth_type", authType);
        dfgaProperties.put("source", source);
        trackEvent("sms_ver_code_page_sbm_btn_click", dfgaProperties);
    }

    public static void trackSmsVerCodeBackClick(String authType, String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("auth_type", authType);
        dfgaProperties.put("source", source);
        trackEvent("sms_ver_code_page_back_btn_click", dfgaProperties);
    }

    public static void trackEntryVoiceVerCodePage(String authType, String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("auth_type", authType);
        dfgaProperties.put("source", source);
        trackEvent("entry_voice_ver_code_page", dfgaProperties);
    }

    public static void trackVoiceVerCodeClick(String authType, String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("auth_type", authType);
        dfgaProperties.put("source", source);
        trackEvent("voice_ver_code_page_ver_code_btn_click", dfgaProperties);
    }

    /**
     * 绑定手机号成功
     */
    public static void trackBindMobileSuccess(String authType, String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("source", authType);
        dfgaProperties.put("bind_mode", source);
        trackEvent("bind_mobile_success", dfgaProperties);
    }

    /**
     * String.valueOf(code) gives the same text as code + "", for example -1 gives "-1". method,
     * code and msg are always present.
     */
    public static void trackLoginFailed(String loginSource, int code, String msg) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("method", loginSource);
        dfgaProperties.put("code", String.valueOf(code));
        dfgaProperties.put("msg", msg);
        trackEvent("login_failed", dfgaProperties);
    }

    public static void trackIsSetPasswordNp(int code, String msg) {
        reportNp("is_set_password_np", code, msg);
    }

    /**
     * Builds the same code and msg payload as reportNp, written out in place.
     */
    public static void trackHuaweiPaymentAttributionNp(int code, String msg) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("code", String.valueOf(code));
        dfgaProperties.put("msg", msg);
        trackEvent("huawei_payment_attribution_np", dfgaProperties);
    }

    public static void trackLoginByWechatNp(int code, String msg) {
        reportNp("login_by_wechat_np", code, msg);
    }

    public static void trackLoginByQqNp(int code, String msg) {
        reportNp("login_by_qq_np", code, msg);
    }

    public static void trackLoginByHuaweiNp(int code, String msg) {
        reportNp("login_by_huawei_np", code, msg);
    }

    public static void trackSmsVerCodeClick(String authType, String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("auth_type", authType);
        dfgaProperties.put("source", source);
        trackEvent("sms_ver_code_page_ver_code_btn_click", dfgaProperties);
    }

    /**
     * 第三方绑定的np上报
     */
    public static void trackThirdBindNp(String source, int code, String msg) {
        // Same code and msg as reportNp, plus a source key.
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("code", code + "");
        dfgaProperties.put("msg", msg);
        dfgaProperties.put("source", source);
        trackEvent("third_bind_np", dfgaProperties);
    }

    public static void trackLoginByPasswordNp(int code, String msg) {
        reportNp("login_by_password_np", code, msg);
    }

    public static void trackSendSmsNp(int code, String msg) {
        reportNp("send_sms_np", code, msg);
    }

    public static void trackSendVoiceNp(int code, String msg) {
        reportNp("send_voice_np", code, msg);
    }

    public static void trackLoginByMessageNp(int code, String msg) {
        reportNp("login_by_message_np", code, msg);
    }

    public static void trackLoginByXiaomiNp(int code, String msg) {
        reportNp("login_by_xiaomi_np", code, msg);
    }

    /**
     * Used by the *_np helpers that need only code and msg. method is the event id, code is sent
     * as decimal text, and a null msg becomes an empty string in uploadEvent.
     */
    private static void reportNp(String method, int code, String msg) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("code", code + "");
        dfgaProperties.put("msg", msg);
        trackEvent(method, dfgaProperties);
    }

    /**
     * 与手机号绑定接口的统计
     */
    public static void trackThirdBindMobileNp(int code, String msg) {
        reportNp("third_bind_mobile_np", code, msg);
    }

    public static void trackEntrySmsVerCodePage(String authType, String source) {
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("auth_type", authType);
        dfgaProperties.put("source", source);
        trackEvent("entry_sms_ver_code_page", dfgaProperties);
    }

    public static void trackMobileCodeListNp(int code, String msg) {
        reportNp("mobile_code_list_np", code, msg);
    }

    public static void trackBindMobileFailed(String source, int code, String msg, String bindMode) {
        // All four keys are sent unconditionally; for example code 1001 is sent as "1001".
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("source", source);
        dfgaProperties.put("code", code + "");
        dfgaProperties.put("msg", msg);
        dfgaProperties.put("bind_mode", bindMode);
        trackEvent("bind_mobile_failed", dfgaProperties);
    }

    /**
     * 快速登录页显示时间
     */
    public static void trackFastLoginPageDuration(long duration) {
        // duration is sent as decimal text in whatever unit the caller measured, for example 1500
        // becomes "1500".
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("duration", duration + "");
        trackEvent("fast_login_page_duration", dfgaProperties);
    }

    public static void trackFastLoginNp(int code, String msg) {
        reportNp("fast_login_np", code, msg);
    }

    /**
     * 第三方授权失败的统计
     */
    public static void trackThirdPartyAuthorizationFailedNp(String method, String authType, int code, String msg) {
        // The method argument is sent under source, not under method, beside auth_type, code and
        // msg.
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("code", code + "");
        dfgaProperties.put("auth_type", authType);
        dfgaProperties.put("msg", msg);
        dfgaProperties.put("source", method);
        trackEvent("third_party_authorization_failed_np", dfgaProperties);
    }
}
