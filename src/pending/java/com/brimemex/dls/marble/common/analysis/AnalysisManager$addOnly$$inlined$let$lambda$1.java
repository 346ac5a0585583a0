/*
 * Lifecycle observer that adds an analysis item to a store whenever the observed owner pauses.
 * When the owner is destroyed, it removes that owner from the store's observers. A null owner in
 * either callback fails with Kotlin's uninitialized-property exception for "owner".
 */
package com.brimemex.dls.marble.common.analysis;

import app.core.shared.base.common.analysis.AnalysisItem;
import app.core.shared.base.common.analysis.AnalysisStore;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

/**
 * 生命周期观察者：d 回调时将 item 加入 manager，f 回调时移除 owner
 */
public final class AnalysisManager$addOnly$$inlined$let$lambda$1 implements DefaultLifecycleObserver {
  public final AnalysisItem item;
  public final AnalysisStore manager;

  /**
   * The owner passed here is not stored; callbacks use the owner handed to them.
   */
  public AnalysisManager$addOnly$$inlined$let$lambda$1(AnalysisItem item,
      AnalysisStore manager, LifecycleOwner mVar) {
    this.item = item;
    this.manager = manager;
  }

  @Override
  public void onResume(LifecycleOwner mVar) {
    DefaultLifecycleObserver.super.onResume(mVar);
  }

  @Override
  public void onCreate(LifecycleOwner mVar) {
    DefaultLifecycleObserver.super.onCreate(mVar);
  }

  @Override
  public void onPause(LifecycleOwner mVar) {
    if (mVar == null) {
      // This Intrinsics call always throws, so the throw null after it is never reached.
      Intrinsics.throwUninitializedPropertyAccessException("owner");
      throw null;
    }
    // Runs on every pause, so each pause calls addItem again.
    AnalysisStore.addItem(this.manager, this.item);
  }

  @Override
  public void onStop(LifecycleOwner mVar) {
    DefaultLifecycleObserver.super.onStop(mVar);
  }

  @Override
  public void onDestroy(LifecycleOwner mVar) {
    if (mVar == null) {
      Intrinsics.throwUninitializedPropertyAccessException("owner");
      throw null;
    }
    // Drops this owner's entry when its lifecycle ends.
    this.manager.observers.remove(mVar);
  }

  @Override
  public void onStart(LifecycleOwner mVar) {
    DefaultLifecycleObserver.super.onStart(mVar);
  }
}
