/*
 * Binds fragment_navigation_select_gender: an ImageView, a RadioGroup with female and male
 * RadioButtons, and an included title section. The title section is exposed as a nested
 * NavigationSelectTitleBinding rather than as a raw view. bind resolves each child by ID in field
 * order and throws a NullPointerException with the resource name at the first gap. The included
 * section is found as a plain View and then passed to NavigationSelectTitleBinding.bind, whose
 * result is kept in selectTips.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class SelectGenderBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivActive;

  /**
   * No view field exists for ll_select_tips; its contents are reached only through this nested
   * binding.
   */
  @NonNull
  public final NavigationSelectTitleBinding selectTips;

  @NonNull
  public final RadioButton rdFemale;

  @NonNull
  public final RadioButton rdMale;

  @NonNull
  public final RadioGroup rgSelectGender;

  public SelectGenderBinding2(@NonNull ConstraintLayout root, @NonNull ImageView ivActive,
      @NonNull NavigationSelectTitleBinding selectTips, @NonNull RadioButton rdFemale,
      @NonNull RadioButton rdMale, @NonNull RadioGroup rgSelectGender) {
    this.root = root;
    this.ivActive = ivActive;
    this.selectTips = selectTips;
    this.rdFemale = rdFemale;
    this.rdMale = rdMale;
    this.rgSelectGender = rgSelectGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectGenderBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGenderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_navigation_select_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGenderBinding2 bind(@NonNull View rootView) {
    // iv_active
    ImageView ivActive = ViewBindings.findChildViewById(rootView, R.id.iv_active);;
    if (ivActive == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_active);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // ll_select_tips
    View llSelectTips = ViewBindings.findChildViewById(rootView, R.id.ll_select_tips);;
    if (llSelectTips == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ll_select_tips);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Any exception raised inside the nested bind propagates out of this method, so a failure in
    // the included section also stops the outer binding from being built.
    NavigationSelectTitleBinding selectTips = NavigationSelectTitleBinding.bind(llSelectTips);

    // rd_female
    RadioButton rdFemale = ViewBindings.findChildViewById(rootView, R.id.rd_female);;
    // Each lookup searches the whole subtree under rootView, so the radio buttons are found
    // wherever they sit beneath it, including inside the group.
    if (rdFemale == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rd_female);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rd_male
    RadioButton rdMale = ViewBindings.findChildViewById(rootView, R.id.rd_male);;
    if (rdMale == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rd_male);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rg_select_gender
    RadioGroup rgSelectGender = ViewBindings.findChildViewById(rootView, R.id.rg_select_gender);;
    if (rgSelectGender == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rg_select_gender);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rdFemale and rdMale share the RadioButton type, so swapping them in this call would compile
    // and bind each field to the other button.
    return new SelectGenderBinding2((ConstraintLayout) rootView, ivActive, selectTips, rdFemale,
        rdMale, rgSelectGender);
  }
}
