/*
 * Base for ladder screens. It keeps the inherited status handler but swaps its error view for a
 * WsErrorView with the ladder background, whose reload action calls reloadData.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.base;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.WsErrorView;
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity;

import status.handler.StatusHandler;

import app.annotation2.NonNull;

import androidx.viewbinding.ViewBinding;

@StabilityInferred(parameters = 4)
public abstract class BaseWsLadderActivity<Binding extends ViewBinding, VM extends ViewModel>
    extends BaseDorbeLorActivity<Binding, VM> {
  public static final int $stable = 0;

  @NonNull
  @Override
  public StatusHandler createStatusHandler() {
    // Starting from the parent's handler keeps whatever it set up; only the error view is
    // replaced.
    StatusHandler statusHandler = super.createStatusHandler();
    WsErrorView wsErrorView = new WsErrorView(this);
    // The listener ignores the clicked view and only triggers reloadData.
    wsErrorView.setLoadingListener(v -> reloadData());
    wsErrorView.setBackgroundResource(com.brimemex.dls.marble.R.drawable.bg_history_ladder);
    statusHandler.setErrorView(wsErrorView);
    return statusHandler;
  }
}
