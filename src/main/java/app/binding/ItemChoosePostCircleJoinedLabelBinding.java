/*
 * Binds a layout whose whole content is a single TextView, so the root is also the only bound view
 * and no child lookup is needed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class ItemChoosePostCircleJoinedLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemChoosePostCircleJoinedLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePostCircleJoinedLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePostCircleJoinedLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the TextView itself; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_choose_post_circle_joined_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePostCircleJoinedLabelBinding bind(@NonNull View rootView) {
    // This is the only check done. A null root fails here with the message rootView, and a root
    // that is not a TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChoosePostCircleJoinedLabelBinding((TextView) rootView);
  }
}
