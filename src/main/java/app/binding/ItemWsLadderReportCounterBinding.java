/*
 * Typed holder for item_ws_ladder_report_counter: an ImageView and three TextViews under a
 * ConstraintLayout root. inflate produces the view tree and hands it to bind, which looks up
 * iv_panel, tv_card_info, tv_question_count and tv_result in that order. bind constructs the
 * binding only when all four are found; otherwise it throws naming the first id not found.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

public final class ItemWsLadderReportCounterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPanel;

  @NonNull
  public final TextView tvCardInfo;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvResult;

  public ItemWsLadderReportCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPanel, @NonNull TextView tvCardInfo, @NonNull TextView tvQuestionCount,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivPanel = ivPanel;
    this.tvCardInfo = tvCardInfo;
    this.tvQuestionCount = tvQuestionCount;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWsLadderReportCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWsLadderReportCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView below does so only on request; if attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_ws_ladder_report_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWsLadderReportCounterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.iv_panel;
      // If this id is bound to a view that is not an ImageView, this assignment fails with
      // ClassCastException, because findChildViewById takes its type from the target variable.
      ImageView ivPanel = ViewBindings.findChildViewById(rootView, id);
      if (ivPanel == null) {
        break missingId;
      }

      id = R.id.tv_card_info;
      TextView tvCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardInfo == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; the four children were already checked, so this is
      // the last point that can fail.
      return new ItemWsLadderReportCounterBinding((ConstraintLayout) rootView, ivPanel, tvCardInfo,
          tvQuestionCount, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
