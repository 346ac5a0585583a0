/*
 * Wraps the views of a dialog layout with a title, a content text and accept and reject texts.
 * inflate builds the layout detached and passes its root to bind. bind looks up the four text
 * views in order and casts the root to LinearLayout only after they are all found. A missing child
 * ends in an exception that names its id.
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

public final class SystemDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView acceptText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView rejectText;

  @NonNull
  public final TextView titleText;

  public SystemDialogBinding(@NonNull LinearLayout root, @NonNull TextView acceptText,
      @NonNull TextView contentText, @NonNull TextView rejectText, @NonNull TextView titleText) {
    this.root = root;
    this.acceptText = acceptText;
    this.contentText = contentText;
    this.rejectText = rejectText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SystemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the dialog root has no layout params until something adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog root. The manual addView attaches
    // it only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_system_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order is accept, content, reject, then title. For example, if reject and title are
      // both absent, the message names tv_reject.
      id = R.id.tv_accept;
      TextView acceptText = ViewBindings.findChildViewById(rootView, id);
      if (acceptText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView rejectText = ViewBindings.findChildViewById(rootView, id);
      if (rejectText == null) {
        break missingId;
      }

      // This id is taken from another R class than the layout. The view is found only if the
      // layout's child uses that same id value.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all lookups, so a wrong root type throws
      // ClassCastException only when all four texts exist.
      return new SystemDialogBinding((LinearLayout) rootView, acceptText, contentText, rejectText,
          titleText);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
