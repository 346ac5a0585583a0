/*
 * Holds the views of the history_layout_chinese_music_right_load layout, whose LinearLayout root
 * holds an arrow ImageView and a tip TextView. inflate builds that tree and passes it to bind.
 * bind finds the arrow first and the tip second, and returns a holder only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class LanmeVexRightLoadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView tip;

  public LanmeVexRightLoadBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanmeVexRightLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanmeVexRightLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.history_layout_chinese_music_right_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanmeVexRightLoadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // If only the tip is absent, id already holds the tip's id when the block is left, so the
      // message names tv_tip and not iv_arrow.
      id = com.folioreader.R.id.tv_tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new LanmeVexRightLoadBinding((LinearLayout) rootView, arrow, tip);
    }
    // The numeric id is turned into its resource name, of the form package:type/entry, so the
    // message names the view. A missing arrow is reported before the tip is ever looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
