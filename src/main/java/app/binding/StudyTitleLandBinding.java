/*
 * Binds item_study_title_land, a LinearLayout root with one required TextView, through the same
 * inflate-then-bind path as the other bindings. bind throws a NullPointerException naming
 * txt_title if that view is absent, and otherwise wraps the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class StudyTitleLandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView txtTitle;

  public StudyTitleLandBinding(@NonNull LinearLayout root, @NonNull TextView txtTitle) {
    this.root = root;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudyTitleLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyTitleLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually only when attachToParent is true; in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.item_study_title_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyTitleLandBinding bind(@NonNull View rootView) {
    // txt_title
    TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txt_title);;
    if (txtTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new StudyTitleLandBinding((LinearLayout) rootView, txtTitle);
  }
}
