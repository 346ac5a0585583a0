/*
 * Binds the item_painting_board_top100 layout. inflate builds the view tree without letting the
 * inflater attach it, and adds it to parent only when asked. bind then fetches the tag and title
 * views by id. A missing view throws a NullPointerException naming its id.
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

import com.brimemex.dls.marble.R;

public final class PaintingBoardTop100Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  public PaintingBoardTop100Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tagText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PaintingBoardTop100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingBoardTop100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_painting_board_top100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingBoardTop100Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than the app's own. The lookup and the
      // error message still resolve it through rootView's resources.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a root of the wrong type
      // surfaces as a ClassCastException rather than as the missing-view error.
      return new PaintingBoardTop100Binding((ConstraintLayout) rootView, tagText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
