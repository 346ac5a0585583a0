/*
 * Gives typed access to the dialog_commom layout: a LinearLayout root with a content text, cancel
 * and submit texts inside a double-button container, and a single-button text. inflate builds the
 * tree and delegates to bind, which finds the five children in declaration order. If a child is
 * absent, bind throws, naming the first missing id. The binding holds only final references to the
 * views and no other state, so whatever shows or hides the single-button versus double-button
 * views must do so through these fields.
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

public final class DialogCommomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  /**
   * A container view rather than a leaf, so its visibility governs the views nested in it.
   */
  @NonNull
  public final LinearLayout llContainerDoubleBtn;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvSingle;

  public DialogCommomBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull LinearLayout llContainerDoubleBtn,
      @NonNull TextView submit, @NonNull TextView tvSingle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.llContainerDoubleBtn = llContainerDoubleBtn;
    this.submit = submit;
    this.tvSingle = tvSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds the root to a
    // window or container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_commom, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: cancel
      // is checked first, so it wins over later absent views.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // This id comes from com.lihang.R instead of the app's R; findChildViewById compares only
      // the int value, so the match works as long as the layout uses that same id.
      id = com.lihang.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_container_double_btn;
      LinearLayout llContainerDoubleBtn = ViewBindings.findChildViewById(rootView, id);
      if (llContainerDoubleBtn == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root element to be one; otherwise a
      // ClassCastException is thrown.
      return new DialogCommomBinding((LinearLayout) rootView, cancel, content, llContainerDoubleBtn,
          submit, tvSingle);
    }
    // Resolves the failing int back to its package:type/name string, so the exception reads as a
    // resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
