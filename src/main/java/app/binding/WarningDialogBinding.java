/*
 * Binds the warning dialog layout: a content container, close and warning icons, and content and
 * email texts. inflate creates the dialog view, attaches it to the parent only when asked, and
 * passes it to bind. bind resolves the five children in order and constructs the binding only when
 * all are present. The first absent child ends the lookups and is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WarningDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A nested container inside the root, not the root itself, though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmail;

  public WarningDialogBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivClose, @NonNull ImageView ivWarning, @NonNull TextView tvContent,
      @NonNull TextView tvEmail) {
    this.root = root;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivWarning = ivWarning;
    this.tvContent = tvContent;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_warning, parent, false);
    if (attachToParent) {
      // Attached here rather than by the inflater, so a null parent with attachToParent true
      // throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // For example, if tv_content is missing, the container and both icons are found first, and the
    // break then leaves id set to tv_content's id.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      return new WarningDialogBinding((ConstraintLayout) rootView, clContent, ivClose, ivWarning,
          tvContent, tvEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
