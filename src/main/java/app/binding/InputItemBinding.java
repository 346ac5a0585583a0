/*
 * Binds the widget_input_item layout, whose views are inflated straight into a parent the caller
 * supplies: an editable field, an arrow image, an error text and a label. Unlike a detached
 * inflate, the root here is the parent itself, so inflate adds the views to it and bind then looks
 * the four views up among the parent's children in the order et_content, iv_arrow, tv_error,
 * tv_label, stopping at the first one missing.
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

public final class InputItemBinding implements ViewBinding {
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

  public InputItemBinding(@NonNull View rootView, @NonNull EditText etContent,
      @NonNull ImageView ivArrow, @NonNull TextView tvError, @NonNull TextView tvLabel) {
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
  public static InputItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views become its children; a null parent fails
    // here with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches to parent and returns it, so the result is ignored and parent
    // is bound; if parent already held a child with one of these ids earlier in its child order,
    // that child is the one bound.
    inflater.inflate(R.layout.widget_input_item, parent);
    return bind(parent);
  }

  /**
   * Accepts any View without a cast; a root that is not a ViewGroup makes the first lookup return
   * null, so the exception names et_content.
   */
  @NonNull
  public static InputItemBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new InputItemBinding(rootView, etContent, ivArrow, tvError, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
