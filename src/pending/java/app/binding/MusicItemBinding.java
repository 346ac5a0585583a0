package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d.o0_2;
import d.q0_2;
import com.bratelor.dls.marble.baseui.textRelated.AutofitStrokeTextView;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Holds the views of the item_music layout. bind looks each one up once, so callers can read the
 * fields instead of searching the tree again.
 */
public final class MusicItemBinding implements b_2 {
  @o0_2
  public final ConstraintLayout root;

  @o0_2
  public final ImageView playingFlag;

  @o0_2
  public final ImageView playStatus;

  @o0_2
  public final FrameLayout playStatusLayout;

  @o0_2
  public final TextView alias;

  @o0_2
  public final TextView artistAnd;

  @o0_2
  public final TextView audition;

  @o0_2
  public final TextView musicName;

  @o0_2
  public final AutofitStrokeTextView rank;

  /**
   * Stores the given views as they are, without checks. Only bind guarantees that every field was
   * actually found in the layout.
   */
  public MusicItemBinding(@o0_2 ConstraintLayout root, @o0_2 ImageView playingFlag,
      @o0_2 ImageView playStatus, @o0_2 FrameLayout playStatusLayout,
      @o0_2 TextView alias, @o0_2 TextView artistAnd, @o0_2 TextView audition,
      @o0_2 TextView musicName, @o0_2 AutofitStrokeTextView rank) {
    this.root = root;
    this.playingFlag = playingFlag;
    this.playStatus = playStatus;
    this.playStatusLayout = playStatusLayout;
    this.alias = alias;
    this.artistAnd = artistAnd;
    this.audition = audition;
    this.musicName = musicName;
    this.rank = rank;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @o0_2
  public static MusicItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, so the parent only supplies layout params for the root.
   * Attaching is done afterwards by hand. A null parent with attachToParent true fails in addView.
   */
  @o0_2
  public static MusicItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null result. That id's resource name becomes
   * the exception message, so only one missing view is reported per failure.
   */
  @o0_2
  public static MusicItemBinding bind(@o0_2 View rootView) {
    // The id of the first child view that is not found is reported below.
    int id;
    missingId: {
      id = R.id.iv_musicPlayingFlag;
      ImageView playingFlag = (ImageView) c_2.a(rootView, id);
      if (playingFlag == null) {
        break missingId;
      }

      id = R.id.iv_playStatus;
      ImageView playStatus = (ImageView) c_2.a(rootView, id);
      if (playStatus == null) {
        break missingId;
      }

      id = R.id.layout_playStatus;
      FrameLayout playStatusLayout = (FrameLayout) c_2.a(rootView, id);
      if (playStatusLayout == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView alias = (TextView) c_2.a(rootView, id);
      if (alias == null) {
        break missingId;
      }

      id = R.id.tv_artistAnd;
      TextView artistAnd = (TextView) c_2.a(rootView, id);
      if (artistAnd == null) {
        break missingId;
      }

      id = R.id.tv_audition;
      TextView audition = (TextView) c_2.a(rootView, id);
      if (audition == null) {
        break missingId;
      }

      id = R.id.tv_musicName;
      TextView musicName = (TextView) c_2.a(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AutofitStrokeTextView rank = (AutofitStrokeTextView) c_2.a(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found. A root that is not a
      // ConstraintLayout therefore surfaces as ClassCastException, not as the missing-view error.
      return new MusicItemBinding((ConstraintLayout) rootView, playingFlag, playStatus,
          playStatusLayout, alias, artistAnd, audition, musicName, rank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
