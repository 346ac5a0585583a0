/*
 * Binds the item_king_kong_app_widget_loading layout, whose RelativeLayout root holds one required
 * ImageView. With a single child there is no labeled block: bind does one lookup and throws at
 * once if it fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * 金刚加载框
 */
public final class KingKongLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView kingKongCardLoading;

  public KingKongLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView kingKongCardLoading) {
    this.rootView = rootView;
    this.kingKongCardLoading = kingKongCardLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KingKongLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KingKongLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and the inflater is told not to attach, so the
    // returned root is the RelativeLayout itself. addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_king_kong_app_widget_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KingKongLoadingBinding bind(@NonNull View rootView) {
    int id = R.id.king_kong_card_loading;
    ImageView kingKongCardLoading = ViewBindings.findChildViewById(rootView, id);
    if (kingKongCardLoading == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a RelativeLayout; any other root type throws
    // ClassCastException here.
    return new KingKongLoadingBinding((RelativeLayout) rootView, kingKongCardLoading);
  }
}
