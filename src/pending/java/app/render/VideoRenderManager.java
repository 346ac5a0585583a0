/*
 * Holds the video views and layout params of rendered users, each keyed by user id and stream
 * type, along with the local user's layout params. Building views is left to subclasses. init
 * binds the context and engine wrapper, and setLocalMute later calls through that wrapper. release
 * clears all three stores and drops the wrapper, but keeps the context.
 */
package app.render;

import android.content.Context;

import com.tencent.tcic.core.model.params.ui.UserLayoutParams;
import com.tencent.tcic.core.render.ui.ITCICVideoView;

import classroom.ClassroomStatus;

import tcic.TCICEngineWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class holding the video views and layout params of the rendered users.
 */
public abstract class VideoRenderManager {

    public static final String ACTION_KEYBOARD_EVENT = "com.tencent.tcic.core.render.ui.ACTION_KEYBOARD_EVENT";

    public static String makeKey(String userId, int streamType) {
        // User u1 with stream type 0 gives "u1_0", the same form as
        // InternalVideoRenderView.getStreamKey.
        return userId + "_" + streamType;
    }

    public final Map<String, ITCICVideoView> videoViews = new HashMap<>();
    public final Map<String, UserLayoutParams> layoutParams = new HashMap<>();
    public Context context;
    public TCICEngineWrapper engineWrapper;
    public UserLayoutParams localLayoutParams;

    public void onLayoutAdded(UserLayoutParams params) {

    }

    public void onLayoutRemoved(UserLayoutParams params) {

    }

    public Map<String, UserLayoutParams> getLayoutParams() {
        // Returns the live map, so changes made by callers change this manager.
        return layoutParams;
    }

    public Map<String, UserLayoutParams> getLayoutParamsByUserId() {
        // Re-keys by user id alone. A user with several streams keeps whichever entry the
        // iteration reaches last, and HashMap order is unspecified.
        Map<String, UserLayoutParams> map = new HashMap<>(32);
        for (UserLayoutParams params : layoutParams.values()) {
            map.put(params.getUserId(), params);
        }
        return map;
    }

    public void release() {
        clear();
        engineWrapper = null;
    }

    /**
     * Binds the context and the engine wrapper.
     *
     */
    public VideoRenderManager init(
            Context context,
            TCICEngineWrapper engineWrapper
    ) {
        this.context = context;
        this.engineWrapper = engineWrapper;
        return this;
    }

    public Map<String, ITCICVideoView> getVideoViews() {
        // Returns the live map, not a copy.
        return videoViews;
    }

    public abstract ITCICVideoView createVideoViewForStream(String userId, int streamType);

    public abstract ITCICVideoView createVideoView(String userId, int streamType);

    public UserLayoutParams getLocalLayoutParams() {
        return localLayoutParams;
    }

    public void clear() {
        videoViews.clear();
        layoutParams.clear();
        localLayoutParams = null;
    }


    public void setLocalMute(boolean mute) {
        // Nothing happens until local layout params exist. One flag then drives both mutes: video
        // only while the classroom reports the camera on, and audio only while the mic is on.
        if (localLayoutParams != null) {
            if (ClassroomStatus.getInstance().isCamera()) {
                engineWrapper.getTrtcCloud().muteLocalVideo(mute);
            }
            if (ClassroomStatus.getInstance().isMic()) {
                engineWrapper.getTrtcCloud().muteLocalAudio(mute);
            }
        }
    }

}
