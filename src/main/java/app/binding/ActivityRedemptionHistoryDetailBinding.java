/*
 * Binds the redemption history detail layout into one object of typed view references under a
 * ConstraintLayout root. Both inflate overloads end in bind, and an already inflated view can also
 * be passed straight to bind. bind looks for the seven required children in a fixed order and
 * builds the object only when every one is found. As a result, each final field is non-null once
 * construction returns, and no field is reassigned later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.view.text.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRedemptionHistoryDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleOutlineLayout outlineContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as given and checks nothing. bind is the path that ensures they are
   * present and all come from the same root.
   */
  public ActivityRedemptionHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleOutlineLayout outlineContainer, @NonNull ImageView imgBack,
      @NonNull RecyclerView rvCards, @NonNull TextView tvCode, @NonNull TextView tvSoldOut,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    // outlineContainer is filled from the container id, not from an id that matches the field
    // name. That id is the one to keep in the layout for this lookup to pass.
    this.outlineContainer = outlineContainer;
    this.imgBack = imgBack;
    this.rvCards = rvCards;
    this.tvCode = tvCode;
    this.tvSoldOut = tvSoldOut;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedemptionHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root therefore gets no layout params from
    // a parent, and the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedemptionHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R because this file's R import points at
    // com.view.text.R. The ids below are read from three different R classes.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_redemption_history_detail,
        parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by inflate, so the value bound below is the inflated
      // root and not the parent. A null parent combined with attachToParent set to true fails at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedemptionHistoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view breaks out and is reported.
    int id;
    missingId: {
      id = R.id.container;
      SimpleOutlineLayout outlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (outlineContainer == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.rv_cards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_sold_out;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast still throws ClassCastException
      // when the root passed to bind is not a ConstraintLayout.
      return new ActivityRedemptionHistoryDetailBinding((ConstraintLayout) rootView,
          outlineContainer, imgBack, rvCards, tvCode, tvSoldOut, tvTime, tvTitle);
    }
    // id still holds the last id tried, which is the missing one. For example, if tv_time is
    // absent, the loop stops there and tv_title is never checked. getResourceName turns that id
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
