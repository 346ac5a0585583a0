/*
 * Style constants for follow views: the radius is converted from 8 dp to pixels once at class
 * load, and getCornerRadius returns that value.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.follow;

import app.view.ViewExtensionsKtKt;

/**
 *  关注使用到的状态参数
 */
public final class FollowStyle {
    public static final float cornerRadius = ViewExtensionsKtKt.dpToPx(8f, ViewExtensionsKtKt.DEFAULT_DESIGN_WIDTH, null, null);
    public static final int backgroundColor = 0x99F7F7F7;

    public static final float getCornerRadius() {
        return cornerRadius;
    }
}
