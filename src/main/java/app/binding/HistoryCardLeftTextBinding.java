/*
 * Gives typed access to the children of a history card layout: an ImageView, a plain View, a
 * RoundImageView and two TextViews under a ConstraintLayout root. inflate builds the layout and
 * passes the root to bind. bind resolves the five children in a fixed order and stops at the first
 * one it cannot find. The fields are final, so a binding always refers to the view tree it was
 * bound to.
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
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryCardLeftTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final View line;

  @NonNull
  public final RoundImageView rivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  public HistoryCardLeftTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull View line, @NonNull RoundImageView rivCover, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.line = line;
    this.rivCover = rivCover;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryCardLeftTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCardLeftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so calling with true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.history_card_item_left_text_right_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCardLeftTextBinding bind(@NonNull View rootView) {
    // The labeled block replaces nested ifs. Each failed lookup breaks out with id still set to
    // the missing view's id, and the code after the block turns that id into the exception.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The line and title ids come from a different package's R class than the other three ids. A
      // lookup only succeeds if the layout uses that same id value.
      id = com.folioreader.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only once every child is found, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException, not the missing-view exception.
      return new HistoryCardLeftTextBinding((ConstraintLayout) rootView, ivPlay, line, rivCover,
          tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
