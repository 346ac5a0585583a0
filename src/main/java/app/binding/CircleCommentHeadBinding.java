/*
 * Gives typed access to the views of the circle_comment_list_item_head layout. inflate builds the
 * view tree without letting the inflater attach it, and bind finds each required child by id and
 * passes them all to the constructor. getRoot returns the top view. Callers either call inflate,
 * or call bind on a view already inflated from the same layout. A missing child stops binding with
 * a NullPointerException that names its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.UserPortraitView;

public final class CircleCommentHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout, because bind takes both from the one root view, so a change made
   * through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final UserPortraitView portrait;

  @NonNull
  public final TextView isOwnerText;

  @NonNull
  public final TextView relationText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView zanSumText;

  @NonNull
  public final ImageView zanIcon;

  /**
   * Arguments come in a different order from the field declarations, and five of them share the
   * TextView type, so a swapped argument would still compile; match them by name.
   */
  public CircleCommentHeadBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout layout, @NonNull ImageView zanIcon,
      @NonNull UserPortraitView portrait, @NonNull LinearLayout likeLayout,
      @NonNull TextView isOwnerText, @NonNull TextView relationText, @NonNull TextView timeText,
      @NonNull TextView userNameText, @NonNull TextView zanSumText) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.zanIcon = zanIcon;
    this.portrait = portrait;
    this.likeLayout = likeLayout;
    this.isOwnerText = isOwnerText;
    this.relationText = relationText;
    this.timeText = timeText;
    this.userNameText = userNameText;
    this.zanSumText = zanSumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CircleCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params. The root is added
    // by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.circle_comment_list_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCommentHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id keeps the last id tried, so after a break it names the missing view. For example, if
    // tv_time is absent the message names that id, and tv_user_name and tv_zan_sum are never
    // looked up.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when children are also missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.im_zan;
      ImageView zanIcon = ViewBindings.findChildViewById(rootView, id);
      if (zanIcon == null) {
        break missingId;
      }

      id = R.id.img_portrait;
      UserPortraitView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.lin_like;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.tv_is_owner;
      TextView isOwnerText = ViewBindings.findChildViewById(rootView, id);
      if (isOwnerText == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      TextView relationText = ViewBindings.findChildViewById(rootView, id);
      if (relationText == null) {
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

      id = R.id.tv_zan_sum;
      TextView zanSumText = ViewBindings.findChildViewById(rootView, id);
      if (zanSumText == null) {
        break missingId;
      }

      return new CircleCommentHeadBinding((ConstraintLayout) rootView, layout, zanIcon, portrait,
          likeLayout, isOwnerText, relationText, timeText, userNameText, zanSumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
