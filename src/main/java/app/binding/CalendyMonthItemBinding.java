/*
 * Wraps the views of the R.layout.item_calendy_month layout in one object with a final field for
 * each view it needs. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds the RecyclerView and the date TextView under that root, casts the root to
 * LinearLayout and builds the holder. A missing child stops the process with an exception that
 * names that child's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class CalendyMonthItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView monthRecyclerView;

  @NonNull
  public final TextView dateText;

  /**
   * Stores the given views as they are, with no lookups or checks, so a caller using this
   * constructor directly must pass views from the matching tree.
   */
  public CalendyMonthItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView monthRecyclerView, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.monthRecyclerView = monthRecyclerView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendyMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendyMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params and is always told not to attach.
    // Attaching, if asked for, is done by addView afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_calendy_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendyMonthItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.rv_calendy_month;
      RecyclerView monthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (monthRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new CalendyMonthItemBinding((LinearLayout) rootView, monthRecyclerView, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
