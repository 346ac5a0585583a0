/*
 * Drives the overlay of a video item in a list: cover image, big play button, loading spinner,
 * error text, duration label and a percentage bar. Each player state callback sets one fixed
 * visibility combination. Every callback except onReset returns early when the base class's active
 * flag is false. Tapping the play button or the error text asks VideoPlayerManager to play this
 * view. Detaching the view releases the player only if this view is the manager's current one.
 */
package com.brimemex.dls.marble.moudle.video.view.controlview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.futuregame.ui.widget.BarPercentView;

import app.shared.code.core.feature.video.player.VideoInfo;
import app.shared.code.core.feature.video.player.VideoPlayerManager;
import app.shared.code.core.feature.video.view.controlview.BaseVideoControlView;
import app.shared.code.core.feature.item.ItemUtils;
import app.util.ResUtils;
import image3.ImageRequestBuilder;
import image3.ImageLoader;

public class ListGameVideoControlView extends BaseVideoControlView implements View.OnClickListener {

    public BarPercentView percentView;
    public LinearLayout timeLayout;
    public ImageView coverImage;
    public TextView timeText;
    public ImageView playBigImage;
    public ProgressBar progressBar;
    public TextView errorText;

    public ListGameVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this frame before the findViewById lookups below, or
        // they return null.
        FrameLayout.inflate(context, R.layout.layout_videocontrol_list_game, this);
        percentView = (BarPercentView) findViewById(R.id.percent_view);
        timeLayout = (LinearLayout) findViewById(R.id.ll_video_control_time);

        coverImage = (ImageView) findViewById(R.id.img_cover);
        timeText = (TextView) findViewById(R.id.tv_video_control_time);
        playBigImage = (ImageView) findViewById(R.id.img_play_big);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        errorText = (TextView) findViewById(R.id.tv_error);
        // The error string is rendered as HTML, so markup in the resource shows as styled text.
        errorText.setText(Html.fromHtml(ResUtils.getString(R.string.videoError)));
        playBigImage.setOnClickListener(this);
        errorText.setOnClickListener(this);
        setClickable(true);
        // Binds right away if the base class already holds a video by this point.
        if (video != null) {
            bindVideo(video);
        }
    }

    @Override
    public void bindVideo(VideoInfo videoInfo) {
        timeText.setText(ItemUtils.formatDuration(video.duration));
        setVideo(videoInfo);
        // Clearing the drawable first keeps the previous cover from showing while the new one
        // loads over the black placeholder.
        coverImage.setImageDrawable(null);
        ImageRequestBuilder builder = ImageLoader.newRequest(getContext());
        builder.url(video.coverUrl);
        builder.placeholder(R.drawable.background_black);
        builder.target = coverImage;
        builder.load();
    }

    @Override
    public void onCompleted() {
        // Inactive views ignore player state changes.
        if (!active) return;
        // Reloads the cover without a placeholder and returns to the idle look: cover, play button
        // and duration shown, bar hidden, progress zeroed and playback marked finished.
        ImageRequestBuilder builder = ImageLoader.newRequest(getContext());
        builder.url(video.coverUrl);
        builder.target = coverImage;
        builder.load();
        setVisible(coverImage, true);
        setVisible(playBigImage, true);
        setVisible(progressBar, false);
        setVisible(errorText, false);
        setProgress(0, 0);
        setFinished(true);

        setVisible(timeLayout, true);
        setVisible(percentView, false);
    }

    @Override
    public void onBuffering() {
        // onBuffering and onPreparing show the same set, the spinner plus the bar. onPaused shows
        // the play button instead of the spinner, and onPlaying hides both.
        if (!active) return;
        setVisible(timeLayout, false);
        setVisible(percentView, true);
        setVisible(coverImage, false);
        setVisible(progressBar, true);
        setVisible(playBigImage, false);
        setVisible(errorText, false);
    }

    @Override
    public void onPaused() {
        if (!active) return;
        setVisible(timeLayout, false);
        setVisible(percentView, true);
        setVisible(coverImage, false);
        setVisible(progressBar, false);
        setVisible(playBigImage, true);
        setVisible(errorText, false);
    }

    @Override
    public void onPlaying() {
        if (!active) return;
        setVisible(timeLayout, false);
        setVisible(percentView, true);
        setVisible(coverImage, false);
        setVisible(progressBar, false);
        setVisible(playBigImage, false);
        setVisible(errorText, false);
    }

    @Override
    public void onPreparing() {
        if (!active) return;
        setVisible(timeLayout, false);
        setVisible(percentView, true);
        setVisible(coverImage, false);
        setVisible(progressBar, true);
        setVisible(playBigImage, false);
        setVisible(errorText, false);
    }

    @Override
    public void onReset() {
        // Unlike the other callbacks this has no active check, so a reset always restores the idle
        // look. The layout matches onCompleted except that setFinished is not called.
        ImageRequestBuilder builder = ImageLoader.newRequest(getContext());
        builder.url(video.coverUrl);
        builder.target = coverImage;
        builder.load();
        setVisible(coverImage, true);
        setVisible(playBigImage, true);
        setVisible(progressBar, false);
        setVisible(errorText, false);
        setProgress(0, 0);

        setVisible(timeLayout, true);
        setVisible(percentView, false);
    }

    @Override
    public void onError() {
        // Only the error text stays visible, and tapping it retries playback through onClick.
        if (!active) return;
        setVisible(timeLayout, false);
        setVisible(percentView, false);
        setVisible(coverImage, false);
        setVisible(playBigImage, false);
        setVisible(progressBar, false);
        setVisible(errorText, true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The play button and the error text both start playback of this view; controls are shown
        // for any click.
        if (id == R.id.img_play_big || id == R.id.tv_error) {
            VideoPlayerManager.getInstance().play(this, false);
        }
        showControls(true);
    }

    @Override
    public View[] getControlLayerView() {
        // This control view contributes no extra control-layer views.
        return new View[0];
    }

    @Override
    public void onProgressUpdate(int state, int oldState, int percent, int extra) {
        if (!active) return;
        // Only percent is used; state, oldState and extra are ignored.
        percentView.setPercentage(percent);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The check makes detaching some other list item leave the video that is currently playing
        // untouched.
        if (VideoPlayerManager.getInstance().isCurrentView(this)) {
            VideoPlayerManager.getInstance().getPlayer(video).release();
        }
    }
}
