/*
 * Gives typed access to a layout with a ConstraintLayout root, a RoundImageView and a type label.
 * inflate builds the tree detached, optionally adds it to a parent, and hands it to bind. bind
 * finds the two children by id and fails on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class CircleImageGridOneBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final TextView typeText;

  public CircleImageGridOneBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundImageView roundImage,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.roundImage = roundImage;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleImageGridOneBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleImageGridOneBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view; attaching happens in the next step. If attachToParent is true and
    // parent is null, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_circle_image_grid_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleImageGridOneBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root itself cast to ConstraintLayout, so both fields hold the same
      // object. A root of another type fails here with a ClassCastException, before any lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The roundImage field is taken from the view with id imageView, and typeText below is taken
      // from tv_type.
      id = R.id.imageView;
      RoundImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new CircleImageGridOneBinding2((ConstraintLayout) rootView, contentLayout, roundImage,
          typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
