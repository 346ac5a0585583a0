/*
 * Binds a layout whose root is a CardView holding an ImageView and two text views. inflate creates
 * the tree unattached and calls bind. bind first takes the root itself as cardView, then finds the
 * three children by id. It stops at the first missing one with an exception that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ValviTorCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same object as rootView; bind assigns both from the single root view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView rivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  public ValviTorCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView rivCover, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rivCover = rivCover;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ValviTorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValviTorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_card_item_today_in_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValviTorCardBinding bind(@NonNull View rootView) {
    // Taken by cast rather than lookup, because the root is the card itself and the child search
    // does not match the root. A root that is not a CardView throws ClassCastException here.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.riv_cover;
      ImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This id is read from com.folioreader.R, unlike the other two, so the matching view is the
      // one carrying that class's tv_title value.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ValviTorCardBinding((CardView) rootView, cardView, rivCover, tvName,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
