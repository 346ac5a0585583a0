/*
 * Compact video control overlay for list items: it shows a cover, one play button, a loading bar,
 * an error text and a remaining-time label. It has no control layer views or seek bar. Play clicks
 * either go to an injected ClickAction or fall back to toggling playback through PlayerManager.
 * When the view leaves the window while it is the active player, playback is stopped and the
 * session for its model is reset.
 */
package com.brimemex.dls.marble.moudle.video.view.controlview;

import app.util.ResUtils;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image3.ImageLoader;

import time.DurationFormatter;

import app.video.state.PlayerManager;
import app.video.state.VideoModel;

public class ListVideoControlView extends VideoControlView implements View.OnClickListener {

    public ImageView coverView;
    public ImageView playButton;
    public TextView timeView;

    public ProgressBar loadingBar;
    public TextView errorView;
    /**
     * When set, this replaces the default play toggle for play and error clicks.
     */
    public ClickAction clickAction;

    public ListVideoControlView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ListVideoControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ListVideoControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Returns the item to its idle look: the cover is reloaded without a placeholder, the play
     * button is shown again, and the time is reset to 0 of 0.
     */
    @Override
    public void showCompletedState() {
        ImageLoader.newRequest(getContext()).url(this.videoModel.getCoverUrl()).into(coverView).load();
        setViewVisible(coverView, true);
        setViewVisible(playButton, true);
        setViewVisible(loadingBar, false);
        setViewVisible(errorView, false);
        updateProgress(0, 0);
    }

    @Override
    public void showLoadingState() {
        if (!isAttached()) return;
        setViewVisible(coverView, false);
        setViewVisible(loadingBar, true);
        setViewVisible(playButton, false);
        setViewVisible(errorView, false);
    }

    /**
     * The URL comes from this.videoModel, which bindPlayerState sets first. Clearing the old
     * drawable avoids showing a previous item's cover while the new one loads.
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
        setViewVisible(loadingBar, true);
        setViewVisible(playButton, false);
        setViewVisible(errorView, false);
    }

    @Override
    public void showPausedState() {
        if (!isAttached()) return;
        setViewVisible(coverView, false);
        setViewVisible(loadingBar, false);
        setViewVisible(playButton, false);
        setViewVisible(errorView, false);
    }

    @Override
    public View[] getControlLayerView() {
        return new View[0];
    }

    /**
     * The label shows time remaining rather than elapsed. With a total of 90 and a current of 30
     * it shows 60, and if current overshoots the total, max clamps the value to 0.
     */
    @Override
    public void updateProgressView(int current, int total, int percent, int percent2ndary) {
        if (!isAttached()) return;
        timeView.setText(DurationFormatter.format(Math.max(0, total - current)));
    }

    /**
     * The error text and the play button share one path. The injected action wins when present;
     * otherwise the player toggles with false.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_error:
            case R.id.img_play_big:
                if (clickAction != null) {
                    clickAction.onAction();
                } else {
                    PlayerManager.getInstance().togglePlay(this, false);
                }
                break;
            default:
                break;
        }
        showControlLayer(true);
    }

    /**
     * When the item is removed from the window, stopIfActive returns true only if this view was
     * the active one, and only then is the session for its model reset.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (PlayerManager.getInstance().stopIfActive(this)) {
            PlayerManager.getInstance().createSession(videoModel).reset();
        }
    }

    @Override
    public void onError() {
        if (!isAttached()) return;
        setViewVisible(coverView, false);
        setViewVisible(playButton, false);
        setViewVisible(loadingBar, false);
        setViewVisible(errorView, true);
    }

    /**
     * Initial state for a bound item: the cover and play button are shown, the remaining time is
     * reset, and the controls are hidden.
     */
    @Override
    public void onInit() {
        if (!isAttached()) return;
        ImageLoader.newRequest(getContext()).url(this.videoModel.getCoverUrl()).into(coverView).load();
        setViewVisible(coverView, true);
        setViewVisible(playButton, true);
        setViewVisible(loadingBar, false);
        setViewVisible(errorView, false);
        updateProgress(0, 0);
        //隐藏控制布局
        hideControls(true);
    }

    @Override
    public void onPause() {
        if (!isAttached()) return;
        setViewVisible(coverView, false);
        setViewVisible(loadingBar, false);
        setViewVisible(playButton, true);
        setViewVisible(errorView, false);
    }

    public void setOnClickAction(ClickAction clickAction) {
        this.clickAction = clickAction;
    }

    /**
     * Toggles clickability of the play button and the error text together. disableControls is the
     * fixed false case of this.
     */
    public void setControlsClickable(boolean clickable) {
        playButton.setClickable(clickable);
        errorView.setClickable(clickable);
    }

    public void disableControls() {
        playButton.setClickable(false);
        errorView.setClickable(false);
    }

    /**
     * Runs from every constructor. It inflates the list layout, wires click handling for the play
     * button and error text only, and loads the cover if a model is already bound.
     */
    public void initView(Context context) {
        inflate(context, R.layout.layout_videocontrol_list, this);
        coverView = (ImageView) findViewById(R.id.img_cover);
        timeView = (TextView) findViewById(R.id.tv_video_control_time);
        playButton = (ImageView) findViewById(R.id.img_play_big);
        loadingBar = findViewById(R.id.progressBar);
        errorView = findViewById(R.id.tv_error);
        errorView.setText(Html.fromHtml(ResUtils.getString(R.string.videoError)));

        playButton.setOnClickListener(this);
        errorView.setOnClickListener(this);

        setClickable(true);
        if (videoModel != null) {
            loadCover(videoModel);
        }
    }

    /**
     * Callback a host can install through setOnClickAction to take over play and error clicks.
     */
    public interface ClickAction {
        void onAction();
    }
}
