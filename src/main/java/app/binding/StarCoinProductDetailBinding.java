/*
 * Holds direct references to the views of a star-coin product detail screen: a top bar, a detail
 * list, and a bottom bar with an exchange label. inflate builds activity_star_coin_product_detail,
 * attaches it only on request, and calls bind. bind checks four children in order and throws with
 * the name of the first missing id. The root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class StarCoinProductDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RecyclerView detail;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView exchange;

  public StarCoinProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull RecyclerView detail, @NonNull TopbarLayout topbar,
      @NonNull TextView exchange) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.detail = detail;
    this.topbar = topbar;
    this.exchange = exchange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarCoinProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarCoinProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater set layout params from parent while leaving
    // parent's child list alone until the optional addView below.
    View root = inflater.inflate(R.layout.activity_star_coin_product_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarCoinProductDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.topbar;
      // findChildViewById is generic, so the TopbarLayout type is checked at this assignment. A
      // view with this id of another class throws ClassCastException instead of the missing-view
      // error.
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txt_exchange;
      TextView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      // All four children were found, so only the root cast can still fail, with
      // ClassCastException if the top element is not a ConstraintLayout.
      return new StarCoinProductDetailBinding((ConstraintLayout) rootView, bottom, detail, topbar,
          exchange);
    }
    // For example, if rv_detail is absent, id holds rv_detail here, and topbar and txt_exchange
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
