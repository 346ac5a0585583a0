/*
 * Binds layout_float_answer, whose root must be a ConstraintLayout, to a holder with two
 * ImageViews and a TextView. inflate creates the views and delegates to bind. bind checks
 * iv_board, iv_close and tv_timer in that order. The first absent one stops the search and becomes
 * the subject of a NullPointerException, so later ids are not checked.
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

import com.brimemex.dls.marble.R;

public final class FloatAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBoard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTimer;

  public FloatAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBoard,
      @NonNull ImageView ivClose, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivBoard = ivBoard;
    this.ivClose = ivClose;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_float_answer, parent, false);
    // If attachToParent is true and parent is null, the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatAnswerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still holds the first child that
      // was not found.
      id = R.id.iv_board;
      ImageView ivBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivBoard == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      // Example: if iv_board and iv_close exist but tv_timer does not, the block breaks here and
      // the thrown message names tv_timer.
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The constructor only stores the found references. The root cast happens here, after all
      // three lookups, so a wrong root type surfaces as a ClassCastException only when no child is
      // missing.
      return new FloatAnswerBinding((ConstraintLayout) rootView, ivBoard, ivClose, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
