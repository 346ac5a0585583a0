/*
 * Binds the item_monument_guide layout: a ConstraintLayout root holding a rounded icon image, a
 * view with the line id read as a TextView, and name, description and number texts. bind finds
 * those five children in order and throws with the resource name of the first one absent. Both
 * inflate overloads pass their inflated root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.folioreader.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MonumentGuideItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView iconImage;

  @NonNull
  public final TextView lineText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  /**
   * Stores the five children and the root without checking them; bind supplies values it has
   * already found.
   */
  public MonumentGuideItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView iconImage, @NonNull TextView lineText, @NonNull TextView descText,
      @NonNull TextView nameText, @NonNull TextView numberText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.lineText = lineText;
    this.descText = descText;
    this.nameText = nameText;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonumentGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonumentGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent, while
    // bind still receives the layout root itself.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_monument_guide, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonumentGuideItemBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      // iv_icon and line come from com.folioreader.R; the tv_ ids come from com.brimemex.dls.marble.R.
      id = R.id.iv_icon;
      RoundImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.line;
      // The view under the line id is assigned to a TextView. The layout must declare a TextView
      // or a subclass there, or the implicit cast throws ClassCastException.
      TextView lineText = ViewBindings.findChildViewById(rootView, id);
      if (lineText == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new MonumentGuideItemBinding((ConstraintLayout) rootView, iconImage, lineText, descText,
          nameText, numberText);
    }
    // For example, if iv_icon and line are found but tv_desc is not, id holds tv_desc and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
