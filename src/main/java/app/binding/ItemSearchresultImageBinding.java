/*
 * Binds the item_searchresult_image layout: a rounded image, a label image and a title text inside
 * a RelativeLayout root. The inflate overloads inflate the layout and call bind, and callers
 * holding an inflated tree can call bind directly. bind looks each child up in a fixed order and
 * returns an instance only when all three exist. It throws a NullPointerException naming the first
 * missing id when one does not.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchresultImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the imported RoundImageView, so the view under this id must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundImageView searchImage;

  @NonNull
  public final ImageView paintingLabel;

  @NonNull
  public final TextView titleText;

  public ItemSearchresultImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView searchImage, @NonNull ImageView paintingLabel,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.searchImage = searchImage;
    this.paintingLabel = paintingLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchresultImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no layout params from a parent; inflate with the target parent
    // and false is needed when the root's layout_ attributes must be kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchresultImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.item_searchresult_image, parent, false);
    // When true, parent has to be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchresultImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A break leaves id pointing at the view that was not found, and the code after this block
    // turns it into the error message.
    missingId: {
      id = R.id.img_searchImage;
      RoundImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.label_painting;
      ImageView paintingLabel = ViewBindings.findChildViewById(rootView, id);
      if (paintingLabel == null) {
        break missingId;
      }

      // The title id is taken from a separate R class rather than this module's, so the layout's
      // title view must carry that same int value to be found here.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new ItemSearchresultImageBinding((RelativeLayout) rootView, searchImage, paintingLabel,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
