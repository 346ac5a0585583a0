/*
 * Wires the views of a PaintingDetailActivity layout into that activity's fields and later clears
 * them, as a ButterKnife Unbinder. The constructor looks up each view id in the source view and
 * assigns it to the matching target field, checking the expected class for most of them, so source
 * must already contain every id. unbind drops every reference and the target so the activity no
 * longer holds its views through these fields, and it may run only once per binding.
 */
package com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.common.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;

public class PaintingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private PaintingDetailActivity target;

    public PaintingDetailActivity_ViewBinding(PaintingDetailActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from source, naming the quoted field in the
        // message; this field keeps the plain View type.
        target.viewSinglepaintingAuthorBasicinfo = Utils.findRequiredView(source, R.id.view_singlepainting_author_basicinfo, "field 'viewSinglepaintingAuthorBasicinfo'");
        // findRequiredViewAsType also checks that the view is of the given class, so the layout
        // must declare this id as a PaintingNestedScrollView.
        target.scrollViewSinglepaintingInfos = Utils.findRequiredViewAsType(source, R.id.scrollView_singlepainting_infos, "field 'scrollViewSinglepaintingInfos'", PaintingNestedScrollView.class);
        target.imgSinglePainting = Utils.findRequiredViewAsType(source, R.id.img_singlepainting, "field 'imgSinglePainting'", ImageView.class);
        target.tvPaintingCnName = Utils.findRequiredViewAsType(source, R.id.tv_singlepainting_cn_name, "field 'tvPaintingCnName'", TextView.class);
        target.tvPaintingEnName = Utils.findRequiredViewAsType(source, R.id.tv_singlepainting_en_name, "field 'tvPaintingEnName'", TextView.class);
        // The layout must use LinkTextView for this id, or the type check fails.
        target.linktvPaintingAuthor = Utils.findRequiredViewAsType(source, R.id.linktv_singlepainting_author, "field 'linktvPaintingAuthor'", LinkTextView.class);
        target.rvBasicInfos = Utils.findRequiredViewAsType(source, R.id.rv_singlepainting_basic_infos, "field 'rvBasicInfos'", RecyclerView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar_singlepainting, "field 'appBar'", AppBarLayout.class);
        target.viewBasicInfoSummary = Utils.findRequiredView(source, R.id.view_singlepainting_basicinfo_summary, "field 'viewBasicInfoSummary'");
        target.tvBasicInfo = Utils.findRequiredViewAsType(source, R.id.tv_singlepainting_basic_info, "field 'tvBasicInfo'", TextView.class);
        target.layoutSummary = Utils.findRequiredViewAsType(source, R.id.layout_singlepainting_summary, "field 'layoutSummary'", RelativeLayout.class);
        target.tvPaintingSummary = Utils.findRequiredViewAsType(source, R.id.tv_singlepainting_summary, "field 'tvPaintingSummary'", TextView.class);
        // Ids and field names differ here: tv_singlepainting_summary_text feeds
        // linkPaintingSummaryText, while tv_singlepainting_summary feeds tvPaintingSummary.
        target.linkPaintingSummaryText = Utils.findRequiredViewAsType(source, R.id.tv_singlepainting_summary_text, "field 'linkPaintingSummaryText'", LinkTextView.class);
        target.layoutViewDetail = Utils.findRequiredViewAsType(source, R.id.layout_singlepainting_view_detail, "field 'layoutViewDetail'", LinearLayout.class);
        // The id with the img_btn prefix binds to btnViewMore as an ImageView.
        target.btnViewMore = Utils.findRequiredViewAsType(source, R.id.img_btn_singlepainting_view_detail, "field 'btnViewMore'", ImageView.class);
        target.viewSummaryTags = Utils.findRequiredView(source, R.id.view_singlepainting_summary_tags, "field 'viewSummaryTags'");
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout_singlepainting_tags, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_singlepainting_tags, "field 'tvTags'", TextView.class);
        target.viewTagRecommend = Utils.findRequiredView(source, R.id.view_singlepainting_tags_recommend, "field 'viewTagRecommend'");
        target.tvPaintingRecommendText = Utils.findRequiredViewAsType(source, R.id.tv_singlepainting_recommend_text, "field 'tvPaintingRecommendText'", TextView.class);
        target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_singlepainting_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_singlepainting, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.floatImage = Utils.findRequiredViewAsType(source, R.id.imageView_floatImage, "field 'floatImage'", ImageView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cv_imageParent, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        PaintingDetailActivity target = this.target;
        // A second unbind finds target null and throws, so each binding is cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer holds the activity.
        this.target = null;

        // Every field set in the constructor is nulled here; a field added there needs a matching
        // line here.
        target.viewSinglepaintingAuthorBasicinfo = null;
        target.scrollViewSinglepaintingInfos = null;
        target.imgSinglePainting = null;
        target.tvPaintingCnName = null;
        target.tvPaintingEnName = null;
        target.linktvPaintingAuthor = null;
        target.rvBasicInfos = null;
        target.appBar = null;
        target.viewBasicInfoSummary = null;
        target.tvBasicInfo = null;
        target.layoutSummary = null;
        target.tvPaintingSummary = null;
        target.linkPaintingSummaryText = null;
        target.layoutViewDetail = null;
        target.btnViewMore = null;
        target.viewSummaryTags = null;
        target.tagFlowLayout = null;
        target.tvTags = null;
        target.viewTagRecommend = null;
        target.tvPaintingRecommendText = null;
        target.recyclerViewRecommend = null;
        target.collapsingToolbarLayout = null;
        target.floatImage = null;
        target.cardView = null;
    }
}
