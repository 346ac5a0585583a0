/*
 * Inflates the dialog_cast_resolution_select layout and binds it to typed view references. Each
 * inflate variant builds the view tree and hands its root to bind. bind finds the arrow image, the
 * resolution RecyclerView and the title by id, then stores them with the root in final fields.
 * Callers read those fields directly, and getRoot returns the ConstraintLayout to show.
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
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCastResolutionSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView resolutionList;

  @NonNull
  public final TextView title;

  public DialogCastResolutionSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull RecyclerView resolutionList, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.resolutionList = resolutionList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCastResolutionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCastResolutionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_cast_resolution_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCastResolutionSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup and leaves this labeled block on a null result.
    // After the block, id therefore names the first view that was not found, and the code below
    // turns it into a resource name for the exception message.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rv_resolution;
      RecyclerView resolutionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resolutionList == null) {
        break missingId;
      }

      // The title id is read from com.folioreader.R rather than the layout's R. The lookup matches
      // whichever view in this layout carries that int value.
      id = com.folioreader.R.id.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If the layout's top element is not a ConstraintLayout, this cast throws
      // ClassCastException.
      return new DialogCastResolutionSelectBinding((ConstraintLayout) rootView, ivArrow,
          resolutionList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
