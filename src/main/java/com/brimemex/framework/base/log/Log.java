package com.brimemex.framework.base.log;

/**
 * 日志类<br/>
 * 在 Android 下使用 Android 内置日志 API,其他非 Android 环境下使用 SimpleLog
 *
 * @hide
 */
public abstract class Log {

    /**
     * The m tag.
     */
    private String mTag;

    /**
     * 是否为 Android 环境
     */
    private static boolean isAndroid;

    /**
     * Input an object, get a new log instance tagged with its class name
     *
     * @param pObject input
     * @return instance
     */
    public static Log getLog(Object pObject) {
        String lClassName = null;
        // A null object gives a null tag. getCanonicalName() is also null for anonymous and local
        // classes. Either way the constructor turns the tag into "".
        lClassName = (pObject != null) ? pObject.getClass().getCanonicalName() : null;
        return Log.getLog(lClassName);
    }

    /**
     * If you use Android, this method will create an {@link AndroidLog} instance or {@link SimpleLog}.
     *
     * @param pTag this log instance tag
     * @return log instance
     */
    public static Log getLog(String pTag) {
        // isAndroid is fixed once, when this class is initialized, so every instance of one
        // process gets the same implementation.
        if (isAndroid) {
            return new AndroidLog(pTag);
        } else {
            return new SimpleLog(pTag);
        }
    }

    /**
     * Instantiates a new log.
     *
     * @param pTag the tag
     */
    public Log(String pTag) {
        super();
        // Normalising here means subclasses can pass the tag on without a null check.
        if (pTag == null) {
            pTag = "";
        }
        mTag = pTag;
    }

    /**
     * Sets the debug.
     *
     */
    public static void setDebug(boolean isDebug) {
        // The flag is static and volatile, so one call switches the short methods of every
        // existing and future instance on every thread.
        mDebug = isDebug;
    }

    /**
     * Checks if is debug.
     *
     * @return true, if is debug
     */
    public static boolean isDebug() {
        return mDebug;
    }

    /**
     * Whether the short log methods print; off by default.
     */
    private static volatile boolean mDebug = false;

    static {
        // Android is detected only by whether android.util.Log can be loaded. A copy of that class
        // on another classpath also selects AndroidLog.
        try {
            // 测试是否存在该类
            Class.forName("android.util.Log");
            isAndroid = true;
        } catch (ClassNotFoundException e) {
            isAndroid = false;
        }
    }

    /**
     * Verbose log. using this method <i>(it can't print stack trace)</i>
     *
     * @param pIsValid whether it can be printed
     * @param pMessage log message
     */
    public abstract void v(boolean pIsValid, CharSequence pMessage);

    /**
     * Verbose log. using this method
     *
     * @param pIsValid whether it can be printed<br/>
     * if it is true then log can be printed<br/>
     * if it is false then log can't be printed
     * @param pMessage log message
     * @param pThrowable stack
     */
    public abstract void v(boolean pIsValid, CharSequence pMessage, Throwable pThrowable);

    /**
     * Debug Log. using this method <i>(it can't print stack trace)</i>
     *
     * @param pIsValid whether it can be printed<br/>
     * if it is true then log can be printed<br/>
     * if it is false then log can't be printed
     * @param pMessage log message
     */
    public abstract void d(boolean pIsValid, CharSequence pMessage);

    /**
     * Debug Log. using this method
     *
     * @param pIsValid whether it can be printed<br/>
     * if it is true then log can be printed<br/>
     * if it is false then log can't be printed
     * @param pMessage log message
     * @param pThrowable stack
     */
    public abstract void d(boolean pIsValid, CharSequence pMessage, Throwable pThrowable);

    /**
     * Info Log. using this method <i>(it can't print stack trace)</i>
     *
     * @param pIsValid whether it can be printed<br/>
     * if it is true then log can be printed<br/>
     * if it is false then log can't be printed
     * @param pMessage log message
     */
    public abstract void i(boolean pIsValid, CharSequence pMessage);

    /**
     * Info Log. using this method
     *
     * @param pIsValid whether it can be printed<br/>
     * if it is true then log can be printed<br/>
     * if it is false then log can't be printed
     * @param pMessage log message
     * @param pThrowable stack
     */
    public abstract void i(boolean pIsValid, CharSequence pMessage, Throwable pThrowable);

    /**
     * Warning Log. using this method <i>(it can't print stack trace)</i>
     *
     * @param pIsValid whether it can be printed<br/>
     * if it is true then log can be printed<br/>
     * if it is false then log can't be printed
     * @param pMessage log message
     */
    public abstract void w(boolean pIsValid, CharSequence pMessage);

    /**
     * Warning Log. using this method
     *
     * @param pIsValid whether it can be printed<br/>
     * if it is true then log can be printed<br/>
     * if it is false then log can't be printed
     * @param pMessage log message
     * @param pThrowable stack
     */
    public abstract void w(boolean pIsValid, CharSequence pMessage, Throwable pThrowable);

    /**
     * Error Log. using this method <i>(it can't print stack trace)</i>
     *
     * @param pIsValid whether it can be printed<br/>
     * if it is true then log can be printed<br/>
     * if it is false then log can't be printed
     * @param pMessage log message
     */
    public abstract void e(boolean pIsValid, CharSequence pMessage);

    /**
     * Error Log. using this method
     *
     * @param pIsValid whether it can be printed<br/>
     * if it is true then log can be printed<br/>
     * if it is false then log can't be printed
     * @param pMessage log message
     * @param pThrowable stack
     */
    public abstract void e(boolean pIsValid, CharSequence pMessage, Throwable pThrowable);

    /**
     * Debug Log. using this method <i>(it can't print stack trace)</i>
     *
     * @param pMessage log message
     */
    public void d(CharSequence pMessage) {
        // All one- and two-argument forms gate on the global debug flag rather than the level, so
        // with debug off even e() prints nothing.
        this.d(mDebug, pMessage);
    }

    /**
     * Debug Log. using this method
     *
     * @param pMessage log message
     * @param pThrowable stack
     */
    public void d(CharSequence pMessage, Throwable pThrowable) {
        this.d(mDebug, pMessage, pThrowable);
    }

    /**
     * Error Log. using this method <i>(it can't print stack trace)</i>
     *
     * @param pMessage log message
     */
    public void e(CharSequence pMessage) {
        // Error messages are suppressed like the other levels; a caller that must always log uses
        // the form taking pIsValid.
        this.e(mDebug, pMessage);
    }

    /**
     * Error Log. using this method
     *
     * @param pMessage log message
     * @param pThrowable stack
     */
    public void e(CharSequence pMessage, Throwable pThrowable) {
        this.e(mDebug, pMessage, pThrowable);
    }

    /**
     * Info Log. using this method <i>(it can't print stack trace)</i>
     *
     * @param pMessage log message
     */
    public void i(CharSequence pMessage) {
        this.i(mDebug, pMessage);
    }

    /**
     * Info Log. using this method
     *
     * @param pMessage log message
     * @param pThrowable stack
     */
    public void i(CharSequence pMessage, Throwable pThrowable) {
        this.i(mDebug, pMessage, pThrowable);
    }

    /**
     * Verbose log. using this method <i>(it can't print stack trace)</i>
     *
     * @param pMessage log message
     */
    public void v(CharSequence pMessage) {
        this.v(mDebug, pMessage);
    }

    /**
     * Verbose log. using this method
     *
     * @param pMessage log message
     * @param pThrowable stack
     */
    public void v(CharSequence pMessage, Throwable pThrowable) {
        this.v(mDebug, pMessage, pThrowable);
    }

    /**
     * Warning Log. using this method <i>(it can't print stack trace)</i>
     *
     * @param pMessage log message
     */
    public void w(CharSequence pMessage) {
        this.w(mDebug, pMessage);
    }

    /**
     * Warning Log. using this method
     *
     * @param pMessage log message
     * @param pThrowable stack
     */
    public void w(CharSequence pMessage, Throwable pThrowable) {
        this.w(mDebug, pMessage, pThrowable);
    }

    /**
     * Never null; a null tag given to the constructor is returned as "".
     */
    public String getTag() {
        return mTag;
    }
}
