/*
 * Binds the item_node_mediaresource_pic layout: a CardView root with two ImageViews, a
 * LinearLayout and two TextViews, all required. The inflate overloads create the tree, and bind
 * resolves the children in field order. It builds the binding only when every child exists and
 * otherwise throws NullPointerException for the first absent id. All ids except img_pic come from
 * the imported R class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNodeMediaresourcePicBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgAuthor;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvPicTitle;

  /**
   * Assigns the views unchecked; only bind verifies that each is present.
   */
  public ItemNodeMediaresourcePicBinding(@NonNull CardView rootView, @NonNull ImageView imgAuthor,
      @NonNull ImageView imgPic, @NonNull LinearLayout llAuthor, @NonNull TextView tvAuthor,
      @NonNull TextView tvPicTitle) {
    this.rootView = rootView;
    this.imgAuthor = imgAuthor;
    this.imgPic = imgPic;
    this.llAuthor = llAuthor;
    this.tvAuthor = tvAuthor;
    this.tvPicTitle = tvPicTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeMediaresourcePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodeMediaresourcePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false yields the layout root, which bind needs, while parent still
    // shapes its LayoutParams. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_node_mediaresource_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodeMediaresourcePicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.img_author;
      ImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      // This id is taken from the fully qualified R class instead of the imported one used by the
      // other lookups.
      id = com.folioreader.R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.ll_author;
      LinearLayout llAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llAuthor == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_pic_title;
      TextView tvPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTitle == null) {
        break missingId;
      }

      // The CardView cast runs after all five lookups, so a root of another type throws
      // ClassCastException only once every child was found.
      return new ItemNodeMediaresourcePicBinding((CardView) rootView, imgAuthor, imgPic, llAuthor,
          tvAuthor, tvPicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
