/*
 * Binds one list item of a timeline-style layout with a FrameLayout root: a dashed line, an image,
 * three text views and a point view. inflate creates the item and delegates to bind. bind resolves
 * six child IDs in a fixed order and fails fast on the first one that is missing. The binding only
 * holds references to views owned by the inflated tree, so it lives as long as that tree is in
 * use.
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

import com.bratelor.dls.marble.baseui.view.DashedLineView;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CharacterItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final DashedLineView dashLine;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvTimeLine;

  @NonNull
  public final TextView tvTimeLineDesc;

  @NonNull
  public final TextView tvTitleTime;

  @NonNull
  public final View vPoint;

  public CharacterItemBinding(@NonNull FrameLayout root, @NonNull DashedLineView dashLine,
      @NonNull ImageView img, @NonNull TextView tvTimeLine, @NonNull TextView tvTimeLineDesc,
      @NonNull TextView tvTitleTime, @NonNull View vPoint) {
    this.root = root;
    this.dashLine = dashLine;
    this.img = img;
    this.tvTimeLine = tvTimeLine;
    this.tvTimeLineDesc = tvTimeLineDesc;
    this.tvTitleTime = tvTitleTime;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CharacterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the row. A RecyclerView adapter usually
    // calls the three-argument form with its parent and false so that the RecyclerView attaches
    // the row itself.
    View root = inflater.inflate(R.layout.item_all_character_item_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.dashLine;
      // Lookups go in field order: dashLine, img, tv_time_line, tv_time_line_desc, tv_title_time,
      // v_point. For example, if both img and v_point are absent, the message names only img.
      DashedLineView dashLine = (DashedLineView) ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_time_line;
      TextView tvTimeLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLine == null) {
        break missingId;
      }

      id = R.id.tv_time_line_desc;
      TextView tvTimeLineDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLineDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      TextView tvTitleTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      id = R.id.v_point;
      // No cast is made because the field is a plain View, so any view type carrying this ID is
      // accepted.
      View vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      // The root is cast rather than looked up by ID, so the layout's top element must be a
      // FrameLayout.
      return new CharacterItemBinding((FrameLayout) rootView, dashLine, img, tvTimeLine,
          tvTimeLineDesc, tvTitleTime, vPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
