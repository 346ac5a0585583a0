/*
 * Binds the cell_navigation_select_gender layout, exposing a radio group, the male and female
 * buttons and a tips label. inflate builds the cell without attaching it and adds it to parent
 * when asked. bind resolves the four children by id, stopping with a NullPointerException that
 * names the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class SelectGenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RadioButton femaleButton;

  @NonNull
  public final RadioButton maleButton;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final TextView tipsText;

  /**
   * Both buttons share the RadioButton type and sit next to each other in the parameter list, so
   * swapping the female and male arguments would still compile.
   */
  public SelectGenderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RadioButton femaleButton, @NonNull RadioButton maleButton,
      @NonNull RadioGroup genderGroup, @NonNull TextView tipsText) {
    this.rootLayout = rootLayout;
    this.femaleButton = femaleButton;
    this.maleButton = maleButton;
    this.genderGroup = genderGroup;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params. addView does the attaching, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_navigation_select_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGenderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Buttons are checked before the group, so if both rd_male and rg_select_gender are absent,
    // the error names rd_male.
    missingId: {
      id = R.id.rd_female;
      RadioButton femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.rd_male;
      RadioButton maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      // The group is found by its own id, separately from the buttons, and bind does not check
      // that the buttons sit inside it.
      id = R.id.rg_select_gender;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.tv_gender_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new SelectGenderBinding((ConstraintLayout) rootView, femaleButton, maleButton,
          genderGroup, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
