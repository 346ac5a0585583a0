/*
 * Binds fragment_singleimage, whose RelativeLayout root holds a TransPhotoView, a
 * CircleProgressView, two LinearLayouts, an ImageView and three TextViews. Both inflate overloads
 * inflate the tree without attaching, optionally add it to the parent, and return bind's result.
 * bind resolves the children one after another and stops at the first one that is absent. Casting
 * the root happens partway through that sequence. The same RelativeLayout is kept as both rootView
 * and rootContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.CircleProgressView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.browseImage.TransPhotoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TransPhotoView imgBrowseImage;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout layoutTitleDesc;

  @NonNull
  public final LinearLayout layoutViewmore;

  @NonNull
  public final CircleProgressView progressBarBrowseImage;

  /**
   * Not looked up by id. bind stores the cast root here, so this field and rootView hold the same
   * object.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView tvBrowseImageDesc;

  @NonNull
  public final TextView tvBrowseImageHdState;

  @NonNull
  public final TextView tvBrowseImageTitle;

  public SingleImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TransPhotoView imgBrowseImage, @NonNull ImageView imgRight,
      @NonNull LinearLayout layoutTitleDesc, @NonNull LinearLayout layoutViewmore,
      @NonNull CircleProgressView progressBarBrowseImage,
      @NonNull RelativeLayout rootContainer, @NonNull TextView tvBrowseImageDesc,
      @NonNull TextView tvBrowseImageHdState, @NonNull TextView tvBrowseImageTitle) {
    this.rootView = rootView;
    this.imgBrowseImage = imgBrowseImage;
    this.imgRight = imgRight;
    this.layoutTitleDesc = layoutTitleDesc;
    this.layoutViewmore = layoutViewmore;
    this.progressBarBrowseImage = progressBarBrowseImage;
    this.rootContainer = rootContainer;
    this.tvBrowseImageDesc = tvBrowseImageDesc;
    this.tvBrowseImageHdState = tvBrowseImageHdState;
    this.tvBrowseImageTitle = tvBrowseImageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params. The addView call below
    // does the attaching and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_singleimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // Lookups run in field order. Only the first absent id is reported, even if several children
    // are missing.
    missingId: {
      id = R.id.img_browseImage;
      TransPhotoView imgBrowseImage = ViewBindings.findChildViewById(rootView, id);
      if (imgBrowseImage == null) {
        break missingId;
      }

      // Unlike the other ids in this method, this one is taken from com.folioreader.R. Like the
      // others, it must equal the id in the inflated layout, or the lookup returns null and bind
      // throws.
      id = com.folioreader.R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layout_titleDesc;
      LinearLayout layoutTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleDesc == null) {
        break missingId;
      }

      id = R.id.layout_viewmore;
      LinearLayout layoutViewmore = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewmore == null) {
        break missingId;
      }

      id = R.id.progressBar_browseImage;
      CircleProgressView progressBarBrowseImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBrowseImage == null) {
        break missingId;
      }

      // The cast sits between the lookups. So a root that is not a RelativeLayout, with its first
      // five children present, fails here with ClassCastException before the three TextView ids
      // are checked.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tv_browseImageDesc;
      TextView tvBrowseImageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseImageDesc == null) {
        break missingId;
      }

      id = R.id.tv_browseImageHDState;
      TextView tvBrowseImageHdState = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseImageHdState == null) {
        break missingId;
      }

      id = R.id.tv_browseImageTitle;
      TextView tvBrowseImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseImageTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded and the root cast above did not throw.
      return new SingleImageBinding((RelativeLayout) rootView, imgBrowseImage, imgRight,
          layoutTitleDesc, layoutViewmore, progressBarBrowseImage, rootContainer,
          tvBrowseImageDesc, tvBrowseImageHdState, tvBrowseImageTitle);
    }
    // id holds the last constant assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
