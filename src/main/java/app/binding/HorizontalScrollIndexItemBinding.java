package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout <code>item_horizontalscrollindex.xml</code>.
 */
public final class HorizontalScrollIndexItemBinding implements ViewBinding {
  /** Root view of this layout. */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView indexText;

  /**
   * The constructor checks nothing. bind is the path that guarantees indexText exists.
   */
  public HorizontalScrollIndexItemBinding(@NonNull FrameLayout root, @NonNull TextView indexText) {
    this.root = root;
    this.indexText = indexText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /** Inflates a new instance of {@code HorizontalScrollIndexItemBinding} from the given layout inflater. */
  @NonNull
  public static HorizontalScrollIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root tag's layout_* attributes are not applied to the item.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code HorizontalScrollIndexItemBinding} from the given layout inflater.
   * Also attach to root if {@code true}.
   */
  @NonNull
  public static HorizontalScrollIndexItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent only supplies layout params. When attachToRoot is true, root must be non-null or
    // addView throws NullPointerException.
    View rootView = inflater.inflate(R.layout.item_horizontalscrollindex, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /** Binds an existing instance of {@code HorizontalScrollIndexItemBinding} to the given root view. */
  @NonNull
  public static HorizontalScrollIndexItemBinding bind(@NonNull View rootView) {
    // There is a single lookup, so a failed bind always names txt_item_horizontalScrollIndex.
    int id;
    missingId: {
      id = R.id.txt_item_horizontalScrollIndex;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the child was
      // found.
      return new HorizontalScrollIndexItemBinding((FrameLayout) rootView, indexText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
