/*
 * Binds the pager_timeline_detail layout, whose root is a NestedScrollView, to one image view and
 * three text views. inflate creates the tree and bind looks up the four ids, throwing on the first
 * one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;

public final class PagerTimelineDetailBinding implements ViewBinding {
  /**
   * A NestedScrollView accepts only one direct child, so the four views sit inside that child;
   * findChildViewById still reaches them because it searches below each child.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvImgName;

  @NonNull
  public final TextView tvImgNum;

  public PagerTimelineDetailBinding(@NonNull NestedScrollView root, @NonNull ImageView imgPic,
      @NonNull TextView tvDesc, @NonNull TextView tvImgName, @NonNull TextView tvImgNum) {
    this.root = root;
    this.imgPic = imgPic;
    this.tvDesc = tvDesc;
    this.tvImgName = tvImgName;
    this.tvImgNum = tvImgNum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static PagerTimelineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerTimelineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is qualified in full because the R imported in this file belongs to another
    // package.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.pager_timeline_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerTimelineDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // img_pic comes from the imported R class, while the other three ids use the same R class as
      // the layout. Each lookup matches only if its constant equals the id the layout assigns.
      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_img_name;
      TextView tvImgName = ViewBindings.findChildViewById(rootView, id);
      if (tvImgName == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_img_num;
      TextView tvImgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImgNum == null) {
        break missingId;
      }

      return new PagerTimelineDetailBinding((NestedScrollView) rootView, imgPic, tvDesc, tvImgName,
          tvImgNum);
    }
    // If tv_img_num is missing, for example, the message ends in a name of the form
    // package:id/tv_img_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
