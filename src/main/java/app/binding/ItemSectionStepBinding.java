/*
 * Binds the item_section_step layout, a ConstraintLayout root with done and next images, a
 * LinearLayout button area and a title text. The inflate overloads create the tree detached, add
 * it to a parent when asked, and hand it to bind. bind looks up the four children in order and
 * throws NullPointerException with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSectionStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivNext;

  /**
   * Typed as LinearLayout, so the view found under ll_button must be a LinearLayout or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvTitle;

  public ItemSectionStepBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivDone,
      @NonNull ImageView ivNext, @NonNull LinearLayout llButton, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivDone = ivDone;
    this.ivNext = ivNext;
    this.llButton = llButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSectionStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionStepBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for all four failed lookups; since the block ends in
    // a return, falling out of it happens only through a break.
    missingId: {
      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      // Taken from com.folioreader.R, while the other three ids use the app's R.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; the cast is not checked before this point.
      return new ItemSectionStepBinding((ConstraintLayout) rootView, ivDone, ivNext, llButton,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
