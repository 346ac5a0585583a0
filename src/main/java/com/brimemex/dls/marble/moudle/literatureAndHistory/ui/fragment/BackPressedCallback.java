/*
 * While the callback is enabled, a back press becomes a click on the fragment's cancel button, so
 * it runs that button's listener.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment;

import app.binding.WsExitConfirmBinding;

import androidx.activity.OnBackPressedCallback;

public final class BackPressedCallback extends OnBackPressedCallback {
  public final WsLadderFragment fragment;

  public BackPressedCallback(WsLadderFragment fragment) {
    // Passing true enables the callback as soon as it is created.
    super(true);
    this.fragment = fragment;
  }

  @Override
  public void handleOnBackPressed() {
    ((WsExitConfirmBinding) WsLadderFragment.bindingOf(fragment)).btnCancel.performClick();
  }
}
