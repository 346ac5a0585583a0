/*
 * Hosts the classroom web page: the constructor takes a shared TCICWebView from
 * TCICWebViewManager, adds it under the inflated root and wires its page events. initContainer
 * must run before the view is attached; it sets up logging and the resource cache, registers the
 * embedded video tag when same-layer rendering is on, and starts joining the class if the page has
 * already loaded (otherwise onWebViewPageFinished does). A TimeoutDetectorRunnable, posted when
 * the first page load starts and removed when it finishes or the container is destroyed, turns a
 * slow load into an error dialog. Keyboard changes and back presses go to the page as JavaScript,
 * and closing notifies live TCICEventListeners before TCICManager is reset.
 */
package com.tencent.tcic.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.brimemex.dls.marble.R;
import com.tencent.tcic.TCICClassConfig;
import com.tencent.tcic.TCICConstants;
import com.tencent.tcic.TCICEventListener;
import com.tencent.tcic.TCICInitProvider;
import com.tencent.tcic.TCICManager;
import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.core.model.TRTCCbHead;
import com.tencent.tcic.core.model.jscallback.TrtcCallback;
import com.tencent.tcic.core.model.params.RegisterCallbackParams;
import com.tencent.tcic.util.Utils;
import com.tencent.tiw.cache.TIWCacheConfig;
import com.tencent.tiw.cache.TIWCacheManager;
import com.tencent.tiw.logger.TIWLoggerConfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.render.WidgetClientFactory;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registers itself as keyboard observer only while attached to a window, using the provider built
 * in initContainer.
 */
public class TCICClassroomContainer extends ConstraintLayout implements KeyboardHeightObserver {

    public static final int SPLASH_MAX_TIME = 15 * 1000; // 启动闪屏页的最大时间
    /**
     * Milliseconds (20 000) after the first onPageStarted before detectorRunnable shows the
     * timeout dialog, unless handlePageFinished removes it first.
     */
    public static final int H5_LOAD_TIMEOUT = 20 * 1000; // 加载超时时间

    // 同层渲染注册的标签名
    public static final String TBS_TCIC_VIDEO_RENDER_TAG = "tcic-video";
    public static final String TAG = "TCICClassroomContainer";

    /**
     * The constructing context; used to build the error dialog and to locate the files directory
     * for the resource cache.
     */
    public final Context context;
    /**
     * A single instance for the container's lifetime, so the same object can be posted and later
     * removed through TCICManager; removal only matches this exact reference.
     */
    public final TimeoutDetectorRunnable detectorRunnable;
    /**
     * Cleared by postTimeoutDialog, so only the first onPageStarted arms the timeout and later
     * page starts do not re-arm it.
     */
    public boolean isFirstLoad = true;
    public final TCICWebView contentContainer;
    /**
     * Built lazily by showErrorDialog and reused; set back to null when the user confirms, so the
     * next error builds a fresh one.
     */
    public InformDialog errInformDialog;
    public KeyboardHeightProvider keyboardHeightProvider;
    /**
     * Written in onAttachedToWindow and onDetachedFromWindow and read by showErrorDialog; volatile
     * makes the latest write visible to any reading thread.
     */
    public volatile boolean isAttached = false;
    /**
     * Makes releaseContainer run its body at most once, although destroyContainer is reached both
     * from close() and from onDetachedFromWindow.
     */
    private boolean isReleased = false;


    public TCICClassroomContainer(@NonNull Context context) {
        this(context, null);
    }

    public TCICClassroomContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCICClassroomContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        isFirstLoad = true;
        detectorRunnable = new TimeoutDetectorRunnable();
        // Inflating with this as root attaches the layout to the container, which is what lets
        // findViewById find ll_root below.
        LayoutInflater.from(context).inflate(R.layout.classroom_container_layout, this);
        // Requires TCICManager to already hold a config; its core environment and version select
        // which web view the manager hands out.
        TCICClassConfig config = TCICManager.getInstance().getConfig().getClassConfig();
        // The web view's context must be a MutableContextWrapper; the next statement swaps its
        // base to the credential-protected storage context made from this container's context by
        // getContextByReflect.
        contentContainer = TCICWebViewManager.getInstance().getWebView(context, config.getCoreEnv(), config.getCoreVersion());
        ((MutableContextWrapper) contentContainer.getContext()).setBaseContext(getContextByReflect(context));
        LinearLayout root = findViewById(R.id.ll_root);
        root.addView(contentContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer.setOnWebViewEventListener(new OnWebViewEventListener() {
            @Override
            public void onPageStarted() {
                // Arms the load timeout; only effective on the first page start.
                postTimeoutDialog();
            }

            @Override
            public void onPageFinished() {
                // Closes the LoadClassPage timing opened by logStart in initContainer.
                Logger.logEnd("LoadClassPage", 2, "EventReport", "LoadClassPage", TCICManager.getInstance().getConfig().getUrl(), "", 0, null, null);

                handlePageFinished();
            }

            @Override
            public void onWebViewPageFinished() {
                Log.i(TAG, "onWebViewPageFinished=>call manualJoinClass");
                // 启动进入课堂流程
                String params = config.getHtmlParams();
                // Starts joining by passing the config's HTML parameters, wrapped in single
                // quotes, to the page's manualJoinClass; this handles a page that finishes after
                // initContainer, while initContainer handles one that finished before.
                contentContainer.evaluateJs("window.manualJoinClass('" + params + "')");
            }

            @Override
            public void closeSplashView() {
                // Do nothing
            }

            @Override
            public void onCustomMessageReceived(String content) {
                // Iterates a copy so listeners that unregister during the callback cannot disturb
                // the loop; referents may already be collected, hence the null check.
                List<WeakReference<TCICEventListener>> tmpListeners = new ArrayList<>(TCICManager.getInstance().getTCICEventListeners());
                for (WeakReference<TCICEventListener> weakListener : tmpListeners) {
                    TCICEventListener tciClassEventListener = weakListener.get();
                    if (tciClassEventListener != null) {
                        tciClassEventListener.onRecvCustomMessage(content);
                    }
                }
            }

            @Override
            public void onReceivedError(int errorCode, String description, long exCode) {
                Logger.logEnd("LoadClassPage", 2, "EventReport", "LoadClassPage", TCICManager.getInstance().getConfig().getUrl(), "", 0, null, null);

                // The web view's description is inserted into the loading-error text; exCode is
                // shown alongside it in the dialog.
                showErrorDialog(TCICInitProvider.context.getString(R.string.error_loading_error, description), exCode);
            }

            @Override
            public void close() {
                Logger.i(TAG, "close", null);
                // The page is torn down and the pending timeout removed before listeners hear
                // onClassExited and TCICManager is reset.
                destroyContainer();
                exitClass();
            }
        });
    }

    /**
     * 初始化日志、缓存和同层渲染，并在页面已加载时启动进入课堂流程
     */
    public void initContainer(Activity activity, TCICClassConfig config) {
        Logger.i(TAG, "initContainer", config.toString());
        // 日志和初始化缓存
        initLoggerAndCache(config);

        // 同层渲染初始化
        if (config.isSameLayerRender()) {
            // 1. 注册标签 DOM
            IX5WebViewExtension x5WebViewExtension = contentContainer.getX5WebViewExtension();
            if (x5WebViewExtension != null) {
                // 2. 创建宿主 WidgetClient 实例的工厂
                WidgetClientFactory factory = new WidgetClientFactory();
                // 3. hack 模式下注册
                X5WebViewHandler x5wh = X5WebViewHandler.getInstance(contentContainer);
                // Hack mode is switched on only around the registerEmbeddedWidget call and
                // switched off right after, whatever the registration result.
                x5wh.registerEmbeddedWidgetHack(true);
                boolean registed = x5WebViewExtension.registerEmbeddedWidget(new String[]{TBS_TCIC_VIDEO_RENDER_TAG}, factory);
                x5wh.registerEmbeddedWidgetHack(false);
                Logger.i(TAG, "getX5WebViewExtension", "render checkpoint [0]: registerEmbeddedWidget: " + registed);
            } else {
                Logger.e(TAG, "render checkpoint [0]: getX5WebViewExtension", "null == x5WebViewExtension");
            }
        }

        // Starts the LoadClassPage timing ended by onPageFinished, onReceivedError or the timeout
        // runnable.
        Logger.logStart("LoadClassPage");
        // Covers a web view that had already finished loading when this runs; otherwise
        // onWebViewPageFinished sends the same command later.
        if (contentContainer.isLoadFinished()) {
            Log.i(TAG, "initContainer=>call manualJoinClass");

            // 启动进入课堂流程
            String params = config.getHtmlParams();
            contentContainer.evaluateJs("window.manualJoinClass('" + params + "')");
        }

        // onAttachedToWindow and onDetachedFromWindow dereference this provider, so initContainer
        // has to be called before the view joins a window.
        keyboardHeightProvider = new KeyboardHeightProvider(activity);

        Logger.i(TAG, "initContainer", "launcher checkpoint [3]" + config.toString());
    }

    @Override
    public void onAttachedToWindow() {
        // Makes this container reachable through TCICManager while attached; onDetachedFromWindow
        // clears it again.
        TCICManager.getInstance().setClassroomContainer(this);
        super.onAttachedToWindow();
        isAttached = true;
        // The observer is set before start() so the first reported height already reaches
        // onKeyboardHeightChanged.
        keyboardHeightProvider.setKeyboardHeightObserver(this);
        keyboardHeightProvider.start();
    }

    /**
     * 监听键盘变化事件
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        postKeyboardChangeEvent(height, orientation);
    }

    public void postKeyboardChangeEvent(int height, int orientation) {
        if (contentContainer == null) {
            Logger.e(TAG, "evaluateJs", "contentContainer not available.");
            return;
        }
        contentContainer.postKeyboardChangeEvent(height, orientation);
    }

    /**
     * Forwards the back press to the page through its registered onBackPressed JavaScript
     * callback, if any, and returns false, so the caller never treats the event as consumed here.
     */
    public boolean onBackPressed() {
        Logger.i(TAG, "onBackPressed", null);
        postTrtcCallback("onBackPressed", new JSONObject());
        return false;
    }


    @Override
    public void onDetachedFromWindow() {
        // Tears down the page and timeout first, then dismisses any error dialog, unregisters from
        // TCICManager and finally stops keyboard tracking.
        destroyContainer();
        if (errInformDialog != null && errInformDialog.isShowing()) {
            errInformDialog.dismiss();
        }
        TCICManager.getInstance().setClassroomContainer(null);
        super.onDetachedFromWindow();
        isAttached = false;
        keyboardHeightProvider.setKeyboardHeightObserver(null);
        keyboardHeightProvider.close();
    }


    public void evaluateJs(String command) {
        if (contentContainer == null) {
            Logger.e(TAG, "evaluateJs", "contentContainer not available.");
            return;
        }
        contentContainer.evaluateJs(command);
    }

    public void sendCustomMessage(String msg) {
        if (contentContainer != null) {
            contentContainer.sendCustomMessage(msg);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //                      life cycle of container
    ///////////////////////////////////////////////////////////////////////////
    public void onResume() {
        Logger.i(TAG, "onResume", "enter");
        if (contentContainer != null) {
            // Resumes the web view's JavaScript timers; onPause leaves them running and only logs.
            contentContainer.resumeTimers();
        }
    }

    public void onPause() {
        Logger.i(TAG, "onPause", "enter");
    }

    public void destroyContainer() {
        // Removing the timeout before release keeps a pending detector from showing a dialog for a
        // page that is already gone.
        removeCallbacksOnMainThread(detectorRunnable);
        releaseContainer();
    }

    private void releaseContainer() {
        if (isReleased) {
            return;
        }
        isReleased = true;
        if (contentContainer != null) {
            // Blanks the page and drops its history before the view is detached from its parent
            // and destroyed.
            contentContainer.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            contentContainer.clearHistory();
            if (null != (ViewGroup) contentContainer.getParent()) {
                ((ViewGroup) contentContainer.getParent()).removeView(contentContainer);
            }
            contentContainer.destroy();
        }
        // Runs under the same once-only guard, so QLiveManager is released a single time per
        // container.
        TCICManager.getInstance().getQLiveManager().release();
    }

    private void initLoggerAndCache(TCICClassConfig tciClassConfig) {
        initLogger(tciClassConfig);
        // Cache resources live under the app's private files directory; the config is set before
        // caching is enabled.
        TIWCacheConfig iwCacheConfig = new TIWCacheConfig();
        iwCacheConfig.userId = tciClassConfig.getUserId();
        iwCacheConfig.resourceDir = context.getFilesDir().toString();
        iwCacheConfig.configUrl = tciClassConfig.getCacheConfigUrl();
        iwCacheConfig.configPath = TCICConstants.CACHE_CONFIG_PATH;
        iwCacheConfig.resourcePath = TCICConstants.CACHE_RESOURCE_PATH;
        TIWCacheManager.getInstance(context).setConfig(iwCacheConfig);
        TIWCacheManager.getInstance(context).enableCache(true);
    }

    private void initLogger(TCICClassConfig tciClassConfig) {
        TIWLoggerConfig iwLoggerConfig = new TIWLoggerConfig();
        iwLoggerConfig.nativeSdkVersion = "1.8.2.20231221-SNAPSHOT";
        iwLoggerConfig.webSdkVersion = "";
        iwLoggerConfig.business = "tcic_sdk";
        iwLoggerConfig.enterId = tciClassConfig.getSchoolId();
        iwLoggerConfig.sdkAppId = 0;
        // The long class id is narrowed to int, so ids above 2147483647 keep only their low 32
        // bits here, while the banner below prints the full long.
        iwLoggerConfig.roomId = (int) tciClassConfig.getClassId();
        iwLoggerConfig.userId = tciClassConfig.getUserId();
        iwLoggerConfig.fileDir = TCICInitProvider.context.getFilesDir().toString();

        Logger.initLogger(TCICInitProvider.context, iwLoggerConfig);

        // Placeholders are filled in order: five strings, the class id through %d, then the user
        // id.
        StringBuilder builder = new StringBuilder();
        builder.append(" \n").append("===============================================================================\n");
        builder.append("============== DeviceType: %s\n");
        builder.append("============== SystemVersion: %s\n");
        builder.append("============== AndroidSdkVersion: %s\n");
        builder.append("============== NativeSdkVersion: %s\n");
        builder.append("============== WebSdkVersion: %s\n");
        builder.append("============== ClassId: %d\n");
        builder.append("============== UserId: %s\n");
        builder.append("===============================================================================");
        String format = builder.toString();

        // Brand and model are joined with no separator.
        String deviceType = TCICConstants.BUILD_BRAND + TCICConstants.BUILD_MODEL;
        String systemVersion = Build.VERSION.RELEASE;
        String androidSdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        String nativeSdkVersion = "1.8.2.20231221-SNAPSHOT";

        String webSdkVersion = tciClassConfig.getCoreVersion();
        long classId = tciClassConfig.getClassId();
        String userId = tciClassConfig.getUserId();
        Logger.i(TAG, "initLogger", String.format(format, deviceType, systemVersion, androidSdkVersion, nativeSdkVersion, webSdkVersion, classId, userId));
    }

    private void postTimeoutDialog() {
        if (isFirstLoad) { // 首次加载时开始超时检测
            runOnMainThread(detectorRunnable, H5_LOAD_TIMEOUT);
            isFirstLoad = false;
        }
    }

    private void handlePageFinished() {
        // Marks the page as finished on the shared config and cancels the load timeout, so a load
        // that ends within H5_LOAD_TIMEOUT never shows the timeout dialog.
        TCICManager.getInstance().getConfig().setPageFinished(true);
        removeCallbacksOnMainThread(detectorRunnable);
        Logger.i(TAG, "handlePageFinished", "launcher checkpoint [4]", 0,
                "handlePageFinished with thread id: " + Thread.currentThread().getId());
    }

    private void postTrtcCallback(String eventName, JSONObject data) {
        // content is only used in log lines; with null data it is just the event name, otherwise
        // "name,{json}".
        String content = eventName;
        if (null != data) {
            content += "," + data;
        }

        // TRTC 回调监听器
        RegisterCallbackParams registerCallbackParams = TCICManager.getInstance().getConfig().getRegisterCallbackParams();
        // Without registered callback params the event is dropped after logging.
        if (registerCallbackParams == null) {
            Logger.i(TAG, "postTRTCCallback", content, 0, "registerCallbackParams is null");
            return;
        }
        TRTCCbHead head = new TRTCCbHead(eventName);
        TrtcCallback trtcCallback = new TrtcCallback(head, data);
        try {
            String strData = trtcCallback.getJson().toString();
            Map<String, String> callbackMap = registerCallbackParams.getCallbackMap();
            // The map links event names to page function names; an event with no entry is dropped.
            // For example an entry onBackPressed to fn yields the command fn({...}) with the
            // TrtcCallback JSON as argument.
            if (callbackMap == null || !callbackMap.containsKey(eventName)) {
                Logger.i(TAG, "postTRTCCallback", content, 0, "not found js callback method");
                return;
            }
            String jsCommand = callbackMap.get(eventName) + "(" + strData + ")";

            Logger.i(TAG, "postTRTCCallback", jsCommand);
            contentContainer.evaluateJs(jsCommand);

        } catch (Exception e) {
            // Any exception while building or sending the command is logged and swallowed.
            Logger.e(TAG, "postTrtcCallback", content, -2, "JSONException happened when postCallback.", e);
        }
    }

    private void showErrorDialog(String description, long exCode) {
        // Does nothing while detached, e.g. when loading fails after the container left its
        // window.
        if (!isAttached) {
            Logger.i(TAG, "showErrorDialog", "isAttached false");
            return;
        }
        Logger.i(TAG, "showErrorDialog", String.format(Locale.getDefault(), "%s, %d", description, exCode));

        // description and exCode are baked into the dialog text only when it is first built; a
        // later error while the dialog still exists reuses the first message.
        if (errInformDialog == null) {

            errInformDialog = new InformDialog(context);
            String message = TCICInitProvider.context.getString(R.string.error_loading_h5_title);
            String option = TCICInitProvider.context.getString(R.string.error_loading_h5_option, description, exCode);
            String positiveStr = TCICInitProvider.context.getString(R.string.ok);
            errInformDialog.setMessageAndOption(message, option, positiveStr);
            errInformDialog.setOnInformListener(new InformDialog.OnInformListener() {
                @Override
                public void onConfirmClick() {
                    // Dropping the reference after dismiss lets the next error build a dialog with
                    // its own text before the class is exited.
                    errInformDialog.dismiss();
                    errInformDialog = null;
                    exitClass();
                }

                @Override
                public void onCancelClick() {
                    // Do nothing
                }
            });
        }

        // Prevents showing the same dialog twice when several errors arrive.
        if (!errInformDialog.isShowing()) {
            errInformDialog.show();
        }
    }

    private void exitClass() {
        // Copy plus null check, as in onCustomMessageReceived, so listener changes or collected
        // listeners do not break the loop.
        List<WeakReference<TCICEventListener>> tmpListeners = new ArrayList<>(TCICManager.getInstance().getTCICEventListeners());
        Logger.i(TAG, "exitClass", "enter with listener size: " + tmpListeners.size());

        for (WeakReference<TCICEventListener> weakListener : tmpListeners) {
            TCICEventListener tciClassEventListener = weakListener.get();
            if (tciClassEventListener != null) {
                tciClassEventListener.onClassExited();
            }
        }

        // Reset happens after every live listener has been told the class exited.
        TCICManager.getInstance().reset();
    }

    private void runOnMainThread(Runnable runnable) {
        TCICManager.getInstance().runOnMainThread(runnable);
    }

    private void runOnMainThread(Runnable runnable, long delayMillis) {
        Logger.d(TAG, "runOnMainThread", delayMillis + "");
        TCICManager.getInstance().runOnMainThread(runnable, delayMillis);
    }

    public void removeCallbacksOnMainThread(Runnable runnable) {
        Logger.d(TAG, "removeCallbacks", null);
        TCICManager.getInstance().removeCallbacks(runnable);
    }

    /**
     * Calls Context.createCredentialProtectedStorageContext by reflection; on lookup or invocation
     * failure the stack trace is printed and null is returned.
     */
    private Context getContextByReflect(Context context) {
        Context ctx = null;
        try {
            Method method = Context.class.getMethod("createCredentialProtectedStorageContext");
            ctx = (Context) method.invoke(context);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return ctx;
    }

    /**
     * Negative ids are rejected up front; for others getResourceName throws NotFoundException when
     * the id is unknown, which maps to false.
     */
    private boolean checkResExistence(Context context, int resId) {
        if (resId < 0) {
            Logger.i(TAG, "checkResExistence", "not config or invalid res id: " + resId);
            return false;
        }

        try {
            String resName = context.getResources().getResourceName(resId);
            return resName != null;
        } catch (Resources.NotFoundException e) {
            Logger.e(TAG, "checkResExistence", resId + "", -1, "res not found", e);
            return false;
        }
    }

    public void setOnWebViewSysFileListener(OnUploadSysPicListener onUploadSysPicListener) {
        contentContainer.setOnWebViewSysFileListener(onUploadSysPicListener);
    }

    /////////////////////////////////////////////////////////Inner class/////////////////////////////////////////////////////////

    public class TimeoutDetectorRunnable implements Runnable {

        /**
         * Private so only the enclosing container creates the detector.
         */
        private TimeoutDetectorRunnable() {
        }

        @Override
        public void run() {
            Logger.logEnd("LoadClassPage", 4, "EventReport", "LoadClassPage", TCICManager.getInstance().getConfig().getUrl(), "", 0, null, null);

            // Shows the timeout message with an id from Utils.getExceptionId, subject to the same
            // attached check and dialog reuse as other errors.
            showErrorDialog(TCICInitProvider.context.getString(R.string.error_loading_timeout), Utils.getExceptionId());
        }

        @NonNull
        @Override
        public String toString() {
            return "LoadH5TimeoutDetectorRunnable";
        }
    }

    public class SplashViewRunnable implements Runnable {

        @Override
        public void run() {
            // Only logs when run.
            Logger.i(TAG, "SplashViewRunnable", null);
        }

        @NonNull
        @Override
        public String toString() {
            return "SplashViewRunnable";
        }
    }
}
