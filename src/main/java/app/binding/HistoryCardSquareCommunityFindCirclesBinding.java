/*
 * Wraps the history_card_square_community_find_circles layout in typed references to its root
 * ConstraintLayout and six children: a LinearLayout, a ViewStub, a RecyclerView and three
 * TextViews. inflate builds the tree and hands its root to bind. bind looks each child up by ID in
 * a fixed order and stops at the first one missing, reporting its resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.folioreader.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryCardSquareCommunityFindCirclesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout layout;

  /**
   * This field holds the ViewStub itself, not what it inflates into. Once the stub is inflated, it
   * replaces itself in the hierarchy, and this reference no longer points at a view in the tree.
   */
  @NonNull
  public final ViewStub layoutMineTip;

  @NonNull
  public final RecyclerView rvCircles;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvMine;

  public HistoryCardSquareCommunityFindCirclesBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout layout, @NonNull ViewStub layoutMineTip,
      @NonNull RecyclerView rvCircles, @NonNull TextView tvCreate, @NonNull TextView tvFind,
      @NonNull TextView tvMine) {
    this.root = root;
    this.layout = layout;
    this.layoutMineTip = layoutMineTip;
    this.rvCircles = rvCircles;
    this.tvCreate = tvCreate;
    this.tvFind = tvFind;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryCardSquareCommunityFindCirclesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCardSquareCommunityFindCirclesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the app's R class in full, because the imported R class is the
    // folioreader one. parent only supplies layout params here, since attaching is done below.
    View root = inflater.inflate(
        com.brimemex.dls.marble.R.layout.history_card_square_community_find_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCardSquareCommunityFindCirclesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This ID is read from the imported folioreader R class; the five lookups that follow name
      // the app's R class in full.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.layout_mine_tip;
      ViewStub layoutMineTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineTip == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.rv_circles;
      RecyclerView rvCircles = ViewBindings.findChildViewById(rootView, id);
      if (rvCircles == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_find;
      TextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      // Example: if tv_find is missing, id holds R.id.tv_find when the block breaks, tv_mine is
      // never looked up, and the message ends with that ID's resource name.
      return new HistoryCardSquareCommunityFindCirclesBinding((ConstraintLayout) rootView, layout,
          layoutMineTip, rvCircles, tvCreate, tvFind, tvMine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
