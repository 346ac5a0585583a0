/*
 * Wraps the item_teen_ladder_wrong_book_filter_subject layout, a ConstraintLayout root with a
 * single TextView child. inflate creates the tree, and bind fetches the text view by ID, returning
 * the binding or throwing if the view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file R.layout.item_teen_ladder_wrong_book_filter_subject.
 */
public final class ItemDorbeLorWrongBookFilterSubjectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txt;

  public ItemDorbeLorWrongBookFilterSubjectBinding(@NonNull ConstraintLayout root,
      @NonNull TextView txt) {
    this.root = root;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDorbeLorWrongBookFilterSubjectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDorbeLorWrongBookFilterSubjectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root, which bind requires; attaching
    // afterwards throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.item_teen_ladder_wrong_book_filter_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDorbeLorWrongBookFilterSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block routes the missing case to the shared throw,
    // where id is txt.
    missingId: {
      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a ConstraintLayout.
      return new ItemDorbeLorWrongBookFilterSubjectBinding((ConstraintLayout) rootView, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
