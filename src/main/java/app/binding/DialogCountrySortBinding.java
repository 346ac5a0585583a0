/*
 * Wraps the views of the country sort dialog layout, so callers get the close icon, the flow
 * layout and two text views as typed fields. inflate creates the layout without attaching it and
 * hands the root to bind. bind checks the root type first, then looks up four children in order.
 * If any child is missing, it throws with the resource name of the first missing id.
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
import com.bratelor.dls.marble.baseui.view.transpositionFlowLayout.TranspositionFlowLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCountrySortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This is the same object as root, because bind casts the root view rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TranspositionFlowLayout flowLayout;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView sortText;

  public DialogCountrySortBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
      @NonNull ImageView closeImage, @NonNull TranspositionFlowLayout flowLayout,
      @NonNull TextView countryText, @NonNull TextView sortText) {
    this.root = root;
    this.layout = layout;
    this.closeImage = closeImage;
    this.flowLayout = flowLayout;
    this.countryText = countryText;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCountrySortBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountrySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_country_sort, parent, false);
    if (attachToParent) {
      // The view is added by hand after inflating with attachToRoot false, so root stays the
      // layout root and is not replaced by the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountrySortBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup. A root of another type therefore fails with
      // ClassCastException before any missing-view check.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.img_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.transpositionFlowLayout;
      // The target type is inferred from the assignment. If the view with this id is another
      // class, the assignment throws ClassCastException instead of reaching the missing-view path.
      TranspositionFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.txt_country;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.txt_sort;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      return new DialogCountrySortBinding((ConstraintLayout) rootView, layout, closeImage,
          flowLayout, countryText, sortText);
    }
    // getResourceName returns a package:type/name string for the id that failed. If the id is
    // unknown to the resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
