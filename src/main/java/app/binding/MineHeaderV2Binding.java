/*
 * Binds the layout_mine_header_v2 header, whose root is a LinearLayout holding three counter
 * groups (fans, follow, praise), their three text views and two divider views. The root itself is
 * exposed twice, as rootView and as llRoot, and both fields refer to the same object. bind casts
 * the root first, then finds each child by id in order and throws naming the first one missing.
 * inflate only builds the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class MineHeaderV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View attentionDivider;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final View likeDivider;

  /**
   * Same object as rootView, because bind passes the root for both; a change made through either
   * field affects the one view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvPraise;

  /**
   * Parameter order differs from field declaration order, with llRoot second and the dividers
   * last, so positional callers must follow this signature rather than the field list.
   */
  public MineHeaderV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llPraise, @NonNull TextView tvFans, @NonNull TextView tvFollow,
      @NonNull TextView tvPraise, @NonNull View attentionDivider, @NonNull View likeDivider) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llPraise = llPraise;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvPraise = tvPraise;
    this.attentionDivider = attentionDivider;
    this.likeDivider = likeDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHeaderV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView is called on parent when attachToParent is true,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_mine_header_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHeaderV2Binding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when every child exists.
    LinearLayout llRoot = (LinearLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_fans;
      LinearLayout llFans = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.view_attention_divider;
      // Dividers are fetched as plain View without a cast, so any view class with this id is
      // accepted.
      View attentionDivider = ViewBindings.findChildViewById(rootView, id);
      if (attentionDivider == null) {
        break missingId;
      }

      id = R.id.view_like_divider;
      View likeDivider = ViewBindings.findChildViewById(rootView, id);
      if (likeDivider == null) {
        break missingId;
      }

      // llRoot fills both the rootView and llRoot slots.
      return new MineHeaderV2Binding(llRoot, llRoot, llFans, llFollow, llPraise, tvFans,
          tvFollow, tvPraise, attentionDivider, likeDivider);
    }
    // Example: if ll_fans is found but ll_follow is not, the message names ll_follow and none of
    // the later ids are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
