/*
 * Shows a news report screen through DorbeLorNewsReportBinding and closes itself after three
 * seconds. initViews attaches a root click listener and posts a delayed callback to autoDismiss,
 * which calls goBack on the fragment.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news;

import app.binding.DorbeLorNewsReportBinding;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

import teen.fragment.BaseTeenFragment;

@StabilityInferred(parameters = 1)
public final class AILadderNewsShareFragment extends BaseTeenFragment<DorbeLorNewsReportBinding> {
  public static final int $stable = 0;

  @Override
  public void initViews(@Nullable View view, @Nullable Bundle savedInstanceState) {
    // Registering a listener makes the root clickable, and its taps are routed to onRootClicked.
    bind.getRoot().setOnClickListener(it -> this.onRootClicked(it));
    AILadderNewsShareFragment thisFragment = this;
    // The delay is in milliseconds, as postDelayed takes it; the callback runs on the root view's
    // message queue.
    bind.getRoot().postDelayed(() -> {
      autoDismiss(thisFragment);
    }, 3000L);
  }

  @Override
  public void loadData(@Nullable Bundle savedInstanceState) {

  }

  private final void onRootClicked(View it) {

  }

  public static final void autoDismiss(AILadderNewsShareFragment fragment) {
    fragment.goBack();
  }

}
