/*
 * Binds the views of the item_bigsearch_hotword layout, a FrameLayout root holding an ImageView
 * and a TextView, into final fields. Both inflate overloads inflate the layout detached and then
 * call bind. bind looks up each child by id and builds the instance, or throws if a child is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BigSearchHotwordItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgIsHot;

  @NonNull
  public final TextView tvName;

  public BigSearchHotwordItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgIsHot,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgIsHot = imgIsHot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigSearchHotwordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigSearchHotwordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false so the inflater can still build matching LayoutParams,
    // and attaching happens below instead. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_bigsearch_hotword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigSearchHotwordItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.img_isHot;
      ImageView imgIsHot = ViewBindings.findChildViewById(rootView, id);
      if (imgIsHot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new BigSearchHotwordItemBinding((FrameLayout) rootView, imgIsHot, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
