/*
 * Holds typed references to the views of the item_study_recommend_book_land layout: a cover image,
 * five text views and a plain gap view under a ConstraintLayout root. inflate builds the layout
 * and passes the root to bind. bind finds each of the seven children by id and builds the instance
 * only when all are present. The title lookup uses an id from a different R class than the other
 * six.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStudyRecommendBookLandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ImageFilterView is a ConstraintLayout utility image view. The layout must declare that class
   * or a subclass under iv_cover, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView goPlay;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * A plain View bound from v_gap; any view type under that id satisfies this field.
   */
  @NonNull
  public final View gap;

  public ItemStudyRecommendBookLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView cover, @NonNull TextView count, @NonNull TextView goPlay,
      @NonNull TextView subtitle, @NonNull TextView summary, @NonNull TextView title,
      @NonNull View gap) {
    this.rootView = rootView;
    this.cover = cover;
    this.count = count;
    this.goPlay = goPlay;
    this.subtitle = subtitle;
    this.summary = summary;
    this.title = title;
    this.gap = gap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyRecommendBookLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyRecommendBookLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. The explicit addView attaches the root, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_study_recommend_book_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyRecommendBookLandBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_go_play;
      TextView goPlay = ViewBindings.findChildViewById(rootView, id);
      if (goPlay == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from a different R class; if no child carries it, the
      // error message names that id.
      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must then be a ConstraintLayout for
      // the cast to pass.
      return new ItemStudyRecommendBookLandBinding((ConstraintLayout) rootView, cover, count,
          goPlay, subtitle, summary, title, gap);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
