/*
 * Binds the five views of a NodePaintingFragment layout to its public fields, each found by id
 * under the given root view and cast with ButterKnife's findRequiredViewAsType, which throws if
 * the id is missing or the view has another class.
 */
package com.brimemex.dls.marble.moudle.bigMap.infoMap.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;

import butterknife.internal.Utils;

/**
 * painting
 */
public class NodePaintingFragment_ViewBinding implements Unbinder {
  /**
   * The fields are set as soon as this object is constructed; the quoted names appear only in
   * exception messages.
   */
  public NodePaintingFragment_ViewBinding(NodePaintingFragment nodePaintingFragment, View view) {
    nodePaintingFragment.tv_paintingName =
        Utils.findRequiredViewAsType(view, R.id.tv_paintingName, "field 'tv_paintingName'", TextView.class);
    nodePaintingFragment.tv_paintingAuthor = Utils.findRequiredViewAsType(view, R.id.tv_paintingAuthor,
        "field 'tv_paintingAuthor'", TextView.class);
    nodePaintingFragment.tv_paintingLoc =
        Utils.findRequiredViewAsType(view, R.id.tv_paintingLoc, "field 'tv_paintingLoc'", TextView.class);
    nodePaintingFragment.layout_viewDetail = Utils.findRequiredViewAsType(view, R.id.layout_viewDetail,
        "field 'layout_viewDetail'", LinearLayout.class);
    nodePaintingFragment.img_painting =
        Utils.findRequiredViewAsType(view, R.id.img_painting, "field 'img_painting'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
