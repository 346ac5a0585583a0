/*
 * Wraps a favorite-video item layout whose root is a LinearLayout holding a footer, a rounded
 * cover image and three TextViews. The inflate methods create the view tree and pass it to bind;
 * bind can also be called on an existing view. It finds each child by id in a fixed order and
 * fails on the first one that is absent. The finished object exposes every view as a final field,
 * so callers reach them without findViewById.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.user.favorite.FavorFooter;

public final class FavorVideoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Found under the id favor_footer, and typed to the custom footer view class.
   */
  @NonNull
  public final FavorFooter favorFooter;

  @NonNull
  public final RoundImageView rivCover;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoDetailDuration;

  public FavorVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull FavorFooter favorFooter, @NonNull RoundImageView rivCover,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoDetailDuration) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.favorFooter = favorFooter;
    this.rivCover = rivCover;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.tvVideoDetailDuration = tvVideoDetailDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavorVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavorVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it.
    // Attaching happens only through addView below.
    View root = inflater.inflate(R.layout.item_favor_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavorVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw, with id naming the view that was not found.
    missingId: {
      // contentLayout is not looked up: it is the root itself cast to LinearLayout, so
      // contentLayout and rootView are the same object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.favor_footer;
      FavorFooter favorFooter = ViewBindings.findChildViewById(rootView, id);
      if (favorFooter == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // This id is taken from a different R class than the other lookups, but findChildViewById
      // matches it the same way.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_detail_duration;
      TextView tvVideoDetailDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailDuration == null) {
        break missingId;
      }

      // The constructor is reached only after all five lookups succeed, so none of the fields can
      // be null.
      return new FavorVideoItemBinding((LinearLayout) rootView, contentLayout, favorFooter,
          rivCover, tvSummary, tvTitle, tvVideoDetailDuration);
    }
    // The message carries the resource name of the failed id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
