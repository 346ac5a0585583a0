/*
 * Binds the tab_ladder_tab_land layout, a LinearLayout root with a tab-name label and a tab-number
 * label. inflate creates the view and passes it to bind, which finds both labels and throws a
 * NullPointerException naming the first absent id.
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

public final class LadderTabLandBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView txtTabName;

  @NonNull
  public final TextView txtTabNum;

  public LadderTabLandBinding2(@NonNull LinearLayout root, @NonNull TextView txtTabName,
      @NonNull TextView txtTabNum) {
    this.root = root;
    this.txtTabName = txtTabName;
    this.txtTabNum = txtTabNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LadderTabLandBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderTabLandBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout itself comes back; parent only
    // contributes layout params, and attaching through addView needs it non-null.
    View root = inflater.inflate(R.layout.tab_ladder_tab_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderTabLandBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // txt_tab_name is checked first, so when both labels are missing the message names only
      // txt_tab_name.
      id = R.id.txt_tab_name;
      TextView txtTabName = ViewBindings.findChildViewById(rootView, id);
      if (txtTabName == null) {
        break missingId;
      }

      id = R.id.txt_tab_num;
      TextView txtTabNum = ViewBindings.findChildViewById(rootView, id);
      if (txtTabNum == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; another root type throws ClassCastException
      // after both labels were found.
      return new LadderTabLandBinding2((LinearLayout) rootView, txtTabName, txtTabNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
