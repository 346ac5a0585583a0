/*
 * Rejects clicks that come within 500 ms of the last accepted click. Rejected clicks leave the
 * shared static timestamp unchanged.
 */
package com.wellevia.accountsdk.utils;

/**
 * @Desc 快速点击校验
 */
public class ClickThrottle {
    private static long lastClickTime;
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        long interval = now - lastClickTime;
        if (interval > 0 && interval < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
