/*
 * Binds the cell_audiobook_end layout, a ConstraintLayout root with one required TextView,
 * tvEndLine. inflate creates the view tree, and bind looks up that single child by id. It throws
 * NullPointerException with the child's resource name when it is absent, and ClassCastException
 * when the root is not a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellAudiobookEndBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEndLine;

  public CellAudiobookEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEndLine) {
    this.rootView = rootView;
    this.tvEndLine = tvEndLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAudiobookEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAudiobookEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not parent; the explicit addView that follows
    // then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cell_audiobook_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAudiobookEndBinding bind(@NonNull View rootView) {
    // Leaves the block if the view is missing; its id is reported below.
    int id;
    missingId: {
      id = R.id.tv_end_line;
      TextView tvEndLine = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLine == null) {
        break missingId;
      }

      return new CellAudiobookEndBinding((ConstraintLayout) rootView, tvEndLine);
    }
    // Reached only through the break, so id is R.id.tv_end_line at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
