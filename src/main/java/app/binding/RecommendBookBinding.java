/*
 * Binds a list item for a recommended book, made of a cover image, five TextViews and a gap view.
 * inflate creates the view tree and delegates to bind. bind looks up the seven children by id in a
 * fixed order and builds the object only when none is missing; otherwise it throws, naming the
 * first missing id. getRoot then returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 学习模块 推荐书目
 */
public final class RecommendBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoPlay;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View vGap;

  public RecommendBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCover, @NonNull TextView tvCount, @NonNull TextView tvGoPlay,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSummary, @NonNull TextView tvTitle,
      @NonNull View vGap) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCount = tvCount;
    this.tvGoPlay = tvGoPlay;
    this.tvSubtitle = tvSubtitle;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_recommend_book, parent, false);
    if (attachToParent) {
      // Manual attach after a detached inflation; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendBookBinding bind(@NonNull View rootView) {
    // Looks up each child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_go_play;
      TextView tvGoPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPlay == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Unlike the others, the title id is taken from com.folioreader.R.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // The ConstraintLayout cast is done only after every lookup, so a missing child is reported
      // before a wrong root type is.
      return new RecommendBookBinding((ConstraintLayout) rootView, ivCover, tvCount, tvGoPlay,
          tvSubtitle, tvSummary, tvTitle, vGap);
    }
    // id is the last id assigned before the break. With tv_summary absent, the message names
    // tv_summary even if tv_title and v_gap are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
