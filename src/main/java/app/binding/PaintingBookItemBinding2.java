/*
 * Holds the views of one R.layout.item_bigmap_searchresult_paintingbook row: a RoundImageView icon
 * plus author, title and type TextViews under a ConstraintLayout root. Inflation and binding are
 * split, so a caller can inflate through this class or pass an already inflated row to bind. Both
 * paths end in the same lookups and the same cast of the root.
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

public final class PaintingBookItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView iconImage;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  public PaintingBookItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView iconImage, @NonNull TextView authorText,
      @NonNull TextView titleText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.authorText = authorText;
    this.titleText = titleText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingBookItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, for callers that place the
    // row themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingBookItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bigmap_searchresult_paintingbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingBookItemBinding2 bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.img_icon;
      RoundImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      // Unlike the other three, the title id belongs to another package's R class. A layout whose
      // title carries a different id value fails here, and the message gives the name the
      // resources resolve for this constant.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; the cast to ConstraintLayout
      // throws ClassCastException for any other root type.
      return new PaintingBookItemBinding2((ConstraintLayout) rootView, iconImage, authorText,
          titleText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
