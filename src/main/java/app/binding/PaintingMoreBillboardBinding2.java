/*
 * Binds the activity_painting_more_billboard layout. Its LinearLayout root is exposed twice, as
 * rootView and as container, and a TopbarLayout is found inside it by id. The inflate overloads
 * inflate the layout and pass the root to bind, which then needs only the single topbar lookup to
 * succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class PaintingMoreBillboardBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TopbarLayout topbar;

  /**
   * rootView and container refer to the same LinearLayout when built through bind.
   */
  public PaintingMoreBillboardBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.container = container;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingMoreBillboardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingMoreBillboardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_painting_more_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingMoreBillboardBinding2 bind(@NonNull View rootView) {
    // The root itself serves as the container.
    LinearLayout container = (LinearLayout) rootView;

    // Only one required child exists, so id can only ever hold the topbar id when the exception is
    // built.
    int id;
    // The cast to LinearLayout above runs before this block, so a root of another type fails with
    // a ClassCastException even if topbar is present.
    missingId: {
      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new PaintingMoreBillboardBinding2((LinearLayout) rootView, container, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
