/*
 * Looks up the activity's topbar and rvData views by id in a given source view and stores them in
 * its public fields; unbind later clears those fields. A view that is missing or has the wrong
 * type makes the constructor fail. A second call to unbind throws IllegalStateException, because
 * the first call set target to null.
 */
package com.brimemex.dls.marble.moudle.allFuture.awardceremony;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

public class AwardCeremonyHistoryActivity_ViewBinding implements Unbinder {
  public AwardCeremonyHistoryActivity target;

  public AwardCeremonyHistoryActivity_ViewBinding(AwardCeremonyHistoryActivity target,
      View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopbarLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AwardCeremonyHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rvData = null;
  }
}
