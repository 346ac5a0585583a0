/*
 * Inflates or wraps the billboard card layout and exposes its cover image, four text views and a
 * barrier as final fields. Both inflate overloads end in bind, which looks each child up by ID
 * under the root and either builds the binding or throws, naming the first ID it could not find.
 * The root is a CardView and is held twice, as rootView and as cardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * View binding for the {@code card_religion_billboard} layout.
 */
public final class CardReligionBillboardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by looking up
   * an ID.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  public CardReligionBillboardBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull CardView cardView, @NonNull ImageView coverImage, @NonNull TextView dateText,
      @NonNull TextView descText, @NonNull TextView tagText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.dateText = dateText;
    this.descText = descText;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardReligionBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardReligionBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. attachToRoot stays
    // false and attaching is done by hand below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.card_religion_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardReligionBillboardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id holding the child that
    // was missing. The checks run in this order, so when several children are missing only the
    // first one is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a CardView throws
      // ClassCastException even when later children are also absent.
      CardView cardView = (CardView) rootView;

      id = R.id.img_board_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // This ID is taken from the com.folioreader R class, unlike the other IDs in this method.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CardReligionBillboardBinding((CardView) rootView, barrier, cardView, coverImage,
          dateText, descText, tagText, titleText);
    }
    // getResourceName gives the package:id/name form. For example, a missing tv_date produces
    // "Missing required view with ID: " followed by the package prefix and id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
