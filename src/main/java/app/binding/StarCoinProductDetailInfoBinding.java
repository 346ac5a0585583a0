/*
 * Binds a product detail info section: a caution icon and text, a title, and two lists for
 * description content and images. The inflate methods build the view from its layout and delegate
 * to bind. bind resolves the five children in a fixed order and returns a binding only if every
 * lookup succeeds. A missing child stops the sequence and is reported as a NullPointerException
 * with the resource name of its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StarCoinProductDetailInfoBinding implements ViewBinding {
  /**
   * Named rootView in this class; getRoot returns this same field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCaution;

  /**
   * One of two separate lists; rvImages below is a different RecyclerView, so each can take its
   * own adapter.
   */
  @NonNull
  public final RecyclerView rvDescContent;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCaution;

  @NonNull
  public final TextView tvTitle;

  public StarCoinProductDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCaution, @NonNull RecyclerView rvDescContent,
      @NonNull RecyclerView rvImages, @NonNull TextView tvCaution, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCaution = ivCaution;
    this.rvDescContent = rvDescContent;
    this.rvImages = rvImages;
    this.tvCaution = tvCaution;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarCoinProductDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarCoinProductDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here, and attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.item_star_coin_product_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarCoinProductDetailInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookup order decides which id is named when several are absent; the caution icon is
    // checked first.
    missingId: {
      id = R.id.iv_caution;
      ImageView ivCaution = ViewBindings.findChildViewById(rootView, id);
      if (ivCaution == null) {
        break missingId;
      }

      id = R.id.rv_desc_content;
      RecyclerView rvDescContent = ViewBindings.findChildViewById(rootView, id);
      if (rvDescContent == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_caution;
      TextView tvCaution = ViewBindings.findChildViewById(rootView, id);
      if (tvCaution == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, since any other top-level type fails this cast
      // with ClassCastException.
      return new StarCoinProductDetailInfoBinding((ConstraintLayout) rootView, ivCaution,
          rvDescContent, rvImages, tvCaution, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
