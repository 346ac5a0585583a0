/*
 * Shows a screen that returns to the previous page by itself: initViews schedules goBack on the
 * root view 3000 ms later.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment;

import app.binding.DorbeLorNewsReportBinding2;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

import teen.fragment.BaseTeenFragment;

@StabilityInferred(parameters=1
)
public final class SplashFragment
		extends BaseTeenFragment<DorbeLorNewsReportBinding2> {
	public static final int $stable = 0;

	public static final void onDelayElapsed(SplashFragment splashFragment) {
		splashFragment.goBack();
	}

	private static final void onRootClick(View view) {
	}

	@Override
	public void initViews(@Nullable View view, @Nullable Bundle bundle) {
		// The empty listener makes the root clickable, so taps on it are consumed and do not end
		// the screen early.
		bind.getRoot().setOnClickListener(v -> onRootClick(v));
		final SplashFragment receiver = this;
		// The Runnable keeps this fragment referenced until the delay fires.
		bind.getRoot().postDelayed(() -> onDelayElapsed(receiver), 3000L);
	}

	@Override
	public void loadData(@Nullable Bundle bundle) {
	}
}
