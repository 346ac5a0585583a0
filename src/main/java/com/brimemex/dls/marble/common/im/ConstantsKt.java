/*
 * Holds shared IM constants: two message-kind ints, an unread-count value, text keys, a display
 * interval in milliseconds, numeric result codes and a download subpath.
 */
package com.brimemex.dls.marble.common.im;

import org.jetbrains.annotations.NotNull;

public final class ConstantsKt {

    public static final int GROUP_MESSAGE = 2;
    public static final int SINGLE_MESSAGE = 1;

    // 未读数不可见
    public static final int UNREAD_COUNT_INVISIBLE = 0;

    @NotNull
    public static final String EMPTY_TEXT = "";
    @NotNull
    public static final String IM_PUSH_DEFINE  = "ahFrom";

    /**
     * 2 * 60 * 1000 = 120000 ms, i.e. two minutes.
     */
    public static final long IM_TIME_SHOW_INTERVAL = 2 * 60 * 1000;

    public static final int IM_SENT_ERROR_NEED_LOGIN_FIRST = 37;
    public static final int IM_SENT_ERROR_NET_ERROR = 50;
    public static final int IM_ALREADY_LOGIN_CODE = 1002;
    public static final int IM_LOGIN_ERROR_CODE_IN_BUSY = 2050201;
    public static final int IM_LOGIN_ERROR_CODE_TOKEN_EXPIRED = 2050101;
    public static final int IM_LOGIN_ERROR_CODE_TOKEN_AUTH_FAILED = 2600002;
    public static final int IM_LOGIN_ERROR_CODE_BECAUSE_OTHER_ON = 1003;

    // 下载源数据已经在进行中
    public static final int DOWNLOAD_SOURCE_ALREADY_IN_PROGRESS_CODE = 41;

    // IM下载路径
    @NotNull
    public static final String FILE_DOWNLOAD_IM_DATA = "/im/data";
}
