/*
 * Holds typed references to the root and twelve named child views of the cell_audio_speaker
 * layout, so callers do not repeat id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each child by id in a fixed order, then either builds the
 * holder or throws naming the first id it could not find. Every field is final and points into
 * that one tree, and getRoot returns its top view for attaching or handing back to an adapter or
 * fragment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;

public final class AudioSpeakerCellBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the given root to ConstraintLayout, so a layout whose
   * root is another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView bgCover;

  @NonNull
  public final ImageView ivMoreCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final SpanBehindTextLayout tvSpeakerSummary;

  @NonNull
  public final TextView tvSpeakerSummaryCover;

  @NonNull
  public final TextView tvSpeakerSummaryTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final View viewLine;

  /**
   * Stores the views as given and checks none of them. The NonNull marks are annotations only, so
   * a caller that uses this directly instead of bind must supply real views itself.
   */
  public AudioSpeakerCellBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView bgCover, @NonNull ImageView ivMoreCover,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvClose,
      @NonNull TextView tvContentTitle, @NonNull TextView tvMore,
      @NonNull SpanBehindTextLayout tvSpeakerSummary, @NonNull TextView tvSpeakerSummaryCover,
      @NonNull TextView tvSpeakerSummaryTitle, @NonNull TextView tvSubtitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bgCover = bgCover;
    this.ivMoreCover = ivMoreCover;
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
    this.tvContentTitle = tvContentTitle;
    this.tvMore = tvMore;
    this.tvSpeakerSummary = tvSpeakerSummary;
    this.tvSpeakerSummaryCover = tvSpeakerSummaryCover;
    this.tvSpeakerSummaryTitle = tvSpeakerSummaryTitle;
    this.tvSubtitle = tvSubtitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build the root's
   * layout params.
   */
  @NonNull
  public static AudioSpeakerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSpeakerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from the parent without adding the root to it. Attachment, when asked for, is done
    // separately below.
    View root = inflater.inflate(R.layout.cell_audio_speaker, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in declaration order, and the first missing one ends the search. Later
   * ids are never checked, and only that first one is named in the error.
   */
  @NonNull
  public static AudioSpeakerCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves the block with id holding the lookup that just failed. Success returns
    // from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bg_cover;
      ImageView bgCover = ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.iv_more_cover;
      ImageView ivMoreCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreCover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_speaker_summary;
      SpanBehindTextLayout tvSpeakerSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerSummary == null) {
        break missingId;
      }

      id = R.id.tv_speaker_summary_cover;
      TextView tvSpeakerSummaryCover = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerSummaryCover == null) {
        break missingId;
      }

      id = R.id.tv_speaker_summary_title;
      TextView tvSpeakerSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast comes only after every child is found. A root of the wrong type whose children
      // are all present therefore fails with ClassCastException, not the missing-view error.
      return new AudioSpeakerCellBinding((ConstraintLayout) rootView, barrier, bgCover, ivMoreCover,
          recyclerView, tvClose, tvContentTitle, tvMore, tvSpeakerSummary, tvSpeakerSummaryCover,
          tvSpeakerSummaryTitle, tvSubtitle, viewLine);
    }
    // getResourceName turns the integer id into the full package:type/entry name, so a missing
    // tv_close is reported by that name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
