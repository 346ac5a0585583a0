/*
 * Binds the history_layout_square_mine_circle_tip layout, a LinearLayout, to its single tip text
 * view. Inflate creates the tree and calls bind, which throws if the text view is absent.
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

public final class SquareMineCircleTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tipText;

  public SquareMineCircleTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareMineCircleTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareMineCircleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R, while the imported R used for the id below
    // is com.folioreader.R.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.history_layout_square_mine_circle_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareMineCircleTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // A root whose descendants lack tv_tip ends the block here, and the exception names tv_tip.
      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
      if (tipText == null) {
        break missingId;
      }

      return new SquareMineCircleTipBinding((LinearLayout) rootView, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
