/*
 * Binds a note list item: a ConstraintLayout root with a note text view and its title text view.
 * Callers inflate the item, or pass an inflated view to bind, which finds both text views and
 * wraps them with the root in one object. Lookup order is note first, then title, and the first
 * missing view ends binding with an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ItemLadderShareNoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteTitle;

  public ItemLadderShareNoteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNote,
      @NonNull TextView tvNoteTitle) {
    this.rootView = rootView;
    this.tvNote = tvNote;
    this.tvNoteTitle = tvNoteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLadderShareNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLadderShareNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; attachToParent decides whether the root is added
    // to the parent afterwards, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ladder_share_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLadderShareNoteBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the block.
    int id;
    // id tracks the lookup in progress; for example, if tv_note is found and tv_note_title is not,
    // id ends at R.id.tv_note_title.
    missingId: {
      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, R.id.tv_note);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, R.id.tv_note_title);
      if (tvNoteTitle == null) {
        break missingId;
      }

      // Both text views are non-null here; the cast needs a ConstraintLayout root.
      return new ItemLadderShareNoteBinding((ConstraintLayout) rootView, tvNote, tvNoteTitle);
    }
    // Turns the tracked ID into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
