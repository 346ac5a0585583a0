/*
 * Binds item_chinese_musicians_axis_az, whose ConstraintLayout root serves as both root and layout
 * and contains one TextView found by id. The inflate overloads feed the inflated root into bind.
 * bind builds the binding, or throws naming txt_periodName when that TextView is absent.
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

public final class ItemChineseMusiciansAxisAzBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root, because bind casts the root view once and passes that reference for both
   * fields.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView txtPeriodName;

  public ItemChineseMusiciansAxisAzBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout, @NonNull TextView txtPeriodName) {
    this.root = root;
    this.layout = layout;
    this.txtPeriodName = txtPeriodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChineseMusiciansAxisAzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChineseMusiciansAxisAzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chinese_musicians_axis_az, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChineseMusiciansAxisAzBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before the TextView id is even checked. The field needs no lookup because it is the root
      // itself.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.txt_periodName;
      TextView txtPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodName == null) {
        break missingId;
      }

      return new ItemChineseMusiciansAxisAzBinding((ConstraintLayout) rootView, layout,
          txtPeriodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
