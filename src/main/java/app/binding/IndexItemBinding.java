/*
 * Binds the item_index layout, whose LinearLayout root also serves as the linearContainer field.
 * bind finds three children by id, takes the container straight from the root, and then builds the
 * object; a missing child makes it throw with that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorleDor.ui.adapter.SeparateView;

public final class IndexItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * When built by bind this is the same object as rootView, because the root itself is the
   * container and no id is searched for it.
   */
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final FrameLayout layoutPeriodName;

  @NonNull
  public final SeparateView separateView;

  @NonNull
  public final TextView txtPeriodName;

  /**
   * Parameter order differs from field order: layoutPeriodName comes before linearContainer, so a
   * caller passing arguments by position must follow the constructor, not the field list.
   */
  public IndexItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutPeriodName, @NonNull LinearLayout linearContainer,
      @NonNull SeparateView separateView, @NonNull TextView txtPeriodName) {
    this.rootView = rootView;
    this.layoutPeriodName = layoutPeriodName;
    this.linearContainer = linearContainer;
    this.separateView = separateView;
    this.txtPeriodName = txtPeriodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params; attaching happens afterwards so root stays the
    // inflated view, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_periodName;
      FrameLayout layoutPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriodName == null) {
        break missingId;
      }

      // No lookup and no id update happen here; the cast throws ClassCastException if the root is
      // not a LinearLayout, and id still holds the layout_periodName value, which was found.
      LinearLayout linearContainer = (LinearLayout) rootView;

      id = R.id.separateView;
      SeparateView separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      id = R.id.txt_periodName;
      TextView txtPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodName == null) {
        break missingId;
      }

      return new IndexItemBinding((LinearLayout) rootView, layoutPeriodName, linearContainer,
          separateView, txtPeriodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
