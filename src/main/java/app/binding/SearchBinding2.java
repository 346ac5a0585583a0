/*
 * Binds a search bar layout under a RelativeLayout root: a search EditText, delete, magnifier and
 * search-image icons, a LinearLayout, an edit-box RelativeLayout and a right-hand text. inflate
 * builds the layout without attaching it, adds it to the parent only when attachToParent is true,
 * and passes it to bind. bind looks up the seven children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root must be a RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgMagnifier;

  @NonNull
  public final ImageView imgSearchImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout rlEditBox;

  @NonNull
  public final TextView tvRight;

  public SearchBinding2(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imgDelete, @NonNull ImageView imgMagnifier,
      @NonNull ImageView imgSearchImage, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout rlEditBox, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgDelete = imgDelete;
    this.imgMagnifier = imgMagnifier;
    this.imgSearchImage = imgSearchImage;
    this.linearLayout = linearLayout;
    this.rlEditBox = rlEditBox;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding2 inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding2 bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the error.
    int id;
    // Each lookup breaks out on null. For example, a layout without img_magnifier fails after
    // et_search and img_delete were found, and id holds R.id.img_magnifier for the message.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // img_delete and, further down, tv_right come from a different package's R class, while the
      // other five ids use the imported R.
      id = com.folioreader.R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_magnifier;
      ImageView imgMagnifier = ViewBindings.findChildViewById(rootView, id);
      if (imgMagnifier == null) {
        break missingId;
      }

      id = R.id.img_search_image;
      ImageView imgSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchImage == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rl_editBox;
      RelativeLayout rlEditBox = ViewBindings.findChildViewById(rootView, id);
      if (rlEditBox == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The constructor takes the views in lookup order. The cast needs the root to be a
      // RelativeLayout.
      return new SearchBinding2((RelativeLayout) rootView, etSearch, imgDelete, imgMagnifier, imgSearchImage, linearLayout, rlEditBox, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
