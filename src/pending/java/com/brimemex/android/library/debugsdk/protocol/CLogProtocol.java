/*
 * Bridges the logging interface to a native library. The class initializer loads the library once
 * and calls its global init. The loaded flag then gates init and write: when the library is
 * missing or a native method cannot be linked, they return 0 or -1 and send an error code through
 * report. The handle that init returns is passed back into write and close, and each native
 * outcome reaches the current listener as a command name and code.
 */
package com.brimemex.android.library.debugsdk.protocol;

import clogapi.LogCommandListener;
import clogapi.LogProtocol;

import logger.DebugLogger;
import com.brimemex.android.library.debugsdk.open.DLog;
import com.brimemex.android.library.debugsdk.open.DLogConfig;

import java.io.File;

/**
 * clogger的协议,间接调用到底层
 */
public class CLogProtocol implements LogProtocol {

    public static final String libraryName = "debug_clog";
    /**
     * The default listener only logs. setListener replaces it, and a null listener silences
     * report.
     */
    public LogCommandListener listener = new LogCommandListener() {
        @Override
        public void onCommand(String cmd, long errorCode) {
            DebugLogger.info("clog > cmd : " + cmd + " | code : " + errorCode);
        }
    };

    public static CLogProtocol instance;
    public static boolean loaded;

    /**
     * 开始初始化clog动态库
     */
    static {
        try {
            System.loadLibrary("debug_clog");
            loaded = true;
            // Runs when the class is first used, so DLog.sDebug must already hold its final value.
            // loaded is set before this call, and a throw here resets it to false.
            CLogProtocol.getInstance().clog_global_init(DLog.sDebug, true, true, "970c37045b0e1ce7077c2e10e9633470");
        } catch (Throwable t) {
            t.printStackTrace();
            loaded = false;
        }
    }

    /**
     * 单例模式
     */
    public static CLogProtocol getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists yet.
        if (null == instance) {
            synchronized (CLogProtocol.class) {
                if (null == instance) {
                    instance = new CLogProtocol();
                }
            }
        }
        return instance;
    }

    private native void clog_global_init(boolean debug, boolean p1, boolean p2, String key);

    private native long clog_init(String path, String name, String passage);

    private native void clog_close(long handle);

    private native int clog_write(long handle, int tag, int level, String txt, String func, int line, String chanel);

    private native int clog_total_count(String clgPath);

    private native int clog_error_count(String clgPath);

    @Override
    public int errorCount(String pathClg) {
        return clog_error_count(pathClg);
    }

    @Override
    public void setListener(LogCommandListener listener) {
        this.listener = listener;
    }

    public final void report(String cmd, long code) {
        if (null != listener) {
            listener.onCommand(cmd, code);
        }
    }

    @Override
    public long init(DLogConfig config) {
        // Without the library, init returns 0 as the handle and reports -1000 under clog_loadso.
        if (!loaded) {
            report("clog_loadso", -1000L);
            return 0;
        }
        long res = 0;
        try {
            String path = config.getmRootPath();
            File f = new File(path);
            if (!f.exists()) {
                f.mkdirs();
                DebugLogger.debug("make log dir" + path);
            }
            // The native side receives the root path, the app ID as the name and the group ID. Its
            // return value is the handle later passed to write and close.
            long pointer = clog_init(path, config.getmAppID(), config.getmGroupID());
            report("clog_init", (int) pointer);
            res = pointer;
        } catch (UnsatisfiedLinkError unf) {
            unf.printStackTrace();
            report("clog_init", -1090L);
        }
        return res;
    }

    @Override
    public long write(long pointer, int level, String msg, String tag, boolean isWriteToFile) {
        if (!loaded) {
            report("clog_loadso", -1000L);
            return -1;
        }
        try {
            long res;
            // The argument order differs from the Java signature. The tag string goes in the func
            // slot, isWriteToFile becomes a line value of 1 or 0, the tag number is fixed at 1,
            // and the channel is the literal "tag".
            res = clog_write(pointer, 1, level, msg, tag, isWriteToFile ? 1 : 0, "tag");
            // A zero result is reported only in debug mode, while any non-zero result is always
            // reported.
            if (res != 0 || DLog.sDebug) {
                report("clog_write", res);
            }
            return res;
        } catch (UnsatisfiedLinkError unf) {
            unf.printStackTrace();
            report("clog_write", -2090L);
            return -1;
        }
    }

    @Override
    public int totalCount(String pathClg) {
        return clog_total_count(pathClg);
    }

    @Override
    public void close(long handler) {
        clog_close(handler);
    }
}
