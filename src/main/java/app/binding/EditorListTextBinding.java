/*
 * Binds editor_list_text_layout. inflate creates the views, and bind collects the editor view, the
 * icon image and the plain view into one holder whose root is a ConstraintLayout. Lookups run in a
 * fixed order and stop at the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.editor.ui.EditorView;

public final class EditorListTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditorView editView;

  @NonNull
  public final ImageView imH1Icon;

  @NonNull
  public final View viewQuote;

  public EditorListTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditorView editView,
      @NonNull ImageView imH1Icon, @NonNull View viewQuote) {
    this.rootView = rootView;
    this.editView = editView;
    this.imH1Icon = imH1Icon;
    this.viewQuote = viewQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorListTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView does it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.editor_list_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorListTextBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control leaves the block with id still set to that view's id, which
    // getResourceName turns into the message text. getResourceName throws
    // Resources.NotFoundException itself if the id is unknown to the resources.
    missingId: {
      id = R.id.edit_view;
      EditorView editView = ViewBindings.findChildViewById(rootView, R.id.edit_view);
      if (editView == null) {
        break missingId;
      }

      id = R.id.im_h1_icon;
      ImageView imH1Icon = ViewBindings.findChildViewById(rootView, R.id.im_h1_icon);
      if (imH1Icon == null) {
        break missingId;
      }

      id = R.id.view_quote;
      View viewQuote = ViewBindings.findChildViewById(rootView, R.id.view_quote);
      if (viewQuote == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root view is not a ConstraintLayout.
      return new EditorListTextBinding((ConstraintLayout) rootView, editView, imH1Icon, viewQuote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
