/*
 * Binds a list item layout with a LinearLayout root to its two text views, tvName and tvTag.
 * inflate builds the view tree and passes the root to bind. bind finds both text views by ID and
 * throws a NullPointerException naming the first missing one. Only then does it cast the root and
 * build the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMonumentBoardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  public ItemMonumentBoardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonumentBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonumentBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root is returned unattached; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_monument_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonumentBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_name is looked up before tv_tag; when both are missing, the exception names tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Runs only after both text views were found; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ItemMonumentBoardBinding((LinearLayout) rootView, tvName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
