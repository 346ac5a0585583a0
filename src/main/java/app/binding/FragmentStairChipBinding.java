/*
 * Wraps the R.layout.fragment_stair_chip view tree in a binding whose final fields point at its
 * root and six named children. The inflate overloads create the tree and pass it to bind. bind
 * resolves the children in field order, then either builds the binding or throws naming the first
 * absent id. The container field is the root itself, taken by cast rather than looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class FragmentStairChipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleOutlineLayout solChipContent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vNext;

  /**
   * Only stores references; bind passes the same object for rootView and container.
   */
  public FragmentStairChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivNext,
      @NonNull RecyclerView recyclerView, @NonNull SimpleOutlineLayout solChipContent,
      @NonNull TextView tvNext, @NonNull View vBottom, @NonNull View vNext) {
    this.rootView = rootView;
    this.container = container;
    this.ivNext = ivNext;
    this.recyclerView = recyclerView;
    this.solChipContent = solChipContent;
    this.tvNext = tvNext;
    this.vBottom = vBottom;
    this.vNext = vNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStairChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStairChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params from it, while attachToRoot false keeps the
    // returned view the layout root that bind needs. Attaching is left to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stair_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStairChipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root by cast before any lookup and before id is set. A root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sol_chip_content;
      SimpleOutlineLayout solChipContent = ViewBindings.findChildViewById(rootView, id);
      if (solChipContent == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // vBottom and vNext are kept as plain View, so only their presence is checked, not any
      // widget type.
      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_next;
      View vNext = ViewBindings.findChildViewById(rootView, id);
      if (vNext == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. rootView is cast again for the root
      // field, so root and container are one object.
      return new FragmentStairChipBinding((ConstraintLayout) rootView, container, ivNext,
          recyclerView, solChipContent, tvNext, vBottom, vNext);
    }
    // Only reached through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
