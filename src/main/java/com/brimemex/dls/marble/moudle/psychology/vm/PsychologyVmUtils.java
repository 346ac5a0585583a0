package com.brimemex.dls.marble.moudle.psychology.vm;

import app.util.PrefsUtils;

/**
 * 心理学相关工具方法。
 */
public final class PsychologyVmUtils {

    /**
     * 以回调给出的标题调用 {@link PrefsUtils#clearPrefs}。
     * @param title 提供标题的回调
     */
    public static void showTitle(PsychologyVmCallback title) {
        // The callback must not be null; its title is passed on unchanged.
        PrefsUtils.clearPrefs(title.getTitle());
    }

}
