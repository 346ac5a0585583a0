/*
 * Binds the item_float_entrance_answer layout, exposing a ConstraintLayout root with one icon
 * ImageView and three TextViews for operation, subtitle and title. Both inflate overloads inflate
 * the layout and route its root through bind. bind looks up the four ids in a fixed order and
 * either builds the binding or throws, naming the id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.folioreader.R;

public final class ObroZoAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView operationText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  public ObroZoAnswerBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull TextView operationText, @NonNull TextView subTitleText,
      @NonNull TextView titleText) {
    this.root = root;
    this.icon = icon;
    this.operationText = operationText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ObroZoAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so layout_*
    // attributes on the layout's root are not turned into params until the caller adds the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObroZoAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R, written out in full because of the import.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_float_entrance_answer, parent,
        false);
    // The view is added only after inflating detached, so bind always receives the inflated root
    // itself. When asked to attach, inflate would instead return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObroZoAnswerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // iv_icon and tv_title come from com.folioreader.R, while tv_operation and tv_sub_title come
      // from com.brimemex.dls.marble.R. Each constant must match the id actually set in the layout, or
      // bind throws.
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_operation;
      TextView operationText = ViewBindings.findChildViewById(rootView, id);
      if (operationText == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_sub_title;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found, so a wrong
      // root type surfaces as ClassCastException, not as the missing-view exception.
      return new ObroZoAnswerBinding((ConstraintLayout) rootView, icon, operationText,
          subTitleText, titleText);
    }
    // getResourceName resolves id against the view's Resources, giving a package:type/entry name
    // for whichever of the two R classes the id came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
