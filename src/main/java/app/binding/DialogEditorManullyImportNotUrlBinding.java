/*
 * Gives typed access to a dialog layout with a LinearLayout root and two required text views, a
 * hint and a read label. The inflate overloads inflate the layout and pass the root to bind, which
 * resolves both children by ID and throws if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class DialogEditorManullyImportNotUrlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRead;

  public DialogEditorManullyImportNotUrlBinding(@NonNull LinearLayout root,
      @NonNull TextView tvHint, @NonNull TextView tvRead) {
    this.root = root;
    this.tvHint = tvHint;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEditorManullyImportNotUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater, so bind always receives the inflated root; a
   * true attachToParent then adds it with addView and needs a non-null parent.
   */
  @NonNull
  public static DialogEditorManullyImportNotUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_editor_manully_import_not_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditorManullyImportNotUrlBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it holds the ID that failed. tv_hint is
    // checked first, so if both views are missing, only that ID is reported.
    missingId: {
      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException, not with the missing-view error.
      return new DialogEditorManullyImportNotUrlBinding((LinearLayout) rootView, tvHint, tvRead);
    }
    // getResourceName turns the failed numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
