/*
 * Binds MusicianDetailsFragment's statusBar, topbarArtist and rvAll fields to views found by id in
 * the inflated layout, and clears the three fields again in unbind.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

public class MusicianDetailsFragment_ViewBinding implements Unbinder {
  private MusicianDetailsFragment target;

  public MusicianDetailsFragment_ViewBinding(MusicianDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout. The typed lookups also throw when
    // the view is of another class, and the message names the field.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.topbarArtist = Utils.findRequiredViewAsType(source, R.id.topbar_artist, "field 'topbarArtist'", TopbarLayout.class);
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
  }

  /**
   * Clears the fragment's view references so the destroyed view hierarchy can be released.
   */
  @Override
  public void unbind() {
    MusicianDetailsFragment target = this.target;
    // A repeat call finds target already cleared and returns without touching the fragment.
    if (target == null) return;
    this.target = null;

    target.statusBar = null;
    target.topbarArtist = null;
    target.rvAll = null;
  }
}
