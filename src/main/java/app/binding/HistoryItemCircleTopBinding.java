/*
 * Binds a layout whose ConstraintLayout root holds two TextViews, and exposes them as final
 * fields. Callers can inflate the layout through either inflate overload, both of which end in
 * bind, or pass an already inflated view straight to bind. bind throws an exception naming the
 * first id it cannot find, so a binding object is created only when both views were located.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.folioreader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * In this file the imported R is com.folioreader.R, so tvTitle's id comes from it. The layout and
 * tvTop's id are qualified with com.brimemex.dls.marble.R instead.
 */
public final class HistoryItemCircleTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  public HistoryItemCircleTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemCircleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemCircleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens in the next step instead, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.history_item_circle_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemCircleTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new HistoryItemCircleTopBinding((ConstraintLayout) rootView, tvTitle, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
