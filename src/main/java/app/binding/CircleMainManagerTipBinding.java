/*
 * Wraps one inflated layout whose root is a LinearLayout. inflate builds the view tree from the
 * layout resource, and bind finds the one required text view under the root and packs both into a
 * holder with final fields. getRoot hands the root back to whoever puts it on screen. Call inflate
 * or bind once per inflated tree, because the fields never change afterwards.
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

public final class CircleMainManagerTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTip;

  public CircleMainManagerTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleMainManagerTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleMainManagerTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is qualified with com.brimemex.dls.marble.R because the imported R is the
    // library's.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.history_layout_circle_main_manager_tip,
        parent, false);
    // Inflation above always passes false, so attaching happens here instead; a true flag with a
    // null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleMainManagerTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      // A miss leaves id set to R.id.tv_tip, and the code after the labeled block turns that id
      // into a named exception.
      if (tvTip == null) {
        break missingId;
      }

      return new CircleMainManagerTipBinding((LinearLayout) rootView, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
