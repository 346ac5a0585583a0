/*
 * Connects the layout_community_detail_ad layout to typed fields for its root ConstraintLayout and
 * five children. inflate creates the tree and passes it to bind. bind looks up each child by id in
 * order and builds the binding, or throws with the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;

public final class LayoutCommunityDetailAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ImageView imgAdClose;

  @NonNull
  public final TextView tvAdDesc;

  @NonNull
  public final TextView tvAdTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vAdBack;

  /**
   * Two ImageViews and then two TextViews come in a row, so swapped arguments of the same type
   * would compile but bind the wrong views.
   */
  public LayoutCommunityDetailAdBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgAd,
      @NonNull ImageView imgAdClose, @NonNull TextView tvAdDesc, @NonNull TextView tvAdTitle,
      @NonNull View vAdBack) {
    this.root = root;
    this.imgAd = imgAd;
    this.imgAdClose = imgAdClose;
    this.tvAdDesc = tvAdDesc;
    this.tvAdTitle = tvAdTitle;
    this.vAdBack = vAdBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCommunityDetailAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityDetailAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.layout_community_detail_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityDetailAdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and a miss breaks out of this labeled block with
    // that id kept for the error message.
    missingId: {
      id = R.id.img_ad;
      ImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.img_ad_close;
      ImageView imgAdClose = ViewBindings.findChildViewById(rootView, id);
      if (imgAdClose == null) {
        break missingId;
      }

      id = R.id.tv_ad_desc;
      TextView tvAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.v_ad_back;
      View vAdBack = ViewBindings.findChildViewById(rootView, id);
      if (vAdBack == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast expects the layout root to be a
      // ConstraintLayout.
      return new LayoutCommunityDetailAdBinding((ConstraintLayout) rootView, imgAd, imgAdClose,
          tvAdDesc, tvAdTitle, vAdBack);
    }
    // The first missing id wins: if tv_ad_desc and v_ad_back are both absent, only tv_ad_desc is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
