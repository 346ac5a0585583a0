/*
 * Wraps the fragment_board_rules layout in typed references to its root and four descendant views.
 * Both inflate overloads build the tree and hand its root to bind. bind looks up each child by id
 * in a fixed order and either returns a filled binding or throws, naming the first id it did not
 * find.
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
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoardRulesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final PressEffectButton btnOk;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView txt;

  public BoardRulesBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull PressEffectButton btnOk, @NonNull TextView line1, @NonNull TextView txt) {
    this.rootView = rootView;
    this.background = background;
    this.btnOk = btnOk;
    this.line1 = line1;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false gives the root the parent's layout
    // params; attaching happens next, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_board_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardRulesBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      PressEffectButton btnOk = (PressEffectButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // This id comes from another package's R class, so the layout must use that resource id for
      // the view to be found.
      id = com.lihang.R.id.line1;
      TextView line1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new BoardRulesBinding((ConstraintLayout) rootView, background, btnOk, line1, txt);
    }
    // Example: with background and btn_ok found but line1 absent, id still holds the line1 id,
    // which getResourceName turns into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
