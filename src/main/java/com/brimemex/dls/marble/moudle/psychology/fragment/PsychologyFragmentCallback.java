package com.brimemex.dls.marble.moudle.psychology.fragment;

import android.graphics.drawable.Drawable;

import app.annotation2.Nullable;

/**
 * 心理学页面 fragment 的回调。
 */
public interface PsychologyFragmentCallback {

    /**
     * Sets the header icon; null is allowed, as the annotation marks.
     */
    void setIcon(@Nullable Drawable icon);

    /**
     * 设置加载状态。
     * @param loading 是否正在加载中
     * @param hasContent 是否已经有内容
     */
    void setLoadingState(boolean loading, boolean hasContent);
}
