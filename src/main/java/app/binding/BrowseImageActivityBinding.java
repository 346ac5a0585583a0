/*
 * Binds the full-screen image browser layout, whose root is a FrameLayout holding an image index
 * label, a background view and a BounceBackViewPager. inflate creates the tree and passes it to
 * bind, which finds the three children in order and throws, naming the id, on the first one that
 * is absent. Both the layout and the ids here come from the com.folioreader R class imported
 * above.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.viewpagerRelated.BounceBackViewPager;
import com.folioreader.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowseImageActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvImageIndex;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final BounceBackViewPager vpBigImage;

  public BrowseImageActivityBinding(@NonNull FrameLayout root, @NonNull TextView tvImageIndex,
      @NonNull View viewBackground, @NonNull BounceBackViewPager vpBigImage) {
    this.root = root;
    this.tvImageIndex = tvImageIndex;
    this.viewBackground = viewBackground;
    this.vpBigImage = vpBigImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BrowseImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only contributes layout params. The explicit addView below
    // then attaches the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_browseimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseImageActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the lookup that failed, skipping the constructor
    // call.
    missingId: {
      id = R.id.tv_imageIndex;
      TextView tvImageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvImageIndex == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.vp_bigImage;
      BounceBackViewPager vpBigImage = ViewBindings.findChildViewById(rootView, id);
      if (vpBigImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a FrameLayout.
      return new BrowseImageActivityBinding((FrameLayout) rootView, tvImageIndex, viewBackground,
          vpBigImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
