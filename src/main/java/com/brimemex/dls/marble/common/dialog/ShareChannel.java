/*
 * String annotation that lists the accepted channel values as constants; with SOURCE retention it
 * exists only at compile time, for checks on annotated parameters and fields.
 */
package com.brimemex.dls.marble.common.dialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;


import kotlin.annotation.AnnotationRetention;

import androidx.annotation.NonNull;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface ShareChannel {
    @NonNull
    String WECHAT = ShareChannelConstants.WECHAT;
    @NonNull
    String WECHAT_MOMENTS = ShareChannelConstants.WECHAT_MOMENTS;
    @NonNull
    String WEIBO = ShareChannelConstants.WEIBO;
    @NonNull
    String QQ = ShareChannelConstants.QQ;
    @NonNull
    String SAVE_IMAGE = ShareChannelConstants.SAVE_IMAGE;

    /**
     * Holds the nested class's single instance, so the constants can also be reached through
     * Companion; the interface fields copy the nested class's values.
     */
    @NonNull
    ShareChannelConstants Companion = ShareChannelConstants.INSTANCE;

    final class ShareChannelConstants {
        @NonNull
        public final static String WECHAT = "微信";
        @NonNull
        public final static String WECHAT_MOMENTS = "朋友圈";
        @NonNull
        public final static String WEIBO = "微博";
        @NonNull
        public final static String QQ = "QQ";
        @NonNull
        public final static String SAVE_IMAGE = "保存图片";

        public final static ShareChannelConstants INSTANCE = new ShareChannelConstants();
    }
}
