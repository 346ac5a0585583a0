/*
 * Base for advertising-ID providers. start stores the context and listener, then runs the
 * subclass's fetchId; an exception thrown there becomes an error result. onSuccess and onError
 * each build an AdResult tagged with getName() and then clear the listener, so only the first
 * outcome reaches it and later calls do nothing.
 */
package com.wellevia.framework.base.ad;

import android.content.Context;

/**
 * 抽象类 定义 AdvertiseIdImplApi 通用实现
 */
public abstract class AbstractAdvertiseIdImpl implements AdvertiseIdImplApi {


    protected Context context;
    protected AdResultListener callback;

    /**
     * 开始获取广告ID
     *
     * @param context  applicationContext
     * @param callback 回调监听
     */
    @Override
    public void start(Context context, AdResultListener callback) {
        // Both fields are set before fetchId, so a subclass that reports from inside fetchId finds
        // the listener in place.
        this.context      = context;
        this.callback = callback;
        try {
            fetchId();
        } catch (Exception e) {
            onError("GetAdvertiseId Exception:" + e.getMessage());
        }
    }

    /**
     * 由具体实现调用，表示获取广告ID成功
     *
     * @param advertiseId 广告ID
     */
    public void onSuccess(String advertiseId) {
        if (callback != null) {
            //广告状态 成功 和广告id
            callback.onResult(new AdResultListener.AdResult(getName(), true, advertiseId, ""));
            callback = null;
        }
    }

    /**
     * 由具体实现调用 错误回调，表示获取广告ID失败
     *
     * @param errMsg 状态文本，广告id无此文本 一般为错误信息
     */
    public void onError(String errMsg) {
        if (callback != null) {
            //广告状态：失败
            callback.onResult(new AdResultListener.AdResult(getName(), false, "", getName() + ":" + errMsg));
            callback = null;
        }
    }

    /**
     * 由抽象类继承的子类实现，抽象方法：获取广告ID
     */
    public abstract void fetchId() throws Exception;

}
