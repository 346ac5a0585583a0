/*
 * Binds layout_new_article_bottom, a ConstraintLayout holding a text label and an image. inflate
 * builds the hierarchy and bind fetches tv_more and then tv_more_icon, so when both are absent the
 * error names tv_more.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class NewArticleBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvMore;

  /**
   * Typed as ImageView. A view of another type under tv_more_icon makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView tvMoreIcon;

  public NewArticleBottomBinding(@NonNull ConstraintLayout root, @NonNull TextView tvMore,
      @NonNull ImageView tvMoreIcon) {
    this.root = root;
    this.tvMore = tvMore;
    this.tvMoreIcon = tvMoreIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewArticleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewArticleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_article_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewArticleBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more_icon;
      ImageView tvMoreIcon = ViewBindings.findChildViewById(rootView, R.id.tv_more_icon);
      if (tvMoreIcon == null) {
        break missingId;
      }

      // Both children are non-null at this point. The root cast assumes the layout's top view is a
      // ConstraintLayout.
      return new NewArticleBottomBinding((ConstraintLayout) rootView, tvMore, tvMoreIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
