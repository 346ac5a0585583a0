/*
 * Holds the three child views of item_diagram together with its ConstraintLayout root. inflate
 * inflates the layout detached, adds it to the parent only on request, and passes it to bind. bind
 * looks up the children in a fixed order and throws a NullPointerException naming the first id it
 * cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiagramItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleOutlineLayout background;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final TextView txtNum;

  public DiagramItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleOutlineLayout background, @NonNull ImageView ivCompleted,
      @NonNull TextView txtNum) {
    this.rootView = rootView;
    this.background = background;
    this.ivCompleted = ivCompleted;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item view. Adding it by hand
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_diagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagramItemBinding bind(@NonNull View rootView) {
    int id;
    // On any missing child the block is left with id still set to that child's id, which the code
    // below turns into the error message.
    missingId: {
      id = R.id.background;
      // A view found under this id must be a SimpleOutlineLayout, or the assignment throws
      // ClassCastException rather than reaching the missing-id path.
      SimpleOutlineLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed; it runs only after
      // all three children were found.
      return new DiagramItemBinding((ConstraintLayout) rootView, background, ivCompleted, txtNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
