/*
 * Binds a LinearLayout panel holding eight ImageViews, inflated from
 * web_article_editor_bottom_title_type_panel. inflate builds the view and passes it to bind. bind
 * finds each ImageView by id in alphabetical order of id name and builds the binding only when all
 * eight are present. The first absent id stops the bind with a NullPointerException naming it, and
 * the object never exists half-filled. Every field is final and assigned once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class WebArticleEditorTitlePanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBigTitle;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivMediumTitle;

  @NonNull
  public final ImageView ivOrdered;

  @NonNull
  public final ImageView ivQuote;

  @NonNull
  public final ImageView ivSmallTitle;

  @NonNull
  public final ImageView ivSpace;

  @NonNull
  public final ImageView ivUnordered;

  /**
   * All eight view parameters share the ImageView type, so the compiler cannot catch two of them
   * passed in the wrong order. bind passes them in field order, and swapping, say, ivQuote and
   * ivSpace would still compile but bind the wrong view.
   */
  public WebArticleEditorTitlePanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBigTitle, @NonNull ImageView ivContent,
      @NonNull ImageView ivMediumTitle, @NonNull ImageView ivOrdered,
      @NonNull ImageView ivQuote, @NonNull ImageView ivSmallTitle, @NonNull ImageView ivSpace,
      @NonNull ImageView ivUnordered) {
    this.rootView = rootView;
    this.ivBigTitle = ivBigTitle;
    this.ivContent = ivContent;
    this.ivMediumTitle = ivMediumTitle;
    this.ivOrdered = ivOrdered;
    this.ivQuote = ivQuote;
    this.ivSmallTitle = ivSmallTitle;
    this.ivSpace = ivSpace;
    this.ivUnordered = ivUnordered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was cast in bind.
    return rootView;
  }

  @NonNull
  public static WebArticleEditorTitlePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no parent layout params and stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebArticleEditorTitlePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent is used here only for
    // layout params, and the add happens just below.
    View root = inflater.inflate(R.layout.web_article_editor_bottom_title_type_panel, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so a null parent in that case throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebArticleEditorTitlePanelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_big_title, iv_content, iv_medium_title, iv_ordered, iv_quote, iv_small_title,
    // iv_space, iv_unordered. Because id is overwritten before each search, a break leaves it on
    // the first one that came back null.
    missingId: {
      id = R.id.iv_big_title;
      // A view under this id that is not an ImageView would fail with ClassCastException at this
      // assignment, not through the missing-id path.
      ImageView ivBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBigTitle == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_medium_title;
      ImageView ivMediumTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMediumTitle == null) {
        break missingId;
      }

      id = R.id.iv_ordered;
      ImageView ivOrdered = ViewBindings.findChildViewById(rootView, id);
      if (ivOrdered == null) {
        break missingId;
      }

      id = R.id.iv_quote;
      ImageView ivQuote = ViewBindings.findChildViewById(rootView, id);
      if (ivQuote == null) {
        break missingId;
      }

      id = R.id.iv_small_title;
      ImageView ivSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallTitle == null) {
        break missingId;
      }

      id = R.id.iv_space;
      ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.iv_unordered;
      ImageView ivUnordered = ViewBindings.findChildViewById(rootView, id);
      if (ivUnordered == null) {
        break missingId;
      }

      // The root is cast only after all eight icons are found. A root of another type throws
      // ClassCastException here.
      return new WebArticleEditorTitlePanelBinding((LinearLayout) rootView, ivBigTitle, ivContent,
          ivMediumTitle, ivOrdered, ivQuote, ivSmallTitle, ivSpace, ivUnordered);
    }
    // For example, with the first four icons present and iv_quote absent, the block is left at the
    // fifth check. id then holds R.id.iv_quote, so the message ends in "<package>:id/iv_quote".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
