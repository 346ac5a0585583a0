/*
 * Gives typed access to the share_long_photo_item layout, whose FrameLayout root holds five
 * required children: a DashedLineView, a RoundImageView, two TextViews and a plain View. inflate
 * builds the tree and passes it to bind. bind locates the children in a fixed sequence and stops
 * at the first absent one, reporting its resource name. Otherwise it returns a single immutable
 * binding holding all six references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.DashedLineView;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class LongPhotoItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final DashedLineView dashLine;

  @NonNull
  public final RoundImageView img;

  @NonNull
  public final TextView tvTimeLineDesc;

  @NonNull
  public final TextView tvTitleTime;

  @NonNull
  public final View viewCircle;

  public LongPhotoItemBinding(@NonNull FrameLayout root, @NonNull DashedLineView dashLine,
      @NonNull RoundImageView img, @NonNull TextView tvTimeLineDesc,
      @NonNull TextView tvTitleTime, @NonNull View viewCircle) {
    this.root = root;
    this.dashLine = dashLine;
    this.img = img;
    this.tvTimeLineDesc = tvTimeLineDesc;
    this.tvTitleTime = tvTitleTime;
    this.viewCircle = viewCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LongPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is withheld from the inflater so it returns the inflated FrameLayout, not
    // parent; addView then attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.share_long_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongPhotoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This id is camelCase while the later ones use underscores; the R.id name must match the
      // layout exactly, whatever the field is called.
      id = R.id.dashLine;
      DashedLineView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.img;
      // RoundImageView and DashedLineView are custom types, so a view under these ids of another
      // class throws ClassCastException on assignment instead of being reported missing.
      RoundImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_time_line_desc;
      TextView tvTimeLineDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLineDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      id = R.id.view_circle;
      // viewCircle is typed as plain View, so any view class under view_circle satisfies this
      // lookup; only its absence fails.
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout, after all
      // five children were already found.
      return new LongPhotoItemBinding((FrameLayout) rootView, dashLine, img, tvTimeLineDesc,
          tvTitleTime, viewCircle);
    }
    // Reached only by a break, so id names the first child that was missing, for example
    // view_circle when the four before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
