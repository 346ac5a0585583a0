/*
 * Binds layout_read_print_copy_item, a RelativeLayout root carrying an ErrorView, a PhotoView and
 * a LoadingView. All three children are required, and bind resolves them in the order error,
 * image, loading, throwing for the first one absent. Both inflate overloads share one path:
 * inflate detached, add to parent on request, then bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.common.view.photoView.PhotoView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.LoadingView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReadPrintCopyItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ErrorView erroView;

  @NonNull
  public final PhotoView imgView;

  @NonNull
  public final LoadingView loadingView;

  public ReadPrintCopyItemBinding(@NonNull RelativeLayout rootView, @NonNull ErrorView erroView,
      @NonNull PhotoView imgView, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.erroView = erroView;
    this.imgView = imgView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadPrintCopyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadPrintCopyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attachToRoot is false, so that the root gets layout parameters
    // generated by that parent. With a null parent the root's layout parameters from the XML are
    // not applied.
    View root = inflater.inflate(R.layout.layout_read_print_copy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadPrintCopyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.erro_view;
      // findChildViewById is generic, so this assignment is an unchecked cast. A child with this
      // id but another class fails here with ClassCastException rather than through the
      // missing-view path.
      ErrorView erroView = ViewBindings.findChildViewById(rootView, id);
      if (erroView == null) {
        break missingId;
      }

      id = R.id.img_view;
      PhotoView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child has been found.
      return new ReadPrintCopyItemBinding((RelativeLayout) rootView, erroView, imgView,
          loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
