/*
 * Keeps typed references to six views of one item layout rooted at a ConstraintLayout: two
 * LinearLayouts and four TextViews. The inflate overloads create the tree and pass its root to
 * bind, which looks the views up in field order and builds the binding only when all six exist,
 * otherwise throwing with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WsLadderHomeworkHistoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAction;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Four parameters in a row are TextViews, so reordering them compiles but binds the wrong views.
   */
  public WsLadderHomeworkHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAction, @NonNull LinearLayout llLabel, @NonNull TextView tvAction,
      @NonNull TextView tvLevel, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.llLabel = llLabel;
    this.tvAction = tvAction;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated without a parent, the root has no container layout params until the caller attaches
   * it.
   */
  @NonNull
  public static WsLadderHomeworkHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsLadderHomeworkHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ws_ladder_homework_history, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsLadderHomeworkHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // If btn_action and tv_type are both absent, only btn_action is reported because it is
      // checked first.
      id = R.id.btn_action;
      LinearLayout btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // Read from another constant set than the other ids; only its int value matters to the
      // lookup.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a non-ConstraintLayout root throws
      // ClassCastException only once every child was found.
      return new WsLadderHomeworkHistoryItemBinding((ConstraintLayout) rootView, btnAction, llLabel,
          tvAction, tvLevel, tvTitle, tvType);
    }
    // getResourceName throws Resources.NotFoundException itself if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
