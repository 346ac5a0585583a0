/*
 * Wraps the tab_text layout, a LinearLayout root holding a single TextView, in a typed object. The
 * layout is taken from com.brimemex.dls.marble.R, while the text id comes from the imported
 * com.lihang.R. bind fails with the resource name of text if that child is absent.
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

import com.lihang.R;

public final class TabTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public TabTextBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is qualified with com.brimemex.dls.marble.R because the imported R is com.lihang.R.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    missingId: {
      // R here is com.lihang.R, so the text id used for both the lookup and the error message is
      // that library's constant.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      // This is reached only once text is non-null; a root that is not a LinearLayout fails the
      // cast.
      return new TabTextBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
