/*
 * Binds the R.layout.item_chinese_history_remind row, a ConstraintLayout root holding two
 * TextViews. The inflate overloads create the row and pass it to bind, which finds both text
 * views, casts the root and returns the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ValtaNexRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView urgeLabelText;

  @NonNull
  public final TextView urgeText;

  /**
   * Assigns the root and both text views with no lookups. The two TextView parameters share a
   * type, so the compiler does not check their order.
   */
  public ValtaNexRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView urgeLabelText, @NonNull TextView urgeText) {
    this.rootView = rootView;
    this.urgeLabelText = urgeLabelText;
    this.urgeText = urgeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValtaNexRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValtaNexRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chinese_history_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValtaNexRemindBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      // The label is looked up before the other text, so if both are missing the exception reports
      // tv_label_urge.
      id = R.id.tv_label_urge;
      TextView urgeLabelText = ViewBindings.findChildViewById(rootView, id);
      if (urgeLabelText == null) {
        break missingId;
      }

      id = R.id.tv_urge;
      TextView urgeText = ViewBindings.findChildViewById(rootView, id);
      if (urgeText == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own id never satisfies a
      // lookup; the root is cast directly here instead.
      return new ValtaNexRemindBinding((ConstraintLayout) rootView, urgeLabelText, urgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
