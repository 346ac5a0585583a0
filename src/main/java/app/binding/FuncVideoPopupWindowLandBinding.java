/*
 * Binds a LinearLayout root holding three LinearLayout containers, two HorizontalScrollViews and a
 * cancel text. The one-argument inflate delegates with no parent and no attaching. The
 * three-argument form inflates detached, attaches on request and then runs bind. bind resolves the
 * six children in a fixed order. At the first one not found it throws a NullPointerException
 * carrying that view's resource name, so callers get either a binding with every field set or no
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class FuncVideoPopupWindowLandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerOther;

  @NonNull
  public final LinearLayout containerShare;

  @NonNull
  public final LinearLayout funcContainer;

  @NonNull
  public final HorizontalScrollView scrollViewOther;

  @NonNull
  public final HorizontalScrollView scrollViewShare;

  @NonNull
  public final TextView tvCancelShare;

  public FuncVideoPopupWindowLandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOther, @NonNull LinearLayout containerShare,
      @NonNull LinearLayout funcContainer, @NonNull HorizontalScrollView scrollViewOther,
      @NonNull HorizontalScrollView scrollViewShare, @NonNull TextView tvCancelShare) {
    this.rootView = rootView;
    this.containerOther = containerOther;
    this.containerShare = containerShare;
    this.funcContainer = funcContainer;
    this.scrollViewOther = scrollViewOther;
    this.scrollViewShare = scrollViewShare;
    this.tvCancelShare = tvCancelShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuncVideoPopupWindowLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not turned into layout params
    // until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuncVideoPopupWindowLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the addView below is the only place the view joins
    // parent.
    View root = inflater.inflate(R.layout.layout_func_video_popupwindow_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuncVideoPopupWindowLandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order: container_other, container_share, funcContainer,
      // scrollView_other, scrollView_share, tv_cancelShare. If both funcContainer and
      // tv_cancelShare are missing, the error names funcContainer.
      id = R.id.container_other;
      LinearLayout containerOther = ViewBindings.findChildViewById(rootView, id);
      if (containerOther == null) {
        break missingId;
      }

      id = R.id.container_share;
      LinearLayout containerShare = ViewBindings.findChildViewById(rootView, id);
      if (containerShare == null) {
        break missingId;
      }

      id = R.id.funcContainer;
      LinearLayout funcContainer = ViewBindings.findChildViewById(rootView, id);
      if (funcContainer == null) {
        break missingId;
      }

      id = R.id.scrollView_other;
      HorizontalScrollView scrollViewOther = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewOther == null) {
        break missingId;
      }

      id = R.id.scrollView_share;
      HorizontalScrollView scrollViewShare = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewShare == null) {
        break missingId;
      }

      id = R.id.tv_cancelShare;
      TextView tvCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelShare == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and it is checked only after all
      // lookups pass.
      return new FuncVideoPopupWindowLandBinding((LinearLayout) rootView, containerOther,
          containerShare, funcContainer, scrollViewOther, scrollViewShare, tvCancelShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
