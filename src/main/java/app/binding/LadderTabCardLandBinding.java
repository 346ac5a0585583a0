/*
 * Binds the item_ladder_tab_card_land layout. Its SimpleOutlineLayout root holds top and bottom
 * background views, a cover view and cover image, a teacher avatar and name, three numbered info
 * texts, and expire-time, tag and title texts. bind resolves these twelve children in a fixed
 * order using com.brimemex.dls.marble.R ids and throws on the first one missing. Both inflate
 * overloads pass their result to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is typed SimpleOutlineLayout, so getRoot returns that subtype to callers.
 */
public final class LadderTabCardLandBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout rootView;

  @NonNull
  public final View bottomBack;

  @NonNull
  public final View topBack;

  @NonNull
  public final View cover;

  @NonNull
  public final ImageFilterView coverImage;

  @NonNull
  public final ImageView teacherAvatarImage;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView expireTimeText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView teacherNameText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor stores references without checks; going through bind is what guarantees each
   * one was found.
   */
  public LadderTabCardLandBinding(@NonNull SimpleOutlineLayout rootView,
      @NonNull View bottomBack, @NonNull View topBack, @NonNull View cover,
      @NonNull ImageFilterView coverImage, @NonNull ImageView teacherAvatarImage,
      @NonNull TextView infoText1, @NonNull TextView infoText2, @NonNull TextView infoText3,
      @NonNull TextView expireTimeText, @NonNull TextView tagText,
      @NonNull TextView teacherNameText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomBack = bottomBack;
    this.topBack = topBack;
    this.cover = cover;
    this.coverImage = coverImage;
    this.teacherAvatarImage = teacherAvatarImage;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.expireTimeText = expireTimeText;
    this.tagText = tagText;
    this.teacherNameText = teacherNameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderTabCardLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderTabCardLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent, while
    // keeping the returned view as the layout root for bind.
    View root = inflater.inflate(R.layout.item_ladder_tab_card_land, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks proceed through back_bottom, back_top, cover, img_cover, img_teacher_avatar, the three
   * txt_2_ ids, then the remaining txt_ ids. A missing view stops the sequence at that point.
   */
  @NonNull
  public static LadderTabCardLandBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.back_bottom;
      View bottomBack = ViewBindings.findChildViewById(rootView, id);
      if (bottomBack == null) {
        break missingId;
      }

      id = R.id.back_top;
      View topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // img_cover is assigned to an ImageFilterView, so if the view with that id has another type,
      // the generic lookup's implicit cast throws ClassCastException.
      id = R.id.img_cover;
      ImageFilterView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.img_teacher_avatar;
      ImageView teacherAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatarImage == null) {
        break missingId;
      }

      // The three txt_2_N ids map in order to infoText1, infoText2 and infoText3, so txt_2_1 fills
      // infoText1 and txt_2_3 fills infoText3.
      id = R.id.txt_2_1;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = R.id.txt_2_2;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = R.id.txt_2_3;
      TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoText3 == null) {
        break missingId;
      }

      id = R.id.txt_expireTime;
      TextView expireTimeText = ViewBindings.findChildViewById(rootView, id);
      if (expireTimeText == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.txt_teacher_name;
      TextView teacherNameText = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires a SimpleOutlineLayout
      // root.
      return new LadderTabCardLandBinding((SimpleOutlineLayout) rootView, bottomBack, topBack,
          cover, coverImage, teacherAvatarImage, infoText1, infoText2, infoText3, expireTimeText,
          tagText, teacherNameText, titleText);
    }
    // If everything through txt_2_3 was found but txt_expireTime was not, id holds txt_expireTime
    // here and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
