package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class FragmentStairArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNext;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vNext;

  @NonNull
  public final View viewBtnLine;

  @NonNull
  public final FragmentContainerView webview;

  public FragmentStairArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNext, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView tvNext, @NonNull View vBottom, @NonNull View vNext,
      @NonNull View viewBtnLine, @NonNull FragmentContainerView webview) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.contentLayout = contentLayout;
    this.tvNext = tvNext;
    this.vBottom = vBottom;
    this.vNext = vNext;
    this.viewBtnLine = viewBtnLine;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStairArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStairArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view. When attachToParent is true,
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_stair_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStairArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // Taken from the root rather than by ID, so this step can't report a missing view. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_next;
      View vNext = ViewBindings.findChildViewById(rootView, id);
      if (vNext == null) {
        break missingId;
      }

      id = R.id.view_btn_line;
      View viewBtnLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnLine == null) {
        break missingId;
      }

      id = R.id.webview;
      FragmentContainerView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentStairArticleBinding((ConstraintLayout) rootView, ivNext, contentLayout,
          tvNext, vBottom, vNext, viewBtnLine, webview);
    }
    // Reached only through a break, with id holding the first missing ID. For example, if iv_next
    // is found but tv_next is not, id is R.id.tv_next, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
