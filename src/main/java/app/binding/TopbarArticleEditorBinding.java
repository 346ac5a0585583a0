/*
 * Binds topbar_article_editor: bind finds a divider View, an ImageView and three TextViews under a
 * ConstraintLayout root and keeps them in final fields, while inflate creates the layout and
 * passes its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.folioreader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is final and set once by the constructor, so the binding stays tied to one inflated
 * hierarchy.
 */
public final class TopbarArticleEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Held as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View division;

  @NonNull
  public final ImageView ivHeaderBack;

  @NonNull
  public final TextView tvClearEditor;

  @NonNull
  public final TextView tvHeaderMainTitle;

  @NonNull
  public final TextView tvPostArticle;

  public TopbarArticleEditorBinding(@NonNull ConstraintLayout rootLayout, @NonNull View division,
      @NonNull ImageView ivHeaderBack, @NonNull TextView tvClearEditor,
      @NonNull TextView tvHeaderMainTitle, @NonNull TextView tvPostArticle) {
    this.rootLayout = rootLayout;
    this.division = division;
    this.ivHeaderBack = ivHeaderBack;
    this.tvClearEditor = tvClearEditor;
    this.tvHeaderMainTitle = tvHeaderMainTitle;
    this.tvPostArticle = tvPostArticle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TopbarArticleEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds with no parent: the root is returned detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarArticleEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R while division below uses com.folioreader.R.
    // parent only supplies layout params here.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.topbar_article_editor, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since the root is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarArticleEditorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // After a break, id holds the last int assigned, so the exception names the view that failed,
    // whichever R class that int came from.
    missingId: {
      // division uses com.folioreader.R.id while the other four use com.brimemex.dls.marble.R.id. Each
      // int must match the id in the inflated layout.
      id = R.id.division;
      View division = ViewBindings.findChildViewById(rootView, id);
      if (division == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.iv_header_back;
      ImageView ivHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBack == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_clear_editor;
      TextView tvClearEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvClearEditor == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_header_mainTitle;
      TextView tvHeaderMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMainTitle == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_post_article;
      TextView tvPostArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostArticle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the five views go to the constructor in field
      // order.
      return new TopbarArticleEditorBinding((ConstraintLayout) rootView, division, ivHeaderBack,
          tvClearEditor, tvHeaderMainTitle, tvPostArticle);
    }
    // getResourceName resolves the int through rootView's resources, so the message names the
    // entry it maps to in the running app, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
