package app.constants2;

/**
 * 状态码。
 */
public final class StatusCodes {

    //　打开
    public static final int STATE_ON = 1;

    // 关闭
    public static final int STATE_OFF = 0;

    // 未知
    public static final int STATE_UNKNOWN = -1;

}
