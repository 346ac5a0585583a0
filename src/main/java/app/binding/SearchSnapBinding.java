/*
 * Binds the layout from R.layout.layout_searchsnap, a LinearLayout with one ImageView and one
 * TextView. Both inflate overloads end in bind. bind looks up the image before the text and throws
 * on the first that is absent, so a returned binding always holds both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class SearchSnapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgSearchImage;

  @NonNull
  public final TextView tvSearchSnap;

  public SearchSnapBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSearchImage,
      @NonNull TextView tvSearchSnap) {
    this.rootView = rootView;
    this.imgSearchImage = imgSearchImage;
    this.tvSearchSnap = tvSearchSnap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSnapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root. Attaching to the parent is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_searchsnap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSnapBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // If img_search_image is absent, id stays at R.id.img_search_image and tv_searchSnap is not
    // searched.
    missingId: {
      id = R.id.img_search_image;
      ImageView imgSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchImage == null) {
        break missingId;
      }

      id = R.id.tv_searchSnap;
      TextView tvSearchSnap = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSnap == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new SearchSnapBinding((LinearLayout) rootView, imgSearchImage, tvSearchSnap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
