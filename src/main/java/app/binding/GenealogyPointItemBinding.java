/*
 * Binds the item_genealogy_point layout: a FrameLayout root holding two ImageViews, a
 * RoundImageView and a name TextView. inflate creates the tree and attaches it only on request,
 * then bind looks up the four children in a fixed order. bind either builds the holder or throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class GenealogyPointItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgEmperor;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final TextView nameText;

  public GenealogyPointItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgEmperor,
      @NonNull ImageView imgExpand, @NonNull RoundImageView roundImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.imgEmperor = imgEmperor;
    this.imgExpand = imgExpand;
    this.roundImage = roundImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenealogyPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenealogyPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next line when
    // requested, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_genealogy_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenealogyPointItemBinding bind(@NonNull View rootView) {
    int id;
    // If several views are missing, only the earliest in this order is reported, because the first
    // break ends the search. With both img_expand and tv_name absent, the message names
    // img_expand.
    missingId: {
      id = R.id.img_emperor;
      ImageView imgEmperor = ViewBindings.findChildViewById(rootView, id);
      if (imgEmperor == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.roundImage;
      RoundImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new GenealogyPointItemBinding((FrameLayout) rootView, imgEmperor, imgExpand,
          roundImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
