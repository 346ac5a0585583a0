/*
 * Full-screen video control overlay: it inflates its own layout, binds the cover, play, replay,
 * loading, error, time and seek views, and shows or hides them for each player state the base
 * class reports. Taps on the overlay go through a GestureDetector. A single tap toggles the
 * controls, and a double tap toggles play/pause through the PlayerManager singleton. Button clicks
 * and seek bar drags are also forwarded to PlayerManager. The seeking flag is shared between the
 * seek bar listener and updateProgressView, so progress reports do not move the thumb while the
 * user is dragging it.
 */
package com.brimemex.dls.marble.moudle.video.view.controlview;

import app.util.ResUtils;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image3.ImageLoader;

import time.DurationFormatter;

import app.video.state.PlayerManager;
import app.video.state.VideoModel;

public class FullVideoControlView extends VideoControlView implements View.OnClickListener, View.OnTouchListener {

    public ImageView coverView;
    public ImageView smallPlayButton;
    public ImageView fullScreenButton;
    public ImageView bigPlayButton;
    public TextView playTimeView;
    public TextView durationView;
    public SeekBar seekBar;

    public ProgressBar loadingBar;
    public ImageView replayButton;
    public ViewGroup bottomContainer;
    public TextView errorView;
    public ImageView backButton;

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch. While it is true,
     * updateProgressView leaves the seek bar position alone.
     */
    public boolean seeking = false;

    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * view's context here.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {

        // Returning true for the down event makes onTouch report the gesture as consumed, so the
        // view keeps receiving the rest of the event stream. Without it, taps and double taps
        // would never be detected.
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        // This fires only after the double-tap timeout has passed, so a double tap does not also
        // toggle the controls.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            toggleControls();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            PlayerManager.getInstance().togglePlayPause(FullVideoControlView.this);
            showControlLayer(true);
            return false;
        }
    });

    public FullVideoControlView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FullVideoControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullVideoControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Static helper that the anonymous seek bar listener uses to set the flag on the enclosing
     * view.
     */
    public static void setSeeking(FullVideoControlView view, boolean seeking) {
        view.seeking = seeking;
    }

    /**
     * Progress is refreshed first so the time labels and bar show the final position alongside the
     * replay button.
     */
    @Override
    public void showCompletedState() {
        if (!isAttached()) return;
        refreshProgress();
        setViewVisible(coverView, false);
        setViewVisible(bigPlayButton, false);
        setViewVisible(replayButton, true);
        setViewVisible(loadingBar, false);
        setViewVisible(errorView, false);
        smallPlayButton.setImageResource(R.drawable.video_play_small);
    }

    @Override
    public void showLoadingState() {
        if (!isAttached()) return;

        setViewVisible(coverView, false);
        setViewVisible(replayButton, false);
        setViewVisible(loadingBar, true);
        setViewVisible(bigPlayButton, false);
        setViewVisible(errorView, false);
    }

    /**
     * bindPlayerState must run before the load because the image URL is read from this.videoModel,
     * not from the parameter. Clearing the drawable stops the previous video's cover from showing
     * until the placeholder or new image appears.
     */
    @Override
    public void loadCover(@NonNull VideoModel videoModel) {
        bindPlayerState(videoModel);
        coverView.setImageDrawable(null);
        ImageLoader.newRequest(getContext()).url(this.videoModel.getCoverUrl()).placeholderRes(R.drawable.background_black).into(coverView).load();
    }

    @Override
    public void showPlayingState() {
        if (!isAttached()) return;
        setViewVisible(coverView, false);
        setViewVisible(replayButton, false);
        setViewVisible(loadingBar, true);
        setViewVisible(bigPlayButton, false);
        setViewVisible(errorView, false);
        smallPlayButton.setImageResource(R.drawable.video_pause_small);
    }

    @Override
    public void showPausedState() {
        if (!isAttached()) return;
        setViewVisible(coverView, false);
        setViewVisible(replayButton, false);
        setViewVisible(loadingBar, false);
        setViewVisible(bigPlayButton, false);
        setViewVisible(errorView, false);
        smallPlayButton.setImageResource(R.drawable.video_pause_small);
    }

    @Override
    public View[] getControlLayerView() {
        return new View[]{bottomContainer, backButton};
    }

    /**
     * Both time labels are rewritten on every report. The bar position is skipped during a drag so
     * the thumb stays under the user's finger.
     */
    @Override
    public void updateProgressView(int current, int total, int percent, int percent2ndary) {
        if (!isAttached()) return;
        playTimeView.setText(DurationFormatter.format(current));
        durationView.setText(DurationFormatter.format(total));
        if (!seeking) {
            seekBar.setProgress(percent);
        }
    }

    /**
     * Only the small play button passes true to togglePlay. The error text, replay and big play
     * buttons pass false. Every click, including one on an unknown id, ends by showing the control
     * layer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_play_small:
                PlayerManager.getInstance().togglePlay(this, true);
                break;
            case R.id.tv_error:
            case R.id.img_replay:
            case R.id.img_play_big:
                PlayerManager.getInstance().togglePlay(this, false);
                break;
            // The full-screen button and the back button both leave full screen.
            case R.id.img_fullScreen:
            case R.id.img_back:
                PlayerManager.getInstance().exitFullScreen();
                break;
            default:
                break;
        }
        showControlLayer(true);
    }

    @Override
    public void onError() {
        if (!isAttached()) return;
        setViewVisible(coverView, false);
        setViewVisible(bigPlayButton, false);
        setViewVisible(replayButton, false);
        setViewVisible(loadingBar, false);
        setViewVisible(errorView, true);
        smallPlayButton.setImageResource(R.drawable.video_play_small);
    }

    /**
     * Resets the view for a fresh video. It shows the cover and the big play button, sets progress
     * to 0 of 0, and hides the controls.
     */
    @Override
    public void onInit() {
        if (!isAttached()) return;
        ImageLoader.newRequest(getContext()).url(this.videoModel.getCoverUrl()).into(coverView).load();
        setViewVisible(coverView, true);
        setViewVisible(bigPlayButton, true);
        setViewVisible(replayButton, false);
        setViewVisible(loadingBar, false);
        setViewVisible(errorView, false);
        smallPlayButton.setImageResource(R.drawable.video_play_small);
        updateProgress(0, 0);
        //隐藏控制布局
        hideControls(true);
    }

    @Override
    public void onPause() {
        if (!isAttached()) return;
        setViewVisible(coverView, false);
        setViewVisible(replayButton, false);
        setViewVisible(loadingBar, false);
        setViewVisible(bigPlayButton, true);
        setViewVisible(errorView, false);
        smallPlayButton.setImageResource(R.drawable.video_play_small);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * Called from every constructor, so the views exist before any state method or click can run.
     * The error text is parsed as HTML from a string resource.
     */
    public void initView(Context context) {
        inflate(context, R.layout.layout_videocontrol_full, this);
        coverView = (ImageView) findViewById(R.id.img_cover);
        smallPlayButton = (ImageView) findViewById(R.id.img_play_small);
        fullScreenButton = (ImageView) findViewById(R.id.img_fullScreen);
        bigPlayButton = (ImageView) findViewById(R.id.img_play_big);
        playTimeView = (TextView) findViewById(R.id.tv_playTime);
        durationView = (TextView) findViewById(R.id.tv_duration);
        seekBar = (SeekBar) findViewById(R.id.progress);
        loadingBar = findViewById(R.id.progressBar);
        replayButton = findViewById(R.id.img_replay);
        bottomContainer = findViewById(R.id.layout_bottomContainer);
        errorView = findViewById(R.id.tv_error);
        errorView.setText(Html.fromHtml(ResUtils.getString(R.string.videoError)));
        backButton = findViewById(R.id.img_back);

        backButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        smallPlayButton.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
        bigPlayButton.setOnClickListener(this);
        replayButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //停止开始控制布局消失
                showControlLayer(false);
                setSeeking(FullVideoControlView.this, true);
            }

            // The bar holds a percentage, which is turned into a time before seeking. For example,
            // 40 on a duration of 120000 gives 40 * 120000 / 100 = 48000. The multiplication
            // happens before the division, so integer rounding only drops the remainder at the
            // end.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                final int seekPercent = seekBar.getProgress();
                try {
                    int seekTime = seekPercent * PlayerManager.getInstance().getDuration() / 100;
                    PlayerManager.getInstance().onSeekTo(FullVideoControlView.this, seekTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setSeeking(FullVideoControlView.this, false);
                showControlLayer(true);
            }
        });
        // Raw touches on the overlay go to onTouch and from there to the gesture detector.
        // setClickable(true) makes the view accept touch input.
        setOnTouchListener(this);
        setClickable(true);
        // The cover is loaded here only if a model is already bound.
        if (videoModel != null) {
            loadCover(videoModel);
        }
    }
}
