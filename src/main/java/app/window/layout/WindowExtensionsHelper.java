/*
 * Answers whether window extensions are usable for a layout provider, without consulting the
 * provider.
 */
package app.window.layout;

import androidx.annotation.RestrictTo;

public final class WindowExtensionsHelper {
    /**
     * 扩展是否可用；此实现始终返回 false
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static boolean isExtensionAvailable(WindowLayoutProvider windowLayoutProvider) {
        return false;
    }
}
