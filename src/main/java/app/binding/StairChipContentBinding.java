/*
 * Binds a chip item with a cover image, a SimpleOutlineLayout chip area, a content text and a
 * label text inside a ConstraintLayout root. Both inflate overloads end in bind. bind resolves the
 * four children in a fixed order and returns a holder of final references. At the first missing
 * id, it throws a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

/** A binding-compatible implementation of {@link com.brimemex.dls.marble.R.layout#item_stair_chip_content}. */
public final class StairChipContentBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * An ImageFilterView from the ConstraintLayout library, typed so callers can use its image
   * filter methods without casting.
   */
  @NonNull public final ImageFilterView coverImage;

  @NonNull public final SimpleOutlineLayout chipContent;

  @NonNull public final TextView contentText;

  @NonNull public final TextView labelText;

  public StairChipContentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView coverImage,
      @NonNull SimpleOutlineLayout chipContent,
      @NonNull TextView contentText,
      @NonNull TextView labelText
) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.chipContent = chipContent;
    this.contentText = contentText;
    this.labelText = labelText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StairChipContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StairChipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stair_chip_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StairChipContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves the failing id in it. Order decides the
    // report: if iv_cover and tv_label are both missing, only iv_cover is named.
    missingId: {
      id = R.id.iv_cover;
      ImageFilterView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.sol_chip_content;
      SimpleOutlineLayout chipContent = ViewBindings.findChildViewById(rootView, id);
      if (chipContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new StairChipContentBinding((ConstraintLayout) rootView, coverImage, chipContent,
          contentText, labelText);
    }
    // getResourceName turns the int id into package:id/name, so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
