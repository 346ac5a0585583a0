package com.brimemex.dls.marble.common.n;

import android.util.Log;
import android.view.Gravity;

import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;

/**
 * Toasts with a style and a position, and tagged messages that are logged and, for
 * {@link #show}, also shown.
 */
public final class ToastUtils {

    public enum Style { NORMAL, SUCCESS, WARNING }

    public enum Position {
        TOP(Gravity.TOP), CENTER(Gravity.CENTER), BOTTOM(Gravity.BOTTOM);

        final int gravity;

        Position(int gravity) {
            this.gravity = gravity;
        }
    }

    public enum LogLevel { DEBUG, INFO, NORMAL, SUCCESS, WARN, ERROR }

    public enum LogTag { COMMON, LOGIN, REGISTER, SMS, DEFAULT, ALERT }

    private ToastUtils() {
    }

    public static void showLong(Style style, Position position, String text) {
        AHToastUtils.showTypedToastAt(imageType(style), text, position.gravity);
    }

    /** Logs [text] and shows it as a toast. */
    public static void show(LogLevel level, LogTag tag, String text) {
        log(level, tag, text);
        AHToastUtils.showTypedToast(level == LogLevel.SUCCESS ? AHToastUtils.ImageType.TICK
                : level == LogLevel.WARN || level == LogLevel.ERROR ? AHToastUtils.ImageType.EXCLAMATION
                : AHToastUtils.ImageType.NONE, text);
    }

    /** Logs [text] under [tag] at [level]. */
    public static void log(LogLevel level, LogTag tag, String text) {
        String logTag = tag.name();
        switch (level) {
            case ERROR:
                Log.e(logTag, text);
                break;
            case WARN:
                Log.w(logTag, text);
                break;
            case DEBUG:
                Log.d(logTag, text);
                break;
            default:
                Log.i(logTag, text);
        }
    }

    private static AHToastUtils.ImageType imageType(Style style) {
        switch (style) {
            case SUCCESS:
                return AHToastUtils.ImageType.TICK;
            case WARNING:
                return AHToastUtils.ImageType.EXCLAMATION;
            default:
                return AHToastUtils.ImageType.NONE;
        }
    }
}
