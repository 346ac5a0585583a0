package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.SuperPlayerVodBinding2;

import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.player.Player;
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerItem;
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerModel;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

import player.VideoQuality;

import playercallback.VerticalBackCallback;
import playercallback.VerticalFullScreenCallBack;

/**
 * The video page's player: plays a {@link VideoPlayerModel} through {@link TXVodPlayer} into the
 * {@link TXCloudVideoView} of superplayer_vod_view, whose control layers (window, full screen, float)
 * pass the user's actions to it as their {@link Player.PlayerCallback}; the one of the current mode is
 * shown. Full screen turns the activity to landscape and lets the view fill it; the host hears of
 * every user action through {@link PlayerViewCallback}.
 */
public class SuperPlayerView extends FrameLayout {

    /** What the player tells its host page. */
    public interface PlayerViewCallback {
        void onStartFullScreen();

        void onStopFullScreen();

        void onBackClick();

        void onMoreClick(VideoPlayerModel videoPlayerModel);

        void onShareClick(VideoPlayerModel videoPlayerModel);

        /** The video is paid and not bought: the user tapped the buy button. */
        void onBuyClick();

        /** The video failed to load and the user tapped the failure message. */
        void onRetryClick();

        /** Playback started for the first time since the last playWithModel. */
        void onPlayerReady();

        void onPlayComplete();

        /** Playback ended and the model has a next video: the player asks the host to open it. */
        void onVideoItemClick(VideoPlayerItem videoModel, boolean isFullScreen);

        default void onCastClick() {
        }
    }

    /** Whether the player may turn the screen to landscape, and turning it back to portrait. */
    public final class OrientationUtils {
        private boolean interceptLandSpace;

        /** A portrait video is shown full screen by its host in portrait: landscape is refused. */
        public void setIsNeedInterceptLandSpace(boolean intercept) {
            interceptLandSpace = intercept;
        }

        public boolean isNeedInterceptLandSpace() {
            return interceptLandSpace;
        }

        /** Turns the activity back to portrait if the player had turned it. */
        public void backToProtVideo() {
            Activity activity = getActivity();
            if (activity != null && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    private final OrientationUtils orientationUtils = new OrientationUtils();
    private final SuperPlayerVodBinding2 binding;
    private final Player[] controllers;
    private final TXCloudVideoView videoView;
    private final TXVodPlayer vodPlayer;
    private final ImageView moreBtn;
    private final ImageView fullScreenBtn;
    private final TextView messageView;

    private PlayerViewCallback callback;
    private VerticalFullScreenCallBack verticalFullScreenCallBack;
    private VerticalBackCallback verticalBackCallback;

    private VideoPlayerModel model;
    private String source = "";
    private SuperPlayerDef.PlayerState playerState = SuperPlayerDef.PlayerState.END;
    private SuperPlayerDef.PlayerState shownState;
    private SuperPlayerDef.PlayerMode playerMode = SuperPlayerDef.PlayerMode.WINDOW;
    private boolean autoPlay = SuperPlayerConfig.getInstance().autoPlay;
    private boolean manualPause;
    private boolean readyReported;
    private boolean verticalScreen;
    private boolean verticalFullScreen;
    private int playProgress;
    private ViewGroup.LayoutParams windowLayoutParams;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        binding = SuperPlayerVodBinding2.inflate(LayoutInflater.from(context), this, true);
        videoView = binding.videoView;
        controllers = new Player[]{binding.windowPlayer, binding.fullScreenPlayer, binding.floatPlayer};
        for (Player controller : controllers) {
            controller.setCallback(controllerCallback);
        }
        moreBtn = binding.windowPlayer.binding.superplayerIvShareMore;
        fullScreenBtn = binding.windowPlayer.binding.superplayerIvFullscreen;
        showControllerOf(playerMode);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setVisibility(GONE);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        vodPlayer = new TXVodPlayer(context);
        vodPlayer.setPlayerView(videoView);
        vodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                onPlayerEvent(event, param);
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
            }
        });

        moreBtn.setOnClickListener(v -> {
            if (callback != null && model != null) callback.onMoreClick(model);
        });
        messageView.setOnClickListener(v -> {
            if (callback != null) callback.onBuyClick();
        });
    }

    /** What the control layers ask of the player. */
    private final Player.PlayerCallback controllerCallback = new Player.PlayerCallback() {
        @Override
        public void onBackPressed(SuperPlayerDef.PlayerMode mode) {
            if (verticalBackCallback != null && verticalBackCallback.onVerticalBack()) return;
            if (playerMode != SuperPlayerDef.PlayerMode.WINDOW) {
                exitFullScreen();
            } else if (callback != null) {
                callback.onBackClick();
            }
        }

        @Override
        public void onPlayerModeChanged(SuperPlayerDef.PlayerMode mode) {
            if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN && verticalFullScreenCallBack != null
                    && verticalFullScreenCallBack.onVerticalFullScreen()) return;
            switchPlayMode(mode);
        }

        @Override
        public void onPlayModeSelected(SuperPlayerDef.PlayerMode playMode) {
            onPlayerModeChanged(playMode);
        }

        @Override
        public void onFullScreenExit() {
            exitFullScreen();
        }

        @Override
        public void onPause() {
            pause();
            manualPause = true;
        }

        @Override
        public void onResume() {
            if (playerState == SuperPlayerDef.PlayerState.END && model != null) {
                playWithModel(model, source);
            } else {
                resume();
            }
        }

        @Override
        public void onReplay() {
            if (model != null) playWithModel(model, source);
        }

        @Override
        public void onSeekTo(int position) {
            seekTo(position);
        }

        @Override
        public void onSpeedChange(float rate) {
            vodPlayer.setRate(rate);
        }

        @Override
        public void onMirrorChanged(boolean mirror) {
            vodPlayer.setMirror(mirror);
        }

        @Override
        public void onHardwareDecodeChanged(boolean enable) {
            vodPlayer.enableHardwareDecode(enable);
        }

        @Override
        public void onPlayEpisode(VideoPlayerItem item, boolean refreshList) {
            if (callback != null) callback.onVideoItemClick(item, playerMode != SuperPlayerDef.PlayerMode.WINDOW);
        }

        @Override
        public void onRetry() {
            if (callback != null) callback.onRetryClick();
        }

        @Override
        public void onShare() {
            if (callback != null && model != null) callback.onShareClick(model);
        }

        @Override
        public void onPayment() {
            if (callback != null) callback.onBuyClick();
        }

        @Override
        public void onCast() {
            if (callback != null) callback.onCastClick();
        }

        @Override
        public boolean isPlaying() {
            return playerState == SuperPlayerDef.PlayerState.PLAYING;
        }

        // Played as one stream at one quality; the layers' other reports need nothing here.
        @Override public void onPip(boolean isPip) {}
        @Override public void onTogglePlay() {}
        @Override public void onSpeedChanged(boolean selected) {}
        @Override public void onQualityChange(VideoQuality quality) {}
        @Override public void onUnlock() {}
        @Override public void onLock() {}
        @Override public void onSizeChanged(int width, int height) {}
        @Override public void onStart() {}
        @Override public void onComplete() {}
        @Override public void onPrepared() {}
        @Override public void onError() {}
        @Override public void onBuffering() {}
    };

    public void setPlayerViewCallback(PlayerViewCallback callback) {
        this.callback = callback;
    }

    public void setOnVerticalFullScreenCallBack(VerticalFullScreenCallBack callBack) {
        verticalFullScreenCallBack = callBack;
    }

    public void setOnVerticalBackCallBack(VerticalBackCallback callBack) {
        verticalBackCallback = callBack;
    }

    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    public ImageView getMoreBtn() {
        return moreBtn;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return playerState;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return playerMode;
    }

    /** The playback position in seconds. */
    public int getPlayProgress() {
        return playProgress;
    }

    /** Whether the last pause came from the user's tap (the page then does not resume by itself). */
    public boolean isManualPause() {
        return manualPause;
    }

    /** Whether the next video starts by itself once loaded. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Plays the model's url from its saved position (elapse, in seconds), or from the beginning when
     * it is played again after it ended. A paid video that is not bought comes without a url: the
     * buy button is shown instead.
     */
    public void playWithModel(VideoPlayerModel model, String source) {
        boolean replay = model == this.model && playerState == SuperPlayerDef.PlayerState.END && readyReported;
        this.model = model;
        this.source = source == null ? "" : source;
        readyReported = false;
        manualPause = false;
        playProgress = replay || model.getElapse() == null ? 0 : model.getElapse();
        for (Player controller : controllers) controller.setTitle(model.getTitle() == null ? "" : model.getTitle());
        // The full-screen layer offers the model's list: its next button and list ask the host to open one.
        binding.fullScreenPlayer.setVideoModel(model);
        List<VideoPlayerItem> videos = model.getVideos();
        int current = 0;
        for (int i = 0; videos != null && i < videos.size(); i++) {
            if (TextUtils.equals(videos.get(i).getId(), model.getId())) current = i;
        }
        binding.fullScreenPlayer.setEpisodes(videos, current);
        vodPlayer.stopPlay(true);
        if (TextUtils.isEmpty(model.getUrl())) {
            boolean locked = !Boolean.TRUE.equals(model.isFree()) && !Boolean.TRUE.equals(model.getPurchase());
            if (locked) showMessage("购买后观看完整视频");
            playerState = locked ? SuperPlayerDef.PlayerState.END : SuperPlayerDef.PlayerState.ERROR;
            updatePlayButton();
            return;
        }
        messageView.setVisibility(GONE);
        playerState = SuperPlayerDef.PlayerState.PREPARING;
        vodPlayer.setAutoPlay(autoPlay);
        vodPlayer.setStartTime(playProgress);
        vodPlayer.startVodPlay(model.getUrl());
        if (!autoPlay) playerState = SuperPlayerDef.PlayerState.PAUSE;
        updatePlayButton();
    }

    private void onPlayerEvent(int event, Bundle param) {
        switch (event) {
            case TXVodPlayer.PLAY_EVT_PLAY_BEGIN:
                playerState = SuperPlayerDef.PlayerState.PLAYING;
                messageView.setVisibility(GONE);
                if (!readyReported) {
                    readyReported = true;
                    if (callback != null) callback.onPlayerReady();
                }
                break;
            case TXVodPlayer.PLAY_EVT_PLAY_PROGRESS:
                playProgress = param.getInt("EVT_PLAY_PROGRESS_MS") / 1000;
                for (Player controller : controllers) {
                    controller.onProgress(playProgress, param.getInt("EVT_PLAY_DURATION_MS") / 1000);
                }
                break;
            case TXVodPlayer.PLAY_EVT_PLAY_END:
                onPlayEnd(0);
                playNext();
                break;
            case TXVodPlayer.PLAY_ERR_NET_DISCONNECT:
            case TXVodPlayer.PLAY_ERR_GET_PLAYINFO_FAIL:
                onLoadError();
                break;
            default:
                break;
        }
        updatePlayButton();
    }

    /** Asks the host to open the video after the current one in the model's list, if there is one. */
    private void playNext() {
        if (model == null || !model.getHasNext() || callback == null) return;
        List<VideoPlayerItem> videos = model.getVideos();
        if (videos == null) return;
        for (int i = 0; i < videos.size() - 1; i++) {
            if (TextUtils.equals(videos.get(i).getId(), model.getId())) {
                callback.onVideoItemClick(videos.get(i + 1), playerMode != SuperPlayerDef.PlayerMode.WINDOW);
                return;
            }
        }
    }

    /**
     * Playback is over, here (source 0) or on a cast device (source 1): the local player stops, a
     * later play starts from the beginning, and the host hears of it.
     */
    public void onPlayEnd(int source) {
        vodPlayer.stopPlay(false);
        playProgress = 0;
        playerState = SuperPlayerDef.PlayerState.END;
        updatePlayButton();
        if (callback != null) callback.onPlayComplete();
    }

    /** The video could not be loaded: the layers show their retry view, a tap on it asks the host to retry. */
    public void onLoadError() {
        vodPlayer.stopPlay(false);
        playerState = SuperPlayerDef.PlayerState.ERROR;
        updatePlayButton();
    }

    private void showMessage(String text) {
        messageView.setText(text);
        messageView.setVisibility(VISIBLE);
    }

    public void pause() {
        vodPlayer.pause();
        if (playerState == SuperPlayerDef.PlayerState.PLAYING || playerState == SuperPlayerDef.PlayerState.PREPARING) {
            playerState = SuperPlayerDef.PlayerState.PAUSE;
        }
        updatePlayButton();
    }

    public void resume() {
        if (playerState == SuperPlayerDef.PlayerState.END || playerState == SuperPlayerDef.PlayerState.ERROR) return;
        manualPause = false;
        vodPlayer.resume();
        playerState = SuperPlayerDef.PlayerState.PLAYING;
        updatePlayButton();
    }

    /** Seeks to a time in seconds. */
    public void seekTo(int seconds) {
        playProgress = seconds;
        vodPlayer.seek(seconds);
    }

    /** Stops the current video; the state is left for the page to read. */
    public void stopPlay() {
        vodPlayer.stopPlay(true);
    }

    /** Stops the current video before another one is loaded: it then plays by itself when autoPlay. */
    public void switchVideo(boolean autoPlay) {
        stopPlay();
        setAutoPlay(autoPlay);
    }

    /** Stops and forgets the current video; the state is left for the page to read. */
    public void resetPlayer() {
        vodPlayer.stopPlay(true);
        playProgress = 0;
        readyReported = false;
    }

    /** The page goes away: the player and its view are released. */
    public void release() {
        resetPlayer();
        videoView.onDestroy();
    }

    /** Tells the player whether the video is portrait, and whether its host shows it full screen. */
    public void setVerticalScreen(boolean isVertical, boolean isFullScreen) {
        verticalScreen = isVertical;
        verticalFullScreen = isFullScreen;
        fullScreenBtn.setSelected(isFullScreen || playerMode != SuperPlayerDef.PlayerMode.WINDOW);
    }

    public boolean isVerticalScreen() {
        return verticalScreen;
    }

    public boolean isVerticalFullScreen() {
        return verticalFullScreen;
    }

    public void exitFullScreen() {
        switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
    }

    /**
     * Full screen turns the activity to (reverse) landscape, hides the status bar and fills it;
     * window mode restores the portrait page and the view's own size. Landscape is refused while
     * the orientation utils intercept it (a portrait video).
     */
    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        if (mode == playerMode) return;
        Activity activity = getActivity();
        boolean full = mode == SuperPlayerDef.PlayerMode.FULLSCREEN || mode == SuperPlayerDef.PlayerMode.REVERSE_FULLSCREEN;
        boolean wasFull = playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN
                || playerMode == SuperPlayerDef.PlayerMode.REVERSE_FULLSCREEN;
        if (full && orientationUtils.isNeedInterceptLandSpace()) return;
        playerMode = mode;
        if (full) {
            if (activity != null) {
                activity.setRequestedOrientation(mode == SuperPlayerDef.PlayerMode.FULLSCREEN
                        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (!wasFull) {
                ViewGroup.LayoutParams params = getLayoutParams();
                if (params != null) {
                    windowLayoutParams = params;
                    ViewGroup.LayoutParams fullParams = params instanceof ViewGroup.MarginLayoutParams
                            ? copyOf(params) : new ViewGroup.LayoutParams(params);
                    fullParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    fullParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    setLayoutParams(fullParams);
                }
                if (callback != null) callback.onStartFullScreen();
            }
        } else if (wasFull) {
            if (activity != null) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                orientationUtils.backToProtVideo();
            }
            if (windowLayoutParams != null) setLayoutParams(windowLayoutParams);
            if (callback != null) callback.onStopFullScreen();
        }
        fullScreenBtn.setSelected(full || verticalFullScreen);
        showControllerOf(mode);
    }

    /** Only the control layer of the given mode is shown. */
    private void showControllerOf(SuperPlayerDef.PlayerMode mode) {
        boolean full = mode == SuperPlayerDef.PlayerMode.FULLSCREEN || mode == SuperPlayerDef.PlayerMode.REVERSE_FULLSCREEN;
        binding.windowPlayer.setVisibility(mode == SuperPlayerDef.PlayerMode.WINDOW ? VISIBLE : GONE);
        binding.fullScreenPlayer.setVisibility(full ? VISIBLE : GONE);
        binding.floatPlayer.setVisibility(mode == SuperPlayerDef.PlayerMode.FLOAT ? VISIBLE : GONE);
    }

    /** A same-class copy of the view's layout params, so its parent keeps its own kind. */
    private static ViewGroup.LayoutParams copyOf(ViewGroup.LayoutParams params) {
        try {
            return params.getClass().getConstructor(params.getClass()).newInstance(params);
        } catch (ReflectiveOperationException e) {
            return new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) params);
        }
    }

    /** Keeps the play mode in step when the system turned the screen. */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                && playerMode != SuperPlayerDef.PlayerMode.WINDOW
                && playerMode != SuperPlayerDef.PlayerMode.FLOAT) {
            switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        }
    }

    /** Tells the control layers the play state; a failed load shows the full-screen layer's retry view. */
    private void updatePlayButton() {
        // Only a change is told: the layers restart their auto-hide on each PLAYING.
        if (playerState == shownState) return;
        shownState = playerState;
        for (Player controller : controllers) controller.updatePlayState(playerState);
        if (playerState == SuperPlayerDef.PlayerState.ERROR) binding.fullScreenPlayer.showRetryState();
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
