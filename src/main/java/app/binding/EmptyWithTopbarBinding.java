/*
 * Binds a layout whose root is a LinearLayout holding an ImageView, a TopbarLayout and two
 * TextViews. A caller either inflates the layout through one of the inflate overloads, or passes
 * an already inflated view to bind. Either way bind checks the four children in a fixed order
 * before any field is set. A missing child aborts with a NullPointerException carrying the
 * resource name of the first absent id. No other state is kept, so one instance simply holds
 * references for the lifetime of the view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyWithTopbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvTip;

  public EmptyWithTopbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TopbarLayout topbar, @NonNull TextView tvEvent, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.topbar = topbar;
    this.tvEvent = tvEvent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyWithTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyWithTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand below so that bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_empty_with_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyWithTopbarBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out with id set to the view that was absent, and the error path
    // after the block reports it.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.topbar;
      // The lookup's generic result is cast to the declared type on assignment, so a view with
      // this id that is not a TopbarLayout throws ClassCastException instead of reaching the error
      // path.
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      // tv_tip is taken from com.folioreader.R.id, not R.id. The layout must use that id.
      id = com.folioreader.R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with a ClassCastException at this cast.
      return new EmptyWithTopbarBinding((LinearLayout) rootView, ivHead, topbar, tvEvent, tvTip);
    }
    // Only the first absent id is reported; if iv_head and tv_event are both missing, the message
    // names iv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
