package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

/**
 * Holds item_ladder_tab_card_land: a ladder course card (cover, title, progress texts, expiry, tag, after-sales teacher and the expired cover).
 */
public final class ItemLadderTabCardLandBinding implements ViewBinding {
  @NonNull
  private final SimpleOutlineLayout rootView;

  @NonNull
  public final ImageFilterView imgCover;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView txt22;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView expireTimeText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final ImageView imgTeacherAvatar;

  @NonNull
  public final TextView teacherNameText;

  @NonNull
  public final View cover;

  private ItemLadderTabCardLandBinding(@NonNull SimpleOutlineLayout rootView, @NonNull ImageFilterView imgCover, @NonNull TextView titleText, @NonNull TextView infoText1, @NonNull TextView txt22, @NonNull TextView infoText3, @NonNull TextView expireTimeText, @NonNull TextView tagText, @NonNull ImageView imgTeacherAvatar, @NonNull TextView teacherNameText, @NonNull View cover) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.titleText = titleText;
    this.infoText1 = infoText1;
    this.txt22 = txt22;
    this.infoText3 = infoText3;
    this.expireTimeText = expireTimeText;
    this.tagText = tagText;
    this.imgTeacherAvatar = imgTeacherAvatar;
    this.teacherNameText = teacherNameText;
    this.cover = cover;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLadderTabCardLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLadderTabCardLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ladder_tab_card_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing is named in the exception. */
  @NonNull
  public static ItemLadderTabCardLandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_cover;
      ImageFilterView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_2_1;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = R.id.txt_2_2;
      TextView txt22 = ViewBindings.findChildViewById(rootView, id);
      if (txt22 == null) {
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

      id = R.id.img_teacher_avatar;
      ImageView imgTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.txt_teacher_name;
      TextView teacherNameText = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameText == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      return new ItemLadderTabCardLandBinding((SimpleOutlineLayout) rootView, imgCover, titleText, infoText1, txt22, infoText3, expireTimeText, tagText, imgTeacherAvatar, teacherNameText, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
