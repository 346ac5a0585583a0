/*
 * Binds a ConstraintLayout root that contains a guideline, a Lottie play animation, a shapeable
 * avatar, four image views, a LinearLayout, a RadarChartView and four text views. inflate creates
 * the tree detached and attaches it to the parent only when asked. bind then resolves all thirteen
 * children by id in declaration order. The first id not found ends the search and is reported by
 * resource name in a NullPointerException, so a returned binding always has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.RadarChartView;

public final class LadderReportHeaderRadarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper that only anchors positions and draws nothing, yet bind
   * still requires it to be present.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * Typed as LottieAnimationView rather than ImageView, so callers can use its animation controls
   * directly.
   */
  @NonNull
  public final LottieAnimationView iconPlayTts;

  /**
   * ShapeableImageView lets the avatar's corner shape be set through a shape appearance model.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivPanel;

  @NonNull
  public final ImageView ivRoof;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llTeacher;

  @NonNull
  public final RadarChartView radarChart;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherTitle;

  @NonNull
  public final TextView tvTitle;

  public LadderReportHeaderRadarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull LottieAnimationView iconPlayTts,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivPanel, @NonNull ImageView ivRoof,
      @NonNull ImageView ivTitle, @NonNull ImageView ivTop, @NonNull LinearLayout llTeacher,
      @NonNull RadarChartView radarChart, @NonNull TextView tvEvaluation,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTeacherTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.iconPlayTts = iconPlayTts;
    this.ivAvatar = ivAvatar;
    this.ivPanel = ivPanel;
    this.ivRoof = ivRoof;
    this.ivTitle = ivTitle;
    this.ivTop = ivTop;
    this.llTeacher = llTeacher;
    this.radarChart = radarChart;
    this.tvEvaluation = tvEvaluation;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTitle = tvTeacherTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderReportHeaderRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderReportHeaderRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach false gives the root layout params suited to
    // parent, and leaves the add to the check below. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_ws_ladder_report_header_with_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderReportHeaderRadarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup writes id before searching, so after a break id names exactly the view that
      // was not found. Of these thirteen lookups, the message reports only the earliest missing
      // one.
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.icon_play_tts;
      LottieAnimationView iconPlayTts = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayTts == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_panel;
      ImageView ivPanel = ViewBindings.findChildViewById(rootView, id);
      if (ivPanel == null) {
        break missingId;
      }

      id = R.id.iv_roof;
      ImageView ivRoof = ViewBindings.findChildViewById(rootView, id);
      if (ivRoof == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // iv_top, and tv_title further down, are read from a different R class than the other ids.
      // Matching is still by int value under rootView.
      id = com.folioreader.R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llTeacher == null) {
        break missingId;
      }

      // The generic lookup's result is cast to the declared type on assignment. If the view under
      // radar_chart is not a RadarChartView, this fails with a ClassCastException, not the
      // missing-id error.
      id = R.id.radar_chart;
      RadarChartView radarChart = ViewBindings.findChildViewById(rootView, id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_title;
      TextView tvTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTitle == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all thirteen views exist, and the root cast to ConstraintLayout
      // happens last.
      return new LadderReportHeaderRadarBinding((ConstraintLayout) rootView, guideLine,
          iconPlayTts, ivAvatar, ivPanel, ivRoof, ivTitle, ivTop, llTeacher, radarChart,
          tvEvaluation, tvTeacherName, tvTeacherTitle, tvTitle);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
