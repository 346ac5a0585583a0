package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.brimemex.dls.marble.R;

/**
 * The volume or brightness indicator shown while the user slides vertically on the player: an
 * icon and a level bar. Each {@link #show()} keeps it up for another second.
 */
public class VolumeBrightnessProgressLayout extends RelativeLayout {
    private static final long HIDE_DELAY_MS = 1000;

    private final ImageView iconView;
    private final ProgressBar progressBar;
    private final Runnable hideRunnable = () -> setVisibility(GONE);

    public VolumeBrightnessProgressLayout(Context context) {
        this(context, null);
    }

    public VolumeBrightnessProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_video_player_volume_brightness_progress, this);
        iconView = findViewById(R.id.superplayer_iv_center);
        progressBar = findViewById(R.id.superplayer_pb_progress_bar);
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, HIDE_DELAY_MS);
    }

    public void setImageResource(@DrawableRes int resId) {
        iconView.setImageResource(resId);
    }

    /** Level from 0 to 100. */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideRunnable);
        super.onDetachedFromWindow();
    }
}
