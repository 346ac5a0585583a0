/*
 * Binds a recommended hot-topic content item to final fields: a Barrier, a rounded cover, a
 * summary, a title and a divider view, all under a ConstraintLayout root. inflate builds the view
 * and hands it to bind, which checks the five ids in order and throws a NullPointerException
 * naming the first one missing. The title id comes from the com.folioreader R class, while the
 * other ids come from the app's own R class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class HistoryItemSquareRecommendHotTopicContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that is placed from the views it references; it is required like the
   * others, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundImageView rivCover;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  public HistoryItemSquareRecommendHotTopicContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull RoundImageView rivCover, @NonNull TextView tvSummary,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.rivCover = rivCover;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemSquareRecommendHotTopicContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemSquareRecommendHotTopicContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.history_item_square_recommend_hot_topic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemSquareRecommendHotTopicContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The lookup matches the integer value only, so the title view in this layout must carry the
      // id with the value of com.folioreader's tv_title.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as plain View, so any view class with this id satisfies the lookup and the field
      // offers only View methods.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new HistoryItemSquareRecommendHotTopicContentBinding((ConstraintLayout) rootView,
          barrier, rivCover, tvSummary, tvTitle, vLine);
    }
    // id is the id that failed; for example, a missing divider gives a message naming v_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
