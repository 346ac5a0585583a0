/*
 * Binds a layout with a ConstraintLayout root holding a RoundImageView, an ImageView and three
 * text views. inflate builds the view tree and hands it to bind; bind looks up each child in turn
 * and builds the binding only when all five are found, otherwise it throws a NullPointerException
 * naming the first missing id.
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

/**
 * Mapping layout layout_circle_image_grid_one2 to layout_circle_image_grid_one2.xml
 */
public final class CircleImageGridOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final ImageView ivIconVideo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvType;

  public CircleImageGridOneBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout, @NonNull RoundImageView imageView,
      @NonNull ImageView ivIconVideo, @NonNull TextView tvDesc, @NonNull TextView tvDuration,
      @NonNull TextView tvType) {
    this.root = root;
    this.layout = layout;
    this.imageView = imageView;
    this.ivIconVideo = ivIconVideo;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CircleImageGridOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleImageGridOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching later instead of inside inflate keeps the returned view the layout root;
    // attachToParent set with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_circle_image_grid_one2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleImageGridOneBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block and reports the id that was missing.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before any child lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      // id always holds the id being searched, so after a break it names the absent view; lookups
      // run in field order, so with several views missing only the first is reported.
      id = R.id.imageView;
      RoundImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_icon_video;
      ImageView ivIconVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVideo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new CircleImageGridOneBinding((ConstraintLayout) rootView, layout, imageView,
          ivIconVideo, tvDesc, tvDuration, tvType);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
