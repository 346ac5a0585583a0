/*
 * Gives typed access to the item_stair_chip_title layout under a ConstraintLayout root: a mask
 * view, a blur layout and two texts. The root is also exposed as container. inflate builds the
 * tree and hands its root to bind, which looks up four children in order and takes container from
 * the root itself. A missing child ends bind with an exception naming that child's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.BlurBackgroundLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStairChipTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backgroundMask;

  /**
   * The layout must declare a BlurBackgroundLayout, or a subclass of one, under blurArea; the
   * typed lookup fails with a ClassCastException for any other class.
   */
  @NonNull
  public final BlurBackgroundLayout blurArea;

  /**
   * Refers to the same object as rootView, reached under a second name.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTitle;

  public ItemStairChipTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundMask, @NonNull BlurBackgroundLayout blurArea,
      @NonNull ConstraintLayout container, @NonNull TextView tvSubject, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backgroundMask = backgroundMask;
    this.blurArea = blurArea;
    this.container = container;
    this.tvSubject = tvSubject;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStairChipTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStairChipTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately so that bind receives the item's root.
    View root = inflater.inflate(R.layout.item_stair_chip_title, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStairChipTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Checked first, so if both background_mask and tv_subject are absent, the message names
      // background_mask.
      id = R.id.background_mask;
      View backgroundMask = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMask == null) {
        break missingId;
      }

      id = R.id.blurArea;
      BlurBackgroundLayout blurArea = ViewBindings.findChildViewById(rootView, id);
      if (blurArea == null) {
        break missingId;
      }

      // container is taken by casting the root, so it needs no id and cannot cause a break; id
      // still holds blurArea's value until the next assignment.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // tv_title is read from com.folioreader.R while the other ids use com.brimemex.dls.marble.R.
      // Only the int value matters to the lookup.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and container are passed the same object, both cast to ConstraintLayout.
      return new ItemStairChipTitleBinding((ConstraintLayout) rootView, backgroundMask, blurArea,
          container, tvSubject, tvTitle);
    }
    // Reached only after a break, so id is one of background_mask, blurArea, tv_subject or
    // tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
