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

	/**
	 * Closing returns home without touching the sound config.
	 */
	public static final void onCloseClick(DorbeLorAudioFragment dorbeLorAudioFragment, View view) {
		dorbeLorAudioFragment.openHome();
	}

	/**
	 * Confirm persists the slider: 0 means muted, anything above unmutes and stores progress /
	 * 100.
	 */
	public static final void onConfirmClick(DorbeLorAudioFragment dorbeLorAudioFragment, View view) {
		if (((FragmentAudioEffectSettingBinding) dorbeLorAudioFragment.bind).progress.getProgress() > 0) {
			// A missing "dorbeLor" config skips that step silently; the lookup repeats per step.
			SoundConfig soundConfig = SoundManager.INSTANCE.getConfig("dorbeLor");
			if (soundConfig != null) {
				soundConfig.setMuted(false);
			}
			SoundConfig progressConfig = SoundManager.INSTANCE.getConfig("dorbeLor");
			if (progressConfig != null) {
				// Stored as a fraction, e.g. slider 40 becomes 0.4f.
				progressConfig.setProgress((float) ((FragmentAudioEffectSettingBinding) dorbeLorAudioFragment.bind).progress.getProgress() / 100.0f);
			}
		} else {
			SoundConfig soundConfig = SoundManager.INSTANCE.getConfig("dorbeLor");
			if (soundConfig != null) {
				soundConfig.setMuted(true);
			}
		}
		// Home is opened whichever branch ran.
		dorbeLorAudioFragment.openHome();
	}

	public static final void onRootClick(DorbeLorAudioFragment dorbeLorAudioFragment, View view) {
		dorbeLorAudioFragment.openHome();
	}

	/**
	 * Registering this empty handler makes the background consume taps, so they never reach the
	 * root's close handler.
	 */
	public static final void onBackgroundClick(View view) {
	}

	@Override
	public void initViews(@Nullable View view, @Nullable Bundle bundle) {
		boolean bl;
		SoundConfig soundConfig = SoundManager.INSTANCE.getConfig("dorbeLor");
		// Muted shows 0 and the closed thumb whatever progress is stored.
		if (soundConfig != null && soundConfig.isMuted()) {
			bl = true;
		} else {
			bl = false;
		}
		if (bl) {
			((FragmentAudioEffectSettingBinding) this.bind).progress.setProgress(0);
			((FragmentAudioEffectSettingBinding) this.bind).progress.setThumb(ResUtils.getDrawable(R.drawable.icon_teen_ladder_audio_effect_close));
		} else {
			int n;
			SoundConfig soundConfig2 = SoundManager.INSTANCE.getConfig("dorbeLor");
			Float f = null;
			// Scales the stored fraction back to 0–100, e.g. 0.4f becomes 40.
			Float f2 = soundConfig2 != null ? Float.valueOf(soundConfig2.getProgress() * 100) : null;
			SeekBar seekBar = ((FragmentAudioEffectSettingBinding) this.bind).progress;
			if (f2 != null) {
				float f3 = f2.floatValue();
				f = Float.valueOf(f3);
			}
			if (f != null) {
				// The cast truncates, e.g. 35.5 becomes 35.
				n = (int) f.floatValue();
			} else {
				// With no config the slider starts full.
				n = 100;
			}
			seekBar.setProgress(n);
			((FragmentAudioEffectSettingBinding) this.bind).progress.setThumb(ResUtils.getDrawable(R.drawable.icon_teen_ladder_audio_effect));
		}
		((FragmentAudioEffectSettingBinding) this.bind).progress.setOnSeekBarChangeListener(new ThumbProgressListener());
		((FragmentAudioEffectSettingBinding) this.bind).ivClose.setOnClickListener(new ClickTrackingListener("dorbeLor", R.raw.sound_click, view1 -> DorbeLorAudioFragment.onCloseClick(this, view1)));
		((FragmentAudioEffectSettingBinding) this.bind).btnConfirm.setOnClickListener(view1 -> DorbeLorAudioFragment.onConfirmClick(this, view1));
		// Tapping outside the panel returns home without saving.
		bind.getRoot().setOnClickListener(view1 -> DorbeLorAudioFragment.onRootClick(this, view1));
		((FragmentAudioEffectSettingBinding) this.bind).background.setOnClickListener(view1 -> DorbeLorAudioFragment.onBackgroundClick(view1));
	}

	@Override
	public void loadData(@Nullable Bundle bundle) {
	}
}
