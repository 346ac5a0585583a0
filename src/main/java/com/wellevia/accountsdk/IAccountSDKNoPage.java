package com.wellevia.accountsdk;

import android.app.Activity;
import android.content.Intent;

import com.wellevia.accountsdk.noui.apicallbacks.ASBooleanCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnMobileCodesGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdInfoGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdLoginCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnTicketGetCallback;

/**
 * Description: 帐号SDK 无界面接口
 */

public interface IAccountSDKNoPage {

    /**
     * 查询手机验证码列表
     */
    void npGetMobileCodeList(ASOnMobileCodesGetCallback callback);

    /**
     * 给这个方法可以查询第三方登录信息
     * @param thirdType - 第三方登录类型
     * @param callback 回调接口
     */
    void npGetAppThirdInfo(String thirdType, ASOnThirdInfoGetCallback callback);


    /**
     * 给这个方法可以帮你查询 手机号是否设置了登录密码。
     * @param clientToken - 客户端登录token
     * @param callback 回调函数 返回是否设置了密码
     */
    void npIsAccountPasswordSet(String clientToken, String password, ASBooleanCallback callback);

    /**
     * 给这个方法可以触发界面提示用户输入手机验证码后 给手机发送验证短信。这里指的验证短信，是要手机用来进行登录或者绑定等身份验证的手机验证码
     * @param phoneNo - 手机号
     * @param countryId - 国家码
     * @param smsType 发送的验证码短信类型，字符串，"3"为默认类型，可不传
     * @param callback 场景成功/失败 的结果回调
     */
    void npSendSmsVerificationCode(String phoneNo, String countryId, String smsType, ASCallback callback);

    /**
     * 给这个方法可以触发界面提示用户输入手机验证码后 给手机发送验证手机，这里指的验证短信，是要手机用来进行登录或者绑定等身份验证的手机验证码。此API不一定可用。
     * @param phoneNo - 手机号
     * @param countryId - 国家码
     * @param smsType 发送的验证码语音短信类型，字符串，"3"为默认类型，可不传
     * @param callback 场景成功/失败 的结果回调
     */
    void npSendVoiceVerificationCode(String phoneNo, String countryId, String smsType, ASCallback callback);

    /**
     * 给这个方法可以触发直接登录，只需要用户的手机和手机验证码。若没有手机对应的账号，会自动使用手机号作为账号进行注册。
     * @param phoneNo - 接受验证码的手机号
     * @param countryId - 国家码
     * @param phoneCode - 手机收到的验证码
     * @param callback 登录流的结果回调，成功则回调中携带ticket
     */
    void npLoginWithMobileVerifyCode(String phoneNo, String countryId, String phoneCode, ASOnTicketGetCallback callback);

    /**
     * 给这个方法可以触发快捷界面登录。用户进入界面后，快捷界面会根据手机号信息帮助用户快捷登录。
     * @param clientToken - 移动认证token
     * @param mobile - 接受验证码的手机号码，可空，有builder这里可不传
     * @param countryId - 国家码，可空，有builder这里可不传
     * @param callback 登录流的结果回调，成功则回调中携带ticket
     */
    void npLoginWithMobileQuickInfo(String clientToken, String mobile, String countryId, ASOnTicketGetCallback callback);

    /**
     * 给这个方法可以触发界面来帮助用户使用用户名和密码登录
     * @param account - 用户名或者手机号
     * @param countryId - countryId用户手机号的国际化码，不加前面的+。例如：86
     * @param password - 登录密码
     * @param callback 登录流的结果回调，成功则回调中携带ticket
     */
    void npLoginWithPassword(String account, String countryId, String password, ASOnTicketGetCallback callback);

    /**
     * 给这个方法可以触发一个流程让用户绑定第三方账号到账号体系。
     * @param thirdType - 第三方登录类型
     * @param accessToken - 第三方登录拿到的accessToken
     * @param callback 返回接口 判断是否绑定
     */
    void npBindThird(Activity activity, int thirdType, String accessToken, ASBooleanCallback callback);


    /** note
     * 给这个方法可以帮助用户用第三方账号直接登录。通常流程为：第三方登录相关SDK窗口触发、授权成功 -> 第三方登录成功回调获取到第三方信息 -> 检查用户有没有有效绑定了该第三方账号。
     * -> 如果未绑定过，则继续检查有没有手机号绑定，如果有手机号绑定，则启动检验登录用手机验证码；如果有手机绑定，则给出手机号提示界面用来输入手机号码并正常发送验证码。-> 将手机号和验证码发送验证上手机验证码登录接口 -> 玩家获取到本地token，存入本地
     * -> 返回token到回调中。
     * 注意：这里的登录，指的可能是 登录、绑定手机、注册账号等 用到 verificationId的操作
     * @param activity - 登录所要使用的context
     * @param thirdType - 第三方登录类型
     * @param callback 结果返回接口，有错误、用户locking是邮箱绑定相关的错误等。完成这个回调的时机为：登录、绑定手机号获和取同意协议完成之后。成功则返回ticket和accountInfo。
     */

    void npLoginWithThirdParty(Activity activity, int thirdType, ASOnThirdLoginCallback callback);

    /**
     * 在使用 npBindMobileWithThirdPartyTicket方法绑定手机号之前，需要使用这个方法来获取一次登录授权
     */
    void npHWGetSignInIntent(Activity activity, ASCallback callback);

    /**
     * 使用手机号码、第三方登录信息来绑定手机号码，需要使用验证码
     */
    void npBindMobileWithThirdPartyTicket(String loginThirdTicket, String phoneNo, String country,String verificationCode, ASOnTicketGetCallback callback);

    /**
     * 使用临时token绑定手机号到第三方账号
     * @param tempToken - 由手机绑定接口返回的临时手机绑定用token
     * @param callback - 回调接口
     */
    void npBindMobileWithThirdPartyTicketByMobileQuick(String tempToken, ASOnTicketGetCallback callback);

    /* *************** 在Activity中调用以处理华为第三方登录回调********************************************************/
    void onActivityResult(int requestCode, int resultCode, Intent data);

}
