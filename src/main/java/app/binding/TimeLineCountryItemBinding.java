/*
 * Binds the views of one timeline entry: a dashed line, a framed image with a count text, and
 * title, description and time texts. inflate builds the entry from its layout and passes the new
 * root to bind, which finds each child once by id and keeps it in a final field. The root and
 * flImg are both FrameLayouts, and getRoot returns the outer one. bind throws on the first child
 * it cannot find, so a returned binding has all seven views.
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

public final class TimeLineCountryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DashedLineView dashLine;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvImgCount;

  @NonNull
  public final TextView tvTimeLineDesc;

  @NonNull
  public final TextView tvTimeLineTitle;

  @NonNull
  public final TextView tvTitleTime;

  /**
   * Parameters follow the order bind finds views in, which also matches field order, so a direct
   * caller must pass the seven children in this sequence, none null.
   */
  public TimeLineCountryItemBinding(@NonNull FrameLayout rootView,
      @NonNull DashedLineView dashLine, @NonNull FrameLayout flImg, @NonNull ImageView img,
      @NonNull TextView tvImgCount, @NonNull TextView tvTimeLineDesc,
      @NonNull TextView tvTimeLineTitle, @NonNull TextView tvTitleTime) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.flImg = flImg;
    this.img = img;
    this.tvImgCount = tvImgCount;
    this.tvTimeLineDesc = tvTimeLineDesc;
    this.tvTimeLineTitle = tvTimeLineTitle;
    this.tvTitleTime = tvTitleTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLineCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the entry is inflated detached and receives no layout params generated by a
    // parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLineCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the entry's root FrameLayout, which bind needs; if
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_all_time_line_country_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLineCountryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Checks run in field order and stop at the first gap: with tv_imgCount and tv_title_time both
    // missing, the message names tv_imgCount and the later views are not searched.
    missingId: {
      id = R.id.dashLine;
      DashedLineView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.fl_img;
      // flImg and img are looked up separately under different ids, so each must exist under the
      // root whether or not one sits inside the other.
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_imgCount;
      TextView tvImgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImgCount == null) {
        break missingId;
      }

      id = R.id.tv_time_line_desc;
      TextView tvTimeLineDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLineDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_line_title;
      TextView tvTimeLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLineTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; another root type throws
      // ClassCastException even when all children were found.
      return new TimeLineCountryItemBinding((FrameLayout) rootView, dashLine, flImg, img,
          tvImgCount, tvTimeLineDesc, tvTimeLineTitle, tvTitleTime);
    }
    // getResourceName converts the failed id into a package:type/name string for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
