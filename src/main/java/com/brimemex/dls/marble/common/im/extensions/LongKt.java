package com.brimemex.dls.marble.common.im.extensions;

import com.brimemex.dls.marble.common.im.utils.TimeUtils;

import org.jetbrains.annotations.NotNull;

public final class LongKt {

    /**
     * Both helpers format the same long through TimeUtils; the list form passes false and the
     * detail form passes true.
     */
    @NotNull
    public static final String getTimeSessionList(long $this$timeSessionList) {
        return TimeUtils.INSTANCE.getTimeShowString($this$timeSessionList, false);
    }

    @NotNull
    public static final String getTimeSessionDetail(long $this$timeSessionDetail) {
        return TimeUtils.INSTANCE.getTimeShowString($this$timeSessionDetail, true);
    }
}
