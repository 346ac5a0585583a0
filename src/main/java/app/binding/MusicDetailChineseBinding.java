/*
 * Binds the music detail layout, whose root is a LinearLayout, to typed fields for its section
 * groups, labels, divider lines, picture and video lists, and an included top section. inflate
 * creates the view tree and hands it to bind. bind resolves thirty children by id in a fixed order
 * and wraps the included top layout in its own binding. It throws with the resource name of the
 * first child it cannot find. The constructor only stores what bind found, so every field refers
 * to a view inside the tree returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.RightLoadLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MusicDetailChineseBinding implements ViewBinding {
  /**
   * The same object bind receives as rootView, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Group groupArtist;

  @NonNull
  public final Group groupInfo;

  @NonNull
  public final Group groupInterpret;

  @NonNull
  public final Group groupPic;

  @NonNull
  public final Group groupVideo;

  @NonNull
  public final ImageView imgExpandArtist;

  @NonNull
  public final LinearLayout layoutArtist;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Typed as a plain View because the layout_expand_artist lookup asks for nothing more specific.
   */
  @NonNull
  public final View layoutExpandArtist;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutInterpret;

  /**
   * Holds a nested binding rather than a view, because layout_top is an included layout whose own
   * children are resolved by LanmeVexDetailTopBinding.
   */
  @NonNull
  public final LanmeVexDetailTopBinding layoutTop;

  @NonNull
  public final View lineInfo;

  @NonNull
  public final View lineInterpret;

  @NonNull
  public final View linePic;

  @NonNull
  public final View lineVideo;

  @NonNull
  public final LinearLayout llNestedScroll;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RightLoadLayout rightLoadPics;

  @NonNull
  public final RightLoadLayout rightLoadVideos;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final Space spaceArtist;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvExpandArtist;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInterpret;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvVideo;

  /**
   * Arguments must follow the order bind passes them; several neighbours share a type, such as the
   * five Groups or the six TextViews, so swapping two would still compile but put views in the
   * wrong fields.
   */
  public MusicDetailChineseBinding(@NonNull LinearLayout rootLayout,
      @NonNull Group groupArtist, @NonNull Group groupInfo, @NonNull Group groupInterpret,
      @NonNull Group groupPic, @NonNull Group groupVideo, @NonNull ImageView imgExpandArtist,
      @NonNull LinearLayout layoutArtist, @NonNull ConstraintLayout layoutContent,
      @NonNull View layoutExpandArtist, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout layoutInterpret, @NonNull LanmeVexDetailTopBinding layoutTop,
      @NonNull View lineInfo, @NonNull View lineInterpret, @NonNull View linePic,
      @NonNull View lineVideo, @NonNull LinearLayout llNestedScroll,
      @NonNull NestedScrollView nestedScrollView, @NonNull RightLoadLayout rightLoadPics,
      @NonNull RightLoadLayout rightLoadVideos, @NonNull RecyclerView rvPic,
      @NonNull RecyclerView rvVideo, @NonNull Space spaceArtist, @NonNull TopbarLayout topbar,
      @NonNull TextView tvArtist, @NonNull TextView tvExpandArtist, @NonNull TextView tvInfo,
      @NonNull TextView tvInterpret, @NonNull TextView tvPic, @NonNull TextView tvVideo) {
    this.rootLayout = rootLayout;
    this.groupArtist = groupArtist;
    this.groupInfo = groupInfo;
    this.groupInterpret = groupInterpret;
    this.groupPic = groupPic;
    this.groupVideo = groupVideo;
    this.imgExpandArtist = imgExpandArtist;
    this.layoutArtist = layoutArtist;
    this.layoutContent = layoutContent;
    this.layoutExpandArtist = layoutExpandArtist;
    this.layoutInfo = layoutInfo;
    this.layoutInterpret = layoutInterpret;
    this.layoutTop = layoutTop;
    this.lineInfo = lineInfo;
    this.lineInterpret = lineInterpret;
    this.linePic = linePic;
    this.lineVideo = lineVideo;
    this.llNestedScroll = llNestedScroll;
    this.nestedScrollView = nestedScrollView;
    this.rightLoadPics = rightLoadPics;
    this.rightLoadVideos = rightLoadVideos;
    this.rvPic = rvPic;
    this.rvVideo = rvVideo;
    this.spaceArtist = spaceArtist;
    this.topbar = topbar;
    this.tvArtist = tvArtist;
    this.tvExpandArtist = tvExpandArtist;
    this.tvInfo = tvInfo;
    this.tvInterpret = tvInterpret;
    this.tvPic = tvPic;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MusicDetailChineseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout params,
    // so the caller must supply params when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicDetailChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, and a true value
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_music_detail_chinese, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicDetailChineseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, from group_artist to tv_video. If both
      // group_pic and tv_info are missing, the error therefore names group_pic.
      id = R.id.group_artist;
      Group groupArtist = ViewBindings.findChildViewById(rootView, id);
      if (groupArtist == null) {
        break missingId;
      }

      id = R.id.group_info;
      Group groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.group_interpret;
      Group groupInterpret = ViewBindings.findChildViewById(rootView, id);
      if (groupInterpret == null) {
        break missingId;
      }

      id = R.id.group_pic;
      Group groupPic = ViewBindings.findChildViewById(rootView, id);
      if (groupPic == null) {
        break missingId;
      }

      id = R.id.group_video;
      Group groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.img_expand_artist;
      ImageView imgExpandArtist = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandArtist == null) {
        break missingId;
      }

      id = R.id.layout_artist;
      LinearLayout layoutArtist = ViewBindings.findChildViewById(rootView, id);
      if (layoutArtist == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_expand_artist;
      View layoutExpandArtist = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandArtist == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_interpret;
      LinearLayout layoutInterpret = ViewBindings.findChildViewById(rootView, id);
      if (layoutInterpret == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // The included layout is first checked as a plain View, so a missing layout_top reports its
      // own id before any lookup inside it begins.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Any missing view inside the included layout is reported by LanmeVexDetailTopBinding.bind,
      // not by the label block here, and the id kept in this method is not involved.
      LanmeVexDetailTopBinding binding_layoutTop = LanmeVexDetailTopBinding.bind(layoutTop);

      id = R.id.line_info;
      View lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      id = R.id.line_interpret;
      View lineInterpret = ViewBindings.findChildViewById(rootView, id);
      if (lineInterpret == null) {
        break missingId;
      }

      id = R.id.line_pic;
      View linePic = ViewBindings.findChildViewById(rootView, id);
      if (linePic == null) {
        break missingId;
      }

      id = R.id.line_video;
      View lineVideo = ViewBindings.findChildViewById(rootView, id);
      if (lineVideo == null) {
        break missingId;
      }

      // ll_nestedScroll and nestedScrollView are distinct ids resolved separately; the first is a
      // LinearLayout and the second the NestedScrollView.
      id = R.id.ll_nestedScroll;
      LinearLayout llNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (llNestedScroll == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The picture and video sections each get their own RightLoadLayout, looked up in the same
      // way as the other children.
      id = R.id.rightLoad_pics;
      RightLoadLayout rightLoadPics = ViewBindings.findChildViewById(rootView, id);
      if (rightLoadPics == null) {
        break missingId;
      }

      id = R.id.rightLoad_videos;
      RightLoadLayout rightLoadVideos = ViewBindings.findChildViewById(rootView, id);
      if (rightLoadVideos == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.space_artist;
      Space spaceArtist = ViewBindings.findChildViewById(rootView, id);
      if (spaceArtist == null) {
        break missingId;
      }

      // TopbarLayout is found by the id topbar, separately from the views of the included
      // layout_top.
      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_expand_artist;
      TextView tvExpandArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandArtist == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_interpret;
      TextView tvInterpret = ViewBindings.findChildViewById(rootView, id);
      if (tvInterpret == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirty lookups succeed, so a root of
      // another type surfaces as a ClassCastException, not as the missing-view message.
      return new MusicDetailChineseBinding((LinearLayout) rootView, groupArtist, groupInfo,
          groupInterpret, groupPic, groupVideo, imgExpandArtist, layoutArtist, layoutContent,
          layoutExpandArtist, layoutInfo, layoutInterpret, binding_layoutTop, lineInfo,
          lineInterpret, linePic, lineVideo, llNestedScroll, nestedScrollView, rightLoadPics,
          rightLoadVideos, rvPic, rvVideo, spaceArtist, topbar, tvArtist, tvExpandArtist, tvInfo,
          tvInterpret, tvPic, tvVideo);
    }
    // id holds whatever was assigned just before the failed check, and getResourceName turns it
    // into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
