/*
 * Binds the activity_star_coin_exchange_success layout, giving typed fields for a success image
 * and text, a bottom container, a top bar and two text views named left and right. Both inflate
 * overloads finish in bind, which resolves the six children in a fixed order, iv_success through
 * txt_right, and either returns a fully filled binding or throws naming the first id it could not
 * find. The binding keeps no state beyond these final references, so a new one is made each time
 * the tree is inflated.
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

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class StarCoinExchangeSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * Typed as ConstraintLayout, so bind's cast requires the view with id ll_bottom to be one.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtRight;

  public StarCoinExchangeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSuccess, @NonNull ConstraintLayout llBottom,
      @NonNull TopbarLayout topbar, @NonNull TextView tvSuccess, @NonNull TextView txtLeft,
      @NonNull TextView txtRight) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.llBottom = llBottom;
    this.topbar = topbar;
    this.tvSuccess = tvSuccess;
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarCoinExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarCoinExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand keeps one path for both cases, and
    // bind always receives the layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_star_coin_exchange_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarCoinExchangeSuccessBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.iv_success;
      ImageView ivSuccess = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = (TopbarLayout)ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // With ll_bottom present but tv_success absent, iv_success, ll_bottom and topbar are
      // resolved, id becomes tv_success and the exception names it; txt_left and txt_right are not
      // searched.
      id = R.id.tv_success;
      TextView tvSuccess = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.txt_left;
      TextView txtLeft = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (txtLeft == null) {
        break missingId;
      }

      id = R.id.txt_right;
      TextView txtRight = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      return new StarCoinExchangeSuccessBinding((ConstraintLayout) rootView, ivSuccess, llBottom,
          topbar, tvSuccess, txtLeft, txtRight);
    }
    // getResourceName turns the int id into its package:type/name form for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
