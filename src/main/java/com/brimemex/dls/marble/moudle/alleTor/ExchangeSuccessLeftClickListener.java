package com.brimemex.dls.marble.moudle.alleTor;

import app.ui.click.ClickActions;
import app.ui.click.PartClickListener;

/**
 * Only the left part is screen-specific: it sends the user on to the store and
 * finishes the activity, and the other callbacks use the shared ClickActions defaults.
 */
public final class ExchangeSuccessLeftClickListener implements PartClickListener {
   public final StarCoinExchangeSuccessActivity activity;

   public ExchangeSuccessLeftClickListener(StarCoinExchangeSuccessActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemRefresh() {
      ClickActions.handleItemRefresh(this);
   }

   @Override
   public final void onLeftPartClick() {
      this.activity.redirectToStore();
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
