package com.brimemex.dls.marble.moudle.alleTor;

import app.ui.click.ClickActions;
import app.ui.click.PartClickListener;

/**
 * Only the left part has screen-specific behaviour: it sends the activity's
 * back dispatcher a back press, while every other callback keeps the shared
 * ClickActions default.
 */
public final class AddAddressLeftClickListener implements PartClickListener {
   public final StarCoinAddAddressActivity activity;

   public AddAddressLeftClickListener(StarCoinAddAddressActivity activity) {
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
