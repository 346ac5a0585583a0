/*
 * Binds the activity_share_long_photo layout: a root LinearLayout with a FrameLayout, a
 * ContentLinearLayout and a PlaceHolderStatusView. inflate creates the tree and defers to bind,
 * which looks the three up in order and returns a binding only if each exists. A missing one ends
 * the search and raises a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.timeLine.ui.view.ContentLinearLayout;
import com.brimemex.dls.marble.moudle.timeLine.ui.view.PlaceHolderStatusView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareLongPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fyContent;

  @NonNull
  public final ContentLinearLayout linContent;

  @NonNull
  public final PlaceHolderStatusView plStatusView;

  public ShareLongPhotoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fyContent,
      @NonNull ContentLinearLayout linContent, @NonNull PlaceHolderStatusView plStatusView) {
    this.rootView = rootView;
    this.fyContent = fyContent;
    this.linContent = linContent;
    this.plStatusView = plStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLongPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, equal to calling the three-argument inflate
    // with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLongPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns this layout's root rather than the
    // parent; the flag below decides attachment separately.
    View root = inflater.inflate(R.layout.activity_share_long_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLongPhotoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.fy_content;
      FrameLayout fyContent = ViewBindings.findChildViewById(rootView, id);
      if (fyContent == null) {
        break missingId;
      }

      id = R.id.lin_content;
      // If the view carrying lin_content is not a ContentLinearLayout, this assignment throws
      // ClassCastException rather than yielding null.
      ContentLinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.pl_status_view;
      PlaceHolderStatusView plStatusView = ViewBindings.findChildViewById(rootView, id);
      if (plStatusView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. All three children are non-null at this
      // point, which keeps the @NonNull fields true.
      return new ShareLongPhotoBinding((LinearLayout) rootView, fyContent, linContent,
          plStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
