/*
 * Binds an input-row layout that is inflated straight into a caller-supplied parent. The parent
 * itself becomes the binding's root, so the root is typed as a plain View. The binding exposes an
 * EditText, an arrow ImageView, an error TextView and a label TextView. Unlike the other inflate
 * methods here, there is no detached variant: a parent is always required.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class InputItemPortraitBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; when inflate is used, that is the parent the layout was
   * inflated into.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLabel;

  public InputItemPortraitBinding(@NonNull View rootView,
      @NonNull EditText etContent, @NonNull ImageView ivArrow,
      @NonNull TextView tvError, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivArrow = ivArrow;
    this.tvError = tvError;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputItemPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException naming "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This two-argument inflate attaches the layout's views to parent. bind is therefore run on
    // parent, whose children now include the input views.
    inflater.inflate(R.layout.widget_input_item_portrait, parent);
    return bind(parent);
  }

  @NonNull
  public static InputItemPortraitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks here, leaving id set to the missing view's id for
    // the message.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as the root.
      return new InputItemPortraitBinding(rootView, etContent, ivArrow, tvError, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
