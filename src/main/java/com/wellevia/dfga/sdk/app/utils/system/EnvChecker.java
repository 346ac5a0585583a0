package com.wellevia.dfga.sdk.app.utils.system;

public class EnvChecker {
    /**
     * 是否启用系统环境检测
     *  true  - 开启
     *  false - 关闭
     */
    public static boolean isEnabled() {
        // Delegates entirely to the EnvCheckConfig singleton; nothing is cached here.
        return EnvCheckConfig.getInstance().isEnabled();
    }
}
