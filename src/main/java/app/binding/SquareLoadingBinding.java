/*
 * Binds the square community loading placeholder: a nested card binding, a divider, four image
 * placeholders and a find view, all typed as plain View except the card. bind looks each id up in
 * order. As soon as card1 is found, bind wraps it in its own
 * HistoryCardSquareCommunityLoadingBinding, so the nested binding is created before the remaining
 * ids are checked. Any missing id stops bind with a NullPointerException that names it. inflate
 * creates the layout detached and passes it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SquareLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the nested binding built by binding the card1 view, not the view itself.
   */
  @NonNull
  public final HistoryCardSquareCommunityLoadingBinding card1;

  @NonNull
  public final View divider;

  @NonNull
  public final View img1;

  @NonNull
  public final View img2;

  @NonNull
  public final View img3;

  @NonNull
  public final View img4;

  @NonNull
  public final View viewFind;

  public SquareLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull HistoryCardSquareCommunityLoadingBinding card1, @NonNull View divider,
      @NonNull View img1, @NonNull View img2, @NonNull View img3, @NonNull View img4,
      @NonNull View viewFind) {
    this.rootView = rootView;
    this.card1 = card1;
    this.divider = divider;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.viewFind = viewFind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_square_community_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareLoadingBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.card1;
      View card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }
      // The nested bind runs here, before divider and the image ids are checked. It therefore runs
      // even when a later id turns out to be missing and the outer bind throws.
      HistoryCardSquareCommunityLoadingBinding binding_card1 = HistoryCardSquareCommunityLoadingBinding.bind(card1);

      // This id is taken from a different package's R class rather than the imported R.
      id = com.folioreader.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img1;
      View img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      View img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      View img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      View img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.view_find;
      View viewFind = ViewBindings.findChildViewById(rootView, id);
      if (viewFind == null) {
        break missingId;
      }

      // card1 is passed as its nested binding, while the other six are the raw views. The root
      // must be a ConstraintLayout for the cast.
      return new SquareLoadingBinding((ConstraintLayout) rootView, binding_card1, divider, img1,
          img2, img3, img4, viewFind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
