/*
 * Inflates or binds a row layout and returns typed references to its sort icon, content text and
 * sort text under a LinearLayout root. Both inflate overloads end in bind, which looks up each
 * child by id and then either builds the binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only final references that are set once by the constructor, so one instance stays tied to
 * the single view tree it was bound from.
 */
public final class BoardHotItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSort;

  public BoardHotItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivSort,
      @NonNull TextView tvContent, @NonNull TextView tvSort) {
    this.root = root;
    this.ivSort = ivSort;
    this.tvContent = tvContent;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BoardHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view, so the addView below is the only place it is attached; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_board_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardHotItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup writes id before it searches, so a break leaves id on the failing lookup; with
    // both tv_content and tv_sort missing, only tv_content is reported.
    missingId: {
      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, instead of taking
      // the missing-id path.
      return new BoardHotItemBinding((LinearLayout) rootView, ivSort, tvContent, tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
