/*
 * Binds the smart plan guide level item, a ConstraintLayout root with description and level
 * labels. inflate builds the item, and bind finds both labels by ID, throwing with the missing
 * one's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code item_smart_plan_guide_level.xml}
 *
 */
public final class SmartPlanGuideLevelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtLevel;

  public SmartPlanGuideLevelItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView txtDescription, @NonNull TextView txtLevel) {
    this.root = root;
    this.txtDescription = txtDescription;
    this.txtLevel = txtLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmartPlanGuideLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartPlanGuideLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because attachToRoot is false; it is added to parent
    // below only if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_smart_plan_guide_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartPlanGuideLevelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The description is searched first, so when both labels are missing the error names
      // txt_description.
      id = R.id.txt_description;
      TextView txtDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_level;
      TextView txtLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      // Both children exist at this point; the root cast requires a ConstraintLayout.
      return new SmartPlanGuideLevelItemBinding((ConstraintLayout) rootView, txtDescription,
          txtLevel);
    }
    // getResourceName converts the failing numeric ID into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
