/*
 * Binds MediaListActivity's topbar, rvMedia and refreshLayout fields to views under source, and
 * sets all three back to null in unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which checks the view against the given class and names the quoted field in its error message.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

import butterknife.internal.Utils;

public class MediaListActivity_ViewBinding implements Unbinder {
  public MediaListActivity target;

  public MediaListActivity_ViewBinding(MediaListActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopbarLayout.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SimpleRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MediaListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the activity before the three fields are cleared.
    this.target = null;

    target.topbar = null;
    target.rvMedia = null;
    target.refreshLayout = null;
  }
}
