/*
 * Binds the tab_ws_homework layout to its LinearLayout root plus one ImageView and one TextView;
 * inflate defers to bind, which throws a NullPointerException naming whichever of the two ids it
 * cannot find first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.R;

public final class HomeworkTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public HomeworkTabBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeworkTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R, while the ids in bind come from com.lihang.R.
    // Lookups succeed only while those id values match the ids used in this layout.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.tab_ws_homework, parent, false);
    // With attachToParent true the inflated root is added through parent.addView, so parent must
    // not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkTabBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // The icon id is checked before text, so if both are absent the message names icon; the name
    // is resolved through the root view's Resources after the block is left.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root that is not a LinearLayout gives
      // ClassCastException.
      return new HomeworkTabBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
