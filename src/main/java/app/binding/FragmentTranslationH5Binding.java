/*
 * Binds the translation H5 screen layout, whose root is a MultiApplyWindowLinearLayout holding a
 * CommentBar, an ImageView, a LinearLayout and a TopbarLayout. inflate builds the tree and
 * delegates to bind. bind finds each child by id and stops at the first one missing; otherwise it
 * returns a binding whose final fields all point into getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowLinearLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.social.widget.CommentBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTranslationH5Binding implements ViewBinding {
  @NonNull
  public final MultiApplyWindowLinearLayout rootView;

  @NonNull
  public final CommentBar commentBar;

  @NonNull
  public final ImageView ivFavor;

  @NonNull
  public final LinearLayout llTeenModeBottom;

  @NonNull
  public final TopbarLayout topbarTranslationH5;

  public FragmentTranslationH5Binding(@NonNull MultiApplyWindowLinearLayout rootView,
      @NonNull CommentBar commentBar, @NonNull ImageView ivFavor,
      @NonNull LinearLayout llTeenModeBottom, @NonNull TopbarLayout topbarTranslationH5) {
    this.rootView = rootView;
    this.commentBar = commentBar;
    this.ivFavor = ivFavor;
    this.llTeenModeBottom = llTeenModeBottom;
    this.topbarTranslationH5 = topbarTranslationH5;
  }

  @Override
  @NonNull
  public MultiApplyWindowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslationH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslationH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and attachment is a separate addView,
    // so this method returns the layout root to bind. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_translationh5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslationH5Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Children are resolved in the order commentBar, iv_favor, ll_teen_mode_bottom,
    // topbar_translationH5. Whichever fails first leaves its id in id for the message, and later
    // ones are not checked.
    missingId: {
      id = R.id.commentBar;
      CommentBar commentBar = ViewBindings.findChildViewById(rootView, id);
      if (commentBar == null) {
        break missingId;
      }

      id = R.id.iv_favor;
      ImageView ivFavor = ViewBindings.findChildViewById(rootView, id);
      if (ivFavor == null) {
        break missingId;
      }

      id = R.id.ll_teen_mode_bottom;
      LinearLayout llTeenModeBottom = ViewBindings.findChildViewById(rootView, id);
      if (llTeenModeBottom == null) {
        break missingId;
      }

      id = R.id.topbar_translationH5;
      TopbarLayout topbarTranslationH5 = ViewBindings.findChildViewById(rootView, id);
      if (topbarTranslationH5 == null) {
        break missingId;
      }

      // Casting requires the root to be a MultiApplyWindowLinearLayout; any other root throws
      // ClassCastException here even after all children were found.
      return new FragmentTranslationH5Binding((MultiApplyWindowLinearLayout) rootView, commentBar,
          ivFavor, llTeenModeBottom, topbarTranslationH5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
