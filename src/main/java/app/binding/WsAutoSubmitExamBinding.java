/*
 * Binds the fragment_ws_auto_submit_exam tree, a ConstraintLayout with a background view, a top
 * image and a text, into a holder of typed references. inflate creates the tree and calls bind.
 * bind resolves the three children in order and throws on the first one not found, naming its
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class WsAutoSubmitExamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final TextView text;

  public WsAutoSubmitExamBinding(@NonNull ConstraintLayout root, @NonNull View background,
      @NonNull ImageView topIcon, @NonNull TextView text) {
    this.root = root;
    this.background = background;
    this.topIcon = topIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WsAutoSubmitExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsAutoSubmitExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; a given parent only supplies layout
    // params unless attachToParent adds the view.
    View root = inflater.inflate(R.layout.fragment_ws_auto_submit_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsAutoSubmitExamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The icon and text ids come from a different R class than the background id and the layout,
      // so this layout must contain views under those ids.
      id = com.folioreader.R.id.iv_top;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast is unchecked: a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new WsAutoSubmitExamBinding((ConstraintLayout) rootView, background, topIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
