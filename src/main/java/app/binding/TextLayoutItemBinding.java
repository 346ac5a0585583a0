/*
 * Binds a text item layout whose LinearLayout root holds a text view and a line view. inflate
 * inflates the layout, optionally adds it to the parent, and delegates to bind, which needs both
 * children and throws naming the first missing id. Because ids come from two R classes, each
 * resource must stay defined in its own class for this code to compile.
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

import com.folioreader.R;

/**
 * Mixes two R classes: the layout and view_line come from com.brimemex.dls.marble.R, and tv_text comes
 * from the imported com.folioreader.R.
 */
public final class TextLayoutItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textView;

  /**
   * Takes the text view before the line view, the reverse of the field order, so callers must
   * follow the parameter list.
   */
  public TextLayoutItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified because the unqualified R in this class is the imported one, which does not
    // supply this layout.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLayoutItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Checked first, so if both children are missing the error names the text id.
      id = R.id.tv_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Qualified for the same reason as the layout; the unqualified R would resolve to the
      // imported class.
      id = com.brimemex.dls.marble.R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new TextLayoutItemBinding((LinearLayout) rootView, textView, lineView);
    }
    // Builds the message from the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
