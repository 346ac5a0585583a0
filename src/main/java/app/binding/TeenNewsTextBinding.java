/*
 * Binds a view layout with a PressEffectButton and a second plain view under a ConstraintLayout
 * root. inflate creates the view and hands it to bind, which looks up both children in order. bind
 * returns a binding holding both views or throws with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeenNewsTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PressEffectButton btnRecord;

  /**
   * Typed only as View, so any click or state handling goes through the base View API.
   */
  @NonNull
  public final View btnSkip;

  public TeenNewsTextBinding(@NonNull ConstraintLayout rootView,
                              @NonNull PressEffectButton btnRecord, @NonNull View btnSkip) {
    this.rootLayout = rootView;
    this.btnRecord = btnRecord;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TeenNewsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenNewsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; parent only supplies layout params. If
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.view_teen_news_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenNewsTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Both lookups set id before searching, so a break carries the missing id to the throw below.
    missingId:
    {
        id = R.id.btn_record;
        PressEffectButton btnRecord = ViewBindings.findChildViewById(rootView, id);
        if (btnRecord == null) {
          break missingId;
        }

        id = R.id.btn_skip;
        View btnSkip = ViewBindings.findChildViewById(rootView, id);
        if (btnSkip == null) {
          break missingId;
        }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new TeenNewsTextBinding((ConstraintLayout) rootView, btnRecord, btnSkip);
    }
    // If btn_record is found but btn_skip is missing, id holds R.id.btn_skip and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
