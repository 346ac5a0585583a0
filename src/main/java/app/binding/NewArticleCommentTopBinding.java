/*
 * Holds the views of the layout_new_article_comment_top layout: a ConstraintLayout root and one
 * child view. The inflate overloads and direct callers all reach bind. bind returns a holder only
 * if that child exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class NewArticleCommentTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View scoreSplit;

  public NewArticleCommentTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull View scoreSplit) {
    this.rootView = rootView;
    this.scoreSplit = scoreSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewArticleCommentTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewArticleCommentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_new_article_comment_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewArticleCommentTopBinding bind(@NonNull View rootView) {
    // The id is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.score_split;
      View scoreSplit = ViewBindings.findChildViewById(rootView, id);
      if (scoreSplit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException; the child
      // itself only needs to be some View.
      return new NewArticleCommentTopBinding((ConstraintLayout) rootView, scoreSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
