/*
 * Binds the item_chinese_music_perid layout: a ConstraintLayout root holding a dot image, a round
 * head image, three text views and two line views. Both inflate methods end in bind, which looks
 * up the seven children in a fixed order. If any child is missing, bind stops at the first gap and
 * throws with that view's resource name, so no binding with a null field is ever built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ItemChinesePeriodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDot;

  /**
   * Typed as RoundImageView, so the lookup in bind requires that class or a subclass under this
   * id; a plain ImageView there throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  public ItemChinesePeriodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDot,
      @NonNull RoundImageView ivHead, @NonNull TextView tvDesc, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vLineBottom, @NonNull View vLineTop) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivHead = ivHead;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChinesePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChinesePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the item root, not the parent, is returned; attaching, when requested, is
    // done separately below.
    View root = inflater.inflate(R.layout.item_chinese_music_perid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChinesePeriodBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out of this block, so the constructor call inside is
    // reached only when all seven views exist.
    missingId: {
      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This id comes from another module's resource class; the layout's title view must use that
      // id, or binding fails here.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      // The two line views are plain View, so any view type with these ids is accepted.
      id = R.id.v_line_top;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException, not with the missing-view message.
      return new ItemChinesePeriodBinding((ConstraintLayout) rootView, ivDot, ivHead, tvDesc,
          tvTime, tvTitle, vLineBottom, vLineTop);
    }
    // Converts the id of the failed lookup into a name of the form package:id/entry, so the
    // exception text names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
