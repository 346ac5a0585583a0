/*
 * Binds the item_card_premium layout, whose ConstraintLayout root holds an image, a tab strip, two
 * text views and a pager. Either inflate method creates the tree and hands it to bind, or a caller
 * passes an existing view to bind directly. bind finds the five children in a fixed order and
 * builds the binding only if all are present; otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brimemex.dls.marble.R;

public final class ItemCardPremiumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final TabLayout tabLayoutPremium;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpCardPremium;

  public ItemCardPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTitle,
      @NonNull TabLayout tabLayoutPremium, @NonNull TextView tvMore, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpCardPremium) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.tabLayoutPremium = tabLayoutPremium;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.vpCardPremium = vpCardPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from that
    // parent, while the inflater still returns the item's own root for bind.
    View root = inflater.inflate(R.layout.item_card_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup returning null breaks out here, leaving id set to the id that failed.
    missingId: {
      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout_premium;
      // The view with this id must be a TabLayout from the Material library. A view of another
      // type throws ClassCastException here rather than reporting a missing id.
      TabLayout tabLayoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPremium == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Taken from another module's resource class rather than this module's R; the layout's title
      // view must carry that id.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_card_premium;
      ViewPager2 vpCardPremium = ViewBindings.findChildViewById(rootView, id);
      if (vpCardPremium == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all five children have been
      // found.
      return new ItemCardPremiumBinding((ConstraintLayout) rootView, imgTitle, tabLayoutPremium,
          tvMore, tvTitle, vpCardPremium);
    }
    // For example, a layout without the pager leaves id at R.id.vp_card_premium, and the message
    // ends with id/vp_card_premium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
