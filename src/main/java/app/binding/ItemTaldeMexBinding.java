/*
 * Binds a row layout, inflated from item_science_history, with a ConstraintLayout root holding a
 * RoundImageView icon, a FlexboxLayout time area, four text views and a plain View. The
 * unqualified R here is com.folioreader.R, so iv_icon and tv_title resolve through it, while the
 * other ids are written out with com.brimemex.dls.marble.R. bind must find all seven children
 * under those exact ids, or it throws NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.folioreader.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTaldeMexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final FlexboxLayout layoutTime;

  @NonNull
  public final TextView tvAreas;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View, so any view class is accepted under v_line.
   */
  @NonNull
  public final View vLine;

  public ItemTaldeMexBinding(@NonNull ConstraintLayout root,
      @NonNull RoundImageView ivIcon, @NonNull FlexboxLayout layoutTime, @NonNull TextView tvAreas,
      @NonNull TextView tvDesc, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.layoutTime = layoutTime;
    this.tvAreas = tvAreas;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaldeMexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaldeMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from com.brimemex.dls.marble.R. In this file the unqualified R means
    // com.folioreader.R.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_science_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaldeMexBinding bind(@NonNull View rootView) {
    int id;
    // Lookups alternate between the two R classes. For example, if layout_time is absent, iv_icon
    // is found through com.folioreader.R, id then holds com.brimemex.dls.marble.R.id.layout_time,
    // and the message carries that resource's name.
    missingId: {
      id = R.id.iv_icon;
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.layout_time;
      FlexboxLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_areas;
      TextView tvAreas = ViewBindings.findChildViewById(rootView, id);
      if (tvAreas == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Like iv_icon, resolved through the unqualified com.folioreader.R.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Seven views were found; the cast of the root to ConstraintLayout is the last check and
      // throws ClassCastException for any other root type.
      return new ItemTaldeMexBinding((ConstraintLayout) rootView, ivIcon, layoutTime, tvAreas,
          tvDesc, tvTime, tvTitle, vLine);
    }
    // The name comes from the root view's Resources, looked up by the numeric id held at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
