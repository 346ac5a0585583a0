package com.brimemex.dls.marble.common.dialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import annotation3.c_2;

import kotlin.annotation.AnnotationRetention;

import app.annotation2.k_2;

/**
 * Source retention only, so these constants act as plain string values at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
@c_2(AnnotationRetention.SOURCE)
public @interface ShareChannel {
    /**
     * Each value is the user-facing label itself, so the channel key and its display text are one
     * string. Editing a label changes the key.
     */
    @k_2
    String WECHAT = ShareChannelConstants.WECHAT;
    @k_2
    String WECHAT_MOMENTS = ShareChannelConstants.WECHAT_MOMENTS;
    @k_2
    String WEIBO = ShareChannelConstants.WEIBO;
    @k_2
    String QQ = ShareChannelConstants.QQ;
    @k_2
    String SAVE_IMAGE = ShareChannelConstants.SAVE_IMAGE;

    /**
     * Exposes the same constants through a singleton instance.
     */
    @k_2
    ShareChannelConstants Companion = ShareChannelConstants.INSTANCE;

    final class ShareChannelConstants {
        @k_2
        public final static String WECHAT = "微信";
        @k_2
        public final static String WECHAT_MOMENTS = "朋友圈";
        @k_2
        public final static String WEIBO = "微博";
        @k_2
        public final static String QQ = "QQ";
        @k_2
        public final static String SAVE_IMAGE = "保存图片";

        public final static ShareChannelConstants INSTANCE = new ShareChannelConstants();
    }
}
