/*
 * Binds the item_evolve_detail_recommed layout, a LinearLayout root with one required child, a
 * title text view. inflate builds the tree and calls bind, which either returns a binding holding
 * both views or throws.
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

public final class EvolveDetailRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRecommendTitle;

  public EvolveDetailRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvolveDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvolveDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_evolve_detail_recommed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvolveDetailRecommendBinding bind(@NonNull View rootView) {
    // There is only one required view, so no labelled block is needed: the lookup is checked once
    // and the exception is thrown inline.
    int id = R.id.tv_recommend_title;
    TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvRecommendTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast without a check, so a layout whose root is not a LinearLayout throws
    // ClassCastException here.
    return new EvolveDetailRecommendBinding((LinearLayout) rootView, tvRecommendTitle);
  }
}
