/*
 * Binds item_ladder_exam_result_learn_duration, a ConstraintLayout root with a
 * LadderLearnDurationPanel, two TextViews and a plain divider View, to named final fields.
 * Inflation goes through inflate, which always ends in bind, and bind can also be handed a root
 * inflated elsewhere. Children are looked up in declaration order, and the first one not found
 * aborts construction with a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.question.result.ladder.widget.LadderLearnDurationPanel;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderLearnDurationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LadderLearnDurationPanel ladderLearnDurationPanel;

  @NonNull
  public final TextView tvLadderLearnShare;

  @NonNull
  public final TextView tvTitleAchievement;

  @NonNull
  public final View viewLine;

  public LadderLearnDurationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LadderLearnDurationPanel ladderLearnDurationPanel,
      @NonNull TextView tvLadderLearnShare, @NonNull TextView tvTitleAchievement,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ladderLearnDurationPanel = ladderLearnDurationPanel;
    this.tvLadderLearnShare = tvLadderLearnShare;
    this.tvTitleAchievement = tvTitleAchievement;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderLearnDurationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderLearnDurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent, if given, only shapes LayoutParams; the addView
    // below attaches when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ladder_exam_result_learn_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderLearnDurationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ladder_learn_duration_panel;
      LadderLearnDurationPanel ladderLearnDurationPanel = ViewBindings.findChildViewById(rootView, id);
      if (ladderLearnDurationPanel == null) {
        break missingId;
      }

      id = R.id.tv_ladder_learn_share;
      TextView tvLadderLearnShare = ViewBindings.findChildViewById(rootView, id);
      if (tvLadderLearnShare == null) {
        break missingId;
      }

      id = R.id.tv_title_achievement;
      TextView tvTitleAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAchievement == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as plain View, so any view class carrying the view_line id satisfies
      // this lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind receives a view that is not a
      // ConstraintLayout, even if all four children were found.
      return new LadderLearnDurationItemBinding((ConstraintLayout) rootView,
          ladderLearnDurationPanel, tvLadderLearnShare, tvTitleAchievement, viewLine);
    }
    // Reached only through a break; each step assigns id before searching, so id names the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
