/*
 * Binds an index-letter item: a ConstraintLayout root with a letter text view and a background
 * view behind it. inflate creates the item and bind resolves both children by ID, failing with the
 * missing ID's name if either is absent. The fields give callers direct access for setting the
 * letter and styling its background.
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

public final class ItemRentaFenIndexLetterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView txtLetter;

  @NonNull
  public final View viewLetterBack;

  public ItemRentaFenIndexLetterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtLetter, @NonNull View viewLetterBack) {
    this.rootView = rootView;
    this.txtLetter = txtLetter;
    this.viewLetterBack = viewLetterBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentaFenIndexLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentaFenIndexLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below is the only place the root joins the
    // parent; that call requires a non-null parent.
    View root = inflater.inflate(R.layout.item_knowledge_tree_index_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentaFenIndexLetterBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the block.
    int id;
    // Lookup order is txt_letter, then view_letterBack; id records whichever was tried last, so a
    // missing background reports R.id.view_letterBack.
    missingId: {
      id = R.id.txt_letter;
      TextView txtLetter = ViewBindings.findChildViewById(rootView, R.id.txt_letter);
      if (txtLetter == null) {
        break missingId;
      }

      id = R.id.view_letterBack;
      // Typed only as View, so any view class with this ID is accepted.
      View viewLetterBack = ViewBindings.findChildViewById(rootView, R.id.view_letterBack);
      if (viewLetterBack == null) {
        break missingId;
      }

      // Reached with both children present; the root must be a ConstraintLayout.
      return new ItemRentaFenIndexLetterBinding((ConstraintLayout) rootView, txtLetter,
          viewLetterBack);
    }
    // Converts the missing ID to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
