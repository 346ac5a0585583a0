/*
 * Binds the post_tree_article_success_layout, a LinearLayout root with three TextViews. inflate
 * creates the view and forwards it to bind. bind resolves the three TextViews by id and throws,
 * naming the first missing one, or builds the binding with the root stored in two fields.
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

public final class PostTreeArticleSuccessBinding implements ViewBinding {
  /**
   * Unlike the other bindings, the root field here is named rootView; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnViewArticle;

  @NonNull
  public final TextView btnWriteOne;

  /**
   * The same object as rootView: bind fills it by casting the root, since the child lookup does
   * not cover the root view itself.
   */
  @NonNull
  public final LinearLayout container;

  public PostTreeArticleSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull TextView btnViewArticle, @NonNull TextView btnWriteOne,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnViewArticle = btnViewArticle;
    this.btnWriteOne = btnWriteOne;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTreeArticleSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostTreeArticleSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a given parent only provides layout
    // params. When attachToParent is true, addView attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.post_tree_article_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTreeArticleSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is recorded before its lookup so that, after a break, the exception can name
      // exactly the view that was missing.
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_view_article;
      TextView btnViewArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnViewArticle == null) {
        break missingId;
      }

      id = R.id.btn_write_one;
      TextView btnWriteOne = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteOne == null) {
        break missingId;
      }

      // Cast, not looked up. A root that is not a LinearLayout throws ClassCastException here,
      // after the three TextViews were found.
      LinearLayout container = (LinearLayout) rootView;

      return new PostTreeArticleSuccessBinding((LinearLayout) rootView, btnBack, btnViewArticle,
          btnWriteOne, container);
    }
    // Reached only when a lookup failed. The numeric id is converted to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
