/*
 * Gives typed access to the two views of the item_searchresult_overall2_picagg layout, whose root
 * is a FrameLayout. inflate builds the tree and passes it to bind, which finds the image and label
 * views and returns a binding, or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class SearchResultPicAggItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final ImageView paintingLabelImage;

  public SearchResultPicAggItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView imageView, @NonNull ImageView paintingLabelImage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.paintingLabelImage = paintingLabelImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultPicAggItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultPicAggItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the FrameLayout itself; attaching is done by the addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_searchresult_overall2_picagg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultPicAggItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      id = R.id.img;
      // img must be a RoundImageView in the layout, not just any ImageView, or this assignment
      // throws ClassCastException.
      RoundImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.paintingLable;
      ImageView paintingLabelImage = ViewBindings.findChildViewById(rootView, id);
      if (paintingLabelImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new SearchResultPicAggItemBinding((FrameLayout) rootView, imageView,
          paintingLabelImage);
    }
    // With only two lookups, id here is either R.id.img or R.id.paintingLable, whichever failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
