/*
 * Binds a post-success screen, a back text and a check text under a LinearLayout root. inflate
 * feeds the new root into bind, which finds both children or throws a NullPointerException naming
 * the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentArticlePostSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCheck;

  /**
   * Stores the views unchecked; only bind verifies that they exist.
   */
  public FragmentArticlePostSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBack, @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticlePostSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens after inflation through addView, so a null parent combined with
   * attachToParent true fails there.
   */
  @NonNull
  public static FragmentArticlePostSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_article_post_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root for the final cast; tv_back is checked before tv_check, so if
   * both are missing the message names tv_back.
   */
  @NonNull
  public static FragmentArticlePostSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      return new FragmentArticlePostSuccessBinding((LinearLayout) rootView, tvBack, tvCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
