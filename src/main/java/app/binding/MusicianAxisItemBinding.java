/*
 * Binds item_chinese_musicians_axis, a LinearLayout root with a FrameLayout and two TextViews.
 * bind finds layoutPeriodName, separateView and txtPeriodName in that order. It stores the root
 * both as rootView and as rootView2. The first missing child ends binding with a
 * NullPointerException that names its ID.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MusicianAxisItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutPeriodName;

  /**
   * Always the same object as rootView. bind fills it by casting the root, not by looking up a
   * child.
   */
  @NonNull
  public final LinearLayout rootView2;

  @NonNull
  public final TextView separateView;

  @NonNull
  public final TextView txtPeriodName;

  public MusicianAxisItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutPeriodName, @NonNull LinearLayout rootView2,
      @NonNull TextView separateView, @NonNull TextView txtPeriodName) {
    this.rootView = rootView;
    this.layoutPeriodName = layoutPeriodName;
    this.rootView2 = rootView2;
    this.separateView = separateView;
    this.txtPeriodName = txtPeriodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicianAxisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicianAxisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself. A given parent still provides its
    // layout parameters.
    View root = inflater.inflate(R.layout.item_chinese_musicians_axis, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicianAxisItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.layout_periodName;
      FrameLayout layoutPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriodName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException. This happens after
      // layoutPeriodName was found and before the TextViews are looked up.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.separateView;
      TextView separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      id = R.id.txt_periodName;
      TextView txtPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodName == null) {
        break missingId;
      }

      return new MusicianAxisItemBinding((LinearLayout) rootView, layoutPeriodName, rootView2,
          separateView, txtPeriodName);
    }
    // id is the last ID assigned before the break, so the message names the child that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
