/*
 * Wraps the layout_edit_info view tree in an object that holds typed references to its root and
 * two required text views, so callers look each view up only once. Either inflate overload creates
 * the tree and passes it to bind. bind resolves the children by id and builds the instance, and it
 * can also be called on a view that was inflated elsewhere.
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

public final class EditInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView editUserInfo;

  @NonNull
  public final TextView sendMessage;

  public EditInfoBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull TextView editUserInfo, @NonNull TextView sendMessage) {
    this.root = root;
    this.layout = layout;
    this.editUserInfo = editUserInfo;
    this.sendMessage = sendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the inflated root rather than the
    // parent; a non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_edit_info, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload passes null
    // and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves the id of the first
    // missing view for the error message after it.
    missingId: {
      // The layout field is the root itself, cast a second time; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_edit_user_info;
      TextView editUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (editUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_mine_send_message;
      TextView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      return new EditInfoBinding((LinearLayout) rootView, layout, editUserInfo, sendMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
