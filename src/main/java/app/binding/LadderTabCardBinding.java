/*
 * Binds the ladder tab card item layout, whose root is a SimpleOutlineLayout, to twelve named
 * child views: three plain Views, an ImageFilterView cover, an avatar ImageView and seven
 * TextViews. The inflate overloads create the layout from item_ladder_tab_card and delegate to
 * bind. bind looks up each child by id and builds the binding, or stops at the first missing id
 * and throws. Callers that inflate the view themselves use the same bind path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class LadderTabCardBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout root;

  /**
   * Typed only as View, like backTop and cover, so callers get plain View methods without a cast.
   */
  @NonNull
  public final View backBottom;

  @NonNull
  public final View backTop;

  @NonNull
  public final View cover;

  @NonNull
  public final ImageFilterView imgCover;

  @NonNull
  public final ImageView imgTeacherAvatar;

  /**
   * The names txt21 to txt23 come from ids txt_2_1 to txt_2_3 with the underscores removed.
   */
  @NonNull
  public final TextView txt21;

  @NonNull
  public final TextView txt22;

  @NonNull
  public final TextView txt23;

  @NonNull
  public final TextView txtExpireTime;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final TextView txtTeacherName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Assigns every reference once. bind calls this only after all twelve lookups returned non-null
   * views.
   */
  public LadderTabCardBinding(@NonNull SimpleOutlineLayout root, @NonNull View backBottom,
      @NonNull View backTop, @NonNull View cover, @NonNull ImageFilterView imgCover,
      @NonNull ImageView imgTeacherAvatar, @NonNull TextView txt21, @NonNull TextView txt22,
      @NonNull TextView txt23, @NonNull TextView txtExpireTime, @NonNull TextView txtTag,
      @NonNull TextView txtTeacherName, @NonNull TextView txtTitle) {
    this.root = root;
    this.backBottom = backBottom;
    this.backTop = backTop;
    this.cover = cover;
    this.imgCover = imgCover;
    this.imgTeacherAvatar = imgTeacherAvatar;
    this.txt21 = txt21;
    this.txt22 = txt22;
    this.txt23 = txt23;
    this.txtExpireTime = txtExpireTime;
    this.txtTag = txtTag;
    this.txtTeacherName = txtTeacherName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return root;
  }

  @NonNull
  public static LadderTabCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because the view is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static LadderTabCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ladder_tab_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderTabCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this block, leaving id at the failing value for the error
    // path below.
    missingId: {
      id = R.id.back_bottom;
      View backBottom = ViewBindings.findChildViewById(rootView, id);
      if (backBottom == null) {
        break missingId;
      }

      id = R.id.back_top;
      View backTop = ViewBindings.findChildViewById(rootView, id);
      if (backTop == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // findChildViewById returns its generic type, so a view with this id that is not an
      // ImageFilterView throws ClassCastException at this assignment instead of breaking out.
      id = R.id.img_cover;
      ImageFilterView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_teacher_avatar;
      ImageView imgTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.txt_2_1;
      TextView txt21 = ViewBindings.findChildViewById(rootView, id);
      if (txt21 == null) {
        break missingId;
      }

      id = R.id.txt_2_2;
      TextView txt22 = ViewBindings.findChildViewById(rootView, id);
      if (txt22 == null) {
        break missingId;
      }

      id = R.id.txt_2_3;
      TextView txt23 = ViewBindings.findChildViewById(rootView, id);
      if (txt23 == null) {
        break missingId;
      }

      id = R.id.txt_expireTime;
      TextView txtExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (txtExpireTime == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      id = R.id.txt_teacher_name;
      TextView txtTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all twelve children were found. The cast requires the layout root to be
      // a SimpleOutlineLayout.
      return new LadderTabCardBinding((SimpleOutlineLayout) rootView, backBottom, backTop, cover,
          imgCover, imgTeacherAvatar, txt21, txt22, txt23, txtExpireTime, txtTag, txtTeacherName,
          txtTitle);
    }
    // Example: if back_bottom through txt_2_2 are found but txt_2_3 is missing, id still equals
    // R.id.txt_2_3, so the message names it. txt_expireTime and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
