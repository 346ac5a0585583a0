/*
 * Binds the home video layout: a close icon, a social bar, six text views, a video container, a
 * control view and a play view, each kept in a final field. inflate inflates that layout,
 * optionally adds it to the parent, and hands the root to bind, while bind alone can wrap a root
 * inflated elsewhere. bind fetches eleven children by id in a fixed order and throws on the first
 * absent one, so a returned binding never holds a null field. The root is cast to
 * ConstraintLayout, which is the type getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.view.SocialBar;
import com.brimemex.dls.marble.moudle.video.view.controlview.NormalVideoControlView;
import com.brimemex.dls.marble.moudle.video.view.playview.VideoPlayView;

public final class HomeVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final SocialBar socialBar;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView measureText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView moreMeasureText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleMeasureText;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final NormalVideoControlView videoControlView;

  @NonNull
  public final VideoPlayView videoPlayView;

  /**
   * Parameters follow the field order; the constructor stores them without checks, so only bind
   * guarantees that all views are present.
   */
  public HomeVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull SocialBar socialBar, @NonNull TextView descText, @NonNull TextView measureText,
      @NonNull TextView moreText, @NonNull TextView moreMeasureText, @NonNull TextView titleText,
      @NonNull TextView titleMeasureText, @NonNull FrameLayout videoContainer,
      @NonNull NormalVideoControlView videoControlView, @NonNull VideoPlayView videoPlayView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.socialBar = socialBar;
    this.descText = descText;
    this.measureText = measureText;
    this.moreText = moreText;
    this.moreMeasureText = moreMeasureText;
    this.titleText = titleText;
    this.titleMeasureText = titleMeasureText;
    this.videoContainer = videoContainer;
    this.videoControlView = videoControlView;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; a non-null parent
    // still gives it matching layout params.
    View root = inflater.inflate(R.layout.fragment_home_video, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child. This happens before bind, so if bind then
      // throws, the view stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.img_close;
      // Each lookup is cast to the declared type; a wrong view type under a correct id throws
      // ClassCastException rather than the missing-id exception.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.social_bar;
      SocialBar socialBar = ViewBindings.findChildViewById(rootView, id);
      if (socialBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView measureText = ViewBindings.findChildViewById(rootView, id);
      if (measureText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tv_more_measure;
      TextView moreMeasureText = ViewBindings.findChildViewById(rootView, id);
      if (moreMeasureText == null) {
        break missingId;
      }

      // This id alone is read from another library's R class rather than the one that supplies the
      // layout and the other ids, so that resource must stay defined there for this lookup to
      // compile.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title_measure;
      TextView titleMeasureText = ViewBindings.findChildViewById(rootView, id);
      if (titleMeasureText == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoControlView;
      NormalVideoControlView videoControlView = ViewBindings.findChildViewById(rootView, id);
      if (videoControlView == null) {
        break missingId;
      }

      id = R.id.videoPlayView;
      VideoPlayView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new HomeVideoBinding((ConstraintLayout) rootView, closeIcon, socialBar, descText,
          measureText, moreText, moreMeasureText, titleText, titleMeasureText, videoContainer,
          videoControlView, videoPlayView);
    }
    // getResourceName turns the numeric id left from the failed step into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
