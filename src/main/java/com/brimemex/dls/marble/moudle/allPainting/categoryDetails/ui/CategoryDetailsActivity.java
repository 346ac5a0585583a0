/*
 * Shows one painting category as a header above a two-column staggered grid of its paintings, with
 * pull-to-refresh and manual load-more. The header holds a cover image, the name, a collapsible
 * description and a painting count. The category id comes from the launching intent and goes to
 * the view model, which reports back through two triggers. The details trigger delivers the header
 * data together with the first page on each refresh, and the load-more trigger delivers further
 * pages to append. Both callbacks rely on refreshLayout and paintingAdapter, which are created in
 * initViews. Once details arrive, the header is bound, a landing page view is reported, and the
 * share action and scroll title become active.
 */
package com.brimemex.dls.marble.moudle.allPainting.categoryDetails.ui;

import app.util.BarUtils;
import app.util.ResUtils;
import app.util.SearchUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.browseimage.BrowseImageBuilder;
import app.livedata.ValueTrigger;
import app.share.ShareRequest;
import app.share.ShareUrls;
import app.share2.ShareDialogBuilder;

import com.bratelor.dls.marble.baseui.recyclerview.ZoomHeadRecyclerView;
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2;
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.FullSpanViewAdapter;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.status_handler.EmptyView;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.allPainting.categoryDetails.model.bean.CategoryDetailsBean;
import com.brimemex.dls.marble.moudle.allPainting.categoryDetails.model.bean.CategoryDetailsFeedBean;
import com.brimemex.dls.marble.moudle.browseImage.bean.BrowseImageInfo;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;
import com.brimemex.dls.marble.moudle.report.ContentType;
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import image3.ImageLoader;

import internallink.InternalLinkClickHandler;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import linktext.LinkTextUtils;

import viewmodel.CategoryDetailsViewModel;

import status.handler.StatusHandler;

import java.util.Collections;
import java.util.List;

public class CategoryDetailsActivity extends BaseActivity {
    /**
     * The category id travels under the "id" extra, which initDatas reads back and hands to the
     * view model.
     */
    public static void actionStart(Context context, String categoryId) {
        context.startActivity(new Intent(context, CategoryDetailsActivity.class).putExtra("id", categoryId));
    }

    public ZoomHeadRecyclerView recyclerView;
    public SimpleRefreshLayout refreshLayout;

    public View topView;
    public ImageView topImgHolder;
    /**
     * Cached in createTopView, then changed by the scroll listener and by adjustTopViewMargin to
     * slide the background view.
     */
    public ConstraintLayout.LayoutParams topBgLayoutParams;
    public ImageView topBgImage;
    public View topBgView;

    /**
     * Null until the first details response binds the header; onResume, the share action and the
     * scroll title each check it before use.
     */
    public CategoryDetailsBean categoryDetails;
    /**
     * Measured height of the header image holder, set after layout in adjustTopViewMargin; it
     * stays 0 until then.
     */
    public int topViewHeight;
    public String categoryId;

    public CategoryDetailsViewModel viewModel;

    public CategoryPaintingAdapter paintingAdapter;


    @Override
    public StatusHandler createStatusHandler() {
        StatusHandler statusHandler = super.createStatusHandler();
        EmptyView emptyView = new EmptyView(this);
        // The empty state keeps the top bar visible and shows a not-found tip.
        emptyView.setTopbarVisible(true);
        emptyView.setEmptyTip(ResUtils.getString(R.string.res_not_found));
        statusHandler.setEmptyView(emptyView);
        return statusHandler;
    }

    @Override
    public void initDatas(@Nullable Bundle savedInstanceState) {

        viewModel = new ViewModelProvider(this).get(CategoryDetailsViewModel.class);

        categoryId = getIntent().getStringExtra("id");

        viewModel.setCategoryId(categoryId);

        // State 1 ends any refresh or load-more animation and shows content, state 3 shows the
        // loading view, and every other state shows the error view.
        viewModel.getDetailsTrigger().bind(this, new ValueTrigger.TriggerCallback<CategoryDetailsFeedBean>() {
            @Override
            public void onState(int state) {
                if (state == 1) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    showContent();
                } else if (state == 3) {
                    showLoading();
                } else {
                    showError();
                }
            }

            @Override
            public void onPost(CategoryDetailsFeedBean value) {

            }

            @Override
            public void onPostFlagged(CategoryDetailsFeedBean value, int flag) {
                // The flag value becomes the painting total printed in the header.
                bindTopViewData(value.getCategoryDetailsBean(), flag);
                paintingAdapter.setData(value.getPainting().getList());
                // less than a full page of 20 means nothing more to load
                if (value.getPainting().getList() == null || value.getPainting().getList().size() < 20) {
                    // Example: a first page of 12 items disables load-more. A page of exactly 20
                    // leaves it enabled, and if the next page then comes back short or empty, that
                    // also disables it.
                    refreshLayout.setNoMoreData(true);
                }
            }
        });

        viewModel.getLoadMoreTrigger().bind(this, new ValueTrigger.TriggerCallback<MultiPage<Painting>>() {
            @Override
            public void onState(int state) {
                // Any state report, whatever its value, finishes the footer as failed after 1000
                // ms without marking no-more-data, and also ends any refresh as failed.
                refreshLayout.finishLoadMore(1000, false, false);
                refreshLayout.finishRefresh(false);
            }

            @Override
            public void onPost(MultiPage<Painting> value) {
                // A null list appends nothing but still ends load-more, and the check below then
                // marks the end of data.
                if (value.getList() != null) {
                    paintingAdapter.addAll(value.getList());
                }
                refreshLayout.finishLoadMore();
                // This uses the same 20-item page rule as the first page.
                if (value.getList() == null || value.getList().size() < 20) {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onPostFlagged(MultiPage<Painting> value, int flag) {

            }
        });

        // The first load goes through refresh, so the header and the first page arrive together in
        // the details callback.
        viewModel.refresh();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        topBgImage = findViewById(R.id.im_top_bg);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.simpleRefreshLayout);
        topBgView = findViewById(R.id.view_bg);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.refresh();
            }
        });

        // The status bar is made transparent, so the top bar grows by the status bar height and
        // pads its content down by the same amount. Example: with a 24 px status bar and 44 dp
        // equal to 132 px, the bar is 24 + 132 + 1 = 157 px tall.
        BarUtils.makeStatusBarTransparent(getWindow());
        BarUtils.setStatusBarLightIcons(getWindow());
        getTopbar().setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this) + ResUtils.roundDpToPx(44) + 1));
        getTopbar().setPadding(0, BarUtils.getStatusBarHeight(this), 0, 0);
        getTopbar().setMainTitleEllipsize(TextUtils.TruncateAt.END);
        getTopbar().setMainTitleGravity(Gravity.CENTER_HORIZONTAL);
        ErrorView errorView = new ErrorViewWithTopBar(this);
        // Retrying from the error view reloads both the details and the first page.
        errorView.setLoadingListener(v -> viewModel.refresh());
        setErrorView(errorView);
        // With auto load-more off, the next page is fetched only when the user drags the footer.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setFooterHeight(36);
        refreshLayout.setFooterMaxDragRate(1);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                // Full-span items, meaning the header, get no offsets. Grid cells get 3 dp above
                // and below, 20 dp on the outer edge and 3 dp on the inner edge, so the gap
                // between the columns is 6 dp.
                if (!layoutParams.isFullSpan()) {
                    outRect.top = ResUtils.dpToPxInt(3);
                    outRect.bottom = ResUtils.dpToPxInt(3);
                    if (layoutParams.getSpanIndex() == 0) {
                        outRect.left = ResUtils.dpToPxInt(20);
                        outRect.right = ResUtils.dpToPxInt(3);
                    } else {
                        outRect.right = ResUtils.dpToPxInt(20);
                        outRect.left = ResUtils.dpToPxInt(3);
                    }
                }
            }
        });

        ConcatAdapter2 concatAdapter = new ConcatAdapter2();
        // The header adapter goes first so the header sits at position 0. createTopView also
        // registers the scroll listener and reads topBgView, so both views must already be found
        // above.
        concatAdapter.addAdapter(new FullSpanViewAdapter(createTopView()));
        concatAdapter.addAdapter(paintingAdapter = new CategoryPaintingAdapter(this));
        recyclerView.setAdapter(concatAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before details load, nothing is reported here; the first report for each bind comes from
        // bindTopViewData.
        if (categoryDetails != null) {
            reportLanding();
        }
    }

    @Override
    public void onTopbarRightClick() {
        super.onTopbarRightClick();
        // Sharing does nothing until details have loaded.
        if (categoryDetails == null) {
            return;
        }

        String content;
        // The description is stripped of link markup into plain text. An empty description or an
        // empty result falls back to a generic share string.
        if (!TextUtils.isEmpty(categoryDetails.getDesc())) {
            content = LinkTextUtils.parseLinks(categoryDetails.getDesc()).getPureContent();
        } else {
            content = null;
        }

        if (TextUtils.isEmpty(content)) {
            content = ResUtils.getString(R.string.share_string_painting);
        }

        // The category type maps to a localized label and an action code: PERIOD gives 3, STYLE 0,
        // THEME 1 and MATERIAL 2. An unknown type keeps an empty label and code 0, the same code
        // as STYLE.
        String type = "";
        String actionType = "0";
        if ("PERIOD".equals(categoryDetails.getType())) {
            type = getResources().getString(R.string.landeZa_filterTypeName_period);
            actionType = "3";
        } else if ("STYLE".equals(categoryDetails.getType())) {
            type = getResources().getString(R.string.landeZa_allscreening_style);
            actionType = "0";
        } else if ("THEME".equals(categoryDetails.getType())) {
            type = getResources().getString(R.string.landeZa_allscreening_theme);
            actionType = "1";
        } else if ("MATERIAL".equals(categoryDetails.getType())) {
            type = getResources().getString(R.string.landeZa_allscreening_material);
            actionType = "2";
        }

        // The title combines the category name and the type label, and the link is built from the
        // category type and id.
        ShareMedia webShareMedia = ShareMedia.builder(ShareMedia.TYPE.WEB)
                .title(String.format(ResUtils.getString(R.string.share_allhistory_category_painting), categoryDetails.getName(), type))
                .description(content).webUrl(ShareUrls.getPaintingSortUrl(categoryDetails.getType(), categoryDetails.getId())).image(categoryDetails.getImage()).build();
        ShareRequest shareRequest = new ShareRequest(webShareMedia);
        ShareDialogBuilder.forActivity(this)
                .addShareChannels(shareRequest)
                .addContentWithTitleAndSubtitle(ContentType.PAINTING_CATEGORY, categoryId, categoryDetails.getName(), actionType)
                .show();
        AnalysisApi.clickShow(this, "topBar", "sharePanel");

    }

    /**
     * The event name and categoryMode follow the same type-to-code mapping as the share action. An
     * unrecognized type sends nothing, and categoryDetails must be non-null when this is called.
     */
    public final void reportLanding() {
        if ("STYLE".equals(categoryDetails.getType())) {
            AnalysisApi.showPage(this, "styleLanding", "categoryID", categoryId, "categoryMode", "0");
        } else if ("THEME".equals(categoryDetails.getType())) {
            AnalysisApi.showPage(this, "themeLanding", "categoryID", categoryId, "categoryMode", "1");
        } else if ("MATERIAL".equals(categoryDetails.getType())) {
            AnalysisApi.showPage(this, "materialLanding", "categoryID", categoryId, "categoryMode", "2");
        } else if ("PERIOD".equals(categoryDetails.getType())) {
            AnalysisApi.showPage(this, "artTimelineLanding", "categoryID", categoryId, "categoryMode", "3");
        }
    }

    /**
     * Inflates the header and installs the scroll listener that slides the background view. The
     * listener keeps working for the activity's lifetime across data reloads.
     */
    public final View createTopView() {
        topView = View.inflate(this, R.layout.layout_painting_category_details_top, null);
        topBgLayoutParams = (ConstraintLayout.LayoutParams) topBgView.getLayoutParams();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // A running sum of vertical scroll deltas, used as the current scroll offset.
            public int scrolledY = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledY += dy;
                // show the title in the top bar once the header image is scrolled past
                if (scrolledY > topBgImage.getHeight()) {
                    if (categoryDetails != null) {
                        getTopbar().setFixedMainTitle(categoryDetails.getName());
                    }
                } else if (scrolledY < topBgImage.getHeight()) {
                    getTopbar().setFixedMainTitle("");
                }

                // The background view's top margin starts at topViewHeight and moves up one pixel
                // per pixel scrolled, clamped at minus twice topViewHeight. Example: with
                // topViewHeight 600, scrolling 400 gives 200, and scrolling 2000 gives -1400,
                // which is clamped to -1200.
                int y = topViewHeight - (scrolledY);

                if (y < -topViewHeight * 2) {
                    y = -topViewHeight * 2;
                }
                topBgLayoutParams.setMargins(0, y, 0, 0);
                topBgView.setLayoutParams(topBgLayoutParams);
            }
        });
        return topView;
    }

    /**
     * Builds the single entry for the full-screen viewer. The low-resolution URL is cropped to the
     * screen width at the image's proportional height, and the uncropped URL serves as the
     * high-resolution one. When the proportional height is not positive, both URLs are the same,
     * so only the low-resolution URL is set.
     */
    public final List buildBrowseImages() {
        int screenWidth = BarUtils.getScreenShortSide();

        int theLDHeight = SearchUtils.computeProportionalValue(categoryDetails.getWidth(),
                categoryDetails.getHeight(), screenWidth);
        String hdUrl = ImageLoader.buildCropUrl(categoryDetails.getImage(), 0, 0, false);
        String ldUrl;

        if (theLDHeight > 0) {
            ldUrl = ImageLoader.buildCropUrl(categoryDetails.getImage(), screenWidth, theLDHeight, false);
        } else {
            ldUrl = hdUrl;
        }

        BrowseImageInfo info = new BrowseImageInfo();
        info.setLDUrl(ldUrl);

        if (!ldUrl.equals(hdUrl)) {
            info.setHDUrl(hdUrl);
        }

        return Collections.singletonList(info);
    }

    public final void onTopImageClick(View view) {
        // The viewer pulls its image list lazily through buildBrowseImages and opens from the
        // header image without enter or exit transitions.
        BrowseImageBuilder.fromActivity(this)
                .setInfoProvider(() -> buildBrowseImages())
                .setSourceImage(topBgImage)
                .setNeedTransformIn(false)
                .setNeedTransformOut(false)
                .show();
    }

    /**
     * Runs posted after layout so topImgHolder has a measured height. It pushes the background
     * view down to that height, which is the scroll listener's starting offset.
     */
    public final void adjustTopViewMargin() {
        topViewHeight = topImgHolder.getMeasuredHeight();
        topBgLayoutParams.setMargins(0, topViewHeight, 0, 0);
        topBgView.setLayoutParams(topBgLayoutParams);
    }

    public final void loadTopImage() {
        // Sizing and click binding read categoryDetails and topImgHolder, so bindTopViewData sets
        // both of those before calling here.
        resizeTopImage();
        bindTopImageClick();
        ImageLoader.newRequest(this)
                .url(categoryDetails.getImage())
                .size(topBgImage.getWidth(), topBgImage.getHeight())
                .into(topBgImage)
                .load();
    }

    public final void bindTopImageClick() {
        topImgHolder.setOnClickListener(v -> onTopImageClick(v));
    }

    /**
     * Width is the screen's short side, and height follows the image aspect ratio, clamped between
     * half and 1.5 times that width. Example on a 1080 screen: a 2000x1000 image scales to 540,
     * the minimum, and a 1000x3000 image scales to 3240, capped at 1620. A width of 0 gives float
     * infinity, cast to Integer.MAX_VALUE, so the height is capped. A 0x0 image gives NaN, cast to
     * 0, so the height takes the minimum. The holder is then given the same size.
     */
    public final void resizeTopImage() {
        int screenWidth = BarUtils.getScreenShortSide();

        ViewGroup.LayoutParams imgLayoutParams = topBgImage.getLayoutParams();
        imgLayoutParams.width = screenWidth;

        int minHeight = screenWidth / 2; // 1 : 0.5
        int maxHeight = (int) (screenWidth * 1.5F); // 1 : 1.5

        int scaledHeight = (int) (categoryDetails.getHeight()
                * (float) screenWidth / categoryDetails.getWidth());

        if (scaledHeight < minHeight) {
            imgLayoutParams.height = minHeight;
        } else {
            imgLayoutParams.height = Math.min(scaledHeight, maxHeight);
        }

        topBgImage.setLayoutParams(imgLayoutParams);

        ViewGroup.LayoutParams maskLayoutParams = topImgHolder.getLayoutParams();

        maskLayoutParams.width = screenWidth;
        maskLayoutParams.height = imgLayoutParams.height;

        topImgHolder.setLayoutParams(maskLayoutParams);
    }

    public void bindTopViewData(CategoryDetailsBean value, int sum) {
        // If the header is not inflated or the value is null, this returns with categoryDetails
        // unchanged. Otherwise each call rebinds the text and reattaches the listeners, so every
        // refresh rebinds the whole header.
        if (topView == null || value == null) {
            return;
        }

        categoryDetails = value;
        reportLanding();

        topImgHolder = topView.findViewById(R.id.top_img_holder);
        loadTopImage();

        TextView titleTv = topView.findViewById(R.id.tv_title);
        titleTv.setText(value.getName());

        String sumTxt = value.getDesc();
        final LinearLayout llSummary = topView.findViewById(R.id.ll_summary);
        final SpanBehindTextLayout textLayout = topView.findViewById(R.id.tv_summary);
        final TextView tvMore = topView.findViewById(R.id.tv_more);
        // An empty description hides the whole summary block.
        if (TextUtils.isEmpty(sumTxt)) {
            llSummary.setVisibility(View.GONE);
        } else {
            llSummary.setVisibility(View.VISIBLE);
            textLayout.setLinkText(sumTxt, new InternalLinkClickHandler());
            // collapse the expanded summary back to 4 lines
            textLayout.setOnClickListener(view -> {
                if (textLayout.getMaxLine() == 999) {
                    textLayout.setMaxLine(4);
                    textLayout.setLinkText(sumTxt, new InternalLinkClickHandler());
                    tvMore.setVisibility(View.VISIBLE);
                }
            });

            // Expands to 999 lines, the value the collapse handler checks for, and hides the more
            // label. The text is set again so the new line limit takes effect.
            tvMore.setOnClickListener(view -> {
                textLayout.setMaxLine(999);
                textLayout.setLinkText(sumTxt, new InternalLinkClickHandler());
                tvMore.setVisibility(View.GONE);
            });
        }


        TextView tvSum = topView.findViewById(R.id.tv_text_sum);
        // sum is the flag from the details callback.
        tvSum.setText(String.format(getString(R.string.paintings_category_feed_sum), sum));

        // Posted so that it runs after the new header content is laid out and topImgHolder has
        // been measured.
        topView.post(() -> adjustTopViewMargin());
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_category_details;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar_category;
    }
}
