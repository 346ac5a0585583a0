package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

/**
 * Views of item_ws_ladder_report_counter. All four ids are required, and the first missing one in
 * the order below is the one reported.
 */
public final class ItemWsLadderReportCounterBinding implements w7.b_2 {
  @d.o0_2
  public final ConstraintLayout rootView;

  @d.o0_2
  public final ImageView ivPanel;

  @d.o0_2
  public final TextView tvCardInfo;

  @d.o0_2
  public final TextView tvQuestionCount;

  @d.o0_2
  public final TextView tvResult;

  public ItemWsLadderReportCounterBinding(@d.o0_2 ConstraintLayout rootView,
      @d.o0_2 ImageView ivPanel, @d.o0_2 TextView tvCardInfo, @d.o0_2 TextView tvQuestionCount,
      @d.o0_2 TextView tvResult) {
    this.rootView = rootView;
    this.ivPanel = ivPanel;
    this.tvCardInfo = tvCardInfo;
    this.tvQuestionCount = tvQuestionCount;
    this.tvResult = tvResult;
  }

  @Override
  @d.o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @d.o0_2
  public static ItemWsLadderReportCounterBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static ItemWsLadderReportCounterBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching, when asked, happens afterwards
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ws_ladder_report_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static ItemWsLadderReportCounterBinding bind(@d.o0_2 View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.iv_panel;
      ImageView ivPanel = w7.c_2.a(rootView, id);
      if (ivPanel == null) {
        break missingId;
      }

      id = R.id.tv_card_info;
      TextView tvCardInfo = w7.c_2.a(rootView, id);
      if (tvCardInfo == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      TextView tvQuestionCount = w7.c_2.a(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = w7.c_2.a(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Every lookup has passed, so the remaining possible failure is the unchecked cast of the
      // root to ConstraintLayout.
      return new ItemWsLadderReportCounterBinding((ConstraintLayout) rootView, ivPanel, tvCardInfo,
          tvQuestionCount, tvResult);
    }
    // Turns the numeric id into its resource name so the message is readable: a missing tv_result
    // yields "Missing required view with ID: " followed by its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
