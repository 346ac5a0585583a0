/*
 * Decides whether an activity's screen has a notch or cutout. From API 28 it reads the platform
 * displayCutout from the window insets. Below that it asks RomChecker which vendor ROM is running
 * and probes a vendor-specific class or system feature, mostly through reflection. Every failure,
 * exception or unrecognised ROM reports false, so false means "not detected" rather than "known
 * absent".
 */
package app.util5

import android.annotation.TargetApi
import android.app.Activity
import android.os.Build

object NotchUtils {
    const val OPPO_NOTCH_FEATURE = "com.oppo.feature.screen.heteromorphism"
    const val FT_FEATURE_CLASS = "android.util.FtFeature"
    const val SYSTEM_PROPERTIES_CLASS = "android.os.SystemProperties"
    const val HUAWEI_NOTCH_UTIL_CLASS = "com.huawei.android.util.HwNotchSizeUtil"
    private fun hasHuaweiNotch(activity: Activity): Boolean {
        try {
            val loader = activity.classLoader
            val clazz = loader.loadClass(HUAWEI_NOTCH_UTIL_CLASS)
            val hasNotchInScreen = clazz.getMethod("hasNotchInScreen")
            // The method is static, so the receiver passed to invoke is ignored; a non-Boolean
            // result falls through to false.
            hasNotchInScreen.invoke(clazz)?.let { o ->
                if (o is Boolean) {
                    return o
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @TargetApi(Build.VERSION_CODES.P)
    fun hasNotch(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 28 起使用官方的刘海判断方式
            val cutout = activity.window.decorView.rootWindowInsets?.displayCutout
            return cutout != null
        } else {
            val romChecker = RomChecker
            if (romChecker.isHuawei()) {
                // 华为的刘海屏判断依赖于华为提供的工具类，使用反射调用。
                return hasHuaweiNotch(activity)
            } else if (romChecker.isMiui()) {
                return hasMiuiNotch()
            } else if (romChecker.isOppo()) {
                return hasOppoNotch(activity)
            } else if (romChecker.isVivo()) {
                return hasNotchFeature(0x00000020) // 是否有刘海屏
            }
        }
        return false
    }

    // 使用反射调用 SystemProperties 判断 MIUI 刘海屏。
    private fun hasMiuiNotch(): Boolean {
        try {
            val getInt = Class.forName(SYSTEM_PROPERTIES_CLASS).getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            // Reads the integer property with default 0; only exactly 1 counts as a notch, so 0 or
            // 2 give false.
            getInt(null, "ro.miui.notch", 0)?.let { o ->
                if (o is Int) {
                    return o == 1
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun hasOppoNotch(activity: Activity): Boolean {
        return activity.packageManager.hasSystemFeature(OPPO_NOTCH_FEATURE)
    }

    // 使用反射调用 FtFeature 的静态方法。
    private fun hasNotchFeature(featureScreenAllNotch: Int): Boolean {
        try {
            val isFeatureSupport = Class.forName(FT_FEATURE_CLASS).getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
            // Calls the static method with the given flag unchanged; any reflection failure is
            // printed and gives false.
            isFeatureSupport(null, featureScreenAllNotch)?.let { o ->
                if (o is Boolean) {
                    return o
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
