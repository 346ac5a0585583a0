/*
 * Holds typed references to the two image views and the line view of
 * R.layout.layout_bigmap_buttongroup, whose root is a LinearLayout. The inflate overloads inflate
 * that layout and pass its root to bind. bind looks up each child by id and throws a
 * NullPointerException that names the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class BigmapButtonGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imgPart1;

  @NonNull
  public final ImageView imgPart2;

  @NonNull
  public final View line;

  public BigmapButtonGroupBinding(@NonNull LinearLayout root, @NonNull ImageView imgPart1,
      @NonNull ImageView imgPart2, @NonNull View line) {
    this.root = root;
    this.imgPart1 = imgPart1;
    this.imgPart2 = imgPart2;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BigmapButtonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigmapButtonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call keeps attach false so that it returns the layout root rather than parent.
    // When attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bigmap_buttongroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigmapButtonGroupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.img_part1;
      ImageView imgPart1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPart1 == null) {
        break missingId;
      }

      id = R.id.img_part2;
      ImageView imgPart2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPart2 == null) {
        break missingId;
      }

      // This id is read from the com.folioreader R class rather than this app's R, but it is
      // looked up and reported the same way as the other two.
      id = com.folioreader.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookups
      // have passed.
      return new BigmapButtonGroupBinding((LinearLayout) rootView, imgPart1, imgPart2, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
