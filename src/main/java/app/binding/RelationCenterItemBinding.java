/*
 * Binds the item_relation_center layout: a LinearLayout root holding a rounded image view and a
 * marquee text view, both of custom types. inflate creates the tree and bind resolves both
 * children, throwing if either is absent. The binding therefore holds every view or is not created
 * at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec.FastMarqueeInView;
import com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec.RoundImageViewWithoutRequestLayout;

public final class RelationCenterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageViewWithoutRequestLayout roundImage;

  @NonNull
  public final FastMarqueeInView tvName;

  public RelationCenterItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageViewWithoutRequestLayout roundImage, @NonNull FastMarqueeInView tvName) {
    this.rootView = rootView;
    this.roundImage = roundImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_ attributes yield no layout params. Passing the
    // container with attachToParent false keeps those params without attaching the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelationCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_relation_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationCenterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.roundImage;
      // The generic lookup is cast to the custom view type, so a view with this id of another
      // class fails with ClassCastException at this assignment.
      RoundImageViewWithoutRequestLayout roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FastMarqueeInView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only these two children are required; any other views in the layout are not exposed by
      // this binding.
      return new RelationCenterItemBinding((LinearLayout) rootView, roundImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
