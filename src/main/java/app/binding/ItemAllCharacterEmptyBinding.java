/*
 * Binds the empty-state item layout, a LinearLayout whose only required child is one text view.
 * inflate builds it, and bind finds that view, throwing with its resource name if it is absent.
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

public final class ItemAllCharacterEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTimeLine;

  public ItemAllCharacterEmptyBinding(@NonNull LinearLayout root, @NonNull TextView tvTimeLine) {
    this.root = root;
    this.tvTimeLine = tvTimeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAllCharacterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllCharacterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent gives only layout params. The addView below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_all_character_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllCharacterEmptyBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to reach the throw is the tv_time_line view being absent
    // from rootView's descendants.
    missingId: {
      id = R.id.tv_time_line;
      TextView tvTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLine == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ItemAllCharacterEmptyBinding((LinearLayout) rootView, tvTimeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
