/*
 * Binds the history_item_hot_topic2 layout, a LinearLayout root holding three LinearLayouts.
 * inflate creates the tree and delegates to bind, which resolves the three children in order and
 * throws naming the first absent id. The binding is built only when all three are found, so
 * callers can fill the containers without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class HistoryItemHotTopic2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout firstLine;

  @NonNull
  public final LinearLayout scrollGroup;

  @NonNull
  public final LinearLayout secondLine;

  public HistoryItemHotTopic2Binding(@NonNull LinearLayout root, @NonNull LinearLayout firstLine,
      @NonNull LinearLayout scrollGroup, @NonNull LinearLayout secondLine) {
    this.root = root;
    this.firstLine = firstLine;
    this.scrollGroup = scrollGroup;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryItemHotTopic2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemHotTopic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_item_hot_topic2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemHotTopic2Binding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run firstLine, scrollGroup, secondLine; if scrollGroup is missing, id holds its
      // value when the break jumps to the throw, so the message names scrollGroup and secondLine
      // is never checked.
      id = R.id.firstLine;
      LinearLayout firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.scrollGroup;
      LinearLayout scrollGroup = ViewBindings.findChildViewById(rootView, id);
      if (scrollGroup == null) {
        break missingId;
      }

      id = R.id.secondLine;
      LinearLayout secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be a LinearLayout or
      // a subclass.
      return new HistoryItemHotTopic2Binding((LinearLayout) rootView, firstLine, scrollGroup,
          secondLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
