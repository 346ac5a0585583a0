/*
 * Binds the popup's function layout, holding its LinearLayout root, three LinearLayout containers,
 * two HorizontalScrollViews and a cancel TextView. inflate builds the tree from the portrait
 * layout resource and passes its root to bind. bind finds the six children by id in declaration
 * order and constructs the binding only when all of them exist; the first id not found is turned
 * into a resource name and thrown as a NullPointerException. Every field is final and refers to a
 * view inside the same tree as root.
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

public final class FuncPopupWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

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

  public FuncPopupWindowBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout containerOther, @NonNull LinearLayout containerShare,
      @NonNull LinearLayout funcContainer, @NonNull HorizontalScrollView scrollViewOther,
      @NonNull HorizontalScrollView scrollViewShare, @NonNull TextView tvCancelShare) {
    this.root = root;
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
    return root;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attach, so the returned
   * root has no layout params from a parent.
   */
  @NonNull
  public static FuncPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuncPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used here to size layout params; the view is attached in the next step, which
    // keeps the value passed to bind as the inflated root rather than parent.
    View root = inflater.inflate(R.layout.layout_func_popupwindow_port, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuncPopupWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any break jumps past the return to the error code below, with id naming the lookup that
    // failed; for example, if container_share is missing, funcContainer and later ids are never
    // searched.
    missingId: {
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

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FuncPopupWindowBinding((LinearLayout) rootView, containerOther, containerShare,
          funcContainer, scrollViewOther, scrollViewShare, tvCancelShare);
    }
    // getResourceName gives the package:type/name form, so the message identifies the exact view
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
