/*
 * Drives the full-screen player overlay. It builds the controls from a layout, turns taps, swipes
 * and seek-bar drags into calls on the inherited callback, and reflects whatever state the player
 * pushes back through updatePlayState, updatePlayType and onProgress. onProgress records duration,
 * currentPosition and liveDuration, and every gesture and seek-bar handler reuses them to turn bar
 * progress into a seek time, with live streams limited to a two-hour window. Quality, speed and
 * episode choices open right-side drawer popups. Transient tips and the lock button are hidden by
 * runnables posted with a 3000 ms delay. videoDetail must be set through setVideoModel or
 * showPlayLocationTip before the payment and VIP paths run, because they read it directly.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.player;

import app.util.ResUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.router.SchemeHandler;
import com.brimemex.dls.marble.common.view.MarqueeTextView;
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.net.LogUploader;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.utils.VideoGestureHelper;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VideoProgressLayout;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VolumeBrightnessProgressLayout;
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoSpeedItemBean;
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerItem;
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerModel;
import com.tencent.rtmp.TXImageSprite;

import entity.PointInfo;
import player.VideoQuality;
import model.SpriteInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.video.adapter.VideoSpeedAdapter;

import activity.ActivityTracker;

import network.NetworkUtils;
import time.TimeFormatter;

import app.core.UserSession;
import app.drawer.DrawerPopup;
import app.purchase.PurchaseStateResolver;
import app.video.adapter.VideoEpisodeAdapter;
import app.video.adapter.VideoQualityAdapter;

/**
 * 点播全屏播放界面
 */
public class FullScreenPlayer extends AbsPlayer implements View.OnClickListener, PointSeekBar.OnPointClickListener, PointSeekBar.OnSeekBarChangeListener {
    public RelativeLayout topBar;
    public LinearLayout bottomBar;
    public ImageView backButton;
    public ImageView lockButton;
    public ImageView pauseButton;
    public ImageView nextButton;
    public ImageView shareButton;

    public LinearLayout videoShareLayout;
    public TextView currentTimeText;
    public TextView durationText;
    public PointSeekBar seekBar;
    public TextView qualityText;
    public TextView speedText;
    public TextView episodeText;
    public TextView pointTipText;
    public MarqueeTextView titleText;
    public TextView backToLiveText;
    public LinearLayout replayLayout;
    public LinearLayout replayButton;
    public View loadingView;
    public LottieAnimationView loadingAnimation;
    public TextView loadInvalidText;
    public LinearLayout retryLayout;
    public TextView retryText;
    public View switchQualityLayout;
    public TextView locationText;
    public TextView netStateTipsText;
    public TextView changingQualityText;
    public TextView changedQualityText;
    public LinearLayout paymentLayout;
    public TextView paymentDiscountText;
    public ImageView castButton;
    public TextView paymentText;
    public TextView openVipText;

    /**
     * Written only by setSpeed; refreshSpeedSelection maps it back to a row of speedList by exact
     * comparison with the five literal speeds.
     */
    public float playbackSpeed;
    /**
     * While true, double tap and scroll are ignored, a single tap only flashes the lock button,
     * and onTouchEvent skips committing a gesture seek.
     */
    public boolean isLocked;
    public VideoQuality currentQuality;
    public SuperPlayerDef.PlayerType playerType = SuperPlayerDef.PlayerType.VOD;
    public List<VideoQuality> qualityList;
    public List<PointInfo> pointList;
    /**
     * Stays -1 until a seek-bar point is tapped; seekToPointFromTip reads it to pick the point to
     * jump to.
     */
    public int selectedPointIndex = -1;
    /**
     * Starts at END, so syncPauseButton treats the player as not playing until the first state
     * update arrives.
     */
    public SuperPlayerDef.PlayerState playerState = SuperPlayerDef.PlayerState.END;
    public List<VideoSpeedItemBean> speedList;
    public List<VideoPlayerItem> episodeList;

    /**
     * Read by show() to decide whether the top-bar share button reappears; kept in step with the
     * views by setShareVisible.
     */
    public Boolean shareVisible = true;

    public GestureDetector gestureDetector;
    public VideoGestureHelper gestureHelper;
    public VideoProgressLayout videoProgressLayout;
    public VolumeBrightnessProgressLayout gestureProgressLayout;
    /**
     * Set by the swipe-seek gesture and cleared when that gesture's ACTION_UP commits the seek.
     * While it is set, onProgress leaves the bar where the finger put it.
     */
    public boolean isSeeking;

    /**
     * Raised by switchQuality and consumed by showQualityChangedTip, so a success tip appears only
     * after a switch started here.
     */
    public boolean isQualityChanging;
    /**
     * Index into episodeList of the playing episode; drives the next button, the popup's initial
     * scroll and the next-episode target.
     */
    public int currentEpisodeIndex;

    public ImageView watermarkImage;

    public Bitmap extraBitmap;
    public Bitmap spriteBitmap;
    public float spriteHeight;
    public float spriteWidth;
    /**
     * Total length as last reported by onProgress, clamped to at least zero; for live types it is
     * capped at 2 * 60 * 60, so the units are seconds.
     */
    public long duration;
    public TXImageSprite thumbnailSprite;

    /**
     * Captured from the activity's decor view once, at construction.
     */
    public int systemUiVisibility;
    public VideoPlayerModel videoDetail;

    /**
     * Current activity taken from ActivityTracker at construction; every analytics call in this
     * class reports against it.
     */
    public LifecycleOwner analysisContext;

    public Context context;


    public FullScreenPlayer(Context context) {
        super(context);
        init(context);
    }

    public FullScreenPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FullScreenPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters: the views must be inflated before the gesture listeners, because those
     * listeners read seekBar and the progress layouts. The episode and speed lists are created
     * here so the popups never start from a null list.
     */
    private void init(Context context) {
        this.context = context;
        // The context must be an Activity and the tracked current activity must be a LifecycleOwner; either
        // cast throws otherwise.
        systemUiVisibility = ((Activity) context).getWindow().getDecorView().getSystemUiVisibility();
        isQualityChanging = false;
        analysisContext = (LifecycleOwner) ActivityTracker.getInstance().getCurrentActivity();
        // Marks the "fullScreen" module as exposed; the back button later ends that module show
        // with endModShow.
        AnalysisApi.exposeMod(analysisContext, "fullScreen");
        initViews(context);
        initEpisodeList();
        initSpeedList();
        // 处理滑动
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            // 双击暂停/播放
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The same three guards appear in several callbacks: lock mode, finished playback
                // (isPlayEnd) and a pending payment overlay (isPendingHide, set by showPayment)
                // all block play toggling.
                if (isLocked) {
                    return false;
                }
                if (isPlayEnd) {
                    return false;
                }
                if (isPendingHide) {
                    return false;
                }
                togglePlayback();
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Consumes the down event even when locked, but skips the reset so a locked screen
                // starts no swipe gesture.
                if (isLocked) {
                    return true;
                }
                if (gestureHelper != null) {
                    // Gives the helper the view width and the current bar progress as the baseline
                    // for a new horizontal seek swipe.
                    gestureHelper.reset(getWidth(), seekBar.getProgress());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (isLocked) {
                    return false;
                }
                if (isPendingHide) {
                    return false;
                }

                // The starting event of a scroll can arrive null, and the helper needs both events
                // to classify the swipe.
                if (e1 == null || e2 == null) {
                    return false;
                }

                if (gestureHelper != null) {
                    if (gestureProgressLayout != null) {
                        // The helper classifies the swipe as brightness, volume or seek from the
                        // two events and the deltas, and reports back through the listener set
                        // below.
                        gestureHelper.check(gestureProgressLayout.getHeight(), e1, e2, distanceX, distanceY);
                    }
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Unlike double tap, a single tap is still handled in lock mode;
                // refreshControlsVisibility then only flashes the lock button.
                if (isPlayEnd) {
                    return false;
                }
                if (isPendingHide) {
                    return false;
                }
                refreshControlsVisibility();
                return true;
            }
        });
        // With long press enabled, GestureDetector stops delivering onScroll once a long press
        // fires, so a slow press-then-drag would never reach the gesture helper.
        gestureDetector.setIsLongpressEnabled(false);
        gestureHelper = new VideoGestureHelper(getActivityContext());
        gestureHelper.setVideoGestureListener(new VideoGestureHelper.VideoGestureListener() {
            @Override
            public void onBrightnessGesture(float newBrightness) {
                if (gestureProgressLayout != null) {
                    // The brightness value is scaled by 100 and truncated, so 0.425 is shown as
                    // 42.
                    gestureProgressLayout.setProgress((int) (newBrightness * 100));
                    gestureProgressLayout.setImageResource(R.drawable.icon_video_brightness);
                    gestureProgressLayout.show();
                }
            }

            @Override
            public void onSeekGesture(int gestureProgress) {
                // This only previews the seek. The actual onSeekTo is sent from onTouchEvent on
                // ACTION_UP, which also clears the flag.
                isSeeking = true;
                int newProgress = gestureProgress;
                if (videoProgressLayout != null) {

                    // Progress is clamped to 0..max so the preview time stays within the video.
                    if (newProgress > seekBar.getMax()) {
                        newProgress = seekBar.getMax();
                    }
                    if (newProgress < 0) {
                        newProgress = 0;
                    }
                    videoProgressLayout.setProgress(newProgress);
                    videoProgressLayout.show();

                    // With max 100, progress 25 and duration 600, percentage is 0.25 and the
                    // preview shows 150.
                    float percentage = (float) newProgress / seekBar.getMax();
                    float currentTime = duration * percentage;
                    if (playerType == SuperPlayerDef.PlayerType.LIVE
                            || playerType == SuperPlayerDef.PlayerType.LIVE_SHIFT) {
                        float liveCurrentTime;
                        // When more than two hours of live content exist, the bar covers only the
                        // last 7200 s. With liveDuration 10000 and percentage 0.5 the time is
                        // 10000 - 0.5 * 7200 = 6400; otherwise the time is proportional to
                        // liveDuration.
                        if (liveDuration > 2 * 60 * 60) {
                            liveCurrentTime = (int) (liveDuration - (1 - percentage) * (2 * 60 * 60));
                        } else {
                            liveCurrentTime = liveDuration * percentage;
                        }
                        videoProgressLayout.setProgressTimeText(formatTime((long) liveCurrentTime));
                        // Live previews show no total, since the end keeps moving.
                        videoProgressLayout.setDurationTimeText("");
                    } else {
                        videoProgressLayout.setProgressTimeText(formatTime((long) currentTime));
                        videoProgressLayout.setDurationTimeText(" / " + formatTime(duration));
                    }

                    // Thumbnails come from thumbnailSprite, which loadThumbnailSprite creates only
                    // for VOD, so live swipes show none.
                    setThumbnail(newProgress);
                }
                if (seekBar != null) {
                    // Moves the bar with the finger; because isSeeking is set, onProgress will not
                    // pull it back until release.
                    seekBar.setProgress(newProgress);
                }
            }

            @Override
            public void onVolumeGesture(float newVolume) {
                if (gestureProgressLayout != null) {
                    if (newVolume > 0) {
                        gestureProgressLayout.setImageResource(R.drawable.icon_video_volume_max);
                    } else {
                        gestureProgressLayout.setImageResource(R.drawable.icon_video_volume_mute);
                    }
                    // Unlike brightness, volume is only truncated to int and not scaled; a value
                    // of zero switches the icon to mute.
                    gestureProgressLayout.setProgress((int) newVolume);
                    gestureProgressLayout.show();
                }
            }
        });
    }

    private void initViews(Context context) {

        // Created before inflation so toggleLock, show and the point-click handler always find a
        // task to post or remove.
        hideLockRunnable = new LockHideTask(this);

        // Inflates straight into this view, so the findViewById calls below search the inflated
        // hierarchy.
        LayoutInflater.from(context).inflate(R.layout.superplayer_vod_player_fullscreen, this);
        topBar = findViewById(R.id.superplayer_rl_top);
        topBar.setOnClickListener(this);
        bottomBar = findViewById(R.id.superplayer_ll_bottom);
        bottomBar.setOnClickListener(this);
        replayLayout = findViewById(R.id.superplayer_ll_replay);
        replayButton = findViewById(R.id.superplayer_video_replay);
        videoShareLayout = findViewById(R.id.superplayer_video_share);
        backButton = findViewById(R.id.superplayer_iv_back);
        lockButton = findViewById(R.id.superplayer_iv_lock);
        titleText = findViewById(R.id.superplayer_tv_title);
        pauseButton = findViewById(R.id.superplayer_iv_pause);
        nextButton = findViewById(R.id.superplayer_iv_next);
        shareButton = findViewById(R.id.superplayer_iv_share);
        currentTimeText = findViewById(R.id.superplayer_tv_current);
        durationText = findViewById(R.id.superplayer_tv_duration);
        seekBar = findViewById(R.id.superplayer_seekbar_progress);
        seekBar.setProgress(0);
        seekBar.setOnPointClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        qualityText = findViewById(R.id.superplayer_tv_quality);
        speedText = findViewById(R.id.superplayer_tv_speed);
        episodeText = findViewById(R.id.superplayer_tv_chose);
        backToLiveText = findViewById(R.id.superplayer_tv_back_to_live);
        loadingView = findViewById(R.id.superplayer_play_loading);
        loadingAnimation = findViewById(R.id.lav_video_play_loading);
        loadInvalidText = findViewById(R.id.superplayer_load_invalid);
        switchQualityLayout = findViewById(R.id.superplayer_ll_switch_quality);
        locationText = findViewById(R.id.superplayer_play_location);
        netStateTipsText = findViewById(R.id.superplayer_net_state_tips);
        changingQualityText = findViewById(R.id.superplayer_changing_quality);
        changedQualityText = findViewById(R.id.superplayer_changed_quality);
        retryLayout = findViewById(R.id.superplayer_load_failed_retry);
        retryText = findViewById(R.id.superplayer_video_retry);
        paymentLayout = findViewById(R.id.player_video_payment_layout);
        paymentDiscountText = findViewById(R.id.tv_video_payment_discount);
        paymentText = findViewById(R.id.tv_video_player_payment);
        castButton = findViewById(R.id.iv_cast);
        openVipText = findViewById(R.id.tv_open_stair_vip_full);

        backToLiveText.setOnClickListener(this);
        replayButton.setOnClickListener(this);
        videoShareLayout.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        qualityText.setOnClickListener(this);
        speedText.setOnClickListener(this);
        episodeText.setOnClickListener(this);
        pointTipText = findViewById(R.id.superplayer_large_tv_vtt_text);
        pointTipText.setOnClickListener(this);
        retryText.setOnClickListener(this);
        paymentText.setOnClickListener(this);
        castButton.setOnClickListener(this);
        // Navigation happens only for ladder-VIP content with a link URL. A logged-out user is
        // sent to AuthActivity. A logged-in user first leaves full screen through the callback and
        // then has the link routed by SchemeHandler.
        openVipText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoDetail != null) {
                    if (videoDetail.isLadderVipContent() != null && videoDetail.isLadderVipContent()) {
                        if (videoDetail.getLadderVip() != null) {
                            if (videoDetail.getLadderVip().getLinkUrl() != null) {
                                if (!UserSession.getInstance().isLoggedIn()) {
                                    AuthActivity.actionStartToAuth(getActivityContext());
                                } else {
                                    if (callback != null) {
                                        callback.onBackPressed(SuperPlayerDef.PlayerMode.FULLSCREEN);
                                    }
                                    SchemeHandler.getInstance().handleUrl(videoDetail.getLadderVip().getLinkUrl());
                                }
                            }
                        }
                    }
                }
                // The click is reported whether or not navigation happened, with status "1" for a
                // logged-in user and "0" otherwise.
                String status = "0";
                if (UserSession.getInstance().isLoggedIn()) {
                    status = "1";
                }
                AnalysisApi.clickModItem(analysisContext, "fullScreen", "vipbuyone", "status", status, "mediaID", videoDetail.getId(), "mediaName", videoDetail.getTitle());

            }
        });

        if (currentQuality != null) {
            qualityText.setText(currentQuality.title);
        }
        gestureProgressLayout = findViewById(R.id.superplayer_gesture_progress);
        videoProgressLayout = findViewById(R.id.superplayer_video_progress_layout);

        watermarkImage = findViewById(R.id.superplayer_large_iv_water_mark);
    }


    public LockHideTask hideLockRunnable;

    /**
     * Hides the lock button when run. It holds the player through a WeakReference, so a task still
     * queued on the view does not keep the player strongly reachable.
     */
    public static class LockHideTask implements Runnable {
        public final WeakReference<FullScreenPlayer> playerRef;

        public LockHideTask(FullScreenPlayer player) {
            playerRef = new WeakReference<>(player);
        }

        @Override
        public void run() {
            if (playerRef.get() != null) {
                playerRef.get().lockButton.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Removes the two tip-hiding runnables so they do not run on a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hideLocationTipRunnable);
        removeCallbacks(hideNetTipRunnable);
    }

    @Override
    public void onClick(View v) {
        // A single listener serves every control; the branches are chosen by view id.
        int id = v.getId();
        if (id == R.id.superplayer_iv_back) {
            // Records the exit and ends the "fullScreen" module show before the callback leaves
            // full-screen mode.
            if (videoDetail != null) {
                if (analysisContext != null) {
                    AnalysisApi.clickModItem(analysisContext, "fullScreen", "exitFullScreen", "mediaID", videoDetail.getId(), "mediaName", videoDetail.getTitle());
                    AnalysisApi.endModShow(analysisContext, "fullScreen");
                }
            }
            if (callback != null) {
                callback.onBackPressed(SuperPlayerDef.PlayerMode.FULLSCREEN);
            }

        } else if (id == R.id.superplayer_iv_pause) {
            togglePlayback();

        } else if (id == R.id.superplayer_iv_next) {
            // playEpisode ignores an index at or past the end of episodeList, so pressing next on
            // the last episode only sends the analytics event.
            playEpisode(currentEpisodeIndex + 1, true);
            if (videoDetail != null) {
                if (analysisContext != null) {
                    AnalysisApi.clickModItem(analysisContext, "fullScreen", "nextButton", "mediaID", videoDetail.getId(), "mediaName", videoDetail.getTitle());
                }
            }
        } else if (id == R.id.superplayer_iv_share) {
            if (callback != null) {
                callback.onShare();
            }
            if (videoDetail != null) {
                if (analysisContext != null) {
                    AnalysisApi.clickModItem(analysisContext, "fullScreen", "share", "mediaID", videoDetail.getId(), "mediaName", videoDetail.getTitle());
                }
            }
        } else if (id == R.id.superplayer_tv_quality) {
            selectQualityPopup();

        } else if (id == R.id.superplayer_tv_speed) {
            showSpeedPopup();

        } else if (id == R.id.superplayer_tv_chose) {
            showEpisodePopup();
        } else if (id == R.id.superplayer_iv_lock) {
            // The new lock state is reported only after toggleLock has flipped it and updated the
            // views.
            toggleLock();

            if (callback != null) {
                callback.onLockChanged(isLocked);
            }
        } else if (id == R.id.superplayer_video_replay) {
            replayVideo();
        } else if (id == R.id.superplayer_video_share) {
            if (callback != null) {
                callback.onShare();
            }
            if (videoDetail != null) {
                if (analysisContext != null) {
                    AnalysisApi.clickModItem(analysisContext, "", "shareVideo", "mediaID", videoDetail.getId(), "mediaName", videoDetail.getTitle());
                }
            }
        } else if (id == R.id.superplayer_tv_back_to_live) {
            if (callback != null) {
                callback.onResumeLive();
            }
        } else if (id == R.id.superplayer_large_tv_vtt_text) {
            seekToPointFromTip();
        } else if (id == R.id.superplayer_video_retry) {
            // The retry view is hidden only when there is a callback to retry through.
            if (callback != null) {
                toggleView(retryLayout, false);
                callback.onRetry();
            }
        } else if (id == R.id.tv_video_player_payment) {
            // Full screen is left before onPayment runs, so the payment flow starts from the
            // non-full-screen player.
            if (callback != null) {
                callback.onBackPressed(SuperPlayerDef.PlayerMode.FULLSCREEN);
                callback.onPayment();
            }
            if (videoDetail != null) {
                if (analysisContext != null) {
                    String status = "0";
                    if (UserSession.getInstance().isLoggedIn()) {
                        status = "1";
                    }
                    // Ladder-VIP content is tracked as "vipbuythree" and other paid content as
                    // "payButton", with the same login status and media fields.
                    if (videoDetail.isLadderVipContent() != null && videoDetail.isLadderVipContent()) {
                        AnalysisApi.clickModItem(analysisContext, "fullScreen", "vipbuythree", "status", status, "mediaID", videoDetail.getId(), "mediaName", videoDetail.getTitle(), "trackingName", "播放页面全屏态购买点击");

                    } else {
                        AnalysisApi.clickModItem(analysisContext, "fullScreen", "payButton", "status", status, "mediaID", videoDetail.getId(), "mediaName", videoDetail.getTitle(), "trackingName", "播放页面全屏态购买点击");
                    }
                }
            }

        } else if (id == R.id.iv_cast) {
            if (callback != null) {
                callback.onCast();
            }
        }
    }

    /**
     * 切换锁屏状态
     */
    private void toggleLock() {
        // Each toggle shows the lock button and restarts its 3000 ms hide timer.
        isLocked = !isLocked;
        lockButton.setVisibility(View.VISIBLE);
        if (hideLockRunnable != null) {
            removeCallbacks(hideLockRunnable);
            postDelayed(hideLockRunnable, 3000);
        }
        if (isLocked) {
            lockButton.setImageResource(R.drawable.icon_video_locked);
            // hide() also hides the lock button, so it is shown again right after hiding the bars.
            hide();
            lockButton.setVisibility(View.VISIBLE);
        } else {
            lockButton.setImageResource(R.drawable.icon_video_unlock);
            show();
        }
    }

    /**
     * 单击控件，对应控件显示或者隐藏
     */
    private void refreshControlsVisibility() {
        // In lock mode a tap only brings the lock button back for another 3000 ms; the bars stay
        // hidden.
        if (isLocked) {
            lockButton.setVisibility(VISIBLE);
            if (hideLockRunnable != null) {
                removeCallbacks(hideLockRunnable);
                postDelayed(hideLockRunnable, 3000);
            }
        } else {
            if (isShowing) {
                hide();
            } else {
                show();
            }
        }
    }

    /**
     * 切换暂停／播放按钮
     */
    private void togglePlayback() {
        if (callback != null) {
            // syncPauseButton marks the button selected exactly when the state is PLAYING, so a
            // selected button means pause is requested and an unselected one means resume.
            if (pauseButton.isSelected()) {
                callback.onPause();
            } else {
                callback.onResume();
            }
            callback.onTogglePlay();
        }

        // Shows the controls so the user sees the button change.
        show();
    }

    private void setThumbnail(int progress) {
        // Converts bar progress to a media time for the sprite. With max 100, progress 50 and
        // duration 600 it asks for the frame at 300.
        float percentage = (float) progress / seekBar.getMax();
        float time = duration * percentage;
        if (thumbnailSprite != null) {
            Bitmap thumbnail = thumbnailSprite.getThumbnail(time);
            if (thumbnail != null) {
                videoProgressLayout.setThumbnail(thumbnail);
            }
        }
    }

    /**
     * The location, network and quality tips share the switchQualityLayout container, so each hide
     * task also hides that container.
     */
    public Runnable hideLocationTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivityContext() != null) {
                toggleView(switchQualityLayout, false);
                toggleView(locationText, false);
            }
        }
    };

    public Runnable hideNetTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivityContext() != null) {
                toggleView(switchQualityLayout, false);
                toggleView(netStateTipsText, false);
            }
        }
    };

    public Runnable hideChangingQualityRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivityContext() != null) {
                // Leaves the shared container visible if the quality-changed tip is showing, so
                // that tip is not hidden early.
                if (changedQualityText.getVisibility() != VISIBLE) {
                    toggleView(switchQualityLayout, false);
                }
                toggleView(changingQualityText, false);
            }
        }
    };

    public Runnable hideChangedQualityRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivityContext() != null) {
                toggleView(switchQualityLayout, false);
                toggleView(changedQualityText, false);
            }
        }
    };

    @Override
    public void updatePlayState(SuperPlayerDef.PlayerState state) {
        // Stored before the switch because each show state method calls syncPauseButton, which
        // reads playerState.
        playerState = state;
        switch (state) {
            case NORMAL:
                showNormalState();
                cancelAutoHide();
                break;
            case PREPARING:
                showPreparingState();
                scheduleAutoHide();
                break;
            case PLAYING:
                showPlayingState();
                scheduleAutoHide();
                break;
            case PAUSE:
                showPauseState();
                cancelAutoHide();
                break;
            case LOADING:
                // LOADING does not touch the auto-hide timer; LOADING_END below only removes the
                // spinner and leaves the other views as they are.
                showLoadingState();
                break;
            case LOADING_END:
                toggleView(loadingView, false);
                toggleAnimation(loadingAnimation, false);
                break;
            case END:
                showEndState();
                cancelAutoHide();
                break;
            default:
                break;
        }
    }

    @Override
    public void updatePlayType(SuperPlayerDef.PlayerType type) {
        playerType = type;
        switch (type) {
            case VOD:
                backToLiveText.setVisibility(GONE);
                durationText.setVisibility(VISIBLE);
                break;
            case LIVE:
                backToLiveText.setVisibility(GONE);
                durationText.setVisibility(GONE);
                // Sets the progress to 100 when playback becomes live.
                seekBar.setProgress(100);
                break;
            case LIVE_SHIFT:
                // The back-to-live label appears only when the bottom bar is showing, so a hidden
                // bar is not revealed on its own.
                if (bottomBar.getVisibility() == VISIBLE) {
                    backToLiveText.setVisibility(VISIBLE);
                }
                durationText.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateVideoQuality(VideoQuality quality) {
        // A null quality clears the label but leaves currentQuality at its previous value.
        if (quality == null) {
            qualityText.setText("");
            return;
        }
        currentQuality = quality;
        if (qualityText != null) {
            qualityText.setText(quality.title);
        }
        if (qualityList != null && qualityList.size() != 0) {
            // Matches by title, and only the first match gets the selection flag.
            for (int i = 0; i < qualityList.size(); i++) {
                VideoQuality item = qualityList.get(i);
                if (item != null && item.title != null && item.title.equals(currentQuality.title)) {
                    setQualitySelection(qualityList, i);
                    return;
                }
            }
        }
    }

    /**
     * 显示加载进度条
     */
    private void showLoadingState() {
        toggleView(loadingView, true);
        toggleView(retryLayout, false);
        toggleView(loadInvalidText, false);
        toggleView(replayLayout, false);
        toggleView(paymentLayout, false);
        // Loading brings the controls up, unlike the normal and pause states.
        show();
        toggleAnimation(loadingAnimation, true);
        syncPauseButton();
    }

    /**
     * 正常状态，不显示加载条和重播按钮
     */
    private void showNormalState() {
        toggleView(loadingView, false);
        toggleView(replayLayout, false);
        toggleView(retryLayout, false);
        toggleView(loadInvalidText, false);
        toggleView(paymentLayout, false);
        toggleAnimation(loadingAnimation, false);
        // Normal state leaves the control bars exactly as they are.
        syncPauseButton();
    }

    /**
     * 显示重播按钮
     */
    private void showEndState() {
        toggleView(loadingView, false);
        toggleView(replayLayout, true);
        toggleView(retryLayout, false);
        toggleView(loadInvalidText, false);
        toggleView(paymentLayout, false);
        show();
        toggleAnimation(loadingAnimation, false);
        syncPauseButton();
        // Blocks double and single taps until showPreparingState clears the flag for the next
        // playback.
        isPlayEnd = true;
    }

    private void showPreparingState() {
        toggleView(loadingView, true);
        toggleView(replayLayout, false);
        toggleView(retryLayout, false);
        toggleView(loadInvalidText, false);
        toggleView(paymentLayout, false);
        toggleAnimation(loadingAnimation, true);
        syncPauseButton();
        // A new prepare also lifts the payment overlay's gesture block set by showPayment.
        isPlayEnd = false;
        isPendingHide = false;
    }

    private void showPlayingState() {
        toggleView(loadingView, false);
        toggleView(retryLayout, false);
        toggleView(loadInvalidText, false);
        toggleView(replayLayout, false);
        toggleView(paymentLayout, false);
        // The inherited showControlsOnPlay flag decides whether playback reveals the controls.
        // updatePlayState then schedules auto-hide right after this method, so they fade again
        // anyway.
        if (showControlsOnPlay) {
            show();
            cancelAutoHide();
        }
        toggleAnimation(loadingAnimation, false);
        syncPauseButton();
    }

    private void showPauseState() {
        // Pause keeps any replay or payment view that is already showing.
        toggleView(loadingView, false);
        toggleView(retryLayout, false);
        toggleView(loadInvalidText, false);
        toggleAnimation(loadingAnimation, false);
        syncPauseButton();
    }

    /**
     * 重播
     */
    public final void replayVideo() {
        toggleView(replayLayout, false);
        if (callback != null) {
            callback.onReplay();
        }
    }


    /**
     * 刷新底部控制条上暂停/播放按钮状态
     */
    private void syncPauseButton() {
        // While buffering, the button keeps its previous look instead of flipping to "not
        // playing".
        if (this.playerState == SuperPlayerDef.PlayerState.LOADING) {
            return;
        }
        pauseButton.setSelected(playerState == SuperPlayerDef.PlayerState.PLAYING);
    }

    /**
     * 显示加载失败页面，Hide所有控件
     */
    public void showLoadInvalid() {
        this.hide();
        toggleView(loadInvalidText, true);
        toggleView(loadingView, false);
        toggleView(replayLayout, false);
        toggleView(retryLayout, false);
        toggleView(paymentLayout, false);
        toggleAnimation(loadingAnimation, false);
    }

    /**
     * 显示加载失败的重试界面，隐藏控制条
     */
    public void showRetryState() {
        this.hide();
        toggleView(loadingView, false);
        toggleView(replayLayout, false);
        toggleView(loadInvalidText, false);
        toggleView(retryLayout, true);
        // Hides the bars first, then turns off every other overlay and shows the retry view.
        toggleView(loadInvalidText, false);
        toggleView(paymentLayout, false);
        toggleAnimation(loadingAnimation, false);
    }

    public final void showTopBarOnly() {
        // Leaves only the top bar without its share button. Auto-hide is cancelled so the bar
        // stays while the payment view covers playback.
        this.toggleView(topBar, true);
        this.toggleView(shareButton, false);
        this.toggleView(bottomBar, false);
        cancelAutoHide();
    }

    public void showPayment(boolean showDiscountView) {
        // Blocks double tap, scroll and single tap until showPreparingState clears it.
        // updatePaymentButton reads videoDetail, so the model must already be set.
        this.isPendingHide = true;
        showTopBarOnly();
        this.toggleView(paymentLayout, true);
        this.toggleView(paymentDiscountText, showDiscountView);
        updatePaymentButton();
    }

    /**
     * 显示控制条
     */
    @Override
    public void show() {
        this.isShowing = true;
        this.toggleView(topBar, true);
        this.toggleView(shareButton, shareVisible);
        this.toggleView(bottomBar, true);
        if (hideLockRunnable != null) {
            // Removing the pending hide task keeps the lock button visible as long as the controls
            // are showing.
            removeCallbacks(hideLockRunnable);
        }
        lockButton.setVisibility(VISIBLE);
        List<PointSeekBar.SeekPoint> seekPointList = new ArrayList<>();
        if (pointList != null) {
            for (PointInfo pointInfo : pointList) {
                // Markers are rebuilt from pointList on every show, at time / duration * max. A
                // point at 120 in a 600-long video on a 100-step bar lands at 20.
                PointSeekBar.SeekPoint seekPoint = new PointSeekBar.SeekPoint(
                        (int) (pointInfo.time / duration * seekBar.getMax()),
                        Color.WHITE,  // 所有打点都用固定颜色
                        0
                );
                seekPointList.add(seekPoint);
            }
        }
        seekBar.setPointList(seekPointList);
    }

    /**
     * 隐藏控制条
     */
    @Override
    public void hide() {
        this.isShowing = false;
        this.toggleView(topBar, false);
        this.toggleView(bottomBar, false);
        this.toggleView(lockButton, false);
        // Hiding the controls also hides any seek-point tip.
        this.toggleView(pointTipText, false);
    }

    @Override
    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * 更新播放进度
     */
    @Override
    public void onProgress(long progress, long duration) {
        // Negative values from the player are clamped to zero before anything is derived from
        // them.
        currentPosition = progress < 0 ? 0 : progress;
        this.duration = duration < 0 ? 0 : duration;

        currentTimeText.setText(formatTime(currentPosition));

        // With an unknown (zero) duration the fraction starts at 1; a position of 0 then forces it
        // to 0 and resets the live length.
        float percentage = this.duration > 0 ? (float) currentPosition / this.duration : 1;

        if (currentPosition == 0) {
            liveDuration = 0;
            percentage = 0;
        }

        if (playerType == SuperPlayerDef.PlayerType.LIVE
                || playerType == SuperPlayerDef.PlayerType.LIVE_SHIFT) {
            // liveDuration keeps the furthest position seen. The bar then shows how far the
            // position is from the end of a window of at most two hours: with duration 9000 and
            // position 8000, left is 1000, duration becomes 7200 and percentage is about 0.861.
            liveDuration = Math.max(liveDuration, currentPosition);
            long leftTime = this.duration - currentPosition;
            // 时移最多回看两小时
            this.duration = Math.min(this.duration, 2 * 60 * 60);
            percentage = 1 - (float) leftTime / this.duration;
        }

        // An out-of-range fraction, for example when more than two hours are left in a live
        // window, skips both the bar and the duration label.
        if (percentage >= 0 && percentage <= 1) {
            int seekProgress = Math.round(percentage * seekBar.getMax());
            // A bar being dragged by a swipe gesture is left alone so progress updates do not
            // fight the finger.
            if (!isSeeking) {
                seekBar.setProgress(seekProgress);
            }
            durationText.setText(formatTime(this.duration));
        }
    }

    /**
     * 每次进入播放页面要显示上次播放位置
     */
    public void showPlayLocationTip(VideoPlayerModel videoPlayerModel) {
        this.videoDetail = videoPlayerModel;
        // The resume tip appears only when 0 < elapse < duration. Elapse is multiplied by 1000
        // before TimeFormatter formats it, and the tip hides after 3000 ms.
        if (this.videoDetail.getElapse() != null && this.videoDetail.getElapse() > 0) {
            if (this.videoDetail.getDuration() != null && this.videoDetail.getElapse() < this.videoDetail.getDuration()) {
                toggleView(switchQualityLayout, true);
                toggleView(locationText, true);
                locationText.setText(getResources().getString(R.string.video_play_location, TimeFormatter.format(this.videoDetail.getElapse() * 1000)));
                removeCallbacks(hideLocationTipRunnable);
                postDelayed(hideLocationTipRunnable, 3000);
            }
        }
        // The no-network tip is independent of the resume tip and shares the same container and
        // 3000 ms delay.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            toggleView(switchQualityLayout, true);
            toggleView(netStateTipsText, true);
            removeCallbacks(hideNetTipRunnable);
            postDelayed(hideNetTipRunnable, 3000);
        }
    }

    @Override
    public void setVideoQualityList(List<VideoQuality> qualityList) {
        this.qualityList = qualityList;
    }

    public void selectDefaultQuality() {
        if (qualityList != null && qualityList.size() != 0) {
            // A list whose only entry is null or untitled is skipped, the same rule
            // selectQualityPopup uses.
            if (qualityList.size() != 1 || (qualityList.get(0) != null && !TextUtils.isEmpty(qualityList.get(0).title))) {
                // Only lists with more than three entries get a default, and then the fourth entry
                // (index 3) is chosen; with three or fewer nothing changes.
                if (qualityList.size() > 3) {
                    switchQuality(qualityList.get(3));
                    setQualitySelection(qualityList, 3);
                }
            }
        }
    }

    public void switchQuality(VideoQuality quality) {
        // Asks the callback to switch first, then raises the flag that lets showQualityChangedTip
        // report success. The "changing" tip hides after 3000 ms.
        if (callback != null) {
            callback.onQualityChange(quality);
        }
        isQualityChanging = true;
        toggleView(switchQualityLayout, true);
        toggleView(changingQualityText, true);
        removeCallbacks(hideChangingQualityRunnable);
        postDelayed(hideChangingQualityRunnable, 3000);
    }

    public void showQualityChangedTip(VideoQuality newQuality) {
        if (isQualityChanging) {
            isQualityChanging = false;
            if (switchQualityLayout.getVisibility() != VISIBLE) {
                toggleView(switchQualityLayout, true);
            }
            toggleView(changedQualityText, true);
            // Without a usable title the text view keeps whatever text it had before.
            if (newQuality != null && !TextUtils.isEmpty(newQuality.title)) {
                changedQualityText.setText(context.getString(R.string.video_play_quality_success, newQuality.title));
            }
            removeCallbacks(hideChangedQualityRunnable);
            postDelayed(hideChangedQualityRunnable, 3000);
        }
    }

    public void hideTips() {
        // Clears only the location and network tips and their container; the quality tips keep
        // their own timers.
        toggleView(switchQualityLayout, false);
        toggleView(locationText, false);
        toggleView(netStateTipsText, false);
    }

    @Override
    public void setPointList(List<PointInfo> pointList) {
        // The markers are drawn on the next show() call, not here.
        this.pointList = pointList;
    }

    @Override
    public void setSpriteInfo(Bitmap sprite, float spriteWidth, float spriteHeight) {
        spriteBitmap = sprite;
        this.spriteHeight = spriteHeight;
        this.spriteWidth = spriteWidth;
    }

    @Override
    public void setEpisodes(List<VideoPlayerItem> episodes, int currentIndex) {
        this.episodeList = episodes;
        currentEpisodeIndex = currentIndex;
        // Runs after currentEpisodeIndex is updated so the grey tint reflects the new position.
        updateNextButton();
        // A null or empty list hides both the next button and the episode picker.
        if (episodes != null && episodes.size() > 0) {
            toggleView(nextButton, true);
            toggleView(episodeText, true);
        } else {
            toggleView(nextButton, false);
            toggleView(episodeText, false);
        }
    }

    @Override
    public void loadThumbnailSprite(SpriteInfo spriteInfo) {
        // Any earlier sprite is released first, so non-VOD types end up with no sprite and
        // setThumbnail does nothing for them.
        if (thumbnailSprite != null) {
            releaseSprite();
        }
        if (playerType == SuperPlayerDef.PlayerType.VOD) {
            thumbnailSprite = new TXImageSprite(getContext());
            if (spriteInfo != null) {
                LogUploader.getInstance().uploadLogs("image_sprite", 0, 0);
                // With no sprite info the sprite is still created, with null URLs.
                thumbnailSprite.setVTTUrlAndImageUrls(spriteInfo.getWebVttUrl(), spriteInfo.getImageUrls());
            } else {
                thumbnailSprite.setVTTUrlAndImageUrls(null, null);
            }
        }
    }

    public boolean isSwitchEpisode;
    /**
     * Last reported playback position, clamped to at least zero by onProgress.
     */
    public long currentPosition;
    /**
     * Furthest position seen on a live stream; reset to 0 when onProgress reports position 0.
     */
    public long liveDuration;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Every event goes through the detector first so taps and swipes are recognised before the
        // release handling below.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // A swipe seek is committed on finger release, clamped to 0..max and converted with the
        // same VOD and live rules used for the preview.
        if (!isLocked && event.getAction() == MotionEvent.ACTION_UP) {
            if (gestureHelper != null && gestureHelper.isVideoProgressModel()) {
                int newProgress = gestureHelper.getVideoProgress();
                if (newProgress > seekBar.getMax()) {
                    newProgress = seekBar.getMax();
                }
                if (newProgress < 0) {
                    newProgress = 0;
                }
                seekBar.setProgress(newProgress);

                float percentage = newProgress * 1f / seekBar.getMax();
                int currentTime;
                if (playerType == SuperPlayerDef.PlayerType.LIVE || playerType == SuperPlayerDef.PlayerType.LIVE_SHIFT) {
                    if (liveDuration > 2 * 60 * 60) {
                        currentTime = (int) (liveDuration - (1 - percentage) * (2 * 60 * 60));
                    } else {
                        currentTime = (int) (liveDuration * percentage);
                    }
                } else {
                    currentTime = (int) (percentage * duration);
                }

                if (callback != null) {
                    callback.onSeekTo(currentTime);
                }
                isSeeking = false;
            }

        }
        // Touch down stops auto-hide; release schedules it again only if the callback reports that
        // playback is running.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cancelAutoHide();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (callback != null) {
                if (callback.isPlaying()) {
                    scheduleAutoHide();
                } else {
                    cancelAutoHide();
                }
            }
        }

        // Consumes every event so the whole touch sequence keeps coming to this view.
        return true;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void showEpisodePopup() {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_videodisplay_video_list, this, false);
        DrawerPopup popup = new DrawerPopup(popupView, Gravity.END, true, true);
        RecyclerView recyclerView = popupView.findViewById(R.id.rcv_video_play_episode);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The first and last episodes use a plain scroll; middle ones are placed with a 100 dp
        // offset from the top.
        if (currentEpisodeIndex == 0 || currentEpisodeIndex >= episodeList.size() - 1) {
            layoutManager.scrollToPosition(currentEpisodeIndex);
        } else {
            layoutManager.scrollToPositionWithOffset(currentEpisodeIndex, ResUtils.roundDpToPx(100F));
        }

        // Marks the current episode before the adapter is attached so its row is drawn as
        // selected.
        if (currentEpisodeIndex >= 0 && currentEpisodeIndex < episodeList.size()) {
            episodeList.get(currentEpisodeIndex).setSelected(true);
        }

        recyclerView.setLayoutManager(layoutManager);
        VideoEpisodeAdapter episodeAdapter = new VideoEpisodeAdapter(episodeList);
        episodeAdapter.notifyItemRangeChanged(0, episodeAdapter.getItemCount());
        recyclerView.addItemDecoration(new SpacingDecoration(1, 1, 10, 0, 0));
        recyclerView.setAdapter(episodeAdapter);
        episodeAdapter.setOnItemClickListener((holder, position, item) -> {
            // Only the tapped row stays selected. The episode is played with refreshList false,
            // and the next button is updated afterwards.
            for (VideoPlayerItem episode : episodeList) {
                episode.setSelected(false);
            }
            episodeList.get(position).setSelected(true);
            currentEpisodeIndex = position;
            playEpisode(position, false);

            if (videoDetail != null) {
                if (analysisContext != null) {
                    // The flags are reported as "1" or "0" strings: ladder-VIP, free and
                    // purchased.
                    String black = "0";
                    if (item.isLadderVipContent() != null && item.isLadderVipContent()) {
                        black = "1";
                    }
                    String isFree = "0";
                    if (item.isFree()) {
                        isFree = "1";
                    }
                    String purchase = "0";
                    if (item.getPurchase() != null && item.getPurchase()) {
                        purchase = "1";
                    }
                    AnalysisApi.clickModItem(analysisContext, "fullScreen", "listButton", "listMediaID", episodeList.get(position).getId(), "mediaID", episodeList.get(position).getId(), "mediaName", episodeList.get(position).getTitle(), "isLadderVipContent", black, "isFree", isFree, "purchase", purchase);
                }
            }
            episodeAdapter.notifyDataSetChanged();
            updateNextButton();
            popup.dismiss();
        });
        popup.setFocusable(true);

        // The bars are hidden before the drawer opens; the quality and speed popups do the same.
        hide();
        popup.showDrawer();
    }

    public final void playEpisode(int index, boolean refreshList) {
        if (callback != null) {
            // Nothing happens without a callback, with an empty list, with an index at or past the
            // end, or with a null entry.
            if (episodeList != null && episodeList.size() > 0 && index < episodeList.size()) {

                VideoPlayerItem episodeItem = episodeList.get(index);
                if (episodeItem == null) {
                    return;
                }
                callback.onPlayEpisode(episodeItem, refreshList);
            }
        }
    }

    public void updateNextButton() {
        if (nextButton == null) {
            return;
        }
        if (episodeList != null) {
            // The button is greyed on the last episode and when there is no list. With size 5,
            // index 4 is greyed; an empty list gives 0 >= -1, so it is greyed too.
            if (currentEpisodeIndex >= episodeList.size() - 1) {
                nextButton.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            } else {
                nextButton.clearColorFilter();
            }
        } else {
            nextButton.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        }
    }

    public final void initEpisodeList() {
        episodeList = new ArrayList<>();
    }

    public final void initSpeedList() {
        // Rows 0–4 must stay aligned with the position switch in showSpeedPopup and the index
        // mapping in refreshSpeedSelection.
        speedList = new ArrayList<>();
        speedList.add(new VideoSpeedItemBean("0.75", 0));
        speedList.add(new VideoSpeedItemBean("1.0", 1, true));
        speedList.add(new VideoSpeedItemBean("1.25", 2));
        speedList.add(new VideoSpeedItemBean("1.5", 3));
        speedList.add(new VideoSpeedItemBean("2.0", 4));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSeekBarPointClick(View anchor, int index) {

        // Tapping a marker restarts the auto-hide countdown.
        if (hideLockRunnable != null) {
            scheduleAutoHide();
        }
        if (pointList != null) {
            LogUploader.getInstance().uploadLogs("player_point", 0, 0);
            selectedPointIndex = index;
            // Posted so the anchor's window position is read after the current layout pass.
            anchor.post(() -> showPointTip(anchor, index));
        }
    }

    private void showPointTip(View anchor, int index) {
        final int[] location = new int[2];
        anchor.getLocationInWindow(location);
        final int left = location[0];

        PointInfo info = pointList.get(index);
        String pointText = info.content;
        // The tip text is the formatted point time followed by the point's content.
        pointTipText.setText(formatTime((long) info.time) + " " + pointText);
        pointTipText.setVisibility(VISIBLE);

        postPointTipAlign(left);
    }

    public final void postPointTipAlign(int anchorLeft) {
        // A second post waits for the new text to be measured, since the alignment needs the tip's
        // width.
        pointTipText.post(() -> alignPointTip(anchorLeft));
    }

    private void alignPointTip(int anchorLeft) {
        int tipWidth = pointTipText.getWidth();
        // Centres the tip on the anchor, clamped to the screen. With anchor 1000, tip width 300
        // and screen 1080, left is 850, and 850 + 300 > 1080 pulls the margin back to 780.
        int left = anchorLeft - tipWidth / 2;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pointTipText.getLayoutParams();
        params.leftMargin = Math.max(left, 0);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        if (left + tipWidth > screenWidth) {
            params.leftMargin = screenWidth - tipWidth;
        }
        pointTipText.setLayoutParams(params);
    }

    public final void seekToPointFromTip() {
        float seekTime = 0;
        if (pointList != null) {
            // Uses the index stored by onSeekBarPointClick, then resumes playback and hides the
            // tip and the replay view.
            seekTime = pointList.get(selectedPointIndex).time;
        }
        if (callback != null) {
            callback.onSeekTo((int) seekTime);
            callback.onResume();
        }
        pointTipText.setVisibility(GONE);
        toggleView(replayLayout, false);
    }

    @Override
    public void onProgressChanged(PointSeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user update the preview; bar changes made in code are ignored.
        if (videoProgressLayout != null && fromUser) {
            videoProgressLayout.show();
            float percentage = (float) progress / seekBar.getMax();
            float currentTime = duration * percentage;

            if (playerType == SuperPlayerDef.PlayerType.LIVE
                    || playerType == SuperPlayerDef.PlayerType.LIVE_SHIFT) {
                float liveCurrentTime;
                if (liveDuration > 2 * 60 * 60) {
                    liveCurrentTime = (int) (liveDuration - (1 - percentage) * (2 * 60 * 60));
                } else {
                    liveCurrentTime = liveDuration * percentage;
                }
                videoProgressLayout.setProgressTimeText(formatTime((long) liveCurrentTime));
                videoProgressLayout.setDurationTimeText("");
            } else {
                videoProgressLayout.setProgressTimeText(formatTime((long) currentTime));
                videoProgressLayout.setDurationTimeText(" / " + formatTime(duration));
            }

            videoProgressLayout.setProgress(progress);
        }
        if (fromUser) {
            if (playerType == SuperPlayerDef.PlayerType.VOD) {
                setThumbnail(progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(PointSeekBar seekBar) {
        // Auto-hide is cancelled for the whole drag and restored on release only if playback is
        // running.
        cancelAutoHide();
    }

    @Override
    public void onStopTrackingTouch(PointSeekBar seekBar) {
        int progress = seekBar.getProgress();
        int max = seekBar.getMax();
        switch (playerType) {
            case VOD:
                // VOD seeks proportionally: progress 40 of 100 in a 600-long video seeks to 240.
                if (progress >= 0 && progress <= max) {
                    toggleView(replayLayout, false);
                    float percentage = (float) progress / max;
                    int currentTime = (int) (percentage * duration);
                    if (callback != null) {
                        callback.onSeekTo(currentTime);
                    }
                }
                break;
            case LIVE:
            case LIVE_SHIFT:
                // Live seeks are proportional to liveDuration unless more than two hours exist.
                // Then the bar spans the last 7200 s: max 100, progress 80 and liveDuration 10000
                // give 10000 - 20 * 7200 / 100 = 8560.
                int currentTime = (int) (progress * liveDuration * 1.0f / max);
                if (liveDuration > 2 * 60 * 60) {
                    currentTime = (int) (liveDuration - (max - progress) * 2 * 60 * 60 / (1.0f * max));
                }
                if (callback != null) {
                    callback.onSeekTo(currentTime);
                }
                break;
            default:
                break;
        }
        if (callback != null) {
            if (callback.isPlaying()) {
                scheduleAutoHide();
            }
        }
    }

    public final void setQualitySelection(List<VideoQuality> qualityList, int index) {
        // Exactly the entry at index is flagged; an index outside the list clears every flag.
        for (int i = 0; i < qualityList.size(); i++) {
            boolean isSelected = i == index;
            qualityList.get(i).isSelected = isSelected;
        }
    }

    public final void selectQualityPopup() {
        if (qualityList == null || qualityList.size() == 0) {
            return;
        }
        // A list with only a null or untitled entry opens no popup.
        if (qualityList.size() == 1) {
            if (qualityList.get(0) == null || TextUtils.isEmpty(qualityList.get(0).title)) {
                return;
            }
        }

        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.view_player_quality_popup_view, this, false);
        DrawerPopup popup = new DrawerPopup(popupView, Gravity.END, true, true);

        RecyclerView recyclerView = popupView.findViewById(R.id.rcv_video_quality);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        VideoQualityAdapter videoQualityAdapter = new VideoQualityAdapter(qualityList);
        recyclerView.addItemDecoration(new SpacingDecoration(1, 1, 0, 0, 0));
        recyclerView.setAdapter(videoQualityAdapter);
        videoQualityAdapter.setOnItemClickListener((holder, position, item) -> {
            // The tapped entry is switched to and flagged as selected before the drawer closes.
            switchQuality(item);
            setQualitySelection(qualityList, position);
            popup.dismiss();
        });
        popup.setFocusable(true);

        hide();
        popup.showDrawer();
    }

    public final void showSpeedPopup() {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_videodisplay_speed_list, this, false);
        DrawerPopup popup = new DrawerPopup(popupView, Gravity.END, true, true);

        RecyclerView recyclerView = popupView.findViewById(R.id.rcv_video_play_speed);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        VideoSpeedAdapter speedAdapter = new VideoSpeedAdapter(speedList);
        recyclerView.addItemDecoration(new SpacingDecoration(1, 1, 35, 0, 0));

        recyclerView.setAdapter(speedAdapter);
        speedAdapter.setOnItemClickListener((holder, position, item) -> {
            // Adapter positions map to the same five speeds, in the order initSpeedList builds
            // them.
            switch (position) {
                case 0:
                    setSpeed(0.75f);
                    break;
                case 1:
                    setSpeed(1.0f);
                    break;
                case 2:
                    setSpeed(1.25f);
                    break;
                case 3:
                    setSpeed(1.5f);
                    break;
                case 4:
                    setSpeed(2.0f);
                    break;
                default:
                    break;
            }
            popup.dismiss();
        });
        popup.setFocusable(true);

        hide();
        popup.showDrawer();
    }

    private void setSpeed(float speed) {
        playbackSpeed = speed;
        // The callback is dereferenced directly here, unlike the null-checked calls elsewhere.
        callback.onSpeedChange(speed);

        if (videoDetail != null) {
            if (analysisContext != null) {
                AnalysisApi.clickModItem(analysisContext, "fullScreen", "speedButton", "speedType", String.valueOf(speed), "mediaID", videoDetail.getId(), "mediaName", videoDetail.getTitle());
            }
        }
        // Refreshed after the speed is stored so the next popup shows the new selection.
        refreshSpeedSelection();
    }

    public final void refreshSpeedSelection() {

        float speed = playbackSpeed;
        int index;
        // Exact float comparison works because playbackSpeed only receives these same literals
        // from setSpeed; any other value clears every selection.
        if (speed == 0.75f) {
            index = 0;
        } else if (speed == 1.0f) {
            index = 1;
        } else if (speed == 1.25f) {
            index = 2;
        } else if (speed == 1.5f) {
            index = 3;
        } else if (speed == 2.0f) {
            index = 4;
        } else {
            index = -1;
        }

        for (int i = 0; i < speedList.size(); i++) {
            speedList.get(i).setSelected(i == index);
        }
    }

    private void releaseSprite() {
        if (thumbnailSprite != null) {
            // The sprite is released and the field nulled, so setThumbnail and later loads see no
            // sprite.
            thumbnailSprite.release();
            thumbnailSprite = null;
        }
    }

    @Override
    public void release() {
        releaseSprite();
    }

    public void setVideoModel(VideoPlayerModel model) {
        // A null model is ignored and the previous videoDetail stays in place.
        if (model == null) {
            return;
        }
        videoDetail = model;
        updateVipState(model);
    }

    public void updatePaymentButton() {
        // Resolves the purchase state from the model. Only "STATE_VIP_NOT_PURCHASED" gives the
        // ladder-VIP styling, and only when the VIP offer has a title; every other state restores
        // the default payment label and colours.
        String state = PurchaseStateResolver.INSTANCE.resolveState(videoDetail.getPurchase(), videoDetail.isLadderVipContent(), videoDetail.isAlbumFree(), videoDetail.getLadderVip());
        if (state.equals("STATE_VIP_NOT_PURCHASED")) {
            // Hides the discount view even if showPayment has just shown it.
            paymentDiscountText.setVisibility(GONE);
            if (videoDetail.getLadderVip() != null) {
                if (videoDetail.getLadderVip().getTitle() != null) {
                    paymentText.setText(videoDetail.getLadderVip().getTitle());
                    paymentText.setBackground(ResUtils.getDrawable(R.drawable.icon_open_stairs_vip_fullscreen));
                    paymentText.setTextColor(ResUtils.getColor(R.color.color_vip_open_title));
                }
            }
        } else {
            paymentText.setText(ResUtils.getString(R.string.video_payment));
            paymentText.setBackground(ResUtils.getDrawable(R.drawable.background_roundcorners_17p5dp_f75252));
            paymentText.setTextColor(ResUtils.getColor(R.color.white));
        }
    }

    public void updateVipState(VideoPlayerModel videoDetail) {
        String status = PurchaseStateResolver.INSTANCE.resolveState(videoDetail.getPurchase(), videoDetail.isLadderVipContent(), videoDetail.isAlbumFree(), videoDetail.getLadderVip());
        // The open-VIP entry is visible only in the VIP-not-purchased state; its text is replaced
        // only when the offer has a title.
        if (status.equals("STATE_VIP_NOT_PURCHASED")) {
            openVipText.setVisibility(VISIBLE);
            if (videoDetail.getLadderVip() != null) {
                if (videoDetail.getLadderVip().getTitle() != null) {
                    openVipText.setText(videoDetail.getLadderVip().getTitle());
                }
            }
        } else {
            openVipText.setVisibility(GONE);
        }
    }

    public void setShareVisible(boolean shareVisible) {
        // The flag is stored as well as applied, because show() toggles the share button from
        // shareVisible every time it runs.
        if (!shareVisible) {
            this.shareVisible = false;
            videoShareLayout.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
        } else {
            this.shareVisible = true;
            videoShareLayout.setVisibility(VISIBLE);
            shareButton.setVisibility(VISIBLE);
        }

    }
}
