/*
 * Binds a music list item: a ConstraintLayout root holding two image views, a frame layout, four
 * text views and an AutofitStrokeTextView. inflate builds the item layout and passes its root to
 * bind, which fetches the eight children one by one in a fixed order. The result is all or
 * nothing: either every field is set, or a NullPointerException names the first id that could not
 * be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.textRelated.AutofitStrokeTextView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MusicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView playingFlag;

  @NonNull
  public final ImageView playStatus;

  @NonNull
  public final FrameLayout playStatusLayout;

  @NonNull
  public final TextView alias;

  @NonNull
  public final TextView artistAnd;

  @NonNull
  public final TextView audition;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final AutofitStrokeTextView rank;

  public MusicItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView playingFlag,
      @NonNull ImageView playStatus, @NonNull FrameLayout playStatusLayout,
      @NonNull TextView alias, @NonNull TextView artistAnd, @NonNull TextView audition,
      @NonNull TextView musicName, @NonNull AutofitStrokeTextView rank) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the root's layout parameters are not built from any container. Use the
   * three-argument overload when the item will sit inside one.
   */
  @NonNull
  public static MusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added below, after
    // inflation, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemBinding bind(@NonNull View rootView) {
    // The id of the first child view that is not found is reported below.
    int id;
    // id is written before each lookup, so when a break leaves the block it still holds the id
    // that failed. For example, a layout missing only tv_audition gets past the first five
    // lookups, and the exception names tv_audition.
    missingId: {
      id = R.id.iv_musicPlayingFlag;
      ImageView playingFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playingFlag == null) {
        break missingId;
      }

      id = R.id.iv_playStatus;
      ImageView playStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playStatus == null) {
        break missingId;
      }

      id = R.id.layout_playStatus;
      FrameLayout playStatusLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playStatusLayout == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView alias = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alias == null) {
        break missingId;
      }

      id = R.id.tv_artistAnd;
      TextView artistAnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artistAnd == null) {
        break missingId;
      }

      id = R.id.tv_audition;
      TextView audition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audition == null) {
        break missingId;
      }

      id = R.id.tv_musicName;
      TextView musicName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      // The cast happens before the null check, so a view of another type with this id raises a
      // ClassCastException rather than the missing-view error.
      AutofitStrokeTextView rank = (AutofitStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // The cast root and the eight children are passed in the same order they were looked up.
      // Adding a view means adding a lookup, a field and a constructor parameter together.
      return new MusicItemBinding((ConstraintLayout) rootView, playingFlag, playStatus,
          playStatusLayout, alias, artistAnd, audition, musicName, rank);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
