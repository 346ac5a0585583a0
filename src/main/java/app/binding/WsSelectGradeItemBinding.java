/*
 * Inflates a list-row layout with a LinearLayout root containing one TextView, and binds it. Both
 * inflate paths go through bind, which throws with the view's resource name if the TextView is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WsSelectGradeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvGradeName;

  public WsSelectGradeItemBinding(@NonNull LinearLayout root, @NonNull TextView tvGradeName) {
    this.root = root;
    this.tvGradeName = tvGradeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WsSelectGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsSelectGradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this row's own root. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ws_select_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsSelectGradeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any missing-view error names this id.
      id = R.id.tv_grade_name;
      TextView tvGradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new WsSelectGradeItemBinding((LinearLayout) rootView, tvGradeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
