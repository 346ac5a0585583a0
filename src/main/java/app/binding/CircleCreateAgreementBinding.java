/*
 * Wraps a layout whose root ConstraintLayout holds one CheckBox and two TextViews, and gives
 * callers non-null typed fields for them. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind looks up the three children by id and either returns the
 * filled binding or throws, naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class CircleCreateAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final TextView tvCreateRules;

  @NonNull
  public final TextView tvRules1;

  public CircleCreateAgreementBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox checkAgreement, @NonNull TextView tvCreateRules,
      @NonNull TextView tvRules1) {
    this.root = root;
    this.checkAgreement = checkAgreement;
    this.tvCreateRules = tvCreateRules;
    this.tvRules1 = tvRules1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CircleCreateAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCreateAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs; any
    // attaching is done separately by addView.
    View root = inflater.inflate(R.layout.layout_circle_create_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCreateAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order checkAgreement, tvCreateRules, tvRules1. If both the CheckBox and a
    // TextView are absent, only the CheckBox id appears in the exception.
    missingId: {
      id = R.id.check_agreement;
      CheckBox checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.tv_create_rules;
      TextView tvCreateRules = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRules == null) {
        break missingId;
      }

      id = R.id.tv_rules_1;
      TextView tvRules1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRules1 == null) {
        break missingId;
      }

      // rootView itself becomes the root field after a cast to ConstraintLayout; it is not looked
      // up by id.
      return new CircleCreateAgreementBinding((ConstraintLayout) rootView, checkAgreement,
          tvCreateRules, tvRules1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
