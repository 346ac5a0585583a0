/*
 * Binds twelve views from a NodeEntryFragment layout to the fragment's public fields, each found
 * by id under the root view passed in and cast to the field's declared type. ButterKnife's
 * findRequiredViewAsType throws when an id is absent or the view is not of that class, so the
 * layout must contain all twelve.
 */
package com.brimemex.dls.marble.moudle.bigMap.infoMap.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.RoundImageView;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;

import butterknife.internal.Utils;

public class NodeEntryFragment_ViewBinding implements Unbinder {
  /**
   * All lookups run inside the constructor, so the fields are filled as soon as this object is
   * created; the quoted string only names the field in the exception message.
   */
  public NodeEntryFragment_ViewBinding(NodeEntryFragment nodeEntryFragment, View view) {
    nodeEntryFragment.img_entryIcon =
        Utils.findRequiredViewAsType(view, R.id.img_entryIcon, "field 'img_entryIcon'", RoundImageView.class);
    nodeEntryFragment.tv_entryName =
        Utils.findRequiredViewAsType(view, R.id.tv_entryName, "field 'tv_entryName'", TextView.class);
    nodeEntryFragment.tv_entryLoc =
        Utils.findRequiredViewAsType(view, R.id.tv_entryLoc, "field 'tv_entryLoc'", TextView.class);
    nodeEntryFragment.tv_viewTimeMap = Utils.findRequiredViewAsType(view, R.id.tv_viewTimeMap,
        "field 'tv_viewTimeMap'", TextView.class);
    nodeEntryFragment.layout_viewTimeMap = Utils.findRequiredViewAsType(view, R.id.layout_viewTimeMap,
        "field 'layout_viewTimeMap'", LinearLayout.class);
    // The layout's view here must be a LinkTextView or a subclass of it, not a plain TextView, or
    // the type check fails.
    nodeEntryFragment.tv_entryDesc =
        Utils.findRequiredViewAsType(view, R.id.tv_entryDesc, "field 'tv_entryDesc'", LinkTextView.class);
    nodeEntryFragment.scrollview_entryDesc = Utils.findRequiredViewAsType(view, R.id.scrollview_entryDesc,
        "field 'scrollview_entryDesc'", ScrollView.class);
    nodeEntryFragment.scrollview_entrances = Utils.findRequiredViewAsType(view, R.id.scrollview_entrances,
        "field 'scrollview_entrances'", HorizontalScrollView.class);
    // The field name and the id differ here; container_entrances is the id the layout must define.
    nodeEntryFragment.entrancesContainer = Utils.findRequiredViewAsType(view, R.id.container_entrances,
        "field 'entrancesContainer'", LinearLayout.class);
    nodeEntryFragment.layout_loc =
        Utils.findRequiredViewAsType(view, R.id.layout_loc, "field 'layout_loc'", ViewGroup.class);
    nodeEntryFragment.tv_entryLocTitle = Utils.findRequiredViewAsType(view, R.id.tv_entryLocTitle,
        "field 'tv_entryLocTitle'", TextView.class);
    nodeEntryFragment.tv_disambiguation = Utils.findRequiredViewAsType(view, R.id.tv_disambiguation,
        "field 'tv_disambiguation'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
