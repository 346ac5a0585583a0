/*
 * Holds typed references to an editor list row: a nested left-side binding, an icon, the rich text
 * editor and a quote view. inflate builds the row from its layout and passes it to bind. bind
 * resolves the children in order and wraps the left container in its own binding. It then either
 * returns a complete object or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.rich.view.RichEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditorListItemEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditFlLeftLayoutBinding flLeft;

  @NonNull
  public final ImageView imH1Icon;

  @NonNull
  public final RichEditText richView;

  @NonNull
  public final View viewQuote;

  public EditorListItemEditBinding(@NonNull ConstraintLayout root,
      @NonNull EditFlLeftLayoutBinding flLeft, @NonNull ImageView imH1Icon,
      @NonNull RichEditText richView, @NonNull View viewQuote) {
    this.root = root;
    this.flLeft = flLeft;
    this.imH1Icon = imH1Icon;
    this.richView = richView;
    this.viewQuote = viewQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditorListItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorListItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when asked: the parent only supplies layout params and the addView
    // below does the attaching, so a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.editor_list_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorListItemEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.fl_left;
      View flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the remaining
      // lookups, so its own checks run first.
      EditFlLeftLayoutBinding binding_flLeft = EditFlLeftLayoutBinding.bind(flLeft);

      id = R.id.im_h1_icon;
      ImageView imH1Icon = ViewBindings.findChildViewById(rootView, id);
      if (imH1Icon == null) {
        break missingId;
      }

      id = R.id.rich_view;
      RichEditText richView = ViewBindings.findChildViewById(rootView, id);
      if (richView == null) {
        break missingId;
      }

      id = R.id.view_quote;
      View viewQuote = ViewBindings.findChildViewById(rootView, id);
      if (viewQuote == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top view is another type throws
      // ClassCastException here.
      return new EditorListItemEditBinding((ConstraintLayout) rootView, binding_flLeft, imH1Icon,
          richView, viewQuote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
