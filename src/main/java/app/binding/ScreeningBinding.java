/*
 * Binds a screening panel, a LinearLayout holding a tag flow layout with confirm and reset text
 * views. inflate builds the layout without attaching it and delegates to bind. bind locates the
 * tag flow layout, confirm and reset in that order and casts the root. It either returns the
 * binding or throws with the resource name of the first absent id.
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

import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.R;

public final class ScreeningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView reset;

  public ScreeningBinding(@NonNull LinearLayout root, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView confirm, @NonNull TextView reset) {
    this.root = root;
    this.tagFlowLayout = tagFlowLayout;
    this.confirm = confirm;
    this.reset = reset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScreeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. The view is attached below when requested, so
    // attachToParent true with a null parent throws.
    View view = inflater.inflate(R.layout.view_screening, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ScreeningBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.tagflowlayout_screening;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      // This is checked only after the tag flow layout was found. A missing confirm view, with
      // everything else present, reports txt_screening_confirm.
      id = R.id.txt_screening_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.txt_screening_reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, and the root must be a LinearLayout for the
      // cast.
      return new ScreeningBinding((LinearLayout) rootView, tagFlowLayout, confirm, reset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
