/*
 * Binds the view_empty_commentlist layout, a LinearLayout root with one required ImageView child.
 * inflate adds the view to the parent only when asked, and bind throws a NullPointerException
 * naming img_emptyView_edit if that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyCommentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmptyViewEdit;

  public EmptyCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEmptyViewEdit) {
    this.rootView = rootView;
    this.imgEmptyViewEdit = imgEmptyViewEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws.
    View root = inflater.inflate(R.layout.view_empty_commentlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCommentListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path can only ever report img_emptyView_edit.
    missingId: {
      id = R.id.img_emptyView_edit;
      ImageView imgEmptyViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyViewEdit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new EmptyCommentListBinding((LinearLayout) rootView, imgEmptyViewEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
