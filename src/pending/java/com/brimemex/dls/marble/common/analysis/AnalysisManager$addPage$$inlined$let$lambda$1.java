/*
 * Lifecycle observer that records a page key in an analysis store each time the observed owner
 * pauses. When the owner is destroyed, it removes the owner from the store's observers. A null
 * owner in either callback throws Kotlin's uninitialized-property exception naming "owner", and
 * the throw null after it is never reached.
 */
package com.brimemex.dls.marble.common.analysis;

import com.brimemex.dls.marble.common.analysis.bean.Analysis;

import app.core.shared.base.common.analysis.AnalysisItem;
import app.core.shared.base.common.analysis.AnalysisStore;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

/**
 * 生命周期观察者：d 回调时将 key 加入 store，f 回调时移除 owner
 */
public final class AnalysisManager$addPage$$inlined$let$lambda$1 implements DefaultLifecycleObserver {
  public final AnalysisItem $key;
  public final AnalysisStore $this_addPage;

  /**
   * Only the key and the store are kept; the $data and $owner$inlined arguments are ignored.
   */
  public AnalysisManager$addPage$$inlined$let$lambda$1(AnalysisItem $key,
      AnalysisStore $this_addPage, Analysis $data, m $owner$inlined) {
    this.$key = $key;
    this.$this_addPage = $this_addPage;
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
      Intrinsics.throwUninitializedPropertyAccessException("owner");
      throw null;
    }
    // Called on every pause, not once, so a page paused several times reaches addItem that many
    // times.
    AnalysisStore.addItem(this.$this_addPage, this.$key);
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
    // Clears this owner from the store when its lifecycle ends.
    this.$this_addPage.observers.remove(mVar);
  }

  @Override
  public void onStart(LifecycleOwner mVar) {
    DefaultLifecycleObserver.super.onStart(mVar);
  }
}
