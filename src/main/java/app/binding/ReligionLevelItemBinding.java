/*
 * Binds a title TextView and a divider View inside the LinearLayout root of the
 * item_religion_level layout. inflate builds the layout and passes it to bind. bind looks up
 * tv_title and then view_divider, and throws a NullPointerException naming the first one it cannot
 * find.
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

import com.folioreader.R;

public final class ReligionLevelItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain View, so only View methods are available through it. It is found under
   * view_divider.
   */
  @NonNull
  public final View divider;

  public ReligionLevelItemBinding(@NonNull LinearLayout root, @NonNull TextView titleText,
      @NonNull View divider) {
    this.root = root;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReligionLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReligionLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R, while tv_title below comes from
    // com.folioreader.R. Each id must match the one in the inflated layout for its lookup to
    // succeed.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_religion_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReligionLevelItemBinding bind(@NonNull View rootView) {
    // Because the two ids come from different R classes, the resource name in the error message
    // also shows which package the missing id belongs to.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException after
      // both lookups have succeeded.
      return new ReligionLevelItemBinding((LinearLayout) rootView, titleText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
