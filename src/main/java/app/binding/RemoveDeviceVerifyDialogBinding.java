/*
 * Binds the views of the dialog_remove_device_verification_code layout: an ImageFilterView, a
 * VerifyEditText and five TextViews under a ConstraintLayout root. inflate builds the layout and
 * hands its root to bind. bind checks seven ids in a fixed order and returns a binding only when
 * all seven are present. Otherwise it throws a NullPointerException naming the first absent id.
 * The id for back is read from com.folioreader.R and the other six from com.brimemex.dls.marble.R,
 * so each must match the id written in the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;
import com.brimemex.dls.marble.moudle.teen.view.VerifyEditText;

public final class RemoveDeviceVerifyDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageFilterView back;

  /**
   * Bound to the editor id. The generic lookup result is cast to VerifyEditText on assignment in
   * bind, so the layout must declare that class there or bind throws ClassCastException.
   */
  @NonNull
  public final VerifyEditText editor;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtObtain;

  @NonNull
  public final TextView txtRemove;

  /**
   * Bound to txt_subTitle. The lookup depends on that exact spelling, including the capital T.
   */
  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  public RemoveDeviceVerifyDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ImageFilterView back, @NonNull VerifyEditText editor, @NonNull TextView txtCancel,
      @NonNull TextView txtObtain, @NonNull TextView txtRemove, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.root = root;
    this.back = back;
    this.editor = editor;
    this.txtCancel = txtCancel;
    this.txtObtain = txtObtain;
    this.txtRemove = txtRemove;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RemoveDeviceVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveDeviceVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. The addView below attaches the view, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.dialog_remove_device_verification_code,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveDeviceVerifyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is resolved through com.folioreader.R, which this file imports as R, unlike the
      // six ids after it.
      id = R.id.back;
      ImageFilterView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.editor;
      VerifyEditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_obtain;
      TextView txtObtain = ViewBindings.findChildViewById(rootView, id);
      if (txtObtain == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_remove;
      TextView txtRemove = ViewBindings.findChildViewById(rootView, id);
      if (txtRemove == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_subTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires a ConstraintLayout root.
      return new RemoveDeviceVerifyDialogBinding((ConstraintLayout) rootView, back, editor,
          txtCancel, txtObtain, txtRemove, txtSubTitle, txtTitle);
    }
    // id still holds the failed lookup. For example, if txt_obtain and txt_title are both missing,
    // the message names txt_obtain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
