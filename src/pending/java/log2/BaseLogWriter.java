/*
 * Implements the write and upload logic shared by one app's log writer. start18 asks the uploader
 * to initialize. On an enabled response it stores the write and console levels and the extra-file
 * switch, opens the storage handle through openStorage (which also writes a header record), runs
 * the subclass hook onInitialized, then uploads history groups and extra files. Writes go through
 * writeModel into doWriteLog, which checks the app id, free space and the handle before passing
 * the record to storage. History discovery walks {root}/{appId}/Log/{date}/{eventTime-groupId},
 * deleting expired, malformed, oversize or empty entries on the way.
 */
package log2;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;

import com.brimemex.android.library.debugsdk.mode.ThreadMode2;
import com.brimemex.android.library.debugsdk.model.CosFileModel;
import com.brimemex.android.library.debugsdk.model.UploadTask;
import com.brimemex.android.library.debugsdk.net.json.InitResponseData;
import com.brimemex.android.library.debugsdk.open.DLogConfig;
import com.brimemex.android.library.debugsdk.protocol.CLogProtocol;
import com.brimemex.android.library.debugsdk.sys.SysConstants;

import logstore.LogProtocol;
import debuglog.DebugLogger;
import cos.upload.CosUploader;
import cos.upload.ResultCallback;
import util.AppIdChecker;
import logrecord.LogRecord;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * 输出到Protocol
 */

public abstract class BaseLogWriter implements LogWriter {

    /**
     * The space check in doWriteLog runs only when more than this gap has passed since the
     * previous check. The first write always checks.
     */
    public static final int SD_CHECK_INTERVAL_MS = 60 * 1000;
    /**
     * Length of the window tested by isInExtraWindow, 86,400,000 ms.
     */
    public static final long ONE_DAY_MS = 24 * 60 * 60 * 1000L;
    /**
     * Size cap per date directory in collectGroupFiles: 20 MiB is 20,971,520 bytes. Groups with
     * the oldest time prefix are deleted first until the directory is under it.
     */
    public static final long MAX_CACHE_SIZE = 20 * 1024 * 1024L;

    /**
     * Config of the app that owns this writer; its root path, app id, key and group id drive
     * storage, history scanning and uploads.
     */
    public DLogConfig config;

    /**
     * Configs that arrive through onExtraConfig before the init result is known; uploadExtraFiles
     * drains or clears them.
     */
    public ArrayList<DLogConfig> extraConfigs = new ArrayList<DLogConfig>();
    /**
     * Set only by openStorage, so it stays null until an enabled init response; writeModel rejects
     * writes while it is null.
     */
    public LogProtocol storage;
    /**
     * Handle returned by storage.init; 0 means no open instance. stop and the low-space path reset
     * it to 0, and doWriteLog and writeModel refuse to write while it is 0.
     */
    public long instancePointer;
    /**
     * Start of the day recorded by doWriteLog whenever a write happens outside the current one-day
     * window.
     */
    public long extraWindowStart;
    /**
     * Becomes true only after storage is opened and onInitialized has run; both subclasses drop
     * writes until then.
     */
    public boolean initialized = false;

    /**
     * -1 until the init callback succeeds, 0 for a null or disabled response, 1 when enabled;
     * ThreadLogWriter accepts tasks only when it is above 0.
     */
    public int initState = -1;
    /**
     * Minimum record level stored; 0 disables storing. The server response replaces it.
     */
    public int writeLevel = 1;
    /**
     * Minimum record level echoed to DebugLogger; 0 disables the echo.
     */
    public int consoleLevel = 1;

    /**
     * Same three states as handled in onExtraConfig.
     */
    public int extraUploadSwitch = -1;
    /**
     * When false (union app id), the history scan deletes root entries named after other app ids.
     * When true, doWriteLog rejects records whose app id differs from the config's.
     */
    public final boolean strictAppId;

    /**
     * With the initial value 0, the first doWriteLog always runs the space check; the result is
     * cached in sdCardAvailable until the interval passes.
     */
    public long lastSdCheckTime;
    public boolean sdCardAvailable;

    public BaseLogWriter(DLogConfig config) {
        this.config = config;
        strictAppId = !AppIdChecker.isUnionAppId(config.getmAppID());
    }

    /**
     * THREAD mode gets a ThreadLogWriter that writes on its own named thread. Every other mode,
     * including NORMAL, gets a DirectLogWriter that writes on the caller's thread and ignores the
     * name.
     */
    public static LogWriter createWriter(DLogConfig config, ThreadMode2 mode, String threadName) {
        switch (mode) {
            case THREAD:
                return new ThreadLogWriter(config,threadName);
                default:
                    return new DirectLogWriter(config);
        }
    }

    @Override
    public void onExtraConfig(DLogConfig config) {
        DebugLogger.info("mSwitch_extra = " + extraUploadSwitch);
        // -1: 未初始化，先缓存；0: 关闭；1: 开启
        switch (extraUploadSwitch) {
            case -1:
                // contains uses equals, so a config equal to one already cached is not added
                // twice.
                if (!extraConfigs.contains(config)) {
                    extraConfigs.add(config);
                }
                break;
            case 0:
                // Once uploads are switched off, any configs still cached are discarded.
                if (extraConfigs.size() > 0) {
                    extraConfigs.clear();
                }
                break;
            case 1:
                // After init has enabled uploads, each new config's extra file is sent at once.
                uploadExtraFile(config);
                break;
        }
    }

    @Override
    public void start18() {
        // The init request is asynchronous. Every field below is set only inside the callback, so
        // writes made before it fires are dropped by the subclasses.
        CosUploader.getInstance().initApp(config, new ResultCallback<InitResponseData>() {

            @Override
            public void onSuccess(InitResponseData result) {
                // A null or disabled response leaves storage unopened and initialized false, so
                // every later write is dropped.
                if (result == null || !result.isEnableSdk()) {
                    initState = 0;
                    extraUploadSwitch = 0;
                    return;
                }

                DebugLogger.info("init result: " + result.toString());

                initState = 1;
                writeLevel = result.getLogWriteLevel();
                consoleLevel = result.getConsoleDebugLevel();
                extraUploadSwitch = result.isEnableExtraFileUpload() ? 1
                        : 0;

                // Storage must be open before onInitialized starts the writer thread. The header
                // written here passes because writeModel checks only storage and the handle, not
                // initialized.
                openStorage();
                onInitialized();

                initialized = true;
                // History is scanned only after storage is open, because collectGroupFiles asks
                // storage for file sizes.
                uploadHistory(result.getLogFileUploadType());
                uploadExtraFiles();
            }

            @Override
            public void onFailure(String desc) {
                // On failure both initState and extraUploadSwitch stay -1, so onExtraConfig keeps
                // caching configs.
                DebugLogger.error("init err:" + desc);
            }
        });
    }

    @Override
    public void stop() {
        // The handle is closed only if storage was ever opened. It is zeroed in both cases so
        // later writes are rejected.
        if (storage != null) {
            storage.close(instancePointer);
        }
        instancePointer = 0;
    }

    public abstract void onInitialized();

    /**
     * 从sdcard日志上传
     *
     * @param history_upload_type 1: 仅最新一组, 2: 全部
     */
    public final void uploadHistory(int history_upload_type) {
        // Null means there is nothing to upload: no matching directories, no groups, or an unknown
        // type.
        List<CosFileModel> caches = getHistoryModels(history_upload_type);
        if (caches == null) {
            return;
        }

        for (CosFileModel model : caches) {
            // Each group is uploaded on its own. On success its directory (the parent of its first
            // file) is deleted with reason "uploaded"; on failure it stays on disk for a later
            // run.
            CosUploader.getInstance().uploadLogFile(config, model,
                    new ResultCallback<String>() {

                        @Override
                        public void onFailure(String desc) {
                            DebugLogger.error("history log "
                                    + model.getFiles().get(0).getParentFile()
                                    .getName() + " send err: " + desc);
                        }

                        @Override
                        public void onSuccess(String result) {
                            DebugLogger.info("history log "
                                    + model.joinFilePaths() + " send success ");
                            AppIdChecker.deleteFile(
                                    model.getFiles().get(0).getParentFile(),
                                    "uploaded");
                        }

                    });
        }
    }

    public final void uploadExtraFiles() {
        if (extraUploadSwitch == 1) {
            // The writer's own config is appended so its extra file is uploaded along with the
            // cached ones.
            extraConfigs.add(config);
            for (DLogConfig c : extraConfigs) {
                uploadExtraFile(c);
            }
        } else {
            // Covers both 0 and -1: cached configs are dropped.
            extraConfigs.clear();
        }
    }

    public final void uploadExtraFile(DLogConfig config) {
        if (TextUtils.isEmpty(config.getmExtraFile())) {
            DebugLogger.warn(config.getmAppID() + " extra file empty value");
            return;
        }

        File extraFile = new File(config.getmExtraFile());
        // The extra file must be an existing regular file of at most 2 MiB (2,097,152 bytes).
        if (!extraFile.exists() || !extraFile.isFile()
                || extraFile.length() > 2 * 1024 * 1024) {
            DebugLogger.warn(config.getmAppID() + "extra file not exists or over size");
            return;
        }
        List<File> files = new ArrayList<File>();
        files.add(extraFile);
        // Group id and app id come from the extra config, while the uploading app id and key come
        // from this writer's config. The event time is now and both sizes are 0.
        CosFileModel cache = new CosFileModel(files, config.getmGroupID(),
                this.config.getmAppID(), this.config.getmAppKey(),
                config.getmAppID(),
                AppIdChecker.formatTime(System.currentTimeMillis(),
                        AppIdChecker.timeFormat), 0, 0);

        CosUploader.getInstance().uploadExtraFile(config, cache);
    }

    public final List<CosFileModel> getHistoryModels(int type) {
        // Cutoff is the start of today minus config.getmDay(); date directories whose parsed name
        // is earlier are treated as expired.
        long today = AppIdChecker.getTodayStartTime() - config.getmDay();
        File root = new File(config.getmRootPath());
        if (!root.exists() || !root.isDirectory()) {
            return null;
        }

        File[] files = root.listFiles(new FileFilter() {

            @Override
            public boolean accept(File pathname) {
                // In union mode, entries under the root not named after this app id are deleted.
                // Otherwise they are just skipped.
                if (!strictAppId
                        && !config.getmAppID().equals(
                        pathname.getName())) {
                    AppIdChecker.deleteFile(pathname, "sdk");
                    return false;
                }
                return pathname.isDirectory()
                        && config.getmAppID().equals(
                        pathname.getName());
            }
        });

        if (files == null || files.length == 0) {
            return null;
        }

        // Within the app directory, only the "Log" subdirectory is read.
        File[] log_root = files[0].listFiles(new FileFilter() {

            @Override
            public boolean accept(File pathname) {
                return pathname.isDirectory()
                        && pathname.getName().equals("Log");
            }
        });
        if (log_root == null || log_root.length == 0) {
            return null;
        }

        File[] dates = log_root[0].listFiles();
        if (dates == null || dates.length == 0) {
            return null;
        }

        List<CosFileModel> caches = new ArrayList<CosFileModel>();
        for (File date : dates) {
            SimpleDateFormat dateFormat = AppIdChecker.dateFormat;
            // A date entry is deleted if it is a file, is older than the cutoff, cannot be listed,
            // or is empty and is not today's date. Today's empty directory is kept.
            if (date.isFile()
                    || AppIdChecker.parseTime(date.getName(),
                    dateFormat) < today
                    || date.listFiles() == null
                    || (date.listFiles().length == 0 && !date
                    .getName().equals(
                            AppIdChecker.formatCurrentTime(dateFormat)))) {
                AppIdChecker.deleteFile(date, "expired");
                continue;
            }

            collectGroupFiles(date, caches);
        }

        // Sorted by the part of the group directory name before '-'. The comparison is on strings,
        // so timestamps of equal length sort oldest first.
        Collections.sort(caches, new Comparator<CosFileModel>() {
            @Override
            public int compare(CosFileModel f1, CosFileModel f2) {
                return f1.getFiles().get(0).getParentFile().getName()
                        .split("-")[0].compareTo(f2.getFiles().get(0)
                        .getParentFile().getName().split("-")[0]);
            }
        });

        List<CosFileModel> finUploads = null;
        if (caches.size() > 0) {
            // 1: 仅最新一组, 2: 全部
            switch (type) {
                case 2:
                    finUploads = caches;
                    break;
                case 1:
                    // Type 1 keeps only the last, newest model as a one-element view of caches.
                    // Removals through its iterator below also remove from caches.
                    finUploads = caches.subList(caches.size() - 1, caches.size());
                    break;

                // Any other type leaves finUploads null, so nothing is uploaded.
                default:
                    break;
            }
        }

        if (finUploads != null) {
            Iterator iterator = finUploads.iterator();
            while (iterator.hasNext()) {
                CosFileModel next = (CosFileModel) iterator.next();
                // Models for which isSingleFile() is true are dropped, and their first file is
                // deleted with reason "empty_log".
                if (next.isSingleFile()) {
                    DebugLogger.info("empty cosfilemodel, remove");
                    iterator.remove();
                    AppIdChecker.deleteFile(next.getFiles().get(0),
                            "empty_log");
                }
            }
        }
        return finUploads;
    }

    // /{appid}/Log/{date}/{eventTime-groupid}
    public final void collectGroupFiles(File login_root, List<CosFileModel> caches) {
        if (login_root == null || !login_root.exists()) {
            return;
        }
        // Ordered by the name prefix before '-'. Two groups with the same prefix compare equal, so
        // only the first is kept in the set; the other stays on disk untouched by this pass.
        TreeSet<File> groups = new TreeSet<File>(new Comparator<File>() {

            @Override
            public int compare(File f1, File f2) {
                String[] time1 = f1.getName().split("-");
                String[] time2 = f2.getName().split("-");
                return time1[0].compareTo(time2[0]);
            }
        });

        File[] preGroups = login_root.listFiles();
        for (File file : preGroups) {
            // Files and names without '-' are not valid group directories and are deleted as
            // "illegal_group".
            if (file.isFile() || !file.getName().contains("-")) {
                AppIdChecker.deleteFile(file, "illegal_group");
                continue;
            }
            String groupid = file.getName().split("-")[1];
            // A group whose id equals this config's group id is neither collected nor deleted
            // here.
            if (!groupid.equals(config.getmGroupID())) {
                groups.add(file);
            }
        }

        // Oldest groups are deleted until the whole date directory fits in 20 MiB. The skipped
        // own-group directory counts toward the size but is never removed.
        while (AppIdChecker.getDirSize(login_root) > MAX_CACHE_SIZE
                && groups.size() > 0) {
            File remove = groups.pollFirst();
            AppIdChecker.deleteFile(remove, "over_size");
        }

        while (groups.size() > 0) {
            File gfile = groups.pollFirst();
            if (!gfile.isDirectory()) {
                continue;
            }

            File[] mlogs = gfile.listFiles();
            // A group directory with nothing in it is deleted as "empty_group".
            if (mlogs == null || mlogs.length == 0) {
                AppIdChecker.deleteFile(gfile, "empty_group");
                continue;
            }

            List<File> mlogList = new ArrayList<File>();
            String groupId = gfile.getName().split("-")[1];
            String appId = config.getmAppID();
            String appKey = config.getmAppKey();
            // The prefix is parsed as epoch milliseconds; a non-numeric prefix throws
            // NumberFormatException out of the scan.
            String event_time = AppIdChecker.formatTime(Long.parseLong(gfile.getName()
                    .split("-")[0]), AppIdChecker.timeFormat);
            int totoalComp = 0;
            int totoalUncomp = 0;
            for (File mlog : mlogs) {
                if (!mlog.getName().endsWith(".log")) {
                    AppIdChecker.deleteFile(mlog, "illegal_file");
                    continue;
                }

                // Only .log files whose uncompressed size, as reported by storage, is above 0 are
                // added. Smaller ones stay on disk. storage must be non-null here.
                long packSize = storage.getUncompressedSize(mlog.getAbsolutePath());
                if (packSize > 0) {
                    mlogList.add(mlog);
                    totoalComp += storage.getCompressedSize(mlog.getAbsolutePath());
                    totoalUncomp += storage.getUncompressedSize(mlog.getAbsolutePath());
                }
            }
            CosFileModel cache = new CosFileModel(mlogList, groupId, appId,
                    appKey, appId, event_time, totoalComp, totoalUncomp);
            // Models that fail isValid are discarded but their files are kept.
            if (cache.isValid()) {
                caches.add(cache);
            }
        }
    }

    /**
     * Returns true only when storage reports a non-negative offset. Every rejection returns false.
     */
    public final boolean doWriteLog(LogRecord record) {
        if (strictAppId && !record.appId.equals(config.getmAppID())) {
            DebugLogger.error("doWriteLog2File: sdk thread log id not match");
            return false;
        }

        if (System.currentTimeMillis() - lastSdCheckTime > SD_CHECK_INTERVAL_MS) {
            sdCardAvailable = checkSdCardSpace();
            lastSdCheckTime = System.currentTimeMillis();
        }

        // Low space closes storage and zeroes the handle. Only openStorage sets the handle again,
        // so later writes fail at the handle check even after space is freed.
        if (!sdCardAvailable) {
            DebugLogger.error("SDCard size < 200M");
            storage.close(instancePointer);
            instancePointer = 0;
            return false;
        }

        if (instancePointer == 0) {
            DebugLogger.error("instance pointer lost!");
            return false;
        }

        // Echo levels: 1 info, 2 debug, 3 warn, 4 error, and other values are not echoed. For
        // example, a consoleLevel of 3 echoes only levels 3 and 4.
        if (consoleLevel > 0 && record.level >= consoleLevel) {
            switch (record.level) {
                case 1:
                    DebugLogger.info(record.appId + ": "
                            + record.content);
                     break;
                 case 2:
                     DebugLogger.debug(record.appId + ": "
                             + record.content);
                     break;
                 case 3:
                     DebugLogger.warn(record.appId + ": "
                             + record.content);
                     break;
                 case 4:
                     DebugLogger.error(record.appId + ": "
                             + record.content);
                     break;
             }
         }

         if (writeLevel != 0 && record.level >= writeLevel) {
             // Outside the window, it restarts at today's start, so it tracks the day of the
             // latest write made after the previous window expired.
             if (!isInExtraWindow()) {
                 extraWindowStart = AppIdChecker.getTodayStartTime();
             }
             long offset = storage.write(instancePointer,record.level,record.appId,record.content,record.mainThread);
             return offset >= 0;
         }

         return false;
    }

    /**
     * Free bytes are available blocks times block size on the external files directory; for
     * example, 50,000 blocks of 4,096 bytes is 204,800,000 bytes. Returns true only when this is
     * strictly greater than config.getmMinSDCard(). A missing directory or a StatFs
     * IllegalArgumentException yields false.
     */
    public boolean checkSdCardSpace() {
        long sdCardInfo = 0;
        File externalDir = SysConstants.DebugSdkConfig.context.getExternalFilesDir(null);
        if (externalDir == null)
            return false;
        String sDcString = externalDir.getAbsolutePath();
        try {
            StatFs sf = new StatFs(sDcString);
            long blockSize = sf.getBlockSize();
            long availCount = sf.getAvailableBlocks();
            sdCardInfo = availCount * blockSize;

            if (sdCardInfo > config.getmMinSDCard()) {
                return true;
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Only WRITE tasks are handled. The task must be ready, storage must be open and the handle
     * must be non-zero.
     */
    public boolean writeModel(UploadTask task) {
        if (task == null || !task.isReady()
                || storage == null) {
            DebugLogger.error("write action null error");
            return false;
        }

        if (instancePointer == 0) {
            DebugLogger.error("write error, mInstancePointer = " + instancePointer);
            return false;
        }

        if (task.mode == UploadTask.Operation.WRITE) {
            LogRecord record = (LogRecord) task.stream;
            return doWriteLog(record);
        }
        return false;
    }

    /**
     * True only when extraWindowStart < now < extraWindowStart + one day; the initial 0 is always
     * outside.
     */
    public boolean isInExtraWindow() {
        long curTime = System.currentTimeMillis();
         return extraWindowStart < curTime
                 && extraWindowStart + ONE_DAY_MS > curTime;
    }

    public final void openStorage() {
       // storage.init returns the handle used for every later write and close.
       storage = CLogProtocol.getInstance();
       instancePointer = storage.init(config);
       writeHeader();
    }

    public final void writeHeader() {
        try {
            PackageInfo pi = SysConstants.DebugSdkConfig.context
                    .getPackageManager().getPackageInfo(
                            SysConstants.DebugSdkConfig.context.getPackageName(),
                            0);
            String versionName = pi.versionName + "(" + pi.versionCode + ")";
            // ZONE_OFFSET is the raw offset without daylight saving, divided into whole hours with
            // truncation; for example, +5:30 gives 5.
            int timezoneOffset = Calendar.getInstance(Locale.getDefault())
                    .get(Calendar.ZONE_OFFSET)
                    / (60 * 60 * 1000);

            UploadTask task = new UploadTask();
            task.mode = UploadTask.Operation.WRITE;

            // True when the calling thread's looper is the main looper.
            boolean mainThread = (Looper.getMainLooper() == Looper
                    .myLooper());
            LogRecord root = new LogRecord();
            root.appId = config.getmAppID();
            root.content = "header:appVersion=" + versionName + ";packageName="
                    + pi.packageName + ";sysVersion=" + SysConstants.DebugSdkConfig.osVersion
                    + ";sdkVersion=1.1.0.0;countryCode="
                    + Locale.getDefault().getCountry() + ";language="
                    + Locale.getDefault().getLanguage() + ";timeZone="
                    + timezoneOffset;
            root.level = 1;
            root.mainThread = mainThread;
            task.stream = root;

            // The result is ignored. Any exception, such as a failed package lookup, is printed
            // and the header is skipped.
            writeModel(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getInstancePointer(){
        return instancePointer;
    }

}
