/*
 * Holds an inflated layout whose root is a FrameLayout, keeping the root and its one TextView as
 * final fields. Both inflate overloads lead into bind, which looks up the TextView below the root
 * and fails with a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Mapping layout layout_bigmap_hotword to layout_bigmap_hotword.xml
 */
public final class BigmapHotwordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView hotword;

  public BigmapHotwordBinding(@NonNull FrameLayout root, @NonNull TextView hotword) {
    this.root = root;
    this.hotword = hotword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BigmapHotwordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigmapHotwordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root, not the parent, while the
    // parent still supplies layout params; attaching is done by hand afterwards, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bigmap_hotword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigmapHotwordBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block and reports the id that was missing.
    int id;
    missingId: {
      id = R.id.tv_hotword;
      TextView hotword = ViewBindings.findChildViewById(rootView, id);
      if (hotword == null) {
        break missingId;
      }

      return new BigmapHotwordBinding((FrameLayout) rootView, hotword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
