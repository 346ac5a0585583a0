/*
 * Wraps the history_item_circle_recommend layout, whose root is itself a CardCircleRecommend, in a
 * binding whose two fields both refer to that same root object. No child lookup happens, so bind
 * only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.CardCircleRecommend;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class HistoryItemCircleRecommendBinding implements ViewBinding {
  @NonNull
  public final CardCircleRecommend rootView;

  @NonNull
  public final CardCircleRecommend recommend;

  public HistoryItemCircleRecommendBinding(@NonNull CardCircleRecommend rootView,
      @NonNull CardCircleRecommend recommend) {
    this.rootView = rootView;
    this.recommend = recommend;
  }

  @Override
  @NonNull
  public CardCircleRecommend getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemCircleRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemCircleRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; attaching, if asked for, happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.history_item_circle_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemCircleRecommendBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recommend and rootView end up as the same instance. The cast throws ClassCastException for
    // any other root type.
    CardCircleRecommend recommend = (CardCircleRecommend) rootView;

    return new HistoryItemCircleRecommendBinding((CardCircleRecommend) rootView, recommend);
  }
}
