/*
 * Binds the two text views of a list empty-state layout whose root is a ConstraintLayout. inflate
 * creates the layout and forwards its root to bind, which looks up the txt and txt_redeem
 * children. It returns a binding only when both exist and otherwise throws, naming the missing ID.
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

public final class EmptyViewLadderTabLadderListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView redeemText;

  public EmptyViewLadderTabLadderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView text, @NonNull TextView redeemText) {
    this.rootView = rootView;
    this.text = text;
    this.redeemText = redeemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewLadderTabLadderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewLadderTabLadderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always gets the layout root. A true attachToParent then
    // adds the root to parent, which must not be null.
    View root = inflater.inflate(R.layout.empty_view_ladder_tab_ladder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewLadderTabLadderListBinding bind(@NonNull View rootView) {
    int id;
    // The txt lookup runs first, so when both views are missing the exception names txt, not
    // txt_redeem.
    missingId: {
      id = R.id.txt;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.txt_redeem;
      TextView redeemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redeemText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of another type fails here even after both
      // children were found.
      return new EmptyViewLadderTabLadderListBinding((ConstraintLayout) rootView, text,
          redeemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
