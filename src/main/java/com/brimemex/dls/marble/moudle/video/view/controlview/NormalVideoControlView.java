/*
 * Control overlay built from the normal layout that, unlike LocalVideoControlView, always requests
 * its cover through ImageLoader and reacts to leaving the window. Buttons, the seek bar and tap
 * gestures call PlayerManager, and the base class calls back into the show and on methods with the
 * session's state. Each of these methods returns early while the view is detached. A seeking flag,
 * set by the seek bar listener and read in updateProgressView, keeps progress updates from moving
 * the thumb during a drag. On detach the view calls PlayerManager.stopIfActive and resets the
 * model's session when that call returns true.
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

import time.TimeFormatter;

import app.video.state.PlayerManager;
import app.video.state.VideoModel;

public class NormalVideoControlView extends VideoControlView implements View.OnClickListener, View.OnTouchListener {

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
     * Set while the user drags the seek bar; updateProgressView checks it before moving the bar.
     */
    public boolean seeking = false;

    /**
     * Tells single taps from double taps. onSingleTapConfirmed fires only when no second tap
     * follows, so a double tap does not also toggle the controls.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Shows the layer with its hide timer when it is hidden, or fades it out when it is
            // shown.
            toggleControls();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Toggles play and pause for this view, then shows the controls and restarts the hide
            // timer.
            PlayerManager.getInstance().togglePlayPause(NormalVideoControlView.this);
            showControlLayer(true);
            return false;
        }
    });


    /**
     * Every constructor ends with initViews, so the layout and view fields exist before the object
     * is used.
     */
    public NormalVideoControlView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public NormalVideoControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NormalVideoControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void showCompletedState() {
        if (!isAttached()) return;
        // Refreshing first pushes the bar and labels to the full length, so a finished video shows
        // a complete bar under the replay button.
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
        // Leaves the small button's icon as the previous state set it.
        if (!isAttached()) return;
        setViewVisible(coverImage, false);
        setViewVisible(replayButton, false);
        setViewVisible(loadingProgressBar, true);
        setViewVisible(playBigButton, false);
        setViewVisible(errorText, false);
    }

    @Override
    public void loadCover(@NonNull VideoModel videoModel) {
        // Binding before the cover load makes the overlay show the session's current state first.
        bindPlayerState(videoModel);
        // Drops the old image so it is not visible while the new request is pending.
        coverImage.setImageDrawable(null);
        // There is no fallback to a video frame here: the cover URL is requested as it stands,
        // with a black placeholder.
        ImageLoader.newRequest(getContext()).url(getVideoModel().getCoverUrl()).placeholderRes(R.drawable.background_black).into(coverImage).load();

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
        // Every overlay is hidden, leaving only the control layer, with the small button on the
        // pause icon.
        setViewVisible(coverImage, false);
        setViewVisible(replayButton, false);
        setViewVisible(loadingProgressBar, false);
        setViewVisible(playBigButton, false);
        setViewVisible(errorText, false);
        playSmallButton.setImageResource(R.drawable.video_pause_small);
    }

    @Override
    public View[] getControlLayerView() {
        // Only the bottom bar fades. The base class caches this array after the first call.
        return new View[]{bottomContainer};
    }

    @Override
    public void updateProgressView(int position, int duration, int progress, int bufferPercent) {
        if (!isAttached()) return;
        playTimeText.setText(TimeFormatter.format((long) position));
        durationText.setText(TimeFormatter.format((long) duration));
        // The labels keep updating during a drag, but the bar is frozen so the thumb stays under
        // the finger.
        if (!seeking) progressSeekBar.setProgress(progress);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Only the five views given this listener in initViews reach this switch.
        switch (id) {
            case R.id.img_fullScreen: {
                PlayerManager.getInstance().enterFullScreen(getVideoModel());
                break;
            }
            // The small button passes true to togglePlay; the big play, replay and error views
            // pass false.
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
        // Each click also shows the controls and restarts the 2.5 second hide.
        showControlLayer(true);
    }

    @Override
    public void onDetachedFromWindow() {
        // super runs first and clears the attached flag.
        super.onDetachedFromWindow();
        // The model's session is reset only when stopIfActive returns true for this view.
        if (PlayerManager.getInstance().stopIfActive(this)) {
            PlayerManager.getInstance().createSession(videoModel).reset();
        }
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
        // Requests the cover on every init, whether or not the model has a cover URL.
        ImageLoader.newRequest(getContext()).url(getVideoModel().getCoverUrl()).placeholderRes(R.drawable.background_black).into(coverImage).load();
        setViewVisible(coverImage, true);
        setViewVisible(playBigButton, true);
        setViewVisible(replayButton, false);
        setViewVisible(loadingProgressBar, false);
        setViewVisible(errorText, false);
        playSmallButton.setImageResource(R.drawable.video_play_small);
        // Resets the time labels and the bar to zero. With an empty model, publishProgress returns
        // and nothing changes.
        updateProgress(0, 0);
        // Hides the layer at once, without the fade, and without clearing the session's shown
        // mark.
        hideControls(true);
    }

    @Override
    public void onPause() {
        if (!isAttached()) return;
        setViewVisible(coverImage, false);
        setViewVisible(replayButton, false);
        setViewVisible(loadingProgressBar, false);
        // Unlike showPausedState, the big play button appears and the small button shows the play
        // icon.
        setViewVisible(playBigButton, true);
        setViewVisible(errorText, false);

        playSmallButton.setImageResource(R.drawable.video_play_small);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch on the overlay goes to the gesture detector, which decides whether it is
        // consumed.
        return gestureDetector.onTouchEvent(event);
    }

    public void initViews(Context context) {
        inflate(context, R.layout.layout_videocontrol_normal, this);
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
        // The error message resource is rendered as HTML, so it can carry markup.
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
                // Keeps the controls up, with no hide scheduled, for the whole drag.
                showControlLayer(false);
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    // Converts the 0-100 bar value to a position. For example, 25 with a duration
                    // of 120000 gives 30000. Multiplying first keeps integer division from
                    // dropping the result to 0.
                    int pos = seekBar.getProgress() * PlayerManager.getInstance().getDuration() / 100;
                    PlayerManager.getInstance().onSeekTo(NormalVideoControlView.this, pos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                seeking = false;
                // Shows the controls and restarts the hide timer once the drag ends.
                showControlLayer(true);
            }
        });
        // Touches on the overlay go to onTouch, and being clickable lets the view keep receiving
        // the touch stream.
        setOnTouchListener(this);
        setClickable(true);

        // During construction the field still holds the base class's empty model and the view is
        // detached, so only the session lookup and cover request run.
        if (videoModel != null) loadCover(videoModel);
    }

}
