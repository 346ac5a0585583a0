/*
 * Binds a card layout whose ConstraintLayout root holds a RoundImageView and two TextViews. The
 * inflate overloads create the view, may attach it to a parent, and then call bind. bind finds the
 * three children in order and throws a NullPointerException naming the first absent id. The
 * title's id is resolved through another module's R class, unlike the other two children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserJoinCircleCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView imgOne;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public UserJoinCircleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imgOne, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgOne = imgOne;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserJoinCircleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserJoinCircleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters; the view is attached below, and only when
    // attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.history_card_user_join_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserJoinCircleCardBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // A null lookup skips the return and goes to the error code, with id left on the child that
    // was absent.
    missingId: {
      id = R.id.img_one;
      // The result is cast to RoundImageView on assignment, so a view of another type with this id
      // throws ClassCastException instead of a missing-view error.
      RoundImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_title is read from com.folioreader.R.id, not the app's R.id, so the layout's title must
      // carry that id.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout or this cast throws.
      return new UserJoinCircleCardBinding((ConstraintLayout) rootView, imgOne, tvContent, tvTitle);
    }
    // The id is turned back into its resource name so the message names the absent view; only the
    // first absent id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
