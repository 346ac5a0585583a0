/*
 * Holds the views of the history_item_square_channel_hot_content layout: a ConstraintLayout root
 * with a rounded channel cover, summary, title and update-tip texts, and a background view. The
 * inflate overloads and direct callers all pass into bind. bind mixes ids from the app's R with
 * two from another R class. It returns the holder only when all five lookups succeed.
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

public final class SyreTiaHotContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A rounded image view class from the baseui package; the layout's riv_channel_cover must be of
   * that class, or the lookup's cast throws.
   */
  @NonNull
  public final RoundImageView rivChannelCover;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTip;

  @NonNull
  public final View viewBackground;

  public SyreTiaHotContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView rivChannelCover, @NonNull TextView tvSummary,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateTip, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.rivChannelCover = rivChannelCover;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.tvUpdateTip = tvUpdateTip;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyreTiaHotContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyreTiaHotContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the inflated view to parent afterwards, so that case requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.history_item_square_channel_hot_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyreTiaHotContentBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in constructor order; if several views are absent, only the first missing id
      // appears in the message.
      id = R.id.riv_channel_cover;
      RoundImageView rivChannelCover = ViewBindings.findChildViewById(rootView, id);
      if (rivChannelCover == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // tv_title and view_background are read from com.folioreader.R, not R.id. The layout
      // views must use those ids or these lookups return null.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_tip;
      TextView tvUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTip == null) {
        break missingId;
      }

      id = com.folioreader.R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws even though every child
      // was found.
      return new SyreTiaHotContentBinding((ConstraintLayout) rootView, rivChannelCover,
          tvSummary, tvTitle, tvUpdateTip, viewBackground);
    }
    // This line is reached only through a break; id holds whichever R class's id failed last, and
    // it is resolved to a name through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
