/*
 * Binds the item_paintingdetail_tag layout, a CardView root with one tag-name TextView child.
 * inflate produces the view, and bind looks up the single child and throws with its resource name
 * if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;

public final class PaintingTagBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvTagName;

  public PaintingTagBinding(@NonNull CardView root, @NonNull TextView tvTagName) {
    this.root = root;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static PaintingTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the card as the returned view; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_paintingdetail_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With only one lookup, the error path can only report tv_tag_name.
    missingId: {
      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // bind throws ClassCastException when it is given a view whose class is not CardView.
      return new PaintingTagBinding((CardView) rootView, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
