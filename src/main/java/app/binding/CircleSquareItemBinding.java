/*
 * Holds the views of the history_item_circle_square layout: a ConstraintLayout root with a rounded
 * cover image and a title text. Both inflate overloads end in bind, and a caller can also pass an
 * inflated view straight to bind. bind looks up each child by id and wraps the found views in
 * final fields. If any lookup fails, bind throws instead of returning a partly filled holder.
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

public final class CircleSquareItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView rivCover;

  @NonNull
  public final TextView tvTitle;

  public CircleSquareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView rivCover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rivCover = rivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleSquareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleSquareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so the parent can still supply layout params.
    // It is added afterwards only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.history_item_circle_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleSquareItemBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.riv_cover;
      RoundImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      // This id is read from com.folioreader.R, not the app's R.id, so the title view in the layout
      // must carry that tv_title id for the lookup to succeed.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even though both children were found.
      return new CircleSquareItemBinding((ConstraintLayout) rootView, rivCover, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
