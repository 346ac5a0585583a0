/*
 * Binds popupwindow_logout: bind finds an ImageView and a TextView under a LinearLayout root and
 * stores them in final fields, and inflate creates the layout before calling bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupwindowLogoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView tvExit;

  public PopupwindowLogoutBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView btnCancel,
      @NonNull TextView tvExit) {
    this.rootLayout = rootLayout;
    this.btnCancel = btnCancel;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupwindowLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the content is built detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root needs attachToRoot false; attachment, if asked for, is done
    // with addView afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowLogoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // btn_cancel is looked up before tv_exit, so when both are absent only btn_cancel is named.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new PopupwindowLogoutBinding((LinearLayout) rootView, btnCancel, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
