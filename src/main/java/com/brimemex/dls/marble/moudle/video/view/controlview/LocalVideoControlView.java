/*
 * Control overlay for a video player: it inflates the local layout, wires its buttons, seek bar
 * and tap gestures to the PlayerManager singleton, and redraws itself for each playback state the
 * base class dispatches. Clicks, double taps and seek drags go out to PlayerManager, and state
 * changes come back through the show and on callbacks, which do nothing until the view is attached
 * to a window. The seeking flag is set by the seek bar listener and read in updateProgressView, so
 * player progress does not move the thumb during a drag. When the model has no cover URL, the
 * cover is loaded from the video URL with Glide instead of ImageLoader.
 */
package com.brimemex.dls.marble.moudle.video.view.controlview;

import app.util.ResUtils;

import android.content.Context;
import android.graphics.Bitmap;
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

import time.TimeFormatter;

import com.bumptech.glide.Glide;

import app.video.state.PlayerManager;
import app.video.state.VideoModel;

public class LocalVideoControlView extends VideoControlView implements View.OnClickListener, View.OnTouchListener {

    public ImageView coverImage;
    public ImageView playSmallButton;
    public ImageView fullScreenButton;
    public ImageView playBigButton;
    public TextView playTimeText;
    public TextView durationText;
    public SeekBar progressSeekBar;
    public ProgressBar loadingProgressBar;
    public ImageView replayButton;
    public ViewGroup bottomContainer;

    public TextView errorText;


    /**
     * True from the moment the user grabs the seek bar until the seek has been sent. While it is
     * set, updateProgressView leaves the bar's position alone.
     */
    public boolean seeking = false;

    /**
     * A single tap is confirmed only after the double-tap timeout passes. So one tap toggles the
     * control layer, and a double tap toggles play and pause instead, never both.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            toggleControls();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // After toggling playback, this shows the control layer and restarts its 2.5 second
            // hide timer.
            PlayerManager.getInstance().togglePlayPause(LocalVideoControlView.this);
            showControlLayer(true);
            return false;
        }
    });

    public void setCover(Bitmap bitmap) {
    }

    /**
     * Each constructor inflates the layout right after the superclass is built, so every view
     * field is set before the object is used.
     */
    public LocalVideoControlView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public LocalVideoControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LocalVideoControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void showCompletedState() {
        // Like the other state methods here, this returns while the view is detached.
        // onAttachedToWindow reruns loadCover, which replays the session's state once the view is
        // in a window.
        if (!isAttached()) return;
        // Fills the bar and time labels to the full length before the cover and replay button
        // appear.
        refreshProgress();
        setViewVisible(coverImage, true);
        setViewVisible(playBigButton, false);
        setViewVisible(replayButton, true);
        setViewVisible(loadingProgressBar, false);
        setViewVisible(errorText, false);

        playSmallButton.setImageResource(R.drawable.video_play_small);
    }

    @Override
    public void showLoadingState() {
        if (!isAttached()) return;
        // This changes visibility only; the small button keeps whatever icon the previous state
        // set.
        setViewVisible(coverImage, false);
        setViewVisible(replayButton, false);
        setViewVisible(loadingProgressBar, true);
        setViewVisible(playBigButton, false);
        setViewVisible(errorText, false);
    }

    @Override
    public void loadCover(@NonNull VideoModel videoModel) {
        // Binding first makes playerState the model's session and replays its state, so the
        // controls match the session before the cover starts loading. The branch below reads the
        // URL from the stored model, while Glide uses the argument; the callers in this class and
        // its base pass the stored model.
        bindPlayerState(videoModel);
        // Clears the previous picture so it is not shown while the new request is pending.
        coverImage.setImageDrawable(null);
        if (getVideoModel().getCoverUrl() == null || getVideoModel().getCoverUrl().isEmpty()) {
            // 没有封面时从视频地址加载画面
            Glide.with(getContext()).load(videoModel.getVideoUrl()).into(coverImage);
        } else {
            // The black placeholder shows until the cover URL finishes loading.
            ImageLoader.newRequest(getContext()).url(getVideoModel().getCoverUrl()).placeholderRes(R.drawable.background_black).into(coverImage).load();
        }

    }


    @Override
    public void showPlayingState() {
        if (!isAttached()) return;
        setViewVisible(coverImage, false);
        setViewVisible(replayButton, false);
        setViewVisible(loadingProgressBar, true);
        setViewVisible(playBigButton, false);
        setViewVisible(errorText, false);

        playSmallButton.setImageResource(R.drawable.video_pause_small);
    }

    @Override
    public void showPausedState() {
        if (!isAttached()) return;
        setViewVisible(coverImage, false);
        setViewVisible(replayButton, false);
        setViewVisible(loadingProgressBar, false);
        setViewVisible(playBigButton, false);
        setViewVisible(errorText, false);
        playSmallButton.setImageResource(R.drawable.video_pause_small);
    }

    @Override
    public View[] getControlLayerView() {
        // Only the bottom bar fades in and out. The base class caches this array on first use, so
        // returning a different array later has no effect.
        return new View[]{bottomContainer};
    }

    @Override
    public void updateProgressView(int position, int duration, int progress, int bufferPercent) {
        if (!isAttached()) return;
        playTimeText.setText(TimeFormatter.format((long) position));
        durationText.setText(TimeFormatter.format((long) duration));
        // The time labels always update. The bar is left alone while the user drags it; otherwise
        // each progress tick would snap the thumb back to the playing position.
        if (!seeking) progressSeekBar.setProgress(progress);
    }

    @Override
    public void onClick(View v) {
        // Only the five views registered in initViews use this listener.
        final int id = v.getId();
        switch (id) {
            case R.id.img_fullScreen: {
                PlayerManager.getInstance().enterFullScreen(getVideoModel());
                break;
            }
            // The small button passes true to togglePlay, while the big play, replay and error
            // views pass false.
            case R.id.img_play_small: {
                PlayerManager.getInstance().togglePlay(this, true);
                break;
            }
            case R.id.img_play_big: {
                PlayerManager.getInstance().togglePlay(this, false);
                break;
            }
            case R.id.img_replay: {
                PlayerManager.getInstance().togglePlay(this, false);
                break;
            }
            case R.id.tv_error: {
                PlayerManager.getInstance().togglePlay(this, false);
                break;
            }
            default: {
                break;
            }
        }
        // Any click, even one that matches no case, shows the controls and restarts the hide
        // timer.
        showControlLayer(true);
    }

    @Override
    public void onError() {
        if (!isAttached()) return;
        setViewVisible(coverImage, false);
        setViewVisible(playBigButton, false);
        setViewVisible(replayButton, false);
        setViewVisible(loadingProgressBar, false);
        setViewVisible(errorText, true);
        playSmallButton.setImageResource(R.drawable.video_play_small);
    }

    @Override
    public void onInit() {
        if (!isAttached()) return;
        // The cover is loaded only when a URL exists. Otherwise the image keeps what loadCover put
        // there.
        if (getVideoModel().getCoverUrl() != null && !getVideoModel().getCoverUrl().isEmpty()) {
            ImageLoader.newRequest(getContext()).url(getVideoModel().getCoverUrl()).placeholderRes(R.drawable.background_black).into(coverImage).load();
        }
        setViewVisible(coverImage, true);
        setViewVisible(playBigButton, true);
        setViewVisible(replayButton, false);
        setViewVisible(loadingProgressBar, false);
        setViewVisible(errorText, false);
        playSmallButton.setImageResource(R.drawable.video_play_small);
        // With a duration of 0, publishProgress falls back to the model's getHeight value, so a
        // non-empty model resets the position label and the bar to 0. An empty model returns
        // without touching the views.
        updateProgress(0, 0);
        // Hides the layer at once instead of fading it.
        hideControls(true);
    }

    @Override
    public void onPause() {
        if (!isAttached()) return;
        setViewVisible(coverImage, false);
        setViewVisible(replayButton, false);
        setViewVisible(loadingProgressBar, false);
        // Unlike showPausedState, this shows the big play button and sets the small button to the
        // play icon.
        setViewVisible(playBigButton, true);
        setViewVisible(errorText, false);

        playSmallButton.setImageResource(R.drawable.video_play_small);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch on the overlay goes to the gesture detector, and its result decides whether
        // the touch counts as handled.
        return gestureDetector.onTouchEvent(event);
    }

    public void initViews(Context context) {
        inflate(context, R.layout.layout_videocontrol_local, this);
        coverImage = findViewById(R.id.img_cover);
        playSmallButton = findViewById(R.id.img_play_small);
        fullScreenButton = findViewById(R.id.img_fullScreen);
        playBigButton = findViewById(R.id.img_play_big);
        playTimeText = findViewById(R.id.tv_playTime);
        durationText = findViewById(R.id.tv_duration);
        progressSeekBar = findViewById(R.id.progress);
        loadingProgressBar = findViewById(R.id.progressBar);
        replayButton = findViewById(R.id.img_replay);
        bottomContainer = findViewById(R.id.layout_bottomContainer);
        errorText = findViewById(R.id.tv_error);
        // The error string is parsed as HTML before display.
        errorText.setText(Html.fromHtml(ResUtils.getString(R.string.videoError)));

        playSmallButton.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
        playBigButton.setOnClickListener(this);
        replayButton.setOnClickListener(this);
        errorText.setOnClickListener(this);
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Passing false keeps the controls shown, with no hide scheduled, while the user
                // drags.
                showControlLayer(false);
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    // Bar progress is a percentage of the duration. For example, 40 with a
                    // duration of 90000 gives 40 * 90000 / 100 = 36000. Multiplying before
                    // dividing keeps integer division from rounding the result to 0.
                    int pos = seekBar.getProgress() * PlayerManager.getInstance().getDuration() / 100;
                    PlayerManager.getInstance().onSeekTo(LocalVideoControlView.this, pos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                seeking = false;
                // Restarts the 2.5 second hide timer now that the drag is over.
                showControlLayer(true);
            }
        });
        // Touches on the overlay itself go to onTouch. Making the view clickable lets it keep
        // receiving the touch stream.
        setOnTouchListener(this);
        setClickable(true);

        // During construction, videoModel still holds the empty model from the base class field,
        // and the view is not yet attached. So the state methods reached through loadCover stop at
        // their guard, and mainly the session lookup and cover request run.
        if (videoModel != null) loadCover(videoModel);
    }

}
