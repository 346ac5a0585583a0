/*
 * Gives typed access to the chart marker window layout: a LinearLayout root holding a person count
 * text and a time text. Callers either inflate the layout through one of the two inflate
 * overloads, which end in bind, or pass an already inflated view straight to bind. bind resolves
 * both children by id and builds the binding, and a missing child aborts with a
 * NullPointerException naming its resource.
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

public final class ChartMarkerWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView personNumText;

  @NonNull
  public final TextView timeText;

  public ChartMarkerWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView personNumText, @NonNull TextView timeText) {
    this.root = rootView;
    this.personNumText = personNumText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChartMarkerWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartMarkerWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here and is done with addView below, so the parent, when given, only
    // shapes the root's layout params during inflation.
    View root = inflater.inflate(R.layout.layout_chart_markerwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartMarkerWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.tv_personNum;
      TextView personNumText = ViewBindings.findChildViewById(rootView, id);
      if (personNumText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ChartMarkerWindowBinding((LinearLayout) rootView, personNumText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
