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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerItem;
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerModel;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

import playercallback.VerticalBackCallback;
import playercallback.VerticalFullScreenCallBack;

/**
 * The video page's player: plays a {@link VideoPlayerModel} through {@link TXVodPlayer} into a
 * {@link TXCloudVideoView}, with a top bar (back, title, cast, share, more), a centre play/pause button
 * and a full-screen button. Full screen turns the activity to landscape and lets the view fill it;
 * the host hears of every user action through {@link PlayerViewCallback}.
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
    private final TXCloudVideoView videoView;
    private final TXVodPlayer vodPlayer;
    private final TextView titleView;
    private final ImageView moreBtn;
    private final ImageView castBtn;
    private final ImageView playBtn;
    private final ImageView fullScreenBtn;
    private final TextView messageView;

    private PlayerViewCallback callback;
    private VerticalFullScreenCallBack verticalFullScreenCallBack;
    private VerticalBackCallback verticalBackCallback;

    private VideoPlayerModel model;
    private String source = "";
    private SuperPlayerDef.PlayerState playerState = SuperPlayerDef.PlayerState.END;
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
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        ImageView backBtn = icon(context, R.drawable.back_actually_white);
        topBar.addView(backBtn);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        castBtn = icon(context, android.R.drawable.ic_menu_send);
        topBar.addView(castBtn);
        ImageView shareBtn = icon(context, android.R.drawable.ic_menu_share);
        topBar.addView(shareBtn);
        moreBtn = icon(context, android.R.drawable.ic_menu_more);
        topBar.addView(moreBtn);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        playBtn = icon(context, android.R.drawable.ic_media_play);
        addView(playBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullScreenBtn = icon(context, android.R.drawable.ic_menu_zoom);
        addView(fullScreenBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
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

        backBtn.setOnClickListener(v -> {
            if (verticalBackCallback != null && verticalBackCallback.onVerticalBack()) return;
            if (playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN
                    || playerMode == SuperPlayerDef.PlayerMode.REVERSE_FULLSCREEN) {
                exitFullScreen();
            } else if (callback != null) {
                callback.onBackClick();
            }
        });
        castBtn.setOnClickListener(v -> {
            if (callback != null) callback.onCastClick();
        });
        shareBtn.setOnClickListener(v -> {
            if (callback != null && model != null) callback.onShareClick(model);
        });
        moreBtn.setOnClickListener(v -> {
            if (callback != null && model != null) callback.onMoreClick(model);
        });
        playBtn.setOnClickListener(v -> {
            if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
                pause();
                manualPause = true;
            } else if (playerState == SuperPlayerDef.PlayerState.END && model != null) {
                playWithModel(model, source);
            } else {
                resume();
            }
        });
        fullScreenBtn.setOnClickListener(v -> {
            if (verticalFullScreenCallBack != null && verticalFullScreenCallBack.onVerticalFullScreen()) return;
            if (playerMode == SuperPlayerDef.PlayerMode.WINDOW) {
                switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
            } else {
                exitFullScreen();
            }
        });
        messageView.setOnClickListener(v -> {
            if (callback == null) return;
            if (playerState == SuperPlayerDef.PlayerState.ERROR) callback.onRetryClick();
            else callback.onBuyClick();
        });
    }

    private static ImageView icon(Context context, int drawable) {
        ImageView view = new ImageView(context);
        view.setImageResource(drawable);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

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
     * Plays the model's url from its saved position (elapse, in seconds). A paid video that is not
     * bought comes without a url: the buy button is shown instead.
     */
    public void playWithModel(VideoPlayerModel model, String source) {
        this.model = model;
        this.source = source == null ? "" : source;
        readyReported = false;
        manualPause = false;
        playProgress = model.getElapse() == null ? 0 : model.getElapse();
        titleView.setText(model.getTitle() == null ? "" : model.getTitle());
        vodPlayer.stopPlay(true);
        if (TextUtils.isEmpty(model.getUrl())) {
            boolean locked = !Boolean.TRUE.equals(model.isFree()) && !Boolean.TRUE.equals(model.getPurchase());
            showMessage(locked ? "购买后观看完整视频" : "视频加载失败，点击重试");
            playerState = locked ? SuperPlayerDef.PlayerState.END : SuperPlayerDef.PlayerState.ERROR;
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

    /** The video could not be loaded: the failure message is shown, a tap on it asks the host to retry. */
    public void onLoadError() {
        vodPlayer.stopPlay(false);
        playerState = SuperPlayerDef.PlayerState.ERROR;
        showMessage("视频加载失败，点击重试");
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

    private void updatePlayButton() {
        playBtn.setImageResource(playerState == SuperPlayerDef.PlayerState.PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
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
