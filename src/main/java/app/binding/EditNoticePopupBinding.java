/*
 * Binds the edit-notice popup layout, whose FrameLayout root holds a cancel image, an inner
 * FrameLayout window and two text actions. inflate builds it, and bind locates the four children
 * in turn, throwing with the id's resource name on the first one missing. The resulting fields are
 * all non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditNoticePopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView imgEditnoticeCancle;

  /**
   * Found by an id from the com.folioreader R class, unlike the other children of this layout.
   */
  @NonNull
  public final FrameLayout layoutWindow;

  @NonNull
  public final TextView tvCopylink;

  @NonNull
  public final TextView tvEditAD;

  public EditNoticePopupBinding(@NonNull FrameLayout root,
      @NonNull ImageView imgEditnoticeCancle, @NonNull FrameLayout layoutWindow,
      @NonNull TextView tvCopylink, @NonNull TextView tvEditAD) {
    this.root = root;
    this.imgEditnoticeCancle = imgEditnoticeCancle;
    this.layoutWindow = layoutWindow;
    this.tvCopylink = tvCopylink;
    this.tvEditAD = tvEditAD;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditNoticePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNoticePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only provides layout params. The addView below attaches the view
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.popupwindow_edit_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNoticePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_editnotice_cancle;
      ImageView imgEditnoticeCancle = ViewBindings.findChildViewById(rootView, id);
      if (imgEditnoticeCancle == null) {
        break missingId;
      }

      // The lookup works only if this library constant holds the same value as the id written in
      // popupwindow_edit_notice. Otherwise it returns null and binding aborts here.
      id = com.folioreader.R.id.layout_window;
      FrameLayout layoutWindow = ViewBindings.findChildViewById(rootView, id);
      if (layoutWindow == null) {
        break missingId;
      }

      id = R.id.tv_copylink;
      TextView tvCopylink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopylink == null) {
        break missingId;
      }

      id = R.id.tv_editAD;
      TextView tvEditAD = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAD == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout and throws
      // ClassCastException otherwise.
      return new EditNoticePopupBinding((FrameLayout) rootView, imgEditnoticeCancle, layoutWindow,
          tvCopylink, tvEditAD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
