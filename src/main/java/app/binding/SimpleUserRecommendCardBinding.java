/*
 * Binds a recommendation card whose LinearLayout root contains an included post layout. inflate
 * creates the tree and passes its root to bind, which finds the post view by id and wraps it in
 * its own binding class, so the post's inner views are reached through the post field. A missing
 * post id is reported by resource name via a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class SimpleUserRecommendCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds a nested binding rather than a plain View, so the included layout's children are read
   * from this object.
   */
  @NonNull
  public final HistoryCardSimpleUserRecommendPostBinding post;

  public SimpleUserRecommendCardBinding(@NonNull LinearLayout root,
      @NonNull HistoryCardSimpleUserRecommendPostBinding post) {
    this.root = root;
    this.post = post;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SimpleUserRecommendCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleUserRecommendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_card_simple_user_recmmond, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleUserRecommendCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.post;
      View post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }
      // Only the post view's presence is checked in this block; building its nested binding is
      // handed to that class's bind, which receives the found post view as its root.
      HistoryCardSimpleUserRecommendPostBinding binding_post = HistoryCardSimpleUserRecommendPostBinding.bind(post);

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new SimpleUserRecommendCardBinding((LinearLayout) rootView, binding_post);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
