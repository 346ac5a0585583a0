/*
 * Binds the item_hot_topic layout: a ConstraintLayout root with three TextViews found by the
 * tv_article_count, tv_join and tv_title ids. inflate and bind share one path. bind resolves the
 * three children in declared order and stops at the first one that is absent. The returned holder
 * keeps only final references and does no further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHotTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView tvArticleCount;
  @NonNull
  public final TextView tvJoin;
  @NonNull
  public final TextView tvTitle;
  public ItemHotTopicBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView tvArticleCount,
      @NonNull TextView tvJoin, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.tvArticleCount = tvArticleCount;
    this.tvJoin = tvJoin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTopicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are missing the message names only the
    // first; tv_article_count, for example, is reported before tv_join.
    missingId: {
      id = R.id.tv_article_count;
      TextView tvArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCount == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // This id is read from com.folioreader.R, not the module's own R. The lookup succeeds only
      // if the integer it holds matches the id carried by the inflated item_hot_topic tree.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHotTopicBinding((ConstraintLayout) rootView, tvArticleCount, tvJoin, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
