/*
 * Binds the web article editor's text type panel: eight ImageViews under a LinearLayout root, four
 * with alignment ids and four with text style ids, held in final fields. Both inflate overloads
 * end in bind, and a panel view inflated elsewhere can be passed to bind directly. bind checks the
 * eight ids in a fixed order and stops at the first one that is missing. The layout and all ids
 * come from the single imported R.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebArticleEditorTextTypePanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlignBothSide;

  @NonNull
  public final ImageView ivAlignCenter;

  @NonNull
  public final ImageView ivAlignLeft;

  @NonNull
  public final ImageView ivAlignRight;

  @NonNull
  public final ImageView ivBold;

  @NonNull
  public final ImageView ivItalic;

  @NonNull
  public final ImageView ivStrikethrough;

  @NonNull
  public final ImageView ivUnderline;

  /**
   * Assigns the views as given without checking them. Only bind ensures they are present and share
   * one root.
   */
  public WebArticleEditorTextTypePanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlignBothSide, @NonNull ImageView ivAlignCenter,
      @NonNull ImageView ivAlignLeft, @NonNull ImageView ivAlignRight, @NonNull ImageView ivBold,
      @NonNull ImageView ivItalic, @NonNull ImageView ivStrikethrough,
      @NonNull ImageView ivUnderline) {
    this.rootView = rootView;
    this.ivAlignBothSide = ivAlignBothSide;
    this.ivAlignCenter = ivAlignCenter;
    this.ivAlignLeft = ivAlignLeft;
    this.ivAlignRight = ivAlignRight;
    this.ivBold = ivBold;
    this.ivItalic = ivItalic;
    this.ivStrikethrough = ivStrikethrough;
    this.ivUnderline = ivUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebArticleEditorTextTypePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the panel root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebArticleEditorTextTypePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is web_article_editor_bottom_text_type_panel, whose name does not match the
    // class name. Changing one does not change the other.
    View root = inflater.inflate(R.layout.web_article_editor_bottom_text_type_panel, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If an id is missing, the panel is already in parent when
      // the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebArticleEditorTextTypePanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view breaks out and is reported.
    int id;
    missingId: {
      // The four alignment ids are checked before the four style ids. For example, with both
      // iv_bold and iv_underline absent, the break comes at iv_bold and the message names only
      // that id.
      id = R.id.iv_align_both_side;
      ImageView ivAlignBothSide = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignBothSide == null) {
        break missingId;
      }

      id = R.id.iv_align_center;
      ImageView ivAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignCenter == null) {
        break missingId;
      }

      id = R.id.iv_align_left;
      ImageView ivAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignLeft == null) {
        break missingId;
      }

      id = R.id.iv_align_right;
      ImageView ivAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignRight == null) {
        break missingId;
      }

      id = R.id.iv_bold;
      ImageView ivBold = ViewBindings.findChildViewById(rootView, id);
      if (ivBold == null) {
        break missingId;
      }

      id = R.id.iv_italic;
      ImageView ivItalic = ViewBindings.findChildViewById(rootView, id);
      if (ivItalic == null) {
        break missingId;
      }

      id = R.id.iv_strikethrough;
      ImageView ivStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (ivStrikethrough == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      ImageView ivUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderline == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast throws ClassCastException when
      // bind receives a view that is not a LinearLayout.
      return new WebArticleEditorTextTypePanelBinding((LinearLayout) rootView, ivAlignBothSide,
          ivAlignCenter, ivAlignLeft, ivAlignRight, ivBold, ivItalic, ivStrikethrough, ivUnderline);
    }
    // id holds the id that failed, because each step assigns id before its lookup. getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
