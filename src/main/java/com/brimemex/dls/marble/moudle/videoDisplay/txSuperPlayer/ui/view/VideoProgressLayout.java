package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

/**
 * The seek preview shown while the user slides across the video: a thumbnail of the target frame
 * (when there is one), the target time over the duration and a progress bar. Each {@link #show()}
 * keeps it up for another second.
 */
public class VideoProgressLayout extends RelativeLayout {
    private static final long HIDE_DELAY_MS = 1000;

    private final ImageView thumbnailView;
    private final ProgressBar progressBar;
    private final TextView currentText;
    private final TextView durationText;
    private final Runnable hideRunnable = () -> setVisibility(GONE);

    public VideoProgressLayout(Context context) {
        this(context, null);
    }

    public VideoProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.superplayer_video_progress_layout, this);
        thumbnailView = findViewById(R.id.superplayer_iv_progress_thumbnail);
        progressBar = findViewById(R.id.superplayer_pb_progress_bar);
        currentText = findViewById(R.id.superplayer_tv_current);
        durationText = findViewById(R.id.superplayer_tv_duration);
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, HIDE_DELAY_MS);
    }

    public void setProgressTimeText(String text) {
        currentText.setText(text);
    }

    public void setDurationTimeText(String text) {
        durationText.setText(text);
    }

    /** A null thumbnail hides the preview image. */
    public void setThumbnail(Bitmap bitmap) {
        thumbnailView.setVisibility(bitmap == null ? GONE : VISIBLE);
        thumbnailView.setImageBitmap(bitmap);
    }

    /** Progress in percent of the video. */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideRunnable);
        super.onDetachedFromWindow();
    }
}
