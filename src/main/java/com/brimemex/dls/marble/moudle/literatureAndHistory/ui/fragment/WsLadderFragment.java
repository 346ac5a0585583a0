/*
 * Shows an exit-confirm screen with two buttons: cancel calls openHome, and confirm finishes the
 * host activity. A back press goes through BackPressedCallback and becomes a click on the cancel
 * button, so both paths share one listener and its debounce. The callback is created once,
 * registered in initViews and removed in onDestroy.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment;

import app.binding.WsExitConfirmBinding;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener;

import kotlin.LazyKt;
import kotlin.Lazy;

import androidx.viewbinding.ViewBinding;

import teen.fragment.BaseTeenFragment;

import app.annotation2.NonNull;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class WsLadderFragment extends BaseTeenFragment<WsExitConfirmBinding> {
  public static final int $stable = 8;

  /**
   * Lazy so that the instance added in initViews is the same one removed in onDestroy. A new
   * instance would leave the registered one in place.
   */
  @NonNull
  public final Lazy<BackPressedCallback> backPressedCallbackLazy =
      LazyKt.lazy(() -> new BackPressedCallback(this));

  public final BackPressedCallback getBackPressedCallback() {
    return backPressedCallbackLazy.getValue();
  }

  /** Exposes the fragment's binding to {@link BackPressedCallback}. */
  public static final ViewBinding bindingOf(WsLadderFragment fragment) {
    return fragment.bind;
  }

  @Override
  public void loadData(@Nullable Bundle bundle) {}

  @Override
  public void onDestroy() {
    super.onDestroy();
    getBackPressedCallback().remove();
  }

  @Override
  public void initViews(@Nullable View view, @Nullable Bundle bundle) {
    // Added without a lifecycle owner, so the dispatcher keeps it until remove is called.
    requireActivity().getOnBackPressedDispatcher().addCallback(getBackPressedCallback());
    // Both buttons share the same sound-pool name and click sound.
    bind.btnCancel.setOnClickListener(
        new TrackingDebouncedClickListener(
            "WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, it -> onBackClicked(this, it)));
    bind.btnConfirm.setOnClickListener(
        new TrackingDebouncedClickListener(
            "WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, it -> onCloseClicked(this, it)));
  }

  public static final void onBackClicked(WsLadderFragment $this, View it) {
    $this.openHome();
  }

  public static final void onCloseClicked(WsLadderFragment $this, View it) {
    $this.requireActivity().finish();
  }
}
