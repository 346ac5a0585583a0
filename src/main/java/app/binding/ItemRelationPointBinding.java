/*
 * Binds item_relation_point, a FrameLayout holding a RoundImageViewWithoutRequestLayout, an
 * ArcView and two text views. Either inflate overload inflates the layout and passes its root to
 * bind, and bind may also wrap a view that is already inflated. bind searches below the root for
 * the four ids in order and returns a binding only when all are present; the first absent one is
 * reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec.ArcView;
import com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec.RoundImageViewWithoutRequestLayout;

public final class ItemRelationPointBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RoundImageViewWithoutRequestLayout roundImage;

  @NonNull
  public final ArcView spaceRoundImage;

  @NonNull
  public final TextView multiRelationTag;

  @NonNull
  public final TextView name;

  public ItemRelationPointBinding(@NonNull FrameLayout root,
      @NonNull RoundImageViewWithoutRequestLayout roundImage,
      @NonNull ArcView spaceRoundImage, @NonNull TextView multiRelationTag,
      @NonNull TextView name) {
    this.root = root;
    this.roundImage = roundImage;
    this.spaceRoundImage = spaceRoundImage;
    this.multiRelationTag = multiRelationTag;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRelationPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the FrameLayout root itself instead of parent; parent only informs
    // layout params here.
    View root = inflater.inflate(R.layout.item_relation_point, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationPointBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Order of lookup is round image, arc view, relation tag, name; each null breaks out with id
    // still set to that view.
    missingId: {
      id = R.id.roundImage;
      RoundImageViewWithoutRequestLayout roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.space_roundImage;
      // A view under this id of a type other than ArcView fails with ClassCastException at this
      // assignment.
      ArcView spaceRoundImage = ViewBindings.findChildViewById(rootView, id);
      if (spaceRoundImage == null) {
        break missingId;
      }

      id = R.id.tv_multiRelationTag;
      TextView multiRelationTag = ViewBindings.findChildViewById(rootView, id);
      if (multiRelationTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new ItemRelationPointBinding((FrameLayout) rootView, roundImage, spaceRoundImage,
          multiRelationTag, name);
    }
    // Runs only after a break; the resource name of the first missing id is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
