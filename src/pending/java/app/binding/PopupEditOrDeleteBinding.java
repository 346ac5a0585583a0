package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Binds R.layout.popupwindow_edit_or_delete: a LinearLayout root with three TextViews, all of
 * which must be present.
 */
public final class PopupEditOrDeleteBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final TextView btnCancel;

  @o0_2
  public final TextView tvDelete;

  @o0_2
  public final TextView tvWantEdit;

  public PopupEditOrDeleteBinding(@o0_2 LinearLayout rootView, @o0_2 TextView btnCancel,
      @o0_2 TextView tvDelete, @o0_2 TextView tvWantEdit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvDelete = tvDelete;
    this.tvWantEdit = tvWantEdit;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static PopupEditOrDeleteBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static PopupEditOrDeleteBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind casts; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.popupwindow_edit_or_delete, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static PopupEditOrDeleteBinding bind(@o0_2 View rootView) {
    // Each lookup records its id so that the first missing child can be reported below.
    int id;
    // Lookups run in the order btn_cancel, tv_delete, tv_want_edit, so if several are missing only
    // the earliest is named in the exception.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) c_2.a(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) c_2.a(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_want_edit;
      TextView tvWantEdit = (TextView) c_2.a(rootView, id);
      if (tvWantEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PopupEditOrDeleteBinding((LinearLayout) rootView, btnCancel, tvDelete,
          tvWantEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
