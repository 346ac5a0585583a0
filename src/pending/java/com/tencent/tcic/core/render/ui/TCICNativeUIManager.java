/*
 * Maps each user's layout parameters to a cached TCICTRTCVideoView and forwards add, update and
 * remove requests to the video container. init must run before any layout call: it sets userId,
 * which updateLayout and removeLayout compare against, and it registers a local receiver for
 * keyboard-height broadcasts. The current user's view is treated as the main view and is tracked
 * in mainParams; other users' views count as small windows. addedKeys records which layout keys
 * are already in the container, so a view is added only once until it is removed or reset runs.
 * release unregisters the receiver before the base class cleans up.
 */
package com.tencent.tcic.core.render.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;

import app.render.VideoRenderManager;
import annotation.CommentAdapter;
import broadcast.LocalBroadcastHelper;
import classroom.ClassroomStatus;
import tcic.TCICEngineWrapper;

import com.tencent.tcic.ITCICVideoContainerInterface;
import com.tencent.tcic.TCICManager;
import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.core.model.params.ui.UserLayoutParams;
import com.tencent.tcic.widgets.TCICTRTCVideoView;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TCICNativeUIManager extends VideoRenderManager {
    public static final String TAG = "TCICNativeUIManager";

    // 当前用户ID
    public String userId;
    // 防止小窗口被多次添加
    public final Set<String> addedKeys = new HashSet<>();

    public ITCICVideoContainerInterface containerInterface;
    public KeyboardEventBroadcastReceiver keyboardReceiver;

    public TCICNativeUIManager(ITCICVideoContainerInterface containerInterface) {
        this.containerInterface = containerInterface;
    }

    @Override
    public ITCICVideoView removeVideoView(String key, int viewType) {
        // The video key is built from the same key and view type that getVideoView caches by, so
        // this removes only that cache entry.
        String tag = getVideoKey(key, viewType);
        return videoViews.remove(tag);
    }

    @Override
    public Map<String, UserLayoutParams> getLayoutParams() {
        return layoutParams;
    }

    @Override
    public UserLayoutParams getMainParams() {
        return mainParams;
    }

    @Override
    public Map<String, UserLayoutParams> getLayoutParamsByUserId() {
        // Re-keys the layouts by user ID, so a user with several view types keeps only one entry,
        // whichever the HashMap iterates last.
        Map<String, UserLayoutParams> layoutParamsByUserId = new HashMap<>(32);
        Collection<UserLayoutParams> values = layoutParams.values();
        for (UserLayoutParams params : values) {
            layoutParamsByUserId.put(params.getUserId(), params);
        }

        return layoutParamsByUserId;
    }

    @Override
    public void release() {
        unregisterKeyboardReceiver(context);
        super.release();
    }

    public ITCICVideoContainerInterface getContainerInterface() {
        return containerInterface;
    }

    @Override
    public VideoRenderManager init(Context context, TCICEngineWrapper roomManager) {
        super.init(context, roomManager);
        userId = TCICManager.getInstance().getConfig().getUserId();
        // Registered here and unregistered in release, so keyboard events reach the container only
        // between those two calls.
        registerKeyboardReceiver(context);
        return this;
    }

    /**
     * 更新画面布局
     * @param params 画面布局
     */
    @Override
    public void updateLayout(UserLayoutParams params) {
        Logger.i("TCICTRTCVideoManager", "updateLayout", params.toString());
        // containsValue uses UserLayoutParams equality; an equal entry already present means only
        // an update is sent to the container.
        if (!layoutParams.containsValue(params)) {
            layoutParams.put(params.getKey(), params);
            TCICTRTCVideoView videoView = (TCICTRTCVideoView) getVideoView(params.getUserId(), params.getViewType());
            // Other users' views are added once per layout key; later new params for that key
            // update layoutParams without adding the view again.
            if (!userId.equals(params.getUserId())) { // 其他用户的小窗口只添加一次
                if (!addedKeys.contains(params.getKey())) {
                    containerInterface.addVideoView(videoView, params);
                    addedKeys.add(params.getKey());
                }
            } else {
                // The current user's view is added only while no main layout exists, but
                // mainParams is replaced on every new layout. A second local layout with another
                // viewType therefore becomes main without being added.
                if (this.mainParams == null) {
                    containerInterface.addVideoView(videoView, params);
                    addedKeys.add(params.getKey());
                }
                this.mainParams = params;
            }
        } else {
            containerInterface.updateVideoView(params);
        }
    }

    /**
     * 释放所有资源
     */
    @Override
    public void reset() {
        super.reset();
        // Clearing the keys after the base reset lets the next layouts add their views to the
        // container again.
        addedKeys.clear();
    }

    /**
     * 设置视频容器
     *
     * @param TESTContainerInterface 视频容器
     */
    @CommentAdapter
    public void setContainerInterface(ITCICVideoContainerInterface TESTContainerInterface) {
        this.containerInterface = TESTContainerInterface;
    }

    /**
     * 根据用户ID和ViewType获取视频渲染画面，不存在时新建并缓存
     * @param userId 主播用户ID
     * @param viewType 视频渲染通道类型
     * @return 对应的视频渲染画面View
     */
    @Override
    public ITCICVideoView getVideoView(String userId, int viewType) {
        String tag = getVideoKey(userId, viewType);
        Logger.i(TAG, "getVideoView", "tag: " + tag + ", userId" + userId);
        ITCICVideoView view = null;
        // A cached view has its userId refreshed before it is returned; otherwise a new
        // black-background view is created and cached under the same tag.
        view = videoViews.get(tag);

        if (view != null) {
            ((TCICTRTCVideoView) view).setUserId(userId);
            return view;
        }

        TCICTRTCVideoView tcVideoView = new TCICTRTCVideoView(context);
        tcVideoView.setBackgroundColor(Color.BLACK);
        tcVideoView.setUserId(userId);
        tcVideoView.setKey(tag);
        videoViews.put(tag, tcVideoView);
        return tcVideoView;
    }

    /**
     * 移除布局
     *
     * @param params 布局参数
     */
    @Override
    public void removeLayout(UserLayoutParams params) {
        if (!layoutParams.containsValue(params)) {
            // 未添加的路不需要移除
            return;
        }
        // The view stays cached in videoViews, so a later updateLayout for the same user and type
        // reuses it.
        layoutParams.remove(params.getKey());

        TCICTRTCVideoView view = (TCICTRTCVideoView) getVideoView(params.getUserId(), params.getViewType());
        // For the current user, capture stops only for viewType 0, while mainParams is cleared for
        // any viewType.
        if (userId.equals(params.getUserId())) {
            // viewType 为 0 时停止本地采集
            if (params.getViewType() == 0) {
                roomManager.stopLocalVideo();
                roomManager.stopLocalAudio();
            }
            mainParams = null;
        }
        addedKeys.remove(params.getKey());
        containerInterface.removeVideoView(view);
    }

    /**
     * 取消键盘广播接收注册
     *
     * @param context 上下文信息
     */
    private void unregisterKeyboardReceiver(Context context) {
        LocalBroadcastHelper.getInstance(context).unregisterReceiver(keyboardReceiver);
    }

    /**
     * 暂停/恢复主画面采集和渲染
     *
     * @param pause true: 暂停;false: 恢复
     */
    @Override
    public void muteLocal(boolean pause) {
        // 主画面还未初始化时不处理
        if (mainParams != null) {
            // Only channels that ClassroomStatus reports as on are muted or unmuted, so this does
            // not switch on a camera or mic that was off.
            if (ClassroomStatus.getInstance().isCamera()) {
                roomManager.getTrtcCloud().muteLocalVideo(pause);
            }
            if (ClassroomStatus.getInstance().isMic()) {
                roomManager.getTrtcCloud().muteLocalAudio(pause);
            }
        }
    }

    /**
     * 注册键盘弹起或收起广播
     *
     * @param context 上下文信息
     */
    private void registerKeyboardReceiver(Context context) {
        // The receiver instance is reused, so registering again after release uses the same
        // object.
        if (keyboardReceiver == null) {
            keyboardReceiver = new KeyboardEventBroadcastReceiver();
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.tcic.core.render.ui.ACTION_KEYBOARD_EVENT");
        LocalBroadcastHelper.getInstance(context).registerReceiver(keyboardReceiver, filter);
    }

    public class KeyboardEventBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!action.equals("com.tencent.tcic.core.render.ui.ACTION_KEYBOARD_EVENT")) {
                Logger.i(TAG, "onReceive", "unsupport action:" + action);
                return;
            }

            // A missing "height" extra is read as 0.
            int keyboardHeight = intent.getIntExtra("height", 0);
            Logger.i(TAG, "onReceive", "soft keyboard height: " + keyboardHeight);

            // Events that arrive while no container is set are logged and dropped.
            if (containerInterface == null) {
                Logger.i(TAG, "onReceive", "mainRenderView is null");
                return;
            }

            containerInterface.onKeyboardHeightChanged(keyboardHeight);
        }
    }
}
