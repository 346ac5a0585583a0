/*
 * Gives typed access to the views of the fragment_news_practice_report layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind resolves
 * each required child by id, stops at the first absent one with a NullPointerException naming it,
 * and otherwise hands all views to the constructor. Unlike the other lookups, the title uses an id
 * from another library's resource class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.mindMap.MindMapView;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewsPracticeReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it by casting the view it was given, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View bgImg;

  @NonNull
  public final View bgTitleLeft;

  @NonNull
  public final View bgTitleRight;

  @NonNull
  public final View bgTop;

  @NonNull
  public final PressEffectButton btnRedo;

  @NonNull
  public final PressEffectButton btnSaveShare;

  @NonNull
  public final FrameLayout flButtonRight;

  @NonNull
  public final LottieAnimationView laQuestionTts;

  @NonNull
  public final MindMapView mindMapView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns every argument unchecked; bind is the caller that guarantees each is non-null.
   */
  public FragmentNewsPracticeReportBinding(@NonNull ConstraintLayout root, @NonNull View bgImg,
      @NonNull View bgTitleLeft, @NonNull View bgTitleRight, @NonNull View bgTop,
      @NonNull PressEffectButton btnRedo, @NonNull PressEffectButton btnSaveShare,
      @NonNull FrameLayout flButtonRight, @NonNull LottieAnimationView laQuestionTts,
      @NonNull MindMapView mindMapView, @NonNull TextView tvTitle) {
    this.root = root;
    this.bgImg = bgImg;
    this.bgTitleLeft = bgTitleLeft;
    this.bgTitleRight = bgTitleRight;
    this.bgTop = bgTop;
    this.btnRedo = btnRedo;
    this.btnSaveShare = btnSaveShare;
    this.flButtonRight = flButtonRight;
    this.laQuestionTts = laQuestionTts;
    this.mindMapView = mindMapView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNewsPracticeReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater cannot derive layout params from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsPracticeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself; when requested, the
    // view is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_news_practice_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsPracticeReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the lookup that failed, which the code after the block turns into a
    // name.
    missingId: {
      id = R.id.bg_img;
      // The declared type decides the generic cast, so bgImg accepts any View while btnRedo below
      // requires a PressEffectButton under its id.
      View bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bg_title_left;
      View bgTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgTitleLeft == null) {
        break missingId;
      }

      id = R.id.bg_title_right;
      View bgTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (bgTitleRight == null) {
        break missingId;
      }

      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      PressEffectButton btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btn_save_share;
      PressEffectButton btnSaveShare = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveShare == null) {
        break missingId;
      }

      id = R.id.fl_button_right;
      FrameLayout flButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (flButtonRight == null) {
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

      // This id comes from the com.folioreader R class, not from this app's R.id. The lookup
      // succeeds only if the layout's title view carries that same id.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the root cast here is the only step that can
      // still fail.
      return new FragmentNewsPracticeReportBinding((ConstraintLayout) rootView, bgImg, bgTitleLeft,
          bgTitleRight, bgTop, btnRedo, btnSaveShare, flButtonRight, laQuestionTts, mindMapView,
          tvTitle);
    }
    // Example: if btn_redo is absent, id still holds R.id.btn_redo and the message ends with
    // id/btn_redo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
