/*
 * Binds the mind_map_view_line_tree layout, a ConstraintLayout, to four images named bottom,
 * branch, line and top. Inflate creates the tree and calls bind. Bind resolves each image by id
 * and returns a binding only when all four exist.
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

public final class MindMapViewLineTreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView branchImage;

  @NonNull
  public final ImageView lineImage;

  @NonNull
  public final ImageView topImage;

  public MindMapViewLineTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomImage, @NonNull ImageView branchImage, @NonNull ImageView lineImage,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.branchImage = branchImage;
    this.lineImage = lineImage;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MindMapViewLineTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MindMapViewLineTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time makes the call return this layout's root. Parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.mind_map_view_line_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MindMapViewLineTreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.iv_bottom;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, R.id.iv_bottom);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.iv_branch;
      ImageView branchImage = ViewBindings.findChildViewById(rootView, R.id.iv_branch);
      if (branchImage == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView lineImage = ViewBindings.findChildViewById(rootView, R.id.iv_line);
      if (lineImage == null) {
        break missingId;
      }

      // The top image's id is taken from com.folioreader.R while the other three come from the
      // imported R. Both the lookup and the error report use this same constant.
      id = com.folioreader.R.id.iv_top;
      ImageView topImage = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.iv_top);
      if (topImage == null) {
        break missingId;
      }

      return new MindMapViewLineTreeBinding((ConstraintLayout) rootView, bottomImage, branchImage,
          lineImage, topImage);
    }
    // If iv_line and iv_top are both missing, the break happens at iv_line, so only that name
    // reaches the exception message in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
