package com.brimemex.dls.marble.moudle.alleTor;

import app.ui.click.ClickActions;
import app.ui.click.PartClickListener;

/**
 * Only the left part is screen-specific: it finishes the held
 * activity, and every other callback keeps the shared ClickActions default.
 */
public final class ExchangeHelpLeftClickListener implements PartClickListener {
   public final AlleTorHelpActivity activity;

   public ExchangeHelpLeftClickListener(AlleTorHelpActivity activity) {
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
