package com.brimemex.dls.marble.moudle.alleTor;

import app.ui.click.ClickActions;
import app.ui.click.PartClickListener;

/**
 * Only the left part is screen-specific: it sends a back press to the
 * held activity's dispatcher, and the other callbacks keep the shared ClickActions behaviour.
 */
public final class AddressManageLeftClickListener implements PartClickListener {
   public final StarCoinAddressManageActivity activity;

   public AddressManageLeftClickListener(StarCoinAddressManageActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemRefresh() {
      ClickActions.handleItemRefresh(this);
   }

   @Override
   public final void onLeftPartClick() {
      this.activity.getOnBackPressedDispatcher().onBackPressed();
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
