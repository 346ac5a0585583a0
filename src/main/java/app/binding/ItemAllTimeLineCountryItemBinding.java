/*
 * Binds one country entry of the all-timeline list: a FrameLayout root holding a dashed line, an
 * image inside its own frame with an image count label, and three text labels. inflate builds the
 * tree from item_all_time_line_country_item_2 and passes it to bind. bind checks the seven
 * children in a fixed order and either returns a binding with every field non-null or throws
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.DashedLineView;
import com.brimemex.dls.marble.R;

public final class ItemAllTimeLineCountryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final DashedLineView dashedLine;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imageCountText;

  @NonNull
  public final TextView timeLineDescText;

  @NonNull
  public final TextView timeLineTitleText;

  @NonNull
  public final TextView titleTimeText;

  /**
   * The four TextView parameters share a type, so swapping any two of them still compiles but
   * binds the wrong label to the field; keep this order in step with the call at the end of bind.
   */
  public ItemAllTimeLineCountryItemBinding(@NonNull FrameLayout root,
      @NonNull DashedLineView dashedLine, @NonNull FrameLayout imageLayout,
      @NonNull ImageView image, @NonNull TextView imageCountText,
      @NonNull TextView timeLineDescText, @NonNull TextView timeLineTitleText,
      @NonNull TextView titleTimeText) {
    this.root = root;
    this.dashedLine = dashedLine;
    this.imageLayout = imageLayout;
    this.image = image;
    this.imageCountText = imageCountText;
    this.timeLineDescText = timeLineDescText;
    this.timeLineTitleText = timeLineTitleText;
    this.titleTimeText = titleTimeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAllTimeLineCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllTimeLineCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the method gets back the item root rather than the parent.
    // Adding to the parent happens afterward, and only works with a non-null parent.
    View root = inflater.inflate(R.layout.item_all_time_line_country_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllTimeLineCountryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each found view lives in a local scoped to this labeled block; the constructor call at its
    // end is reached only when all seven were found.
    missingId: {
      id = R.id.dashLine;
      DashedLineView dashedLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine == null) {
        break missingId;
      }

      id = R.id.fl_img;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The frame and the image inside it are both searched from the root, not from each other.
      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_imgCount;
      TextView imageCountText = ViewBindings.findChildViewById(rootView, id);
      if (imageCountText == null) {
        break missingId;
      }

      id = R.id.tv_time_line_desc;
      TextView timeLineDescText = ViewBindings.findChildViewById(rootView, id);
      if (timeLineDescText == null) {
        break missingId;
      }

      id = R.id.tv_time_line_title;
      TextView timeLineTitleText = ViewBindings.findChildViewById(rootView, id);
      if (timeLineTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      TextView titleTimeText = ViewBindings.findChildViewById(rootView, id);
      if (titleTimeText == null) {
        break missingId;
      }

      return new ItemAllTimeLineCountryItemBinding((FrameLayout) rootView, dashedLine, imageLayout,
          image, imageCountText, timeLineDescText, timeLineTitleText, titleTimeText);
    }
    // Since dashLine is checked first, a root lacking every child reports dashLine and none of the
    // others.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
