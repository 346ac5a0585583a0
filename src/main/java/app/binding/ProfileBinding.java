/*
 * Gives typed access to the profile screen's views: image views, an avatar, text rows with
 * matching prefix labels, divider views, a save label and a top bar. inflate builds
 * R.layout.activity_profile and passes the new root to bind. bind checks every required child in a
 * fixed order, then either constructs the binding or throws a NullPointerException naming the
 * first absent id. The binding only stores references and sets no text, listeners or state of its
 * own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView boyImage;

  @NonNull
  public final ImageView girlImage;

  /**
   * bind assigns the found view to this type, so a riv_avatar element of another class fails there
   * with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final RoundImageView rivAvatar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityPrefix;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvSchoolPrefix;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSignaturePrefix;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDividerAvatar;

  @NonNull
  public final View viewDividerBirthday;

  @NonNull
  public final View viewDividerName;

  @NonNull
  public final View viewDividerSchool;

  @NonNull
  public final View viewDividerSex;

  @NonNull
  public final View viewDividerSignature;

  @NonNull
  public final View viewTopBar;

  /**
   * Parameters follow the field order. bind is the caller in this class and passes only views it
   * has already checked for null.
   */
  public ProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView boyImage, @NonNull ImageView girlImage,
      @NonNull RoundImageView rivAvatar, @NonNull TextView tvBirthday, @NonNull TextView tvCity,
      @NonNull TextView tvCityPrefix, @NonNull TextView tvName, @NonNull TextView tvSave,
      @NonNull TextView tvSchool, @NonNull TextView tvSchoolPrefix, @NonNull TextView tvSignature,
      @NonNull TextView tvSignaturePrefix, @NonNull TextView tvTitle,
      @NonNull View viewDividerAvatar, @NonNull View viewDividerBirthday,
      @NonNull View viewDividerName, @NonNull View viewDividerSchool,
      @NonNull View viewDividerSex, @NonNull View viewDividerSignature,
      @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.boyImage = boyImage;
    this.girlImage = girlImage;
    this.rivAvatar = rivAvatar;
    this.tvBirthday = tvBirthday;
    this.tvCity = tvCity;
    this.tvCityPrefix = tvCityPrefix;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvSchool = tvSchool;
    this.tvSchoolPrefix = tvSchoolPrefix;
    this.tvSignature = tvSignature;
    this.tvSignaturePrefix = tvSignaturePrefix;
    this.tvTitle = tvTitle;
    this.viewDividerAvatar = viewDividerAvatar;
    this.viewDividerBirthday = viewDividerBirthday;
    this.viewDividerName = viewDividerName;
    this.viewDividerSchool = viewDividerSchool;
    this.viewDividerSex = viewDividerSex;
    this.viewDividerSignature = viewDividerSignature;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received as its root, obtained by a cast rather than
    // a lookup.
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must attach the returned root itself, and its layout
    // parameters come from whatever container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when the root is not attached, the parent's type decides which kind of LayoutParams the
    // inflated root receives.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each step records the id before searching, so the value left after a break identifies the
    // view that was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing id. A layout lacking both iv_boy
      // and tv_save reports only iv_boy.
      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_boy;
      ImageView boyImage = ViewBindings.findChildViewById(rootView, R.id.iv_boy);
      if (boyImage == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      ImageView girlImage = ViewBindings.findChildViewById(rootView, R.id.iv_girl);
      if (girlImage == null) {
        break missingId;
      }

      id = R.id.riv_avatar;
      RoundImageView rivAvatar = ViewBindings.findChildViewById(rootView, R.id.riv_avatar);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, R.id.tv_birthday);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, R.id.tv_city);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_prefix;
      TextView tvCityPrefix = ViewBindings.findChildViewById(rootView, R.id.tv_city_prefix);
      if (tvCityPrefix == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, R.id.tv_school);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_school_prefix;
      TextView tvSchoolPrefix = ViewBindings.findChildViewById(rootView, R.id.tv_school_prefix);
      if (tvSchoolPrefix == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, R.id.tv_signature);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_signature_prefix;
      TextView tvSignaturePrefix = ViewBindings.findChildViewById(rootView, R.id.tv_signature_prefix);
      if (tvSignaturePrefix == null) {
        break missingId;
      }

      // tv_title is the only id in this binding taken from com.folioreader.R rather than the app's
      // R.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider_avatar;
      View viewDividerAvatar = ViewBindings.findChildViewById(rootView, R.id.view_divider_avatar);
      if (viewDividerAvatar == null) {
        break missingId;
      }

      id = R.id.view_divider_birthday;
      View viewDividerBirthday = ViewBindings.findChildViewById(rootView, R.id.view_divider_birthday);
      if (viewDividerBirthday == null) {
        break missingId;
      }

      id = R.id.view_divider_name;
      View viewDividerName = ViewBindings.findChildViewById(rootView, R.id.view_divider_name);
      if (viewDividerName == null) {
        break missingId;
      }

      id = R.id.view_divider_school;
      View viewDividerSchool = ViewBindings.findChildViewById(rootView, R.id.view_divider_school);
      if (viewDividerSchool == null) {
        break missingId;
      }

      id = R.id.view_divider_sex;
      View viewDividerSex = ViewBindings.findChildViewById(rootView, R.id.view_divider_sex);
      if (viewDividerSex == null) {
        break missingId;
      }

      id = R.id.view_divider_signature;
      View viewDividerSignature = ViewBindings.findChildViewById(rootView, R.id.view_divider_signature);
      if (viewDividerSignature == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = ViewBindings.findChildViewById(rootView, R.id.view_top_bar);
      if (viewTopBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child has been found, so a wrong
      // root type shows up as ClassCastException only when the layout is otherwise complete.
      return new ProfileBinding((ConstraintLayout) rootView, backImage,
          boyImage, girlImage, rivAvatar, tvBirthday, tvCity, tvCityPrefix, tvName, tvSave,
          tvSchool, tvSchoolPrefix, tvSignature, tvSignaturePrefix, tvTitle, viewDividerAvatar,
          viewDividerBirthday, viewDividerName, viewDividerSchool, viewDividerSex,
          viewDividerSignature, viewTopBar);
    }
    // getResourceName gives the full package:type/entry name, which makes the message identify the
    // layout id precisely.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
