/*
 * Binds the calendar dialog layout, whose root is a CustomLinearLayout holding a
 * CustomRecyclerView. inflate creates the layout and hands it to bind, which checks for the one
 * required child and fails with its resource name if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.valvitor.ui.CustomLinearLayout;
import com.brimemex.dls.marble.moudle.valvitor.ui.CustomRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code dialog_calendy.xml}
 *
 */
public final class CalendyDialogBinding implements ViewBinding {
  @NonNull
  public final CustomLinearLayout root;

  @NonNull
  public final CustomLinearLayout container;

  @NonNull
  public final CustomRecyclerView rvCalendy;

  public CalendyDialogBinding(@NonNull CustomLinearLayout root,
      @NonNull CustomLinearLayout container, @NonNull CustomRecyclerView rvCalendy) {
    this.root = root;
    this.container = container;
    this.rvCalendy = rvCalendy;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CalendyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_calendy, parent, false);
    // addView needs a non-null parent here; the inflate call above used parent only to build
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself rather than a lookup, since findChildViewById
      // searches only below rootView; root and container therefore refer to the same object.
      CustomLinearLayout container = (CustomLinearLayout) rootView;

      id = R.id.rv_calendy;
      CustomRecyclerView rvCalendy = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCalendy == null) {
        break missingId;
      }

      // Both the root and container arguments come from casting the same rootView, which throws
      // ClassCastException if the layout root is some other type.
      return new CalendyDialogBinding((CustomLinearLayout) rootView, container, rvCalendy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
