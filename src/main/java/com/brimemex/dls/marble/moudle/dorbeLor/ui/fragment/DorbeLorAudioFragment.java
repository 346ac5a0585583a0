/*
 * Shows a volume slider for the "dorbeLor" sound config and writes the chosen level back when the
 * user confirms. initViews reads the config to set the slider position and thumb icon, then wires
 * the slider to ThumbProgressListener and the buttons to the static click handlers. Confirm, close
 * and root taps each end by calling openHome, and only confirm changes the config.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment;

import app.binding.FragmentAudioEffectSettingBinding;
import app.util.ResUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener;

import app.annotation2.Nullable;

import sound.SoundConfig;
import sound.SoundManager;

import teen.fragment.BaseTeenFragment;

@StabilityInferred(parameters=1
)
public final class DorbeLorAudioFragment
		extends BaseTeenFragment<FragmentAudioEffectSettingBinding> {
	public static final int $stable = 0;

	public static final void onCloseClick(DorbeLorAudioFragment dorbeLorAudioFragment, View view) {
		dorbeLorAudioFragment.openHome();
	}

	public static final void onConfirmClick(DorbeLorAudioFragment dorbeLorAudioFragment, View view) {
		// A slider at 0 means mute; any positive value unmutes and stores the level.
		if (dorbeLorAudioFragment.bind.progress.getProgress() > 0) {
			// A missing "dorbeLor" config skips that step silently; the lookup repeats per step.
			SoundConfig soundConfig = SoundManager.INSTANCE.getConfig("dorbeLor");
			if (soundConfig != null) {
				soundConfig.setMuted(false);
			}
			SoundConfig progressConfig = SoundManager.INSTANCE.getConfig("dorbeLor");
			if (progressConfig != null) {
				// The slider runs from 0 to 100 while the config holds a fraction, so 40 is stored
				// as 0.4f.
				progressConfig.setProgress((float) dorbeLorAudioFragment.bind.progress.getProgress() / 100.0f);
			}
		} else {
			// Only the muted flag changes here; the level stored earlier is kept.
			SoundConfig soundConfig = SoundManager.INSTANCE.getConfig("dorbeLor");
			if (soundConfig != null) {
				soundConfig.setMuted(true);
			}
		}
		dorbeLorAudioFragment.openHome();
	}

	public static final void onRootClick(DorbeLorAudioFragment dorbeLorAudioFragment, View view) {
		dorbeLorAudioFragment.openHome();
	}

	public static final void onBackgroundClick(View view) {
	}

	@Override
	public void initViews(@Nullable View view, @Nullable Bundle bundle) {
		boolean muted;
		SoundConfig soundConfig = SoundManager.INSTANCE.getConfig("dorbeLor");
		// A missing config counts as not muted.
		if (soundConfig != null && soundConfig.isMuted()) {
			muted = true;
		} else {
			muted = false;
		}
		if (muted) {
			this.bind.progress.setProgress(0);
			this.bind.progress.setThumb(ResUtils.getDrawable(R.drawable.icon_teen_ladder_audio_effect_close));
		} else {
			int progress;
			SoundConfig progressConfig = SoundManager.INSTANCE.getConfig("dorbeLor");
			Float percent = null;
			// Reverses the scaling used on confirm: a stored 0.4f becomes 40.0f, which is
			// truncated to 40 below.
			Float scaledProgress = progressConfig != null ? Float.valueOf(progressConfig.getProgress() * 100) : null;
			SeekBar seekBar = this.bind.progress;
			if (scaledProgress != null) {
				percent = Float.valueOf(scaledProgress.floatValue());
			}
			if (percent != null) {
				progress = (int) percent.floatValue();
			} else {
				// With no config the slider starts at full volume.
				progress = 100;
			}
			seekBar.setProgress(progress);
			this.bind.progress.setThumb(ResUtils.getDrawable(R.drawable.icon_teen_ladder_audio_effect));
		}
		this.bind.progress.setOnSeekBarChangeListener(new ThumbProgressListener());
		this.bind.ivClose.setOnClickListener(new ClickTrackingListener("dorbeLor", R.raw.sound_click, v -> DorbeLorAudioFragment.onCloseClick(this, v)));
		this.bind.btnConfirm.setOnClickListener(v -> DorbeLorAudioFragment.onConfirmClick(this, v));
		bind.getRoot().setOnClickListener(v -> DorbeLorAudioFragment.onRootClick(this, v));
		// The empty handler makes the background consume its own taps, so only taps outside it
		// reach the root listener that closes the page.
		this.bind.background.setOnClickListener(v -> DorbeLorAudioFragment.onBackgroundClick(v));
	}

	@Override
	public void loadData(@Nullable Bundle bundle) {
	}
}
