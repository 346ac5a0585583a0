/*
 * Binds a ConstraintLayout-rooted report layout and exposes its eight required child views,
 * including two buttons, two ComposeView hosts, a Lottie animation view and a MindMapView. inflate
 * builds the tree detached, attaches it only on request and passes it to bind. bind resolves the
 * eight ids one after another and builds the binding only when every lookup succeeds. On the first
 * miss it throws NullPointerException carrying that id's resource name, and later ids are never
 * checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.mindMap.MindMapView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsPracticeReportAiLadderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgMindMap;

  @NonNull
  public final AppCompatButton completeButton;

  @NonNull
  public final AppCompatButton redoButton;

  @NonNull
  public final ComposeView composeBg;

  @NonNull
  public final ComposeView composeShare;

  @NonNull
  public final LottieAnimationView laQuestionTts;

  @NonNull
  public final MindMapView mindMapView;

  @NonNull
  public final TextView title;

  public NewsPracticeReportAiLadderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgMindMap, @NonNull AppCompatButton completeButton,
      @NonNull AppCompatButton redoButton, @NonNull ComposeView composeBg,
      @NonNull ComposeView composeShare, @NonNull LottieAnimationView laQuestionTts,
      @NonNull MindMapView mindMapView, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgMindMap = bgMindMap;
    this.completeButton = completeButton;
    this.redoButton = redoButton;
    this.composeBg = composeBg;
    this.composeShare = composeShare;
    this.laQuestionTts = laQuestionTts;
    this.mindMapView = mindMapView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsPracticeReportAiLadderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsPracticeReportAiLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the return value the layout's own root, which bind casts to
    // ConstraintLayout; a true attachToParent needs a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_news_practice_report_ai_ladder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsPracticeReportAiLadderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.bg_mind_map;
      // findChildViewById matches descendants of the root, never the root view itself, and if an
      // id repeats it returns the first match in child order.
      View bgMindMap = ViewBindings.findChildViewById(rootView, id);
      if (bgMindMap == null) {
        break missingId;
      }

      // Field names differ from ids: btn_complete, btn_redo, la_question_tts and mind_map_view map
      // to completeButton, redoButton, laQuestionTts and mindMapView.
      id = R.id.btn_complete;
      AppCompatButton completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      AppCompatButton redoButton = ViewBindings.findChildViewById(rootView, id);
      if (redoButton == null) {
        break missingId;
      }

      id = R.id.compose_bg;
      ComposeView composeBg = ViewBindings.findChildViewById(rootView, id);
      if (composeBg == null) {
        break missingId;
      }

      id = R.id.compose_share;
      ComposeView composeShare = ViewBindings.findChildViewById(rootView, id);
      if (composeShare == null) {
        break missingId;
      }

      id = R.id.la_question_tts;
      LottieAnimationView laQuestionTts = ViewBindings.findChildViewById(rootView, id);
      if (laQuestionTts == null) {
        break missingId;
      }

      id = R.id.mind_map_view;
      MindMapView mindMapView = ViewBindings.findChildViewById(rootView, id);
      if (mindMapView == null) {
        break missingId;
      }

      // This id constant comes from com.folioreader.R, not from the layout's R class; the lookup
      // compares only the integer id, so it succeeds only if the layout carries a view with that
      // value.
      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; for example, if mind_map_view is
      // absent, control leaves the block at that check and the error names mind_map_view, with
      // tv_title left unchecked.
      return new NewsPracticeReportAiLadderBinding((ConstraintLayout) rootView, bgMindMap,
          completeButton, redoButton, composeBg, composeShare, laQuestionTts, mindMapView,
          title);
    }
    // getResourceName yields the full package:type/entry form, so the message also shows which
    // package's id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
