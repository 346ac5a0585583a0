/*
 * Swaps the slider thumb icon as the level moves, using the same drawables that
 * DorbeLorAudioFragment picks in initViews.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment;

import android.widget.SeekBar;

import app.util.ResUtils;

import com.brimemex.dls.marble.R;

public final class ThumbProgressListener
implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Zero shows the closed icon, matching the value that confirm treats as mute; fromUser is
        // ignored, so changes made in code swap the icon too.
        if (progress > 0) {
            if (seekBar != null) {
                seekBar.setThumb(ResUtils.getDrawable(R.drawable.icon_teen_ladder_audio_effect));
            }
        } else if (seekBar != null) {
            seekBar.setThumb(ResUtils.getDrawable(R.drawable.icon_teen_ladder_audio_effect_close));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
