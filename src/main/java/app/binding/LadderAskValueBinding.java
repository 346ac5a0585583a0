/*
 * Binds a layout with a LinearLayout root holding four text views. inflate builds the tree and
 * passes it to bind; bind finds the four children in field order and returns the binding only when
 * all exist, otherwise it throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Mapping layout get_ladder_ask_value to get_ladder_ask_value.xml
 */
public final class LadderAskValueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Refers to the same LinearLayout as root; bind takes it from the root view itself, not through
   * an id lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvAskValueText;

  @NonNull
  public final TextView tvAskValueUsed;

  @NonNull
  public final TextView tvMyAskValue;

  @NonNull
  public final TextView tvReceive;

  public LadderAskValueBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull TextView tvAskValueText, @NonNull TextView tvAskValueUsed,
      @NonNull TextView tvMyAskValue, @NonNull TextView tvReceive) {
    this.root = root;
    this.layout = layout;
    this.tvAskValueText = tvAskValueText;
    this.tvAskValueUsed = tvAskValueUsed;
    this.tvMyAskValue = tvMyAskValue;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LadderAskValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderAskValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the call returns the layout root rather than parent; parent must be
    // non-null if attachToParent is true, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.get_ladder_ask_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderAskValueBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block and reports the id that was missing.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
      // before any child is looked up.
      LinearLayout layout = (LinearLayout) rootView;
      id = R.id.tv_ask_value_text;
      TextView tvAskValueText = ViewBindings.findChildViewById(rootView, id);
      if (tvAskValueText == null) {
        break missingId;
      }

      id = R.id.tv_ask_value_used;
      TextView tvAskValueUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvAskValueUsed == null) {
        break missingId;
      }

      id = R.id.tv_my_ask_value;
      TextView tvMyAskValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAskValue == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      return new LadderAskValueBinding((LinearLayout) rootView, layout, tvAskValueText,
          tvAskValueUsed, tvMyAskValue, tvReceive);
    }
    // id still holds the last lookup attempted, which is the one that returned null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
