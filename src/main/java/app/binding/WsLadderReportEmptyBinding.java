/*
 * Binds R.layout.item_ws_ladder_report_empty, a ConstraintLayout root with a single ImageView, so
 * callers can reach both through typed fields. inflate inflates the layout and hands its root to
 * bind. bind fails with a NullPointerException carrying the resource name of iv_panel if that view
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class WsLadderReportEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivPanel;

  public WsLadderReportEmptyBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivPanel) {
    this.root = root;
    this.ivPanel = ivPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WsLadderReportEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsLadderReportEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the layout root. When attachToParent is true,
    // addView runs on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_ws_ladder_report_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsLadderReportEmptyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_panel;
      ImageView ivPanel = ViewBindings.findChildViewById(rootView, id);
      if (ivPanel == null) {
        break missingId;
      }
      // The cast assumes a ConstraintLayout root, and any other root type throws
      // ClassCastException here.
      return new WsLadderReportEmptyBinding((ConstraintLayout) rootView, ivPanel);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
