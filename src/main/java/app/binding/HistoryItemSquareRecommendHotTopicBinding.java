/*
 * Binds the history_item_square_recommend_hot_topic layout, a LinearLayout root containing a
 * single RecyclerView. The binding only exposes the RecyclerView; nothing here sets its adapter or
 * layout manager, so the caller has to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class HistoryItemSquareRecommendHotTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvHotTopic;

  public HistoryItemSquareRecommendHotTopicBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView rvHotTopic) {
    this.root = root;
    this.rvHotTopic = rvHotTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryItemSquareRecommendHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater generates no layout params for the root, so the container
    // that later receives the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemSquareRecommendHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_item_square_recommend_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemSquareRecommendHotTopicBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.rv_hot_topic;
      // The generic lookup returns the view typed as this variable, so a view with this id that is
      // not a RecyclerView fails with ClassCastException rather than with the missing-view error.
      RecyclerView rvHotTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvHotTopic == null) {
        break missingId;
      }

      return new HistoryItemSquareRecommendHotTopicBinding((LinearLayout) rootView, rvHotTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
