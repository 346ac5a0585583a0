/*
 * Binds history_card_user_join_card, whose LinearLayout root wraps one included card. bind finds
 * the included view under R.id.circle and wraps it in a UserJoinCircleCardBinding, so callers
 * reach the card's children through the circle field instead of looking them up by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserJoinCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding, not a raw view; its views belong to the same tree as rootView.
   */
  @NonNull
  public final UserJoinCircleCardBinding circle;

  public UserJoinCardBinding(@NonNull LinearLayout rootView,
      @NonNull UserJoinCircleCardBinding circle) {
    this.rootView = rootView;
    this.circle = circle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserJoinCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserJoinCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card root, not the parent, is returned to bind; attaching is
    // manual and requires a non-null parent.
    View root = inflater.inflate(R.layout.history_card_user_join_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserJoinCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circle;
      // Only the include's own view is checked here; the views inside it are resolved by the
      // nested bind.
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }
      // Delegates the included subtree to UserJoinCircleCardBinding.bind, which runs only once the
      // circle view itself was found.
      UserJoinCircleCardBinding binding_circle = UserJoinCircleCardBinding.bind(circle);

      return new UserJoinCardBinding((LinearLayout) rootView, binding_circle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
