package com.brimemex.dls.marble.moudle.psychology.vm;

import org.jetbrains.annotations.NotNull;

/**
 * 心理时代 viewModel 的回调。
 */
public interface PsychologyVmCallback {

    /**
     * 标题。
     * @return 标题
     */
    @NotNull
    String getTitle();

    /**
     * 重试：清除以标题命名的存储。
     */
    default void onRetry() {
        PsychologyVmUtils.showTitle(this);
    }
}
