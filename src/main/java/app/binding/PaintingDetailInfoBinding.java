/*
 * Holds typed references to the eighteen required children of the painting detail info layout,
 * rooted at a LinearLayout. Both inflate overloads create the view and pass it to bind. bind
 * resolves the children one id at a time, in the same order as the constructor parameters, and
 * throws a NullPointerException naming the first absent id. Several field names differ from their
 * ids, so the lookup in bind, not the field name, tells which layout view a field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

public final class PaintingDetailInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view_artist_background id and held as a plain View.
   */
  @NonNull
  public final View artistBackground;

  /**
   * Filled from riv_artist_icon.
   */
  @NonNull
  public final RoundImageView artistIcon;

  @NonNull
  public final LinearLayout llPaintingSummary;

  /**
   * Filled from tag_painting_style; tagRecommend has the same TagFlowLayout class, so only the ids
   * keep the two apart.
   */
  @NonNull
  public final TagFlowLayout paintingStyleTagFlow;

  /**
   * rl_goto_artist is bound as a RelativeLayout, so the layout must use that class or a subclass
   * for it.
   */
  @NonNull
  public final RelativeLayout rlGotoArtist;

  /**
   * Held as plain View, so the rl_title_info child may be any view class.
   */
  @NonNull
  public final View rlTitleInfo;

  @NonNull
  public final RecyclerView rvWorkIntro;

  @NonNull
  public final TagFlowLayout tagRecommend;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvExpandMore;

  @NonNull
  public final TextView tvGotoArtist;

  @NonNull
  public final TextView tvPaintingEnname;

  @NonNull
  public final TextView tvPaintingName;

  @NonNull
  public final AHLinkTextView tvPaintingSummary;

  @NonNull
  public final TextView tvRecommendMore;

  @NonNull
  public final TextView tvWorkIntro;

  /**
   * viewLine1 and viewLine2 are plain View, read from view_line1 and view_line2, the last two ids
   * checked.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Parameter order differs from field declaration order but matches the lookup order in bind;
   * seven TextView and four View parameters share types, so a reordered call would compile and
   * bind the wrong views.
   */
  public PaintingDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPaintingSummary, @NonNull RoundImageView artistIcon,
      @NonNull RelativeLayout rlGotoArtist, @NonNull View rlTitleInfo,
      @NonNull RecyclerView rvWorkIntro, @NonNull TagFlowLayout paintingStyleTagFlow,
      @NonNull TagFlowLayout tagRecommend, @NonNull TextView tvArtist, @NonNull TextView tvExpandMore,
      @NonNull TextView tvGotoArtist, @NonNull TextView tvPaintingEnname,
      @NonNull TextView tvPaintingName, @NonNull AHLinkTextView tvPaintingSummary,
      @NonNull TextView tvRecommendMore, @NonNull TextView tvWorkIntro,
      @NonNull View artistBackground, @NonNull View viewLine1, @NonNull View viewLine2) {
    // Fields are assigned in parameter order; every one is final, so a binding never switches to
    // other views.
    this.rootView = rootView;
    this.llPaintingSummary = llPaintingSummary;
    this.artistIcon = artistIcon;
    this.rlGotoArtist = rlGotoArtist;
    this.rlTitleInfo = rlTitleInfo;
    this.rvWorkIntro = rvWorkIntro;
    this.paintingStyleTagFlow = paintingStyleTagFlow;
    this.tagRecommend = tagRecommend;
    this.tvArtist = tvArtist;
    this.tvExpandMore = tvExpandMore;
    this.tvGotoArtist = tvGotoArtist;
    this.tvPaintingEnname = tvPaintingEnname;
    this.tvPaintingName = tvPaintingName;
    this.tvPaintingSummary = tvPaintingSummary;
    this.tvRecommendMore = tvRecommendMore;
    this.tvWorkIntro = tvWorkIntro;
    this.artistBackground = artistBackground;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params, with attaching left to
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_paintingdetail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingDetailInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup starts with ll_painting_summary and ends with view_line2; the first null leaves the
      // block, so later ids are never looked up.
      id = R.id.ll_painting_summary;
      LinearLayout llPaintingSummary = ViewBindings.findChildViewById(rootView, id);
      if (llPaintingSummary == null) {
        break missingId;
      }

      id = R.id.riv_artist_icon;
      RoundImageView artistIcon = ViewBindings.findChildViewById(rootView, id);
      if (artistIcon == null) {
        break missingId;
      }

      id = R.id.rl_goto_artist;
      RelativeLayout rlGotoArtist = ViewBindings.findChildViewById(rootView, id);
      if (rlGotoArtist == null) {
        break missingId;
      }

      id = R.id.rl_title_info;
      View rlTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleInfo == null) {
        break missingId;
      }

      id = R.id.rv_work_intro;
      // rv_work_intro is bound as a RecyclerView; no adapter or layout manager is set here.
      RecyclerView rvWorkIntro = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkIntro == null) {
        break missingId;
      }

      id = R.id.tag_painting_style;
      TagFlowLayout paintingStyleTagFlow = ViewBindings.findChildViewById(rootView, id);
      if (paintingStyleTagFlow == null) {
        break missingId;
      }

      id = R.id.tag_recommend;
      TagFlowLayout tagRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tagRecommend == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_expand_more;
      TextView tvExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandMore == null) {
        break missingId;
      }

      id = R.id.tv_goto_artist;
      TextView tvGotoArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoArtist == null) {
        break missingId;
      }

      id = R.id.tv_painting_enname;
      TextView tvPaintingEnname = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintingEnname == null) {
        break missingId;
      }

      id = R.id.tv_painting_name;
      TextView tvPaintingName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintingName == null) {
        break missingId;
      }

      id = R.id.tv_painting_summary;
      // The generic result is cast to AHLinkTextView on assignment, so a plain TextView under
      // tv_painting_summary throws ClassCastException here, before the null check.
      AHLinkTextView tvPaintingSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintingSummary == null) {
        break missingId;
      }

      id = R.id.tv_recommend_more;
      TextView tvRecommendMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMore == null) {
        break missingId;
      }

      id = R.id.tv_work_intro;
      TextView tvWorkIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkIntro == null) {
        break missingId;
      }

      id = R.id.view_artist_background;
      View artistBackground = ViewBindings.findChildViewById(rootView, id);
      if (artistBackground == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Arguments follow constructor order, and the root cast requires the inflated root to be a
      // LinearLayout.
      return new PaintingDetailInfoBinding((LinearLayout) rootView, llPaintingSummary, artistIcon,
          rlGotoArtist, rlTitleInfo, rvWorkIntro, paintingStyleTagFlow, tagRecommend, tvArtist,
          tvExpandMore, tvGotoArtist, tvPaintingEnname, tvPaintingName, tvPaintingSummary,
          tvRecommendMore, tvWorkIntro, artistBackground, viewLine1, viewLine2);
    }
    // id names the failing lookup: a layout with every view except tv_work_intro leaves id at
    // R.id.tv_work_intro, and the message ends with id/tv_work_intro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
