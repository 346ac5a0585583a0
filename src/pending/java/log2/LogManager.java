/*
 * Routes log lines to per-app writers for the whole process. A union app id selects union mode:
 * one shared writer receives every record, and later configs become extra-file uploads. Otherwise
 * each registered app id gets its own writer in writerMap, started on creation. writeLog wraps the
 * content in a WRITE task and hands it to the matching writer, ignoring app ids that have no
 * writer. listLogFiles gathers every .log file under the SDK's external directory.
 */
package log2;

import android.os.Looper;
import android.text.TextUtils;

import com.brimemex.android.library.debugsdk.mode.ThreadMode2;
import com.brimemex.android.library.debugsdk.model.UploadTask;
import com.brimemex.android.library.debugsdk.open.DLogConfig;
import com.brimemex.android.library.debugsdk.sys.SysConstants;

import cos.upload.CosUploader;
import debuglog.DebugLogger;
import util.AppIdChecker;
import logrecord.LogRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 日志记录
 */
public class LogManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile LogManager instance;

    public final ConcurrentHashMap<String, LogWriter> writerMap = new ConcurrentHashMap<String, LogWriter>();
    public LogWriter unionWriter;
    public final boolean unionMode;

    public LogManager(DLogConfig config) {
        unionMode = AppIdChecker.isUnionAppId(config.getmAppID());
        setupWriter(config);
    }

    /**
     * The config matters only on the first call. Later calls return the existing instance whatever
     * config they pass.
     */
    public static LogManager getInstance(DLogConfig config) {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager(config);
                }
            }
        }
        return instance;
    }

    public List<File> listLogFiles() {
        List<File> files = new ArrayList<File>();
        File externalDir = SysConstants.DebugSdkConfig.context.getExternalFilesDir(null);
        if (externalDir == null)
            return files;
        String rootPath = externalDir.getAbsolutePath()
                + File.separator + "com.platform.debugsdk";
        collectLogFiles(new File(rootPath), files);
        return files;
    }

    /**
     * In union mode the config is forwarded as an extra config. Otherwise only the first config
     * for an app id creates and starts a writer, and later ones are ignored.
     */
    public void registerConfig(DLogConfig config) {
        if (unionMode) {
            unionWriter.onExtraConfig(config);
        } else if (!writerMap.containsKey(config.getmAppID())) {
            DebugLogger.info("mCacheLogQueueMap add "
                    + config.getmAppID());
            // NORMAL mode yields a DirectLogWriter, so the thread name is not used.
            LogWriter writer = BaseLogWriter.createWriter(config, ThreadMode2.NORMAL,"dlog-thread-" + config.getmAppID());
            writer.start18();
            writerMap.put(config.getmAppID(), writer);
        }
    }

    public final void collectLogFiles(File rootPath, List<File> files) {
        if (rootPath == null || !rootPath.exists() || !rootPath.isDirectory()) {
            return;
        }

        // Recurses into subdirectories and collects only regular files ending in ".log".
        for (File file : rootPath.listFiles()) {
            if (file.isDirectory()) {
                collectLogFiles(file, files);
            } else if (file.isFile() && file.getName().endsWith(".log")) {
                files.add(file);
            }
        }
    }

    public void writeLog(String appId, String content, int level) {
        // Null or empty content is dropped before any task is built.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        UploadTask task = new UploadTask();
        task.mode = UploadTask.Operation.WRITE;
        // Captured on the calling thread when the log is made.
        boolean mainThread = (Looper.getMainLooper() == Looper
                .myLooper());
        LogRecord root = new LogRecord();
        root.appId = appId;
        root.content = content;
        root.level = level;
        root.mainThread = mainThread;
        task.stream = root;

        if (unionMode) {
            if (unionWriter != null) {
                unionWriter.write(task);
            }
        } else {
            LogWriter writer = writerMap.get(appId);
            if (writer != null) {
                writer.write(task);
            }
        }
    }

    public final void setupWriter(DLogConfig config) {
        // An invalid config throws from the constructor, so getInstance leaves instance null and
        // the next call tries again.
        if (config.isValid()) {
            CosUploader.getInstance().setBaseUrls(config.getmNetHost().getURL());
        } else {
            throw new NullPointerException("dlog config's param is invalid");
        }

        if (unionMode) {
            // The union writer is created and started at most once per manager.
            if (unionWriter == null) {
                unionWriter = BaseLogWriter.createWriter(config, ThreadMode2.NORMAL,"dlog-thread-union");
                unionWriter.start18();
            }
        } else {
            DebugLogger.info("mCacheLogQueueMap add "
                    + config.getmAppID());
            LogWriter writer = BaseLogWriter.createWriter(config, ThreadMode2.NORMAL,"dlog-thread-" + config.getmAppID());
            writer.start18();
            writerMap.put(config.getmAppID(), writer);
        }
    }

    public boolean isUnionMode(){
        return unionMode;
    }
}
