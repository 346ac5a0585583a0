package com.wellevia.accountsdk.unisdk;

/**
 * 一键登录等第三方SDK的回调
 */
public abstract class UniSdkCallback {

    /**
     * 成功后返回token，processId等数据
     * @param token
     * @param processId
     * @param authcode
     */
    public abstract void onSuccess(String token, String processId, String authcode);

    /**
     * 失败返回事件
     *
     * @param msg
     */
    public abstract void onFailure(String msg);

}
