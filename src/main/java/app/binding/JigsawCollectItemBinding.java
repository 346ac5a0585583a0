/*
 * Holds typed references to the views of item_jigsaw_collect_list: a ConstraintLayout root with a
 * completion ImageView, a JigsawView, a SimpleOutlineLayout and three TextViews. Both inflate
 * overloads funnel into bind, which looks up all six children in a fixed order and builds the
 * holder only when none is missing. A missing child stops the lookup and becomes a
 * NullPointerException naming that id, so every holder returned by bind has all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.jigsaw.JigsawView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JigsawCollectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final JigsawView jigsawView;

  @NonNull
  public final SimpleOutlineLayout sol;

  @NonNull
  public final TextView tvDrawingTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  public JigsawCollectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCompleted, @NonNull JigsawView jigsawView,
      @NonNull SimpleOutlineLayout sol, @NonNull TextView tvDrawingTitle,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCompleted = ivCompleted;
    this.jigsawView = jigsawView;
    this.sol = sol;
    this.tvDrawingTitle = tvDrawingTitle;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JigsawCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JigsawCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation the same in both cases; parent
    // must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_jigsaw_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JigsawCollectItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.jigsaw_view;
      JigsawView jigsawView = ViewBindings.findChildViewById(rootView, id);
      if (jigsawView == null) {
        break missingId;
      }

      id = R.id.sol;
      SimpleOutlineLayout sol = ViewBindings.findChildViewById(rootView, id);
      if (sol == null) {
        break missingId;
      }

      id = R.id.tv_drawing_title;
      TextView tvDrawingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The tv_title id comes from the com.folioreader R class rather than this module's R, unlike
      // the five ids above.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JigsawCollectItemBinding((ConstraintLayout) rootView, ivCompleted, jigsawView, sol,
          tvDrawingTitle, tvStatus, tvTitle);
    }
    // getResourceName turns the numeric id that caused the break into its resource name, so a
    // missing tv_status yields a message ending in ":id/tv_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
