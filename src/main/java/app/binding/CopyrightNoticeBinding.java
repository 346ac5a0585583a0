/*
 * Binds the item_copyright_notice layout to a typed holder: inflate builds the view tree and
 * passes it to bind, which looks up the single required text view under the root. Callers either
 * inflate through this class or hand an already-inflated tree to bind, and both paths return the
 * same final fields.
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

public final class CopyrightNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView copyrightText;

  public CopyrightNoticeBinding(@NonNull ConstraintLayout root, @NonNull TextView copyrightText) {
    this.root = root;
    this.copyrightText = copyrightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CopyrightNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyrightNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still use it for the root's
    // layout parameters, while attaching is left to the explicit addView below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_copyright_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyrightNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv;
      TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightText == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new CopyrightNoticeBinding((ConstraintLayout) rootView, copyrightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
