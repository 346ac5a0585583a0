/*
 * Binds the activity_new_article layout, rooted at a FrameLayout, to typed fields for a
 * FrameLayout container, a ConstraintLayout top bar, three image views, a NestedTransScrollView
 * and a text view. Callers either inflate a fresh tree or pass an existing root to bind, and both
 * paths end in the same lookup. That lookup checks seven children in declaration order and throws
 * naming the first one absent. Field names follow the layout ids, so tvGotoEdit is found under
 * tv_goto_edit.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.common.view.nestedTransScroll.NestedTransScrollView;
import com.view.text.R;

/**
 * Binds activity_new_article. The container id comes from the imported com.view.text.R; every
 * other id and the layout come from com.brimemex.dls.marble.R.
 */
public final class ActivityNewArticleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgTts;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final NestedTransScrollView transition;

  @NonNull
  public final TextView tvGotoEdit;

  public ActivityNewArticleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView imgBack, @NonNull ImageView imgMore,
      @NonNull ImageView imgTts, @NonNull ConstraintLayout topbar,
      @NonNull NestedTransScrollView transition, @NonNull TextView tvGotoEdit) {
    this.rootView = rootView;
    this.container = container;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.imgTts = imgTts;
    this.topbar = topbar;
    this.transition = transition;
    this.tvGotoEdit = tvGotoEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is always the layout's own top FrameLayout; a non-null
    // parent only lends its layout params here.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_new_article, parent, false);
    // Attaching needs a non-null parent, because addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewArticleBinding bind(@NonNull View rootView) {
    // Every child is required; on the first missing one, report its id.
    int id;
    // After any break, id holds the id of the child just found missing; children after it are not
    // searched.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_tts;
      ImageView imgTts = ViewBindings.findChildViewById(rootView, id);
      if (imgTts == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.transition;
      // A view with this id but of a class other than NestedTransScrollView fails with
      // ClassCastException at this assignment, not with the missing-view message.
      NestedTransScrollView transition = ViewBindings.findChildViewById(rootView, id);
      if (transition == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_goto_edit;
      TextView tvGotoEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoEdit == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout; it runs only after all
      // seven children were found.
      return new ActivityNewArticleBinding((FrameLayout) rootView, container, imgBack, imgMore,
          imgTts, topbar, transition, tvGotoEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
