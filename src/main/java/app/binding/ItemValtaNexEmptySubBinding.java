/*
 * Binds the item_chinese_history_empty_sub layout, exposing an icon, a divider and four TextViews
 * next to the ConstraintLayout root. The ids used in bind come from two resource classes: most
 * from this module's R, while line and tv_title come from com.folioreader.R, so the layout must
 * carry those ids. The container field is not looked up at all; it is the root view itself, cast.
 * As in the other inflate paths, the first missing id aborts binding with a NullPointerException
 * naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ItemValtaNexEmptySubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView importanceLevelIcon;

  /**
   * Same object as rootView, since bind fills it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled from the id line in com.folioreader.R.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public ItemValtaNexEmptySubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView importanceLevelIcon, @NonNull ConstraintLayout container,
      @NonNull View divider, @NonNull TextView desc1, @NonNull TextView desc2, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.importanceLevelIcon = importanceLevelIcon;
    this.container = container;
    this.divider = divider;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValtaNexEmptySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValtaNexEmptySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chinese_history_empty_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValtaNexEmptySubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_importanceLevel;
      ImageView importanceLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (importanceLevelIcon == null) {
        break missingId;
      }

      // Casting here, before the remaining lookups, means a root that is not a ConstraintLayout
      // throws ClassCastException even when a later child id is also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Taken from com.folioreader.R, so the divider in the layout must use that id or the lookup
      // returns null and binding stops here.
      id = com.folioreader.R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Also from com.folioreader.R; the title view must carry this tv_title id.
      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and container receive the same root, so changing one reference's properties
      // affects both.
      return new ItemValtaNexEmptySubBinding((ConstraintLayout) rootView,
          importanceLevelIcon, container, divider, desc1, desc2, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
