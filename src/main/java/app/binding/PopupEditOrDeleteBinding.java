/*
 * Binds R.layout.popupwindow_edit_or_delete to typed fields: a LinearLayout root with three
 * TextViews for cancel, delete and edit. inflate creates the hierarchy and delegates to bind,
 * which requires all three children and throws, naming the first missing id.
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

public final class PopupEditOrDeleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvWantEdit;

  public PopupEditOrDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView tvDelete, @NonNull TextView tvWantEdit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvDelete = tvDelete;
    this.tvWantEdit = tvWantEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditOrDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditOrDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added by addView
    // instead, which throws if parent is null.
    View root = inflater.inflate(R.layout.popupwindow_edit_or_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditOrDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing child can be reported below.
    int id;
    missingId: {
      // Lookups run in the order btn_cancel, tv_delete, tv_want_edit. That order decides which id
      // the exception reports when several are missing.
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_want_edit;
      TextView tvWantEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWantEdit == null) {
        break missingId;
      }

      return new PopupEditOrDeleteBinding((LinearLayout) rootView, btnCancel, tvDelete,
          tvWantEdit);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
