/*
 * Turns a millisecond value into display text by delegating to TimeUtils, with one boolean
 * choosing the session-list or session-detail form.
 */
package com.brimemex.dls.marble.common.im.extensions;

import com.brimemex.dls.marble.common.im.utils.TimeUtils;

import org.jetbrains.annotations.NotNull;

public final class LongKt {

    @NotNull
    public static final String getTimeSessionList(long millis) {
        return TimeUtils.INSTANCE.getTimeShowString(millis, false);
    }

    /**
     * Same call as getTimeSessionList but passes true.
     */
    @NotNull
    public static final String getTimeSessionDetail(long millis) {
        return TimeUtils.INSTANCE.getTimeShowString(millis, true);
    }
}
