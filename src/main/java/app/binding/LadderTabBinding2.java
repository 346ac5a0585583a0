/*
 * Binds the ladder tab layout into a holder: a LinearLayout root with a name TextView and a number
 * TextView. Both inflate overloads pass the inflated root to bind, which requires both children
 * and throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class LadderTabBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tabName;

  @NonNull
  public final TextView tabNum;

  public LadderTabBinding2(@NonNull LinearLayout rootView, @NonNull TextView tabName,
      @NonNull TextView tabNum) {
    this.rootView = rootView;
    this.tabName = tabName;
    this.tabNum = tabNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderTabBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the tab root must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderTabBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the tab's own root because attachToRoot is false; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.tab_ladder_tab, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderTabBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.txt_tab_name;
      TextView tabName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // tabName is checked first, so if both children are missing, only txt_tab_name is named in
      // the exception.
      id = R.id.txt_tab_num;
      TextView tabNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabNum == null) {
        break missingId;
      }

      // Both are TextViews; passing them in the wrong order would compile and bind the name to the
      // number field.
      return new LadderTabBinding2((LinearLayout) rootView, tabName, tabNum);
    }
    // id holds whichever of the two lookups failed; getResourceName expands it to package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
