package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.binding.SuperPlayerFloatBinding;

import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef;

/** 点播悬浮窗播放界面: the float mode layer, a small video with a close button that leaves float mode. */
public class FloatPlayer extends AbsPlayer {
    public SuperPlayerFloatBinding binding;

    public FloatPlayer(Context context) {
        super(context);
        init(context);
    }

    public FloatPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = SuperPlayerFloatBinding.inflate(LayoutInflater.from(context), this, true);
        binding.superplayerIvClose.setOnClickListener(v -> {
            if (callback != null) {
                callback.onBackPressed(SuperPlayerDef.PlayerMode.FLOAT);
            }
        });
    }

    @Override
    public void show() {
        isShowing = true;
        toggleView(binding.superplayerIvClose, true);
    }

    @Override
    public void hide() {
        isShowing = false;
        toggleView(binding.superplayerIvClose, false);
    }
}
