/*
 * A stateless static helper for badge text; it never returns null, so callers can display the
 * result directly.
 */
package app.profile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 红点（badge）文案格式化工具类。
 *
 * 约束：
 * - count 为空或 <= 0：不显示（空字符串）
 * - 1 <= count <= 99：显示实际数字
 * - count > 99：显示 "99+"
 */
public final class BadgeFormatter {

    @NotNull
    public static String formatBadgeCount(@Nullable Integer count) {
        if (count == null || count <= 0) {
            return "";
        }
        // Any value above 99 takes this branch, so 100 and Integer.MAX_VALUE give the same label,
        // while 99 still reaches String.valueOf.
        if (count > 99) {
            return "99+";
        }
        return String.valueOf(count);
    }
}
