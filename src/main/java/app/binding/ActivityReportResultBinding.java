/*
 * Binds R.layout.activity_report_result, whose LinearLayout root must contain a TextView with id
 * tv_close. inflate parses the layout and hands its root to bind, which builds the instance or
 * throws if that view is absent.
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

/** ActivityReportResultBinding.java inflated from R.layout.activity_report_result */
public final class ActivityReportResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvClose;

  public ActivityReportResultBinding(@NonNull LinearLayout root, @NonNull TextView tvClose) {
    this.root = root;
    this.tvClose = tvClose;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Only one child is required. If tv_close is not among the descendants of view, the labeled
   * block is left and the NullPointerException names that id.
   */
  @NonNull
  public static ActivityReportResultBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(view, id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityReportResultBinding((LinearLayout) view, tvClose);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityReportResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true; a null
    // parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_report_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
