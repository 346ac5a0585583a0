/*
 * Gives typed access to the nine child views of the cell_videodisplay_teachings layout, including
 * a ConstraintLayout Barrier, a pay-now container, a RoundImageView and four text views. inflate
 * builds the tree from that layout and passes its root to bind. bind resolves the children in
 * field order, returns a binding once all nine are found, and otherwise throws naming the first
 * missing id. The binding only holds references; it sets no text, images or listeners.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class VideoTeachingsCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper rather than drawn content, but it is required like the
   * rest, so the layout must keep a view with this id.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout payNowLayout;

  /**
   * Typed as ConstraintLayout: the view with id ll_title must be of that class, or its lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final RoundImageView teachingsImage;

  @NonNull
  public final View spanView;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView payNowText;

  @NonNull
  public final TextView teachingsNameText;

  @NonNull
  public final TextView videoTitleText;

  public VideoTeachingsCellBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull LinearLayout payNowLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull RoundImageView teachingsImage, @NonNull View spanView,
      @NonNull TextView discountText, @NonNull TextView payNowText,
      @NonNull TextView teachingsNameText, @NonNull TextView videoTitleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.payNowLayout = payNowLayout;
    this.titleLayout = titleLayout;
    this.teachingsImage = teachingsImage;
    this.spanView = spanView;
    this.discountText = discountText;
    this.payNowText = payNowText;
    this.teachingsNameText = teachingsNameText;
    this.videoTitleText = videoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTeachingsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTeachingsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; the addView below
    // attaches it when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_videodisplay_teachings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTeachingsCellBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      id = R.id.barrier;
      // Barrier is first in the lookup order, so a layout missing it reports barrier as missing
      // even if other views are also absent.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ll_pay_now;
      LinearLayout payNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (payNowLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.riv_teachings;
      RoundImageView teachingsImage = ViewBindings.findChildViewById(rootView, id);
      if (teachingsImage == null) {
        break missingId;
      }

      // span is typed as plain View, so any view class carrying this id passes.
      id = R.id.span;
      View spanView = ViewBindings.findChildViewById(rootView, id);
      if (spanView == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tv_pay_now;
      TextView payNowText = ViewBindings.findChildViewById(rootView, id);
      if (payNowText == null) {
        break missingId;
      }

      id = R.id.tv_teachings_name;
      TextView teachingsNameText = ViewBindings.findChildViewById(rootView, id);
      if (teachingsNameText == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView videoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleText == null) {
        break missingId;
      }

      // All nine lookups have succeeded; the root cast requires a ConstraintLayout.
      return new VideoTeachingsCellBinding((ConstraintLayout) rootView, barrier, payNowLayout,
          titleLayout, teachingsImage, spanView, discountText, payNowText, teachingsNameText,
          videoTitleText);
    }
    // For example, a layout lacking only tv_video_title reaches here after eight successful
    // lookups, with id set to R.id.tv_video_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
