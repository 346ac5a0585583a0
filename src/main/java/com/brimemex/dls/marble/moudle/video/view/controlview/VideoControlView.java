/*
 * Abstract FrameLayout base for video control overlays. It ties a view to a VideoModel and to that
 * model's session from PlayerManager, and turns player callbacks into progress and state updates
 * for subclasses. setVideoModel normalizes the URL, fetches the session and calls loadCover;
 * bindPlayerState then maps the session's state code to one of the abstract show or on methods.
 * Progress flows from onProgress, refreshProgress and updateProgress into publishProgress, which
 * derives a percentage and hands it to the listener and to updateProgressView. Showing and hiding
 * the control layer uses the session's buffering flag as the record of whether the layer is shown,
 * and a handler message fades the layer out later.
 */
package com.brimemex.dls.marble.moudle.video.view.controlview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bratelor.dls.marble.basesdk.utils.AnimUtils;
import com.brimemex.dls.marble.moudle.video.view.playview.VideoPlayView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import videocallback.VideoPlayerCallback;

import app.video.state.PlayerManager;
import app.video.state.VideoDataHolder;
import app.video.state.VideoModel;

public abstract class VideoControlView extends FrameLayout implements VideoPlayerCallback {

    /**
     * Receives the position and the resolved duration each time publishProgress runs, before the
     * subclass redraws.
     */
    public interface VideoProgressListener {
        void onPositionChanged(int time, int duration);
    }

    public static final int ANIM_DURATION_MS = 300;
    /**
     * Delay before the control layer fades out after showControlLayer(true).
     */
    public static final int HIDE_DELAY_MS = 2500;
    public static final int MSG_HIDE_CONTROLS = 0;

    public VideoPlayView videoPlayView;
    /**
     * Starts as the empty model rather than null, so comparisons against VideoModel.getEmpty()
     * treat an unbound view as having no video.
     */
    public VideoModel videoModel = VideoModel.getEmpty();
    public VideoProgressListener progressListener;
    /**
     * Session from PlayerManager for the current model. Besides state and progress, its buffering
     * flag records whether the control layer is currently shown.
     */
    public VideoDataHolder playerState;
    /**
     * Set on attach and cleared on detach. The subclass state methods and the layer show and hide
     * methods check it.
     */
    public boolean attached = false;
    /**
     * Runs on the looper of the constructing thread, which for a view is normally the UI thread;
     * it carries out the delayed hide.
     */
    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_HIDE_CONTROLS: {
                    // Drops any other pending hide so one fade covers them all. The layer is
                    // hidden only if it is marked shown; the mark is then cleared and the views
                    // fade rather than vanish.
                    removeMessages(MSG_HIDE_CONTROLS);
                    if (!playerState.isBuffering()) return;
                    playerState.setBuffering(false);
                    hideControlLayerViews(false);
                    break;
                }
            }
        }
    };

    /**
     * Filled lazily from getControlLayerView and kept after that.
     */
    public View[] controlLayerViews = null;

    public VideoControlView(@NonNull Context context) {
        super(context);
    }

    public VideoControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 该方法封装了设置VideoModel和设置VideoPlayView在内的两个步骤
     *
     * @param videoPlayView 关联的VideoPlayView
     * @param videoModel    本次播放的视频
     * @return 返回当前ControlView的引用，用于链式调用
     */
    public VideoControlView bind(@NonNull VideoPlayView videoPlayView, @NonNull VideoModel videoModel) {
        setVideoModel(videoModel);
        setVideoPlayView(videoPlayView);
        return this;
    }

    /**
     * 获取当前关联的VideoModel
     *
     * @return 返回当前的VideoModel
     */
    public VideoModel getVideoModel() {
        return videoModel;
    }

    /**
     * 获取当前关联的VideoPlayView
     *
     * @return 返回当前的VideoPlayView
     */
    public VideoPlayView getVideoPlayView() {
        return videoPlayView;
    }

    /**
     * 设置当前关联的VideoModel，参数为空时使用空对象；视频Url统一使用https，并让{@link PlayerManager}
     * 为该对象创建一个{@link VideoDataHolder}，随后加载封面
     *
     * @param videoModel 本次播放的视频
     * @return 返回当前ControlView的引用，用于链式调用
     */
    public VideoControlView setVideoModel(@NonNull VideoModel videoModel) {
        // Despite the annotation, a null argument is replaced with the empty model.
        if (videoModel == null) {
            videoModel = VideoModel.getEmpty();
        }
        // Normalizing first means the session lookup, the stored field and loadCover all see the
        // https form of the URL.
        normalizeUrl(videoModel);
        playerState = PlayerManager.getInstance().createSession(videoModel);
        this.videoModel = videoModel;
        // Subclasses bind the session and replay its state here, so the overlay reflects the model
        // right away.
        loadCover(videoModel);
        return this;
    }

    /**
     * 设置当前ControlView所要关联的{@link VideoPlayView}，
     *
     * @param videoPlayView 关联的VideoPlayView
     * @return 返回当前ControlView的引用，用于链式调用
     */
    public VideoControlView setVideoPlayView(@NonNull VideoPlayView videoPlayView) {
        this.videoPlayView = videoPlayView;
        return this;
    }

    public void normalizeUrl(VideoModel videoModel) {
        // Live streams and null URLs are left untouched.
        if (videoModel.isLive()) return;
        if (videoModel.getVideoUrl() == null) return;
        if (!videoModel.getVideoUrl().startsWith("http")) {
            videoModel.setVideoUrl("https:" + videoModel.getVideoUrl());
        } else {
            videoModel.setVideoUrl(videoModel.getVideoUrl().replace("http:", "https:"));
        }
    }

    public boolean isAttached() {
        return attached;
    }

    public final void hideControls(boolean immediate) {
        // An immediate hide skips the animation and leaves the buffering flag as it is. Otherwise
        // a hide message is posted with no delay, and the handler checks and clears the flag
        // before fading.
        if (immediate) {
            hideControlLayerViews(true);
        } else {
            handler.removeMessages(MSG_HIDE_CONTROLS);
            handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 0);
        }
    }

    public void hideControlLayerViews(boolean immediate) {
        if (!isAttached()) return;
        // The array is cached, so getControlLayerView is called only once per instance unless it
        // returns null.
        final View[] layers = getControlLayerViewDelegate();
        if (layers == null) return;
        for (View view : layers) {
            if (immediate) {
                // setViewVisible uses INVISIBLE, so the views keep their layout space.
                setViewVisible(view, false);
            } else {
                // Fades from the current alpha over 300 ms.
                AnimUtils.animateAlphaFromCurrent(view, 0.0F, ANIM_DURATION_MS);
            }
        }
    }

    private View[] getControlLayerViewDelegate() {
        if (controlLayerViews == null) controlLayerViews = getControlLayerView();
        return controlLayerViews;
    }

    public final void bindPlayerState(@NonNull VideoModel videoModel) {
        // Stores the model's session before anything below reads playerState.
        playerState = PlayerManager.getInstance().createSession(videoModel);
        // Resets the displayed progress from the session before the state switch.
        updateProgress(playerState.getCurrentPos(), playerState.getDuration());
        // 按会话记录的播放状态切换界面
        switch (playerState.getSeekPos()) {
            case 0: {
                onInit();
                break;
            }
            case 1: {
                showPlayingState();
                break;
            }
            case 2: {
                showPausedState();
                break;
            }
            case 3: {
                showLoadingState();
                break;
            }
            case 5: {
                onPause();
                break;
            }
            case 6:
            case 7: {
                showCompletedState();
                break;
            }
            case 8: {
                onInit();
                break;
            }
            case 9: {
                onError();
                break;
            }
        }
    }

    /**
     * Returns the views that fade in and out as the control layer; a non-null result is cached.
     */
    public abstract View[] getControlLayerView();

    /** Binds the session of the model and loads its cover. */
    public abstract void loadCover(@NonNull VideoModel videoModel);

    /** Session state 1 (prepared): loading, with the pause icon. */
    public abstract void showPlayingState();

    /** Session state 2 (playing): controls clear of loading, with the pause icon. */
    public abstract void showPausedState();

    /** Session state 3 (buffering). */
    public abstract void showLoadingState();

    /** Session states 6 and 7 (completed, stopped): replay shown. */
    public abstract void showCompletedState();

    /**
     * frontProgress is the derived 0-100 percentage, and backProgress is the percent value passed
     * to publishProgress.
     */
    public abstract void updateProgressView(int currentTime, int totalTime, int frontProgress, int backProgress);

    @Override
    public void onAttachedToWindow() {
        // The flag is set before loadCover so the state methods it triggers pass their attached
        // checks and draw the session's current state.
        attached = true;
        if (videoModel != null) loadCover(videoModel);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onProgress(int position, int duration, int percent) {
        publishProgress(position, duration, percent);
    }

    /**
     * 播放结束时调用，将进度刷新为视频的完整时长，以保证进度条显示完整
     */
    public void refreshProgress() {
        int progress = 0;
        // Position and duration both come from the model's getHeight value, which yields 100
        // percent: 90000 and 90000 give 90000 * 100 / 90000 = 100. For the empty model both are 0,
        // so publishProgress returns without updating.
        if (!VideoModel.getEmpty().equals(videoModel)) {
            progress = videoModel.getHeight();
        }
        publishProgress(progress, progress, 100);
    }

    public void updateProgress(int position, int duration) {
        // The caller's duration lands in the percent slot. Passing 0 as the duration triggers the
        // getHeight fallback in publishProgress.
        publishProgress(position, 0, duration);
    }

    public void publishProgress(int position, int duration, int percent) {
        // A zero duration is replaced by the model's getHeight value. If there is no real model,
        // nothing is published.
        if (duration == 0) {
            if (videoModel == null || VideoModel.getEmpty().equals(videoModel)) {
                return;
            } else {
                duration = videoModel.getHeight();
            }
        }
        // Integer percentage: position 30000 with duration 120000 gives 25. A duration still 0
        // after the fallback divides by 1 instead of throwing.
        int p = position * 100 / (duration == 0 ? 1 : duration);
        // The listener gets the resolved duration before the subclass redraws.
        if (progressListener != null) progressListener.onPositionChanged(position, duration);
        updateProgressView(position, duration, p, percent);
    }

    public final void setViewVisible(View view, boolean visible) {
        if (view == null) return;
        // INVISIBLE rather than GONE keeps the layout from shifting when overlays toggle; null
        // views are ignored.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setVideoProgressChangeListener(VideoProgressListener listener) {
        this.progressListener = listener;
    }


    /**
     * Passing true schedules the hide after HIDE_DELAY_MS. Passing false only cancels pending
     * hides, so the layer stays until the next call.
     */
    public final void showControlLayer(boolean delayCount) {
        if (playerState == null) return;
        // Fades in only when the layer is not already marked shown, then marks it.
        if (!playerState.isBuffering()) {
            showControlLayerViews();
            playerState.setBuffering(true);
        }
        // Every call cancels the pending hide, so repeated calls push the hide back to a full 2500
        // ms after the latest one.
        handler.removeMessages(MSG_HIDE_CONTROLS);
        if (delayCount) handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, HIDE_DELAY_MS);
    }

    public void showControlLayerViews() {
        if (!isAttached()) return;
        final View[] layers = getControlLayerViewDelegate();
        if (layers == null) return;
        for (View view : layers) {
            AnimUtils.animateAlphaFromCurrent(view, 1.0F, ANIM_DURATION_MS);
        }
    }

    public final void toggleControls() {
        if (playerState == null) return;
        // If the layer is shown, this posts an immediate fading hide. If it is hidden, this shows
        // it and starts the hide timer.
        if (playerState.isBuffering()) {
            hideControls(false);
        } else {
            showControlLayer(true);
        }
    }
}
