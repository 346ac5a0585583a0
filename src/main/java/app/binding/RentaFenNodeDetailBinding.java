/*
 * Wraps the activity_rentafen_node_detail layout in final fields: a content frame, a fragment
 * container, three images, a top-bar ConstraintLayout and two text views, plus the root. inflate
 * creates the tree and delegates to bind. bind looks up eight descendant ids in order and throws
 * with the resource name of the first absent one. The ids come from three R classes: the app's,
 * com.view.text.R and com.folioreader.R. insetRoot is filled from the root by a cast, never by an
 * id lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowFrameLayout;
import com.brimemex.dls.marble.R;

/**
 * Holds the views of activity_rentafen_node_detail. When built by bind, root and insetRoot
 * are the same view.
 */
public final class RentaFenNodeDetailBinding implements ViewBinding {
  @NonNull
  public final MultiApplyWindowFrameLayout root;

  @NonNull
  public final FrameLayout container;

  /**
   * Required by bind like every other field, so the layout must always declare fragment_video.
   */
  @NonNull
  public final FragmentContainerView fragmentVideo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgTts;

  @NonNull
  public final MultiApplyWindowFrameLayout insetRoot;

  @NonNull
  public final ConstraintLayout topbarNodeDetail;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMainTitle;

  public RentaFenNodeDetailBinding(@NonNull MultiApplyWindowFrameLayout root,
      @NonNull FrameLayout container, @NonNull FragmentContainerView fragmentVideo,
      @NonNull ImageView imgBack, @NonNull ImageView imgRight, @NonNull ImageView imgTts,
      @NonNull MultiApplyWindowFrameLayout insetRoot, @NonNull ConstraintLayout topbarNodeDetail,
      @NonNull TextView tvEdit, @NonNull TextView tvMainTitle) {
    this.root = root;
    this.container = container;
    this.fragmentVideo = fragmentVideo;
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.imgTts = imgTts;
    this.insetRoot = insetRoot;
    this.topbarNodeDetail = topbarNodeDetail;
    this.tvEdit = tvEdit;
    this.tvMainTitle = tvMainTitle;
  }

  @NonNull
  @Override
  public MultiApplyWindowFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RentaFenNodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentaFenNodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the addView below attaches instead and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rentafen_node_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentaFenNodeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // This id is taken from com.view.text.R, so the layout's frame must use that resource id.
      id = com.view.text.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fragment_video;
      FragmentContainerView fragmentVideo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideo == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Taken from com.folioreader.R, while the neighbouring ids use the app's R.
      id = com.folioreader.R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_tts;
      ImageView imgTts = ViewBindings.findChildViewById(rootView, id);
      if (imgTts == null) {
        break missingId;
      }

      // This cast happens mid-sequence, after the first five lookups pass. A root of another type
      // fails here with ClassCastException before topbar_node_detail, tv_edit and tv_mainTitle are
      // checked.
      MultiApplyWindowFrameLayout insetRoot2 = (MultiApplyWindowFrameLayout) rootView;

      id = R.id.topbar_node_detail;
      ConstraintLayout topbarNodeDetail = ViewBindings.findChildViewById(rootView, id);
      if (topbarNodeDetail == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_mainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // rootView is passed twice, cast both times, as root and as insetRoot2.
      return new RentaFenNodeDetailBinding((MultiApplyWindowFrameLayout) rootView, container,
          fragmentVideo, imgBack, imgRight, imgTts, insetRoot2, topbarNodeDetail, tvEdit,
          tvMainTitle);
    }
    // Reports the name of the first id in the sequence whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
