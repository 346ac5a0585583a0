/*
 * Gives typed access to the single TextView inside the
 * R.layout.popupwindow_permission_handler_assist layout, whose root is a FrameLayout. inflate
 * creates the tree and passes it to bind, which finds the text view, casts the root and builds the
 * holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PermissionAssistPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView contentText;

  public PermissionAssistPopupBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionAssistPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionAssistPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.popupwindow_permission_handler_assist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionAssistPopupBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, reports its resource name.
    int id;
    missingId: {
      id = R.id.txt_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new PermissionAssistPopupBinding((FrameLayout) rootView, contentText);
    }
    // Reached only through the break above, so id is always R.id.txt_content here; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
