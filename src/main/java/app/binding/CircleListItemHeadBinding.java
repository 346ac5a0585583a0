/*
 * Binds the header row of a list item: a round profile image, a user name, a time text and a menu
 * icon inside a ConstraintLayout root. The inflate overloads create the view and pass it to bind.
 * bind resolves the children in a fixed order and returns a holder of final fields, or throws a
 * NullPointerException naming the first id it cannot find.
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

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

/** A binding-compatible implementation of {@link com.brimemex.dls.marble.R.layout#circle_list_item_head}. */
public final class CircleListItemHeadBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of looking up a
   * separate child.
   */
  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final ImageView menuIcon;

  @NonNull public final RoundImageView userProfileImage;

  @NonNull public final TextView timeText;

  @NonNull public final TextView userNameText;

  public CircleListItemHeadBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView menuIcon,
      @NonNull RoundImageView userProfileImage,
      @NonNull TextView timeText,
      @NonNull TextView userNameText
) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.menuIcon = menuIcon;
    this.userProfileImage = userProfileImage;
    this.timeText = timeText;
    this.userNameText = userNameText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleListItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleListItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it; attaching happens below, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.circle_list_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleListItemHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The contentLayout cast cannot return null, so it sets no id and needs no check. It does
    // throw ClassCastException before any lookup if the root is not a ConstraintLayout.
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // From here each id is set before its lookup. After a break, id holds the failed one; for
      // example, if img_user_profile is missing, tv_time and tv_user_name are never searched.
      id = R.id.im_menu;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.img_user_profile;
      RoundImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new CircleListItemHeadBinding((ConstraintLayout) rootView, contentLayout, menuIcon,
          userProfileImage, timeText, userNameText);
    }
    // Converts the failing int id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
