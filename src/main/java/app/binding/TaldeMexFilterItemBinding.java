/*
 * Binds a filter item whose root is a FrameLayout holding a single title label. inflate creates
 * the item from the marble layout, and bind finds the label by ID, throwing with its resource name
 * if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.folioreader.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code item_science_history_filter.xml}
 *
 */
public final class TaldeMexFilterItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvTitle;

  public TaldeMexFilterItemBinding(@NonNull FrameLayout root, @NonNull TextView tvTitle) {
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaldeMexFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaldeMexFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R, while the unqualified R in this file is
    // com.folioreader.R.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_science_history_filter, parent,
        false);
    // The inflater did not attach, so the root is added here on request; parent must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaldeMexFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The unqualified R is com.folioreader.R, so the label must carry that package's tv_title ID
      // for findChildViewById to return it.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; a different root type throws ClassCastException.
      return new TaldeMexFilterItemBinding((FrameLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
