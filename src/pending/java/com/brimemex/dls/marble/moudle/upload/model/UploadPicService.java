/*
 * Runs picture and painting uploads in two stages inside an Android service. First, each file is
 * sent as an UploadTask on a thread pool. Once the file's callback returns a server file name, the
 * item's metadata is submitted through an upload API. uploadPicList holds every item the service
 * tracks and is the shared state read and changed by the callbacks, the event handlers and the
 * static helpers, while uploadFutures maps each file path to its task. Status changes go through
 * updateStatus or updateStatuses, which stop the service once every item is UPLOAD_INFO_SUCCESS
 * and otherwise refresh the floating counter window; onBind and addUploads always pass new items
 * through the synchronized enqueueAll.
 */
package com.brimemex.dls.marble.moudle.upload.model;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.brimemex.dls.marble.moudle.upload.model.bean.UploadOtherInfo_Text;
import com.brimemex.dls.marble.moudle.upload.model.bean.UploadOtherInfo_Time;
import com.brimemex.dls.marble.moudle.upload.model.bean.UploadPaintingMainParam;
import com.brimemex.dls.marble.moudle.upload.model.bean.UploadPaintingParam;
import com.brimemex.dls.marble.moudle.upload.model.bean.UploadPicMainParam;
import com.brimemex.dls.marble.moudle.upload.model.bean.UploadPicParam;
import com.brimemex.dls.marble.moudle.upload.ui.UploadPicFailActivity;

import app.json.parser.JsonParser;
import app.main.base.core.common.activity.AppActivityStack;
import app.main.base.core.common.mvp.RepositoryHolder;
import app.main.base.core.common.net.upload.UploadListener;
import app.main.base.core.common.net.upload.UploadManager;
import app.main.base.core.common.net.upload.UploadProgress;
import app.main.base.core.common.repository.RepositoryManager;
import app.main.base.core.common.rx.ResponseChecker;
import app.main.base.core.common.rx.ThreadSwitcher;
import app.util.ResUtils;
import app.main.base.core.common.util.LogUtil;
import app.main.base.core.event.AppAppearEvent;
import app.main.base.core.event.AppDisappearEvent;
import app.main.base.core.event.ShowFailListEvent;
import app.main.base.core.event.UploadStatusEvent;
import app.main.base.core.event.UploadTypeEvent;
import app.main.base.core.feature.api.UploadPaintingApi;
import app.main.base.core.feature.api.UploadPicApi;
import app.main.base.core.feature.upload.model.UploadRepository;
import app.main.base.core.feature.upload.model.UploadResultObserver;
import app.main.base.core.feature.upload.model.UploadTask;
import app.main.base.core.feature.upload.model.bean.UploadPicInfo;
import app.main.base.core.feature.upload.model.bean.UploadStatus;
import app.main.base.core.feature.upload.view.floating.FloatWindow;
import app.tools.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static app.main.base.core.feature.upload.model.bean.UploadStatus.UPLOADING;
import static app.main.base.core.feature.upload.model.bean.UploadStatus.UPLOAD_INFO_FAILURE;
import static app.main.base.core.feature.upload.model.bean.UploadStatus.UPLOAD_INFO_SUCCESS;
import static app.main.base.core.feature.upload.model.bean.UploadStatus.UPLOAD_PIC_FAILURE;
import static app.main.base.core.feature.upload.model.bean.UploadStatus.UPLOAD_PIC_SUCCESS;

/**
 * A started and bound service whose static helpers take the instance explicitly and read or change
 * its public fields.
 */
public final class UploadPicService extends Service {

    /**
     * Pool sizes follow the processor count: with 4 processors the core size is 5 and the maximum
     * 9. Because taskQueue is an unbounded LinkedBlockingQueue, ThreadPoolExecutor queues extra
     * tasks instead of starting threads past the core size.
     */
    public static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors() + 1;
    public static final int MAX_POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;
    public UploadRepository uploadRepository;
    public ThreadPoolExecutor uploadExecutor;
    /**
     * Read only when onCreate builds the pool, so changing it afterwards has no effect on
     * uploadExecutor.
     */
    public int keepAliveSeconds = 5;
    /**
     * Keyed by file path; a later submission for the same path replaces the stored Future, so only
     * the newest task for a path can be cancelled through this map.
     */
    public final Map<String, Future> uploadFutures = new ConcurrentHashMap<>();
    public final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();
    /**
     * Matched by equals in contains and indexOf, so the stored element may be a different instance
     * from the one a caller passes in, which is why updates look up and change the stored element.
     */
    public Vector<UploadPicInfo> uploadPicList;
    /**
     * Gates the floating window: updateFloatWindow shows it only while this is true, and
     * refreshFloatWindow(true) clears it.
     */
    public boolean floatWindowVisible = false;

    /**
     * Starting as well as binding keeps the service alive after clients unbind, until stopSelf is
     * reached from the status helpers or the float window logic.
     */
    public static synchronized void startUploadService(Context context) {
        Intent intent = new Intent(context, UploadPicService.class);
        context.startService(intent);
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed, so onCreate has built the list and pool
     * before onBind reads the intent.
     */
    public static void bindUploadService(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, UploadPicService.class);
        context.bindService(intent, connection, BIND_AUTO_CREATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // ignored here, so uploads are queued only through binding or the static helpers.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The list travels as a Serializable extra under "uploadPicInfos"; an absent or empty list
        // just binds without queuing. Android usually calls onBind once per matching intent and
        // reuses the binder, so extras on later binds with an equal intent may not be read here.
        ArrayList<UploadPicInfo> uploadPicInfos = (ArrayList<UploadPicInfo>) intent.getSerializableExtra("uploadPicInfos");
        if (!ScreenUtils.isEmpty(uploadPicInfos)) {
            Vector<UploadPicInfo> infos = new Vector<>(uploadPicInfos);
            enqueueAll(infos);
        }
        // A non-null binder is needed for the client's onServiceConnected to be called.
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Pairs with the unregister at the start of onDestroy; the subscriber methods below run on
        // the main thread.
        EventBus.getDefault().register(this);
        uploadExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, keepAliveSeconds, TimeUnit.SECONDS, taskQueue);
        uploadPicList = new Vector<>();
        uploadRepository = new UploadRepository();
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps event handlers from touching the window or the list during
        // teardown.
        EventBus.getDefault().unregister(this);
        // Locks the service itself, the same monitor as enqueueAll and retryUpload, so no task is
        // added to the map while it is being cancelled.
        synchronized (this) {
            if (!uploadFutures.isEmpty()) {
                Set<String> keys = uploadFutures.keySet();
                for (String key : keys) {
                    Future future = uploadFutures.get(key);
                    future.cancel(true);
                }
            }
        }

        // shutdown accepts no new tasks, and queued tasks whose futures were cancelled above do
        // not run.
        uploadExecutor.shutdown();
        uploadFutures.clear();
        // Passing true clears floatWindowVisible before the window refreshes, so the counter is
        // hidden along with the service.
        refreshFloatWindow(true);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppAppear(AppAppearEvent appAppearEvent) {
        // Recomputes the counts and may attach the window, or stop the service when nothing is
        // waiting or failed.
        updateFloatWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppDisappear(AppDisappearEvent disappearEvent) {
        // Passing false refreshes the window without clearing floatWindowVisible, so the counter
        // can return on the next app appearance.
        refreshFloatWindow(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFailList(ShowFailListEvent showFailListEvent) {
        // Hides the counter before opening the failure screen, which receives the whole
        // uploadPicList rather than only failed items.
        refreshFloatWindow(true);
        UploadPicFailActivity.actionStart(AppActivityStack.getInstance().getTopActivity(), uploadPicList);
    }

    /**
     * 批量提交文件上传任务
     *
     * @param uploadPicInfos 上传文件列表
     */
    public static void addUploads(UploadPicService picService, Vector<UploadPicInfo> uploadPicInfos) {
        // Once the service already tracks items, enqueueAll filters out duplicates and empty paths
        // from this list.
        picService.enqueueAll(uploadPicInfos);
    }

    /**
     * 重新提交上传任务
     */
    public static boolean retryUpload(UploadPicService picService, UploadPicInfo info) {
        // Holding the service monitor keeps retries from interleaving with enqueueAll and the
        // cancel loop in onDestroy.
        synchronized (picService) {
            String path = info.getPath();
            // A task still running for this path is cancelled and the method returns false without
            // retrying; a finished task, or one whose cancel fails, falls through to the retry
            // below.
            if (picService.uploadFutures.containsKey(path)) {
                Future future = picService.uploadFutures.get(path);
                if (!future.isDone()) {
                    if (future.cancel(true)) {
                        return false;
                    }
                }
            }

            if (picService.uploadPicList.contains(info)) {
                UploadPicInfo picInfo = picService.uploadPicList.get(picService.uploadPicList.indexOf(info));
                // A non-empty upload result holds the server file name from onSuccess, so the file
                // upload is skipped and only submitToServer is repeated; otherwise the status is
                // reset to UPLOAD_WAIT and the file is sent again.
                if (!TextUtils.isEmpty(picInfo.getUploadResult())) {
                    picService.submitToServer(picInfo);
                } else {
                    picInfo.setUploadStatus(UploadStatus.UPLOAD_WAIT);
                    picInfo.setUploadResult("");
                    // Unlike startUpload, no UploadCallback is registered here, so this task
                    // depends on the one added when the path was first started.
                    UploadTask task = new UploadTask("https://pic.upload.example/upload/", path);
                    Future future = picService.uploadExecutor.submit(task);
                    picService.uploadFutures.put(path, future);
                }
            } else {
                // An item the service has never tracked goes through enqueueAll and starts like
                // any new item.
                Vector<UploadPicInfo> infos = new Vector<>();
                infos.add(info);
                picService.enqueueAll(infos);
            }
            return true;
        }
    }

    /**
     * One instance per file path, created by startUpload; each method looks the item up by path on
     * every call, so it acts on the stored instance and does nothing once the path is gone.
     */
    public class UploadCallback implements UploadListener {

        public String picPath;

        public UploadCallback(String path) {
            picPath = path;
        }

        @Override
        public void onSuccess(String result) {
            String fileName;
            try {
                // Any parse failure, such as a body that is not JSON, is reported as a failure
                // with request id 0.
                fileName = JsonParser.parse(result).getString("fileName");
            } catch (Exception e) {
                onFailure(0, e);
                return;
            }

            // An empty or missing fileName is also routed to onFailure, so only results carrying a
            // name mark the item as uploaded.
            if (!TextUtils.isEmpty(fileName)) {
                UploadPicInfo info = findByPath(UploadPicService.this, picPath);
                if (info != null) {
                    // The name must be stored before submitIfReady, because both it and
                    // submitToServer require a non-empty upload result.
                    info.setUploadResult(fileName);
                    updateStatus(UploadPicService.this, info, UPLOAD_PIC_SUCCESS);
                    // An item without a title is not submitted here and stays at
                    // UPLOAD_PIC_SUCCESS.
                    submitIfReady(UploadPicService.this, info);
                    EventBus.getDefault().post(new UploadStatusEvent(picPath, UPLOAD_PIC_SUCCESS, fileName));
                }
                LogUtil.log("20180316", "!!!!!!!    Success  !!!!!!!!!!: " + ScreenUtils.getFileName(picPath));
            } else {
                LogUtil.log("UploadPicService", "收到结果，但是是错误，回调onerror");
                onFailure(0, new Exception("返回上传错误"));
            }
        }

        @Override
        public void onFailure(long requestId, Exception error) {
            UploadPicInfo info = findByPath(UploadPicService.this, picPath);
            if (info != null) {
                // The status changes before the event is posted, so handlers reading the list
                // already see UPLOAD_PIC_FAILURE; the event carries error.toString().
                updateStatus(UploadPicService.this, info, UPLOAD_PIC_FAILURE);
                EventBus.getDefault().post(new UploadStatusEvent(picPath, UPLOAD_PIC_FAILURE, error.toString()));
                LogUtil.log("20180316", "xxxxxxx  error   xxxxx: " + ScreenUtils.getFileName(picPath) + "的错误是：" + error);
            }
        }

        @Override
        public void onProgress(UploadProgress progress) {
            long current = progress.current;
            long total = progress.total;
            // Integer percent: 512 of 2048 bytes gives 25, and 999 of 1000 gives 99, so 100
            // appears only when current equals total.
            final long percent = current * 100 / total;
            UploadPicInfo info = findByPath(UploadPicService.this, picPath);
            // Only items not yet in a finished state are updated, so a late progress report cannot
            // turn a success or failure back into UPLOADING.
            if (info != null &&
                    info.getUploadStatus() != UPLOAD_PIC_FAILURE &&
                    info.getUploadStatus() != UPLOAD_PIC_SUCCESS &&
                    info.getUploadStatus() != UPLOAD_INFO_SUCCESS &&
                    info.getUploadStatus() != UPLOAD_INFO_FAILURE) {
                info.setUploadStatus(UPLOADING);
                info.setProcess((int) percent);
                EventBus.getDefault().post(new UploadStatusEvent(picPath, UPLOADING, String.valueOf(percent)));
            }
            if (percent == 100) {
                LogUtil.log("20180316", "+++++++ 100 ++++++++: " + ScreenUtils.getFileName(picPath));
            }
        }
    }

    /**
     * Linear scan that returns the first item whose path equals the given one, or null when none
     * matches.
     */
    public static UploadPicInfo findByPath(UploadPicService picService, String path) {
        UploadPicInfo picInfo = null;
        for (UploadPicInfo item : picService.uploadPicList) {
            if (item.getPath().equals(path)) {
                picInfo = item;
                break;
            }
        }
        return picInfo;
    }

    public static void updateStatus(UploadPicService picService, UploadPicInfo info, UploadStatus status) {
        // A null list, or an item not in it, leaves all state unchanged and triggers neither the
        // stop nor the refresh.
        if (picService.uploadPicList != null && picService.uploadPicList.contains(info)) {
            UploadPicInfo picInfo = picService.uploadPicList.get(picService.uploadPicList.indexOf(info));
            picInfo.setUploadStatus(status);
            // Stops only when every item is UPLOAD_INFO_SUCCESS, a check that also posts an
            // UploadTypeEvent; any other mix of statuses just refreshes the counts.
            if (picService.checkAllSucceeded()) {
                picService.stopSelf();
            } else {
                picService.refreshFloatCounts();
            }
        }
    }

    public static void updateStatuses(UploadPicService picService, List<UploadPicInfo> infos, UploadStatus status) {
        // If either list is empty, the method returns before any status changes and before the
        // stop or refresh check.
        if (ScreenUtils.isEmpty(infos) || ScreenUtils.isEmpty(picService.uploadPicList)) {
            return;
        }
        // Items are matched by equals through indexOf, and unknown ones are skipped; the stop or
        // refresh check runs once after the loop, not per item.
        for (int i = 0; i < infos.size(); i++) {
            UploadPicInfo picInfo = infos.get(i);
            int index = picService.uploadPicList.indexOf(picInfo);
            if (index != -1) {
                UploadPicInfo info = picService.uploadPicList.get(index);
                info.setUploadStatus(status);
            }
        }
        if (picService.checkAllSucceeded()) {
            picService.stopSelf();
        } else {
            picService.refreshFloatCounts();
        }
    }

    public final boolean checkAllSucceeded() {
        // An empty list counts as all succeeded but posts no event.
        if (ScreenUtils.isEmpty(uploadPicList)) {
            return true;
        }
        boolean allSuccess = true;
        for (UploadPicInfo item : uploadPicList) {
            if (item.getUploadStatus() != UPLOAD_INFO_SUCCESS) {
                allSuccess = false;
                break;
            }
        }
        if (allSuccess) {
            LogUtil.log("20180322", "全部下载成功，所以发送event");
            // The event carries only the first item's upload type and is posted on every call that
            // finds all items done, not only the first such call.
            EventBus.getDefault().post(new UploadTypeEvent(uploadPicList.get(0).getUploadType()));
        }
        return allSuccess;
    }

    public final void startUpload(UploadPicInfo picInfo) {
        // The item is added before its task is submitted, so a callback that fires at once can
        // find it by path.
        uploadPicList.add(picInfo);
        String path = picInfo.getPath();
        UploadManager uploadManager = UploadManager.getInstance();
        UploadListener listener = new UploadCallback(path);
        // listeners are registered per upload url and file path
        String key = "https://pic.upload.example/upload/" + "?xxZhu=" + path;
        // The key is the upload address followed by "?xxZhu=" and the raw path, so each path gets
        // its own listener list.
        List<UploadListener> listeners;
        // The get-or-create is locked on UploadManager.class so that two starts of one path share
        // a single list; the add below runs after the lock is released.
        synchronized (UploadManager.class) {
            listeners = uploadManager.listenerMap.get(key);
            if (listeners == null) {
                listeners = new LinkedList<>();
                uploadManager.listenerMap.put(key, listeners);
            }
        }
        // Starting the same path again appends a second callback to the same list rather than
        // replacing the first.
        listeners.add(listener);
        UploadTask task = new UploadTask("https://pic.upload.example/upload/", path);
        // The Future is stored under the path so that onDestroy and retryUpload can cancel it.
        Future future = uploadExecutor.submit(task);
        uploadFutures.put(path, future);
        LogUtil.log("UploadPicService", "添加下载任务" + path);
    }

    public final int[] countStatuses() {
        // Returns null rather than zeros for an empty list; updateFloatWindow checks for this.
        if (ScreenUtils.isEmpty(uploadPicList)) {
            return null;
        }
        int waitCount = 0;
        int successCount = 0;
        int failureCount = 0;
        for (int i = 0; i < uploadPicList.size(); i++) {
            UploadPicInfo picInfo = uploadPicList.get(i);
            // counted by status ordinal; ordinal 1 is not counted
            switch (picInfo.getUploadStatus().ordinal()) {
                case 0:
                case 2:
                case 3:
                    waitCount++;
                    break;
                case 4:
                case 6:
                    successCount++;
                    break;
                case 5:
                case 7:
                    failureCount++;
                    break;
                default:
                    break;
            }
        }
        // The order is waiting, succeeded, failed; updateFloatWindow and refreshFloatCounts read
        // the array by these positions.
        return new int[]{waitCount, successCount, failureCount};
    }

    public final synchronized void enqueueAll(Vector<UploadPicInfo> uploadPicInfos) {
        if (uploadPicList == null) {
            uploadPicList = new Vector<>();
        }
        // When nothing is tracked yet, every given item is started without the duplicate and
        // empty-path checks below.
        if (ScreenUtils.isEmpty(uploadPicList)) {
            for (int i = 0; i < uploadPicInfos.size(); i++) {
                startUpload(uploadPicInfos.get(i));
            }
        } else {
            if (ScreenUtils.isEmpty(uploadPicInfos)) {
                return;
            }
            for (int i = 0; i < uploadPicInfos.size(); i++) {
                UploadPicInfo picInfo = uploadPicInfos.get(i);
                // Items already tracked (by equals) or with an empty path are skipped, so
                // re-sending a list starts only its new entries.
                if (!uploadPicList.contains(picInfo) && !TextUtils.isEmpty(picInfo.getPath())) {
                    startUpload(picInfo);
                }
            }
        }
    }

    public final void updateFloatWindow() {
        int[] counts = countStatuses();
        // Shown only while floatWindowVisible is set and at least one item is waiting or has
        // failed.
        if (counts != null && floatWindowVisible && (counts[0] != 0 || counts[2] != 0)) {
            LogUtil.log("20180316", new StringBuilder("上传悬浮窗的数据：未上传：")
                    .append(counts[0])
                    .append(" 上传成功：").append(counts[1])
                    .append(" 上传失败：").append(counts[2])
                    .toString());
            FloatWindow floatWindow = FloatWindow.getInstance();
            if (!floatWindow.attached) {
                // The window is placed at the right screen edge, 120 dp above the bottom: on a
                // 1080-pixel-wide screen with a 150-pixel view, x is 930. The attached flag stops
                // it from being added twice.
                floatWindow.layoutParams.x = ScreenUtils.getScreenWidth() - floatWindow.view.getMeasuredWidth();
                floatWindow.layoutParams.y = ScreenUtils.getScreenHeight() - ResUtils.roundDpToPx(120.0F);
                floatWindow.windowManager.addView(floatWindow.view, floatWindow.layoutParams);
                floatWindow.attached = true;
            }
            // The counts are pushed on every call that passes the check, whether or not the window
            // was just attached.
            FloatWindow.getInstance().updateCounts(counts[0], counts[1], counts[2]);
        } else {
            // Reached with the flag set only when counts are null or nothing is waiting or failed,
            // so the service stops itself.
            if (floatWindowVisible) {
                this.stopSelf();
            }
        }
    }

    public static void resetFloatWindow(UploadPicService picService, boolean shown) {
        picService.refreshFloatWindow(shown);
    }

    public final void refreshFloatWindow(boolean shown) {
        // Only true changes the flag; false leaves floatWindowVisible as it is, and the window
        // refreshes in both cases.
        if (shown) {
            floatWindowVisible = false;
        }
        FloatWindow.getInstance().refresh();
    }

    public final void refreshFloatCounts() {
        int[] counts = countStatuses();
        // Called only after a status helper has found the item in a non-empty list, so
        // countStatuses returns an array here.
        FloatWindow.getInstance().updateCounts(counts[0], counts[1], counts[2]);
    }

    public static void submitIfReady(UploadPicService picService, UploadPicInfo info) {
        // An item already submitted is not sent again, and an item lacking a title or a server
        // file name waits.
        if (info.getUploadStatus() != UPLOAD_INFO_SUCCESS &&
                !TextUtils.isEmpty(info.getTitle()) &&
                !TextUtils.isEmpty(info.getUploadResult())) {
            picService.submitToServer(info);
        }
    }

    public final void submitToServer(final UploadPicInfo picInfo) {
        // Each guard returns silently: no request is made and the item's status is left as it was.
        if (TextUtils.isEmpty(picInfo.getUploadResult())) {
            return;
        }
        // Wrapped in a one-element list that both the request loop and UploadResultObserver
        // receive.
        List<UploadPicInfo> picInfos = Arrays.asList(picInfo);
        if (ScreenUtils.isEmpty(picInfos)) {
            return;
        }
        // The entry id becomes the request's item id; without it, the method returns before
        // building any request.
        String entryId = picInfos.get(0).getEntryId();
        if (TextUtils.isEmpty(entryId)) {
            return;
        }
        RepositoryHolder repository = uploadRepository;
        if (repository == null) {
            return;
        }
        ArrayList imageList = null;
        v2.a.g_2 observable = null;
        if (!ScreenUtils.isEmpty(picInfos) && !TextUtils.isEmpty(entryId)) {
            // upload type ordinal 0 submits pictures, ordinal 1 submits paintings
            int ordinal = picInfos.get(0).getUploadType().ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    if (!ScreenUtils.isEmpty(picInfos)) {
                        imageList = new ArrayList<>();
                        for (UploadPicInfo item : picInfos) {
                            if (TextUtils.isEmpty(item.getPath())) {
                                continue;
                            }
                            File file = new File(item.getPath());
                            int[] size = new int[2];
                            // A missing file leaves the size at {0, 0}, which the check below
                            // rejects, so that item is left out.
                            if (file.exists()) {
                                size = ScreenUtils.getImageSize(item.getPath());
                            }
                            // Only an item whose file reached the server (UPLOAD_PIC_SUCCESS with
                            // a file name) and whose image size is known is added; otherwise the
                            // request is still built with an empty image list.
                            if (item.getUploadStatus() == UPLOAD_PIC_SUCCESS
                                    && !TextUtils.isEmpty(item.getUploadResult()) && size[0] != 0
                                    && size[1] != 0) {
                                LogUtil.log("20171120", new StringBuilder("上传的内容是：\npath:")
                                        .append(item.getPath()).append("\n标题：")
                                        .append(item.getTitle()).append("\n描述：")
                                        .append(item.getDesc()).toString());
                                UploadPaintingParam paintingParam = new UploadPaintingParam();
                                String uploadResult = item.getUploadResult();
                                // The file type is appended as an extension: a result "abc" with
                                // type "jpg" is sent as "abc.jpg", and a null type sends the bare
                                // result.
                                if (item.getFileType() != null) {
                                    uploadResult = new StringBuilder(uploadResult).append(".")
                                            .append(item.getFileType()).toString();
                                }
                                paintingParam.setFileName(uploadResult);
                                paintingParam.setTitle(item.getTitle());
                                paintingParam.setDesc(item.getDesc());
                                paintingParam.setFileSize(ScreenUtils.getFileSize(file));
                                paintingParam.setWidth(size[0]);
                                paintingParam.setHeight(size[1]);
                                paintingParam.setTags(item.getTags());
                                ArrayList<Object> infos = new ArrayList<>();
                                // Authors, location and time each become an extra info entry under
                                // its own key only when present, so an item with none sends an
                                // empty infos list.
                                if (!ScreenUtils.isEmpty(item.getAuthors())) {
                                    UploadOtherInfo_Text text = new UploadOtherInfo_Text();
                                    text.setKey("作者");
                                    text.setText(item.getAuthors());
                                    infos.add(text);
                                }
                                if (!TextUtils.isEmpty(item.getLocation())) {
                                    UploadOtherInfo_Text text = new UploadOtherInfo_Text();
                                    text.setKey("创作地点");
                                    text.setText(item.getLocation());
                                    infos.add(text);
                                }
                                if (item.getTime() != null) {
                                    UploadOtherInfo_Time time = new UploadOtherInfo_Time();
                                    time.setKey("创作时间");
                                    // The dates are formatted into strings on the item's own time
                                    // object before it is attached, so the item itself is changed.
                                    if (item.getTime().getStartDate() != null) {
                                        item.getTime().setStartTimeStr(
                                                item.getTime().getStartDate().format("YYYY-MM-DD HH:MM:SS"));
                                    }
                                    if (item.getTime().getEndDate() != null) {
                                        item.getTime().setEndTimeStr(
                                                item.getTime().getEndDate().format("YYYY-MM-DD HH:MM:SS"));
                                    }
                                    time.setWorkTime(item.getTime());
                                    infos.add(time);
                                }
                                paintingParam.setInfos(infos);
                                imageList.add(paintingParam);
                            }
                        }
                    }
                    UploadPaintingMainParam mainParam = new UploadPaintingMainParam();
                    mainParam.setImageList(imageList);
                    mainParam.setItemId(entryId);
                    // Painting requests set only the language besides the image list and item id;
                    // picture requests below also set module and source.
                    mainParam.setLanguage("cn");
                    observable = ((RepositoryManager) repository.mRepositoryManager)
                            .getService(UploadPaintingApi.class)
                            .uploadPaintings(mainParam)
                            .i(ResponseChecker.TRANSFORMER)
                            .i(ThreadSwitcher.TRANSFORMER);
                }
            } else {
                // Uses the same filtering as the painting branch, but picture parameters carry no
                // author, location or time entries.
                if (!ScreenUtils.isEmpty(picInfos)) {
                    imageList = new ArrayList<>();
                    for (UploadPicInfo item : picInfos) {
                        if (TextUtils.isEmpty(item.getPath())) {
                            continue;
                        }
                        File file = new File(item.getPath());
                        int[] size = new int[2];
                        if (file.exists()) {
                            size = ScreenUtils.getImageSize(item.getPath());
                        }
                        if (item.getUploadStatus() == UPLOAD_PIC_SUCCESS
                                && !TextUtils.isEmpty(item.getUploadResult()) && size[0] != 0 && size[1] != 0) {
                            LogUtil.log("20171120", new StringBuilder("上传的内容是：\npath:")
                                    .append(item.getPath()).append("\n标题：")
                                    .append(item.getTitle()).append("\n描述：")
                                    .append(item.getDesc()).toString());
                            UploadPicParam picParam = new UploadPicParam();
                            String uploadResult = item.getUploadResult();
                            if (item.getFileType() != null) {
                                uploadResult = new StringBuilder(uploadResult).append(".")
                                        .append(item.getFileType()).toString();
                            }
                            picParam.setFileName(uploadResult);
                            picParam.setTitle(item.getTitle());
                            picParam.setDesc(item.getDesc());
                            picParam.setFileSize(ScreenUtils.getFileSize(file));
                            picParam.setWidth(size[0]);
                            picParam.setHeight(size[1]);
                            picParam.setTags(item.getTags());
                            imageList.add(picParam);
                        }
                    }
                }
                UploadPicMainParam mainParam = new UploadPicMainParam();
                mainParam.setImageList(imageList);
                mainParam.setItemId(entryId);
                mainParam.setLanguage("cn");
                mainParam.setModule("media");
                mainParam.setSource("portalupload");
                observable = ((RepositoryManager) repository.mRepositoryManager)
                        .getService(UploadPicApi.class)
                        .uploadPics(mainParam)
                        .i(ResponseChecker.TRANSFORMER)
                        .i(ThreadSwitcher.TRANSFORMER);
            }
        }
        // UploadResultObserver is given this service and the same one-element list.
        observable.e(new UploadResultObserver(this, picInfos));
    }

    /**
     * Has no members; it only gives bind requests a non-null binder.
     */
    public class LocalBinder extends Binder {

    }
}
