// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.tcic.core.Config;
import com.tencent.tcic.core.IActivityUtils;
import com.tencent.tcic.core.TCICQLiveManager;
import com.tencent.tcic.core.TCICUIManager;
import com.tencent.tcic.core.TCICVideoManager;
import com.tencent.tcic.tbs.listener.TbsInstallListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The SDK's hub: the class config, its managers, the listeners and the main-thread runner. */
public class TCICManager {
    private static final TCICManager INSTANCE = new TCICManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<WeakReference<TCICEventListener>> eventListeners = new CopyOnWriteArrayList<>();
    private final List<TbsInstallListener> x5Listeners = new CopyOnWriteArrayList<>();
    private final TCICVideoManager videoManager = new TCICVideoManager();
    private final TCICUIManager uiManager = new TCICUIManager();
    private final TCICQLiveManager qLiveManager = new TCICQLiveManager();
    private Config config = new Config();
    private ITCICVideoContainerInterface videoRenderContainer;
    private WeakReference<View> classroomContainer = new WeakReference<>(null);
    private IActivityUtils activityUtils;
    private boolean background;

    public static TCICManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public TCICVideoManager getVideoManager() {
        return videoManager;
    }

    public TCICUIManager getUiManager() {
        return uiManager;
    }

    public TCICQLiveManager getQLiveManager() {
        return qLiveManager;
    }

    /** The X5 web core that the classroom page needs is installed by the TBS service, which does not run here. */
    public boolean isX5InstallSuccess() {
        return false;
    }

    public boolean isX5StaticMethod() {
        return false;
    }

    public void addX5Listener(TbsInstallListener listener) {
        if (!x5Listeners.contains(listener)) x5Listeners.add(listener);
    }

    public void removeX5Listener(TbsInstallListener listener) {
        x5Listeners.remove(listener);
    }

    public void addTCICEventListener(TCICEventListener listener) {
        eventListeners.add(new WeakReference<>(listener));
    }

    public void removeTCICEventListener(TCICEventListener listener) {
        for (WeakReference<TCICEventListener> ref : eventListeners) {
            TCICEventListener l = ref.get();
            if (l == null || l == listener) eventListeners.remove(ref);
        }
    }

    public List<WeakReference<TCICEventListener>> getTCICEventListeners() {
        return new ArrayList<>(eventListeners);
    }

    public void setVideoRenderContainer(ITCICVideoContainerInterface container) {
        videoRenderContainer = container;
    }

    public ITCICVideoContainerInterface getVideoRenderContainer() {
        return videoRenderContainer;
    }

    public void setClassroomContainer(View container) {
        classroomContainer = new WeakReference<>(container);
    }

    public void setActivityUtils(IActivityUtils activityUtils) {
        this.activityUtils = activityUtils;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    /** The page's embedded widget for this user and stream was created or removed. */
    public void onAddRenderCallback(String userId, int streamType) {
    }

    public void onRemoveRenderCallback(String userId, int streamType) {
    }

    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else mainHandler.post(runnable);
    }

    public void runOnMainThread(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    /** Leaves the class: a fresh config, and the managers and listeners cleared. */
    public void reset() {
        config = new Config();
        videoManager.reset();
        uiManager.reset();
        qLiveManager.release();
        eventListeners.clear();
        videoRenderContainer = null;
        classroomContainer = new WeakReference<>(null);
    }
}
