/*
 * Wraps the single-view layout history_item_circle_recommend2, whose root is itself the
 * CardCircleRecommend, so no child lookup is needed. inflate builds the view, and bind only checks
 * it for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.cards.v2.delegate.circle.CardCircleRecommend;

public final class CircleRecommendItemBinding implements ViewBinding {
  @NonNull
  public final CardCircleRecommend root;

  /**
   * Same object as root, since bind passes rootView for both fields.
   */
  @NonNull
  public final CardCircleRecommend recommend;

  public CircleRecommendItemBinding(@NonNull CardCircleRecommend root,
      @NonNull CardCircleRecommend recommend) {
    this.root = root;
    this.recommend = recommend;
  }

  @Override
  @NonNull
  public CardCircleRecommend getRoot() {
    return root;
  }

  @NonNull
  public static CircleRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_item_circle_recommend2, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleRecommendItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, rather than the missing-view
    // NullPointerException the other bindings use.
    CardCircleRecommend recommend = (CardCircleRecommend) rootView;

    return new CircleRecommendItemBinding((CardCircleRecommend) rootView, recommend);
  }
}
