/*
 * Binds a ConstraintLayout-rooted layout holding an ImageView, a RoundImageView and two TextViews.
 * Either inflate overload ends in bind, which checks the four children in order and throws a
 * NullPointerException naming the first absent id. One id is read from com.folioreader.R rather
 * than this package's R, so that id has to match the view in the inflated layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryItemLeftTextRightImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivIconVideo;

  @NonNull
  public final RoundImageView rivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  public HistoryItemLeftTextRightImageBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivIconVideo, @NonNull RoundImageView rivCover, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.ivIconVideo = ivIconVideo;
    this.rivCover = rivCover;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryItemLeftTextRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemLeftTextRightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters, and attachToParent
    // true requires parent to be non-null for the addView call.
    View root = inflater.inflate(R.layout.history_item_left_text_right_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemLeftTextRightImageBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, which is what the exception after the block
    // reports.
    missingId: {
      id = R.id.iv_icon_video;
      ImageView ivIconVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVideo == null) {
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

      // This id comes from com.folioreader.R; if the layout's title view is declared under another
      // id, the lookup returns null and bind throws.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HistoryItemLeftTextRightImageBinding((ConstraintLayout) rootView, ivIconVideo,
          rivCover, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
