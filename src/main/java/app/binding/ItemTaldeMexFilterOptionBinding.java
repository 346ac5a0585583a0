/*
 * Binds the item_science_history_filter_option layout, a FrameLayout root with one title TextView,
 * to typed fields. inflate produces the detached view, attaches it if asked, and bind resolves
 * tv_title, throwing if it is absent. The layout is named through com.brimemex.dls.marble.R, while
 * the unqualified R here is com.folioreader.R, so tv_title's id constant comes from that class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.folioreader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTaldeMexFilterOptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * The title is stored without checks. Only bind verifies that it exists.
   */
  public ItemTaldeMexFilterOptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaldeMexFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaldeMexFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the FrameLayout root and not the parent.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_science_history_filter_option,
        parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaldeMexFilterOptionBinding bind(@NonNull View rootView) {
    int id;
    // If tv_title is missing, the labeled block is left with id still set for the error message.
    missingId: {
      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemTaldeMexFilterOptionBinding((FrameLayout) rootView, title);
    }
    // getResourceName expands the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
