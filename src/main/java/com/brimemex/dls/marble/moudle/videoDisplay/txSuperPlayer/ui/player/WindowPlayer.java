package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.SuperPlayerVodBinding;

import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar;

/**
 * 点播窗口播放界面: the controls over the video in window mode. The top bar holds back, title, cast
 * and more; the bottom bar pause, progress and full screen; over them the loading, replay, retry and
 * pay layers. The more button (superplayerIvShareMore) is its host's to handle.
 */
public class WindowPlayer extends AbsPlayer implements View.OnClickListener, PointSeekBar.OnSeekBarChangeListener {
    public SuperPlayerVodBinding binding;
    public SuperPlayerDef.PlayerState playerState = SuperPlayerDef.PlayerState.END;
    /** In seconds. */
    public long duration;
    public boolean isSeeking;

    public WindowPlayer(Context context) {
        super(context);
        init(context);
    }

    public WindowPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WindowPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = SuperPlayerVodBinding.inflate(LayoutInflater.from(context), this, true);
        View[] buttons = {binding.superplayerIvBack, binding.superplayerIvFullscreen, binding.superplayerIvPause,
                binding.superplayerIvCast, binding.superplayerLlReplay.superplayerVideoReplay,
                binding.superplayerLlReplay.superplayerVideoShare, binding.superplayerLoadFailedRetry.superplayerVideoRetry,
                binding.superplayerPaymentLayout.tvVideoPlayerPayment};
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
        binding.superplayerSeekbarProgress.setOnSeekBarChangeListener(this);
        // A tap on the video shows or hides the controls, except over the replay and pay layers.
        setOnClickListener(v -> {
            if (isPlayEnd || isPendingHide) {
                return;
            }
            if (isShowing) {
                hide();
            } else {
                show();
            }
        });
        hide();
    }

    @Override
    public void onClick(View v) {
        if (callback == null) {
            return;
        }
        if (v == binding.superplayerIvBack) {
            callback.onBackPressed(SuperPlayerDef.PlayerMode.WINDOW);
        } else if (v == binding.superplayerIvFullscreen) {
            callback.onPlayerModeChanged(SuperPlayerDef.PlayerMode.FULLSCREEN);
        } else if (v == binding.superplayerIvPause) {
            // A selected pause button means playing, so a tap pauses; otherwise it resumes.
            if (binding.superplayerIvPause.isSelected()) {
                callback.onPause();
            } else {
                callback.onResume();
            }
            callback.onTogglePlay();
            show();
        } else if (v == binding.superplayerIvCast) {
            callback.onCast();
        } else if (v == binding.superplayerLlReplay.superplayerVideoReplay) {
            toggleView(binding.superplayerLlReplay.getRoot(), false);
            callback.onReplay();
        } else if (v == binding.superplayerLlReplay.superplayerVideoShare) {
            callback.onShare();
        } else if (v == binding.superplayerLoadFailedRetry.superplayerVideoRetry) {
            toggleView(binding.superplayerLoadFailedRetry.getRoot(), false);
            callback.onRetry();
        } else if (v == binding.superplayerPaymentLayout.tvVideoPlayerPayment) {
            callback.onPayment();
        }
    }

    @Override
    public void show() {
        isShowing = true;
        toggleView(binding.superplayerRlTop, true);
        toggleView(binding.superplayerLlBottom, true);
        if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
            scheduleAutoHide();
        }
    }

    @Override
    public void hide() {
        isShowing = false;
        toggleView(binding.superplayerRlTop, false);
        toggleView(binding.superplayerLlBottom, false);
    }

    @Override
    public void updatePlayState(SuperPlayerDef.PlayerState state) {
        playerState = state;
        boolean loading = state == SuperPlayerDef.PlayerState.PREPARING || state == SuperPlayerDef.PlayerState.LOADING;
        toggleView(binding.superplayerPlayLoading.getRoot(), loading);
        toggleAnimation(binding.superplayerPlayLoading.lavVideoPlayLoading, loading);
        if (state == SuperPlayerDef.PlayerState.LOADING || state == SuperPlayerDef.PlayerState.LOADING_END) {
            // Buffering leaves the pause button and the other layers as they are.
            return;
        }
        toggleView(binding.superplayerLlReplay.getRoot(), state == SuperPlayerDef.PlayerState.END);
        toggleView(binding.superplayerLoadFailedRetry.getRoot(), state == SuperPlayerDef.PlayerState.ERROR);
        binding.superplayerIvPause.setSelected(state == SuperPlayerDef.PlayerState.PLAYING);
        isPlayEnd = state == SuperPlayerDef.PlayerState.END;
        if (state == SuperPlayerDef.PlayerState.PLAYING) {
            scheduleAutoHide();
        } else {
            // Paused, ended or failed: the controls stay up.
            cancelAutoHide();
            if (state != SuperPlayerDef.PlayerState.PREPARING) {
                show();
            }
        }
    }

    @Override
    public void setTitle(String title) {
        binding.superplayerTvTitle.setText(title);
    }

    @Override
    public void onProgress(long current, long duration) {
        this.duration = Math.max(duration, 0);
        binding.superplayerTvCurrent.setText(formatTime(Math.max(current, 0)));
        binding.superplayerTvDuration.setText(formatTime(this.duration));
        if (this.duration > 0 && !isSeeking) {
            PointSeekBar seekBar = binding.superplayerSeekbarProgress;
            seekBar.setProgress(Math.round((float) current / this.duration * seekBar.getMax()));
        }
    }

    @Override
    public void onStartTrackingTouch(PointSeekBar seekBar) {
        isSeeking = true;
        cancelAutoHide();
    }

    @Override
    public void onStopTrackingTouch(PointSeekBar seekBar) {
        isSeeking = false;
        // Example: progress 40 of max 100 with a duration of 600 seeks to 240.
        int seconds = (int) ((float) seekBar.getProgress() / seekBar.getMax() * duration);
        toggleView(binding.superplayerLlReplay.getRoot(), false);
        if (callback != null) {
            callback.onSeekTo(seconds);
            if (callback.isPlaying()) {
                scheduleAutoHide();
            }
        }
    }
}
