/*
 * Binds item_profile_list_channel: a LinearLayout root and two TextViews. inflate creates the tree
 * and delegates to bind, which looks up tv_more and then tv_name. It returns a binding only when
 * both exist and otherwise throws, naming the first missing id.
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

public final class ItemProfileListChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  public ItemProfileListChannelBinding(@NonNull LinearLayout root, @NonNull TextView tvMore,
      @NonNull TextView tvName) {
    this.root = root;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProfileListChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileListChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; the parent only lends layout params.
    // Attaching happens manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_list_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileListChannelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // If both views are missing, the error names tv_more, because it is checked before tv_name.
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other top element type throws ClassCastException here
      // rather than the missing-view error.
      return new ItemProfileListChannelBinding((LinearLayout) rootView, tvMore, tvName);
    }
    // getResourceName maps the failed int id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
