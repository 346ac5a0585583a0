/*
 * Holds the views of a layout whose LinearLayout root contains a RecyclerView and a TopbarLayout.
 * The inflate overloads create the root and pass it to bind. bind finds both children by id,
 * throws naming the first one missing, and only then casts the root to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class OccupationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field name differs from its id: this view is found under R.id.rv_occupation.
   */
  @NonNull
  public final RecyclerView occupationList;

  @NonNull
  public final TopbarLayout topbar;

  public OccupationBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView occupationList,
      @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.occupationList = occupationList;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OccupationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only lends layout params. The root is then added by hand
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static OccupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_occupation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OccupationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A break leaves id on the failing lookup: if rv_occupation is missing, id stays
    // R.id.rv_occupation and topbar is never checked.
    missingId: {
      id = R.id.rv_occupation;
      RecyclerView occupationList = ViewBindings.findChildViewById(rootView, id);
      if (occupationList == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a LinearLayout
      // surfaces as a ClassCastException rather than as the missing-view error.
      return new OccupationBinding((LinearLayout) rootView, occupationList, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
