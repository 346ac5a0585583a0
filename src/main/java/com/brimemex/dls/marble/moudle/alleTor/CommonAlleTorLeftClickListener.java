package com.brimemex.dls.marble.moudle.alleTor;

import app.ui.click.ClickActions;
import app.ui.click.PartClickListener;

/**
 * Only the left part is screen-specific: it finishes the
 * held activity, and the remaining callbacks delegate to the shared
 * ClickActions defaults.
 */
public final class CommonAlleTorLeftClickListener implements PartClickListener {
   public final CommonAlleTorActivity activity;

   public CommonAlleTorLeftClickListener(CommonAlleTorActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemRefresh() {
      ClickActions.handleItemRefresh(this);
   }

   @Override
   public final void onLeftPartClick() {
      this.activity.finish();
   }

   @Override
   public void onRight2PartClick() {
      ClickActions.handleRight2Click(this);
   }

   @Override
   public void onRightPartClick() {
      ClickActions.handleRightClick(this);
   }
}
