/*
 * Binds activity_ugc_video: a ConstraintLayout screen with a fragment container, a cover image, a
 * header with a back image, and several text views, plus three included layouts that get nested
 * bindings. The inflate overloads build the tree and call bind, which checks each child in field
 * order. For each include, bind first finds the include's root view by id and checks that it is
 * non-null, then hands it to the matching nested binding's bind. Any null lookup breaks to a
 * single throw that names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUgcVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivHeaderBack;

  /**
   * These three fields hold nested binding objects, not Views, one for each included layout. The
   * include's root View is reached through the nested binding.
   */
  @NonNull
  public final UgcEditorTitleSummaryBinding layoutVideoEditor;

  @NonNull
  public final UgcArticleTopicItemBinding layoutVideoTopic;

  @NonNull
  public final ItemUgcVideoTypeTopicBinding layoutVideoType;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final TextView tvReselectVideo;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUpdateCover;

  public ActivityUgcVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull RoundImageView ivCover,
      @NonNull ImageView ivHeaderBack, @NonNull UgcEditorTitleSummaryBinding layoutVideoEditor,
      @NonNull UgcArticleTopicItemBinding layoutVideoTopic,
      @NonNull ItemUgcVideoTypeTopicBinding layoutVideoType, @NonNull ConstraintLayout llHeader,
      @NonNull TextView tvReselectVideo, @NonNull TextView tvSubmit,
      @NonNull TextView tvUpdateCover) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivCover = ivCover;
    this.ivHeaderBack = ivHeaderBack;
    this.layoutVideoEditor = layoutVideoEditor;
    this.layoutVideoTopic = layoutVideoTopic;
    this.layoutVideoType = layoutVideoType;
    this.llHeader = llHeader;
    this.tvReselectVideo = tvReselectVideo;
    this.tvSubmit = tvSubmit;
    this.tvUpdateCover = tvUpdateCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUgcVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUgcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the layout root, while a
    // non-null parent still supplies layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_ugc_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUgcVideoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the one throw after it, while success
    // returns from inside the block.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_header_back;
      ImageView ivHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBack == null) {
        break missingId;
      }

      id = R.id.layout_video_editor;
      // For an include, only its root is found here, as a plain View. Its inner views are left to
      // the nested binding's bind on the next line.
      View layoutVideoEditor = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoEditor == null) {
        break missingId;
      }
      // The binding_ prefix separates the nested binding from the View local of the same base
      // name. The View local is the one checked for null above.
      UgcEditorTitleSummaryBinding binding_layoutVideoEditor = UgcEditorTitleSummaryBinding.bind(layoutVideoEditor);

      id = R.id.layout_video_topic;
      View layoutVideoTopic = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoTopic == null) {
        break missingId;
      }
      UgcArticleTopicItemBinding binding_layoutVideoTopic = UgcArticleTopicItemBinding.bind(layoutVideoTopic);

      id = R.id.layout_video_type;
      View layoutVideoType = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoType == null) {
        break missingId;
      }
      ItemUgcVideoTypeTopicBinding binding_layoutVideoType = ItemUgcVideoTypeTopicBinding.bind(layoutVideoType);

      id = R.id.ll_header;
      ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_reselect_video;
      TextView tvReselectVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvReselectVideo == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_update_cover;
      TextView tvUpdateCover = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCover == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a
      // non-ConstraintLayout root fails here with ClassCastException.
      return new ActivityUgcVideoBinding((ConstraintLayout) rootView, fragmentContainer, ivCover,
          ivHeaderBack, binding_layoutVideoEditor, binding_layoutVideoTopic, binding_layoutVideoType,
          llHeader, tvReselectVideo, tvSubmit, tvUpdateCover);
    }
    // Because id is updated before each lookup, it names the first missing view, for example
    // R.id.tv_reselect_video if that is the first lookup to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
