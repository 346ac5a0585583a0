/*
 * Binds the inflated big-image history card layout to typed, final references for its root and
 * nine required child views. Both inflate overloads build the hierarchy from
 * R.layout.history_card_item_big_image and pass it to bind. bind looks up every child by id in a
 * fixed order. It either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

/**
 * This class wraps the view {@link R.layout#history_card_item_big_image}. It contains
 * direct references to the view hierarchy it represents.
 */
@SuppressWarnings("unused")
public final class HistoryCardBigImageBinding implements ViewBinding {
  /** Root view corresponding to the view hierarchy represented in this ViewBinding. */
  @NonNull
  public final ConstraintLayout root;

  // view references
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView audioBookImage;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView headingText;

  /**
   * Takes views that bind has already found and checked; calling it directly skips those checks,
   * and nothing here rejects a null argument.
   */
  public HistoryCardBigImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView audioBookImage, @NonNull ImageView videoIcon,
      @NonNull RoundImageView coverImage, @NonNull TextView durationText,
      @NonNull TextView titleText, @NonNull TextView labelText, @NonNull TextView nameText,
      @NonNull TextView headingText) {
    this.root = rootView;
    this.barrier = barrier;
    this.audioBookImage = audioBookImage;
    this.videoIcon = videoIcon;
    this.coverImage = coverImage;
    this.durationText = durationText;
    this.titleText = titleText;
    this.labelText = labelText;
    this.nameText = nameText;
    this.headingText = headingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML have no container to build
   * LayoutParams from, so they are not applied.
   */
  @NonNull
  public static HistoryCardBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the layout resource and adds it to {@code parent}
   * if {@code attachToParent} is set.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static HistoryCardBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout's own root rather than the parent;
    // parent is still used to generate the root's LayoutParams.
    View root = inflater.inflate(R.layout.history_card_item_big_image, parent, false);
    // When attachToParent is true, parent must be non-null; the null warning is suppressed, so a
    // null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCardBigImageBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // Each step writes id before its lookup, so after a break id still names the view that failed.
    // Example: if barrier and img_audio_book are found but iv_icon_video is not, id is left as
    // R.id.iv_icon_video and no later lookup runs.
    missingId: {
      // findChildViewById searches rootView's children and their descendants, never rootView
      // itself; a rootView that is not a ViewGroup yields null here.
      id = R.id.barrier;
      @SuppressWarnings("ConstantConditions")
      @NonNull Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.img_audio_book;
      @SuppressWarnings("ConstantConditions")
      @NonNull ImageView audioBookImage = ViewBindings.findChildViewById(rootView, id);
      if (audioBookImage == null) {
        break missingId;
      }

      id = R.id.iv_icon_video;
      @SuppressWarnings("ConstantConditions")
      @NonNull ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      @SuppressWarnings("ConstantConditions")
      @NonNull RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_homepage_video_duration;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_homepage_video_title;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // This id comes from com.folioreader.R instead of the app's R; matching is by integer value,
      // so it finds whichever child carries that value.
      id = com.folioreader.R.id.tv_title;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new HistoryCardBigImageBinding((ConstraintLayout) rootView, barrier, audioBookImage,
          videoIcon, coverImage, durationText, titleText, labelText, nameText, headingText);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/iv_icon_video".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
