/*
 * Holds the fourteen child views of a board item layout: an avatar view, two icons, eight text
 * views, an image filter background and two plain views. inflate inflates the layout without
 * attaching, optionally adds it to the parent, then calls bind. bind checks the ids one by one in
 * the same order as the constructor parameters and stops at the first absent one, throwing an
 * exception that names it, so a returned binding never holds a null field. The root must be a
 * ConstraintLayout, which bind casts and getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView;

public final class TeenBoardMeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final TextView dayNum;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final TextView medalLabel;

  @NonNull
  public final TextView medalNum;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView starNum;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final View infoView;

  @NonNull
  public final View likeView;

  /**
   * Parameter order must match the argument order used in bind; since many parameters share a
   * type, swapping two TextViews would still compile and would bind the wrong views.
   */
  public TeenBoardMeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserAvatarView avatar, @NonNull ImageView likeIcon, @NonNull ImageView rankIcon,
      @NonNull TextView dayLabel, @NonNull TextView dayNum, @NonNull TextView likeNum,
      @NonNull TextView medalLabel, @NonNull TextView medalNum, @NonNull TextView nameText,
      @NonNull TextView rankText, @NonNull TextView starNum, @NonNull ImageFilterView background,
      @NonNull View infoView, @NonNull View likeView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.likeIcon = likeIcon;
    this.rankIcon = rankIcon;
    this.dayLabel = dayLabel;
    this.dayNum = dayNum;
    this.likeNum = likeNum;
    this.medalLabel = medalLabel;
    this.medalNum = medalNum;
    this.nameText = nameText;
    this.rankText = rankText;
    this.starNum = starNum;
    this.background = background;
    this.infoView = infoView;
    this.likeView = likeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeenBoardMeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenBoardMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the item root; the addView below is the only place it
    // gets attached.
    View root = inflater.inflate(R.layout.item_teen_board_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenBoardMeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // The lookup is cast to the custom avatar view type, so any other view type under this id
      // throws ClassCastException instead of the missing-id exception.
      UserAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.tv_day_label;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      TextView dayNum = ViewBindings.findChildViewById(rootView, id);
      if (dayNum == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.tv_medal_label;
      TextView medalLabel = ViewBindings.findChildViewById(rootView, id);
      if (medalLabel == null) {
        break missingId;
      }

      id = R.id.tv_medal_num;
      TextView medalNum = ViewBindings.findChildViewById(rootView, id);
      if (medalNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.tv_star_num;
      TextView starNum = ViewBindings.findChildViewById(rootView, id);
      if (starNum == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // The background must be an ImageFilterView from the ConstraintLayout library; a plain image
      // view under this id fails the cast.
      ImageFilterView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.v_info;
      // This and the next lookup use plain View, so they accept any view type and only check
      // presence.
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.v_like;
      View likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      // Cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new TeenBoardMeItemBinding((ConstraintLayout) rootView, avatar, likeIcon, rankIcon,
          dayLabel, dayNum, likeNum, medalLabel, medalNum, nameText, rankText, starNum, background,
          infoView, likeView);
    }
    // id holds the last lookup tried, which is the first that returned null, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
