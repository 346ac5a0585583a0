/*
 * Installs a process-wide uncaught-exception handler that records each crash as an event and then
 * passes control on. The first getInstance call creates the singleton. Its constructor remembers
 * whichever default handler was installed before and then replaces it with this one. On a crash,
 * uncaughtException has reportCrash build a property map, which uploadCrashEvent sends through
 * EventManager once setContext has supplied a context. Control then passes to the previous handler
 * or the platform handler, or the process is killed.
 */
package com.wellevia.dfga.sdk.app.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.wellevia.dfga.sdk.app.event.EventManager;
import com.wellevia.dfga.sdk.app.utils.AppUtils;
import com.wellevia.dfga.sdk.app.utils.DeviceInfoUtils;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 异常捕获统计
 * 主要用来收集异常崩溃信息
 * 先记录异常信息,再调用之前的异常捕获处理器或系统的异常捕获处理器
 **/
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * The default handler that was installed before this one. It is called after reporting unless
     * its class's uncaughtException is already on the current stack.
     */
    private Thread.UncaughtExceptionHandler lastHandler;
    /**
     * Set only when the earlier default's class name matches the platform RuntimeInit handler.
     * When it stays null and lastHandler is skipped, the process is killed instead.
     */
    private Thread.UncaughtExceptionHandler systemHandler;
    /**
     * Stays null until setContext is called. It is needed both to send events and for the
     * ActivityManager lookup in the OutOfMemoryError branch.
     */
    private Context context;

    /**
     * Holder idiom: INSTANCE is created, and the handler installed, when this class is first
     * initialized, which the JVM does once.
     */
    public static class InstanceHolder {
        private static final CrashHandler INSTANCE = new CrashHandler();
        public static CrashHandler getInstance() {
            return INSTANCE;
        }
    }

    public static CrashHandler getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Order matters: the current default must be read before this object replaces it, or
     * lastHandler could point back at this object.
     */
    private CrashHandler() {
        //获取默认的处理器
        captureDefaultHandlers();
        //设置为默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void setContext(Context context){
        this.context = context;
    }

    /**
     * Without a context the crash is only logged and not sent. The event carries the source type
     * looked up from the context and the fixed code passed below.
     */
    private void uploadCrashEvent(String eventName, Map<String, String> properties) {
        if (context == null) {
            Logger2.logError("upload crash event fail ,context is null");
            return;
        }
        //发送异常崩溃事件
        int sourceType = AppInfoUtils.getSourceType(context);
        EventManager.getInstance().sendEvent(context, sourceType, "2004", eventName, properties);
    }

    /**
     * Every crash gets crashTime and stackTrace. An OutOfMemoryError adds thread data, supported
     * ABIs, system and Java heap figures, memory classes and process limits from AppUtils.
     */
    private void reportCrash(Throwable throwable) {

        Map<String, String> properties = new HashMap<>();
        String dateTime = DeviceInfoUtils.getFormattedDateTime();
        properties.put("crashTime", dateTime);

        String stackTrace = StringUtils.stackTraceToString(throwable);
        Logger2.logError(stackTrace);
        properties.put("stackTrace",stackTrace);

        // This branch uses context directly. If context is null the resulting exception is caught
        // in uncaughtException, so nothing is sent but chaining still runs.
        if(throwable instanceof OutOfMemoryError){
            Set<Thread> allThreads = AppUtils.getAllThreads();
            if (allThreads != null){
                properties.put("threadSize",String.valueOf(allThreads.size()));
                properties.put("allThreads",allThreads.toString());
            }
            properties.put("cpu_all", Arrays.asList(Build.SUPPORTED_ABIS).toString());
            properties.put("cpu_32", Arrays.asList(Build.SUPPORTED_32_BIT_ABIS).toString());
            properties.put("cpu_64", Arrays.asList(Build.SUPPORTED_64_BIT_ABIS).toString());
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(info);
            // Byte counts are divided by 1024 and tagged kB, e.g. 3,145,728 bytes becomes 3072kB.
            properties.put("sysTotalMem",info.totalMem/1024+"kB");
            properties.put("sysAvailMem",info.availMem/1024+"kB");
            properties.put("sysThreshold",info.threshold/1024+"kB");
            properties.put("sysLowMemory",String.valueOf(info.lowMemory));
            properties.put("maxMemoryClass",activityManager.getMemoryClass()+"M");
            properties.put("maxLargeMemoryClass",activityManager.getLargeMemoryClass()+"M");
            properties.put("javaMaxMem",Runtime.getRuntime().maxMemory()/1024+"kB");
            properties.put("javaFreeMem",Runtime.getRuntime().freeMemory()/1024+"kB");
            properties.put("javaTotalMem",Runtime.getRuntime().totalMemory()/1024+"kB");
            properties.put("VmSize", AppUtils.getVmSize());
            properties.put("Threads", AppUtils.getThreadCount());
            properties.put("maxThreads", AppUtils.getMaxThreads());
            properties.put("fdLimit", AppUtils.getFdLimit());
            properties.put("currentFdNum", AppUtils.getCurrentFdNum());
        }
        // The event name is the throwable's toString, e.g. class name plus message. With a null
        // throwable it is the stack-trace string instead.
        String eventName = throwable != null ? throwable.toString() : stackTrace;
        uploadCrashEvent(eventName, properties);
    }


    /**
     * 检查该处理器的uncaughtException是否已在当前调用栈上，避免重复进入
     *
     * @param receivedHandler 待检查的处理器
     * @return 不在调用栈上时返回true
     */
    private boolean isHandlerOnStack(Thread.UncaughtExceptionHandler receivedHandler) {
        // Matching is by class name and method name only, so any frame of that class's
        // uncaughtException counts. That frame makes the method return false at once.
        String className = receivedHandler.getClass().getName();
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

        for (StackTraceElement element : stackTraceElements) {
            String elementClassName = element.getClassName();
            String elementMethodName = element.getMethodName();
            if (className.equals(elementClassName) && "uncaughtException".equals(elementMethodName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取默认的崩溃处理器
     */
    private void captureDefaultHandlers() {
        //当前程序中的默认UncaughtExceptionHandler
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        // With no default installed both fields stay null, so a later crash ends in killing the
        // process.
        if (currentHandler != null) {
            // Names are compared rather than identity. A handler of this class is ignored so
            // lastHandler never refers to a CrashHandler.
            if (CrashHandler.class.getName().equals(currentHandler.getClass().getName())) {
                return;
            } else if ("com.android.internal.os.RuntimeInit$UncaughtHandler".equals(currentHandler.getClass().getName())) {
                // The platform handler lands in both fields. lastHandler is tried first, and
                // systemHandler is the fallback when lastHandler is already on the stack.
                this.systemHandler = currentHandler;
            }
            // Any other handler, e.g. one installed by another library, is kept only in
            // lastHandler.
            this.lastHandler = currentHandler;
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //报告Crash信息
        try {
            // Reporting sits in try so that an Exception thrown while collecting or sending is
            // printed and chaining in finally still runs.
            reportCrash(e);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // Prefer the earlier handler unless it is already running on this stack. Otherwise use
            // the platform handler. With neither, kill the process and exit with status 1.
            if ((lastHandler != null) && (isHandlerOnStack(lastHandler))) {
                Logger2.logInfo("last handle start!" + lastHandler);
                lastHandler.uncaughtException(t, e);
                Logger2.logInfo("last handle start!" + lastHandler);
            }
            // 处理system handlers
            else if (systemHandler == null) {
                // kill process
                Process.killProcess(Process.myPid());
                System.exit(1);
            } else {
                Logger2.logInfo("system handle start!" + systemHandler);
                systemHandler.uncaughtException(t, e);
                Logger2.logInfo("system handle start!" + systemHandler);
            }
        }
    }
}
