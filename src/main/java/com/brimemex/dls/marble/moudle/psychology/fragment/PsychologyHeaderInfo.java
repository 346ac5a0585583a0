package com.brimemex.dls.marble.moudle.psychology.fragment;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import app.annotation2.Nullable;

/**
 * 心理学页面使用的 header 信息。
 */
public interface PsychologyHeaderInfo {

    /**
     * 标题。
     */
    @NotNull
    String getTitle();

    /**
     * 图标，可能为 null。
     */
    @Nullable
    Drawable getIcon();

}
