package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.folioreader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The imported R here is com.folioreader.R, so a bare R.id refers to that package. The layout
 * and most ids are therefore written with the full com.brimemex.dls.marble.R name.
 */
public final class ItemLadderExamListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCheckResult;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayExam;

  public ItemLadderExamListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ImageView ivIcon,
      @NonNull TextView tvCheckResult, @NonNull TextView tvExamTime, @NonNull TextView tvResult,
      @NonNull TextView tvTitle, @NonNull TextView tvTodayExam) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivIcon = ivIcon;
    this.tvCheckResult = tvCheckResult;
    this.tvExamTime = tvExamTime;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
    this.tvTodayExam = tvTodayExam;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLadderExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLadderExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R even though bare R in this file means
    // com.folioreader.R.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_ladder_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLadderExamListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    missingId: {
      // contentLayout is the root view itself, not a looked-up child, so contentLayout and
      // rootView are the same object. This cast runs before any lookup. A root that is not a
      // FrameLayout throws ClassCastException before any missing child is reported.
      FrameLayout contentLayout = (FrameLayout) rootView;
      // iv_icon and tv_title use the imported com.folioreader.R. The remaining ids use
      // com.brimemex.dls.marble.R, so moving an id between packages means changing its qualifier here.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_check_result;
      TextView tvCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckResult == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_exam_time;
      TextView tvExamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTime == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_today_exam;
      TextView tvTodayExam = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayExam == null) {
        break missingId;
      }

      // All seven references are non-null at this point; contentLayout is passed alongside
      // rootView and refers to the same view.
      return new ItemLadderExamListBinding((FrameLayout) rootView, contentLayout, ivIcon,
          tvCheckResult, tvExamTime, tvResult, tvTitle, tvTodayExam);
    }
    // id holds the first id whose lookup failed, and that name is what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
