/*
 * Binds item_painting_billboard, a CardView with a painting image, a description text and a name
 * text. Both inflate overloads end in bind, which checks the three ids in order and throws with
 * the first missing view's resource name instead of returning a binding with null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaintingBillboardBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView paintingImage;

  @NonNull
  public final TextView paintingDesc;

  @NonNull
  public final TextView paintingName;

  public PaintingBillboardBinding(@NonNull CardView root, @NonNull ImageView paintingImage,
      @NonNull TextView paintingDesc, @NonNull TextView paintingName) {
    this.root = root;
    this.paintingImage = paintingImage;
    this.paintingDesc = paintingDesc;
    this.paintingName = paintingName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static PaintingBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_painting_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingBillboardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor call, and id at that point still
    // holds the lookup that failed. For example, it holds R.id.tv_paintingName when the first two
    // views exist but the name text does not.
    missingId: {
      id = R.id.iv_painting;
      ImageView paintingImage = ViewBindings.findChildViewById(rootView, id);
      if (paintingImage == null) {
        break missingId;
      }

      id = R.id.tv_paintingDesc;
      TextView paintingDesc = ViewBindings.findChildViewById(rootView, id);
      if (paintingDesc == null) {
        break missingId;
      }

      id = R.id.tv_paintingName;
      TextView paintingName = ViewBindings.findChildViewById(rootView, id);
      if (paintingName == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new PaintingBillboardBinding((CardView) rootView, paintingImage, paintingDesc,
          paintingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
