/*
 * Binds one row of an insight list: R.layout.item_insight_list with a ConstraintLayout root, an
 * avatar image and four text views. The single-argument inflate builds a detached row. The
 * three-argument form with attachToParent false lets a caller pass a parent only for layout
 * parameters and leave adding the row to whoever owns that container. bind checks the five ids in
 * order and throws on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInsightListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A RoundImageView found under iv_avatar; field names drop the iv_ and tv_ prefixes of their
   * ids.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView contentCount;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView title;

  public ItemInsightListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView avatar, @NonNull TextView authorName, @NonNull TextView contentCount,
      @NonNull TextView likeCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.authorName = authorName;
    this.contentCount = contentCount;
    this.likeCount = likeCount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsightListBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is created without a parent, so layout params the layout sets for a parent may not
    // be applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here keeps the inflater from adding the row; only the attachToParent branch
    // below adds it.
    View root = inflater.inflate(R.layout.item_insight_list, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsightListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, which is what lets the error path below report
      // the exact id that failed.
      id = R.id.iv_avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView contentCount = ViewBindings.findChildViewById(rootView, id);
      if (contentCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      // This id comes from com.folioreader.R, not the app's R, while the layout and the other ids
      // come from com.brimemex.dls.marble.R. Renaming tv_title in that package changes what this
      // finds.
      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the row layout's root is not a ConstraintLayout,
      // even when all five children were found.
      return new ItemInsightListBinding((ConstraintLayout) rootView, avatar, authorName,
          contentCount, likeCount, title);
    }
    // The resource name in the message includes its package, which shows whether a failing id came
    // from the app's R or from com.folioreader.R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
