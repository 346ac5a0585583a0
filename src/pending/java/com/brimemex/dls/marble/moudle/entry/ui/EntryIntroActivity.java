/*
 * Shows one entry's detail page. The entry id and the name the caller used arrive as intent
 * extras. The view model loads the entry, and LiveData observers fill a collapsing image header,
 * an expandable HTML summary, an info list, a paged grid of entrances, and horizontal rows of
 * related articles and images. The observers write into adapters created in initViews, so data
 * handling assumes initViews has already built them. The related-article and related-image
 * sections use the part3Shown and part4Shown flags so each section becomes visible only after both
 * the entry and its own list have arrived. Loading, error and empty states go through the status
 * handler, and the error view's retry reloads the same entry.
 */
package com.brimemex.dls.marble.moudle.entry.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.edgeeffect.AppBarLayoutOverScrollBehavior;
import com.brimemex.dls.marble.common.status_handler.EmptyView;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar;
import com.brimemex.dls.marble.common.view.ExpandableTextView2;
import com.brimemex.dls.marble.moudle.article.model.bean.ArticleInfo;
import com.brimemex.dls.marble.moudle.article.ui.RelatedArticleActivity;
import com.brimemex.dls.marble.moudle.entry.model.bean.EntryIntro;
import com.brimemex.dls.marble.moudle.media.MAIN.ui.MediaActivity;
import com.brimemex.dls.marble.moudle.media.image.model.bean.SingleImageInfo;
import com.brimemex.dls.marble.moudle.webview.ui.H5Activity;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

import app.base.core.kit.common.analytics.Analytics;
import app.base.core.kit.common.analytics.PageTracker;
import image3.ImageLoader;
import image3.ImageRequestBuilder;
import app.base.core.kit.common.indicator.EntrancePageListener;
import app.base.core.kit.common.recycler.BaseViewHolder;
import app.base.core.kit.common.recycler.DividerItemDecoration;
import app.base.core.kit.common.recycler.SimpleRecyclerAdapter;
import app.base.core.kit.common.rx.ClickObserver;
import app.base.core.kit.common.rx.ViewClickSource;
import app.base.core.kit.common.status.StatusState;
import status.handler.StatusHandler;
import app.util.ResUtils;
import app.base.core.kit.common.utils.HtmlUtil;
import app.base.core.kit.config.AppConfig;
import app.relation.flower.EntranceAdapter;
import app.base.core.kit.feature.entry.adapter.EntranceGridLayoutManager;
import app.base.core.kit.feature.entry.adapter.EntryIconCallback;
import app.base.core.kit.feature.entry.adapter.EntryImageListener;
import app.base.core.kit.feature.entry.adapter.EntryInfoAdapter;
import app.base.core.kit.feature.entry.model.EntranceItem;
import app.base.core.kit.feature.entry.model.info.EntryInfo;
import app.base.core.kit.feature.entry.viewmodel.EntryViewModel;
import com.brimemex.dls.marble.moudle.media.MediaType;
import app.base.core.kit.feature.preview.ImagePreviewDialog;
import app.base.core.kit.feature.preview.model.ImagePreviewItem;
import com.brimemex.dls.marble.moudle.ugc.list.ShareContent;
import app.base.core.kit.feature.share.platform.message.ShareData;
import app.base.core.kit.feature.share.platform.message.entity.ShareBuilder;
import app.base.core.kit.feature.share.platform.message.entity.SharePlatform;
import app.base.core.kit.feature.sharepanel.ShareDialog;
import app.base.core.kit.feature.sharesource.ShareType;
import app.base.core.kit.feature.web.url.H5UrlBuilder;
import app.base.core.kit.feature.widget.appbar.state.AppBarOffsetListener;
import app.tools.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Hosts the whole page. The public fields hold the loaded entry's values so that the share, click
 * and preview handlers can read them later.
 */
public class EntryIntroActivity extends BaseActivity {
    /**
     * Set from the loaded entry. Used as the collapsed-bar title, in the share title and as an
     * extra for the "more" screens.
     */
    public String entryName;
    /**
     * Starts as the "id" extra and is replaced by the loaded entry's own id in showEntryIntro.
     * Later reloads, analytics and shares use that replaced value.
     */
    public String entryId;
    public EntryViewModel viewModel;
    /**
     * Raw HTML summary. It is rendered with HtmlUtil.fromHtml on screen and stripped of tags
     * before it goes into a share.
     */
    public String summary;
    /**
     * Thumbnail handed to the share builder. Nothing in this class assigns it, so it can be null
     * when sharing.
     */
    public Bitmap shareBitmap;
    public EntryIntro entryIntro;
    /**
     * The name the caller used to open the entry. When it differs from the entry's name and is one
     * of its aliases, the synonym line is shown.
     */
    public String originName;

    /**
     * Tapping this icon toggles the summary. Its drawable flips between collapseIcon and
     * expandIcon when the summary animation ends.
     */
    @BindView(R.id.img_collapse)
    public ImageView img_collapse;

    @BindView(R.id.appbar_singlepainting)
    public AppBarLayout appbarSinglepainting;

    @BindView(R.id.toolbar_singlepainting_content)
    public TextView tvEntryName;

    @BindView(R.id.img_entryIcon)
    public ImageView imgEntryIcon;

    @BindView(R.id.tv_summary)
    public ExpandableTextView2 tvSummary;

    @BindView(R.id.scrollView)
    public NestedScrollView nestedScroll;

    @BindView(R.id.rv_infos)
    public RecyclerView rvInfos;

    @BindView(R.id.rvArticleInfos)
    public RecyclerView rvArticleInfos;

    @BindView(R.id.rvImageInfos)
    public RecyclerView rvImageInfos;

    @BindView(R.id.lable_summary)
    public TextView lableSummary;

    @BindView(R.id.lable_article_more)
    public TextView lableArticleMore;

    @BindView(R.id.lable_image_more)
    public TextView lableImageMore;

    @BindView(R.id.lable_article_summary)
    public TextView lableArticleSummary;

    @BindView(R.id.lable_image_summary)
    public TextView lableImageSummary;

    @BindView(R.id.collapsing_toolbar_singlepainting)
    public CollapsingToolbarLayout collapsingToolbarSinglepainting;

    @BindView(R.id.toolbar_singlepainting_title)
    public Toolbar toolbarSinglepaintingTitle;

    @BindView(R.id.topbar_singlepainting)
    public TopbarLayout topbarSinglepainting;

    /**
     * Parts 1 and 2 become visible as soon as an entry arrives. Parts 3 and 4 also wait for their
     * article or image list.
     */
    @BindView(R.id.group_part1)
    public Group groupPart1;

    @BindView(R.id.group_part2)
    public Group groupPart2;

    @BindView(R.id.group_part3)
    public Group groupPart3;

    @BindView(R.id.group_part4)
    public Group groupPart4;

    @BindView(R.id.vpEntrance)
    public ViewPager vpEntrance;

    @BindView(R.id.linearlayout_dot)
    public LinearLayout linearlayoutDot;

    @BindView(R.id.tv_copyrightTip)
    public TextView tv_copyrightTip;

    @BindView(R.id.v_line_tmp)
    public View vLineTmp;

    @BindView(R.id.v_line_tmp_right)
    public View vLineTmpRight;

    @BindView(R.id.v_line_image_tmp)
    public View vLineImageTmp;

    @BindView(R.id.v_line_image_tmp_right)
    public View vLineImageTmpRight;

    @BindView(R.id.v_line_article_tmp)
    public View vLineArticleTmp;

    @BindView(R.id.v_line_article_tmp_right)
    public View vLineArticleTmpRight;

    /**
     * Hidden by default and shown only when the opening name is an alias of the loaded entry.
     */
    @BindView(R.id.group_synonym)
    public Group groupSynonym;

    @BindView(R.id.tv_synonym)
    public TextView tvSynonym;

    @BindView(R.id.tv_synonymLable)
    public TextView tvSynonymLable;

    @BindView(R.id.barrier_synonym)
    public Barrier barrierSynonym;

    /**
     * Either the entry's header image URL or a fixed fallback URL when the entry has none. It is
     * passed to the share builder.
     */
    public String imageUrl;
    /**
     * collapseIcon is the expand_more bitmap rotated 180 degrees. expandIcon is the unrotated
     * drawable.
     */
    public Drawable collapseIcon, expandIcon;

    /**
     * All three adapters are created in initViews. The view model observers and showEntryIntro
     * replace their data.
     */
    public SimpleRecyclerAdapter<EntryInfo> infoAdapter;
    public SimpleRecyclerAdapter<ArticleInfo> articleAdapter;
    public SimpleRecyclerAdapter<SingleImageInfo> imageAdapter;

    /**
     * Puts the entry id under "id" and the caller's name under "originName". initDatas reads both
     * keys back.
     */
    public static void actionStart(Context context, String entryId, String originName) {
        Intent intent = new Intent(context, EntryIntroActivity.class);
        intent.putExtra("id", entryId);
        intent.putExtra("originName", originName);
        context.startActivity(intent);
    }

    @Override
    public int getTopbarID() {
        // Points the base activity at the bound topbar, whose title and icons the app bar listener
        // changes.
        return R.id.topbar_singlepainting;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_entry_main;
    }

    /**
     * Keeps the base handler but swaps in an empty view with an image and the res_not_found text.
     * showEmpty shows this view for a null entry or status code 3.
     */
    @Override
    public StatusHandler createStatusHandler() {
        StatusHandler statusHandler = super.createStatusHandler();
        EmptyView emptyView = new EmptyView(this);
        emptyView.setShowImage(true);
        emptyView.setEmptyTip(ResUtils.getString(R.string.res_not_found));
        statusHandler.setEmptyView(emptyView);
        return statusHandler;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Either extra may be null. A null originName just skips the synonym line later.
        entryId = getIntent().getStringExtra("id");
        originName = getIntent().getStringExtra("originName");

        // The observers are bound to this activity's lifecycle, so they deliver only while it is
        // active.
        viewModel = new ViewModelProvider(this).get(EntryViewModel.class);
        viewModel.loadEntry(entryId);
        viewModel.entryIntroData.observe(this, this::showEntryIntro);
        // A null or empty article list is ignored entirely. The flag is not set in that case, so
        // part 3 never becomes visible.
        viewModel.articleData.observe(this, articleInfos -> {
            if (!ScreenUtils.isEmpty(articleInfos)) {
                articleAdapter.setData(articleInfos);
                // the part is shown only after both the entry and its articles have arrived
                if (part3Shown) {
                    groupPart3.setVisibility(View.VISIBLE);
                } else {
                    part3Shown = true;
                }
            }
        });
        // Like the article observer, an empty image list leaves part 4 hidden.
        viewModel.imageData.observe(this, singleImageInfos-> {
            if (!ScreenUtils.isEmpty(singleImageInfos)) {
                // images larger than the screen are requested at screen size
                for (SingleImageInfo imageInfo : singleImageInfos) {
                    String url = imageInfo.getOriginalUrl();
                    // When the image has more pixels than the screen, it is scaled to fit one
                    // screen edge and keep its aspect. On a 1080x2340 screen, a 4000x3000 image is
                    // wider than tall and becomes 1080x810 (1080/4000*3000). A 2000x5000 image
                    // becomes 936x2340 (2340/5000*2000).
                    if (imageInfo.getWidth() * imageInfo.getHeight() > ScreenUtils.getScreenHeight() * ScreenUtils.getScreenWidth()) {
                        if (imageInfo.getWidth() > imageInfo.getHeight()) {
                            url = ImageLoader.buildCropUrl(imageInfo.getOriginalUrl(), ScreenUtils.getScreenWidth(), (int)(ScreenUtils.getScreenWidth()*1.0f/imageInfo.getWidth()*imageInfo.getHeight()), false);
                        } else {
                            url = ImageLoader.buildCropUrl(imageInfo.getOriginalUrl(), (int)(ScreenUtils.getScreenHeight()*1.0f/imageInfo.getHeight()*imageInfo.getWidth()), ScreenUtils.getScreenHeight(), false);
                        }
                    }
                    // The URL is written back into each item, so the list thumbnails and the full
                    // preview both load the scaled URL.
                    imageInfo.setOriginalUrl(url);
                }
                imageAdapter.setData(singleImageInfos);
                if (part4Shown) {
                    groupPart4.setVisibility(View.VISIBLE);
                } else {
                    part4Shown = true;
                }
            }
        });
        viewModel.statusData.observe(this, this::onStatusChanged);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Loading stays shown until showEntryIntro calls showContent or a status change replaces
        // it.
        showLoading();
        ScreenUtils.setTransparentStatusBar(getWindow());
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check.
            appbarSinglepainting.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        expandIcon = getDrawable(R.drawable.expand_more);
        // Builds the collapse icon by rotating the expand_more bitmap 180 degrees. The summary
        // starts collapsed, so this icon is set first.
        Bitmap bitmapOrg = BitmapFactory.decodeResource(getResources(), R.drawable.expand_more);
        Matrix matrix = new Matrix();
        matrix.postRotate(180);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmapOrg, 0, 0, bitmapOrg.getWidth(), bitmapOrg.getHeight(),
                matrix, true);
        collapseIcon = new BitmapDrawable(resizeBmp);
        img_collapse.setImageDrawable(collapseIcon);
        // Swaps the icon only when newHeight is exactly 1.0f, so intermediate animation frames
        // leave it unchanged.
        tvSummary.setAnimationListener((expanded, newHeight) -> {
            if (newHeight == 1.0f) {
                if (expanded) {
                    img_collapse.setImageDrawable(expandIcon);
                } else {
                    img_collapse.setImageDrawable(collapseIcon);
                }
            }
            return null;
        });

        // All sections start hidden so that nothing empty flashes before data arrives.
        // showEntryIntro and the observers reveal them.
        groupPart1.setVisibility(View.GONE);
        groupPart2.setVisibility(View.GONE);
        groupPart3.setVisibility(View.GONE);
        groupPart4.setVisibility(View.GONE);
        groupSynonym.setVisibility(View.GONE);

        // The scrim appears once the visible header height drops to 44.5dp plus the status bar
        // height.
        collapsingToolbarSinglepainting.setScrimVisibleHeightTrigger(ResUtils.roundDpToPx(44.5f)
                +ScreenUtils.getStatusBarHeight(this));
        imgEntryIcon.setOnClickListener(this::showIconPreview);
        // Only state 1 shows the entry name with dark status-bar text and black icons. State 0 and
        // every other state clear the title and use light text and white icons.
        appbarSinglepainting.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state) {
                if (state == 1) {
                    getTopbar().setMainTitle(entryName);
                    ScreenUtils.setStatusBarDarkText(getWindow());
                    getTopbar().setLeftImage(getResources().getDrawable(R.drawable.back_black));
                    getTopbar().setRightImage(getResources().getDrawable(R.drawable.multi_func_black));
                } else if (state == 0) {
                    getTopbar().setMainTitle("");
                    ScreenUtils.setStatusBarLightText(getWindow());
                    getTopbar().setLeftImage(getResources().getDrawable(R.drawable.back_white));
                    getTopbar().setRightImage(getResources().getDrawable(R.drawable.multi_func_white));
                } else {
                    getTopbar().setMainTitle("");
                    ScreenUtils.setStatusBarLightText(getWindow());
                    getTopbar().setLeftImage(getResources().getDrawable(R.drawable.back_white));
                    getTopbar().setRightImage(getResources().getDrawable(R.drawable.multi_func_white));
                }
            }
        });
        // One decoration instance is shared by the article and image rows. It adds a 6dp
        // horizontal divider between items.
        RecyclerView.ItemDecoration horItemDecoration = new DividerItemDecoration(this.mContext,
                LinearLayoutManager.HORIZONTAL, R.drawable.divider_horizontal_white_6dp, 0, 0, 0);
        // Vertical scrolling is turned off here and nested scrolling is disabled below, so the
        // info list lays out at full height and the outer NestedScrollView does the scrolling.
        rvInfos.setLayoutManager(new LinearLayoutManager(EntryIntroActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        infoAdapter = new EntryInfoAdapter();
        rvInfos.setAdapter(infoAdapter);
        rvInfos.setNestedScrollingEnabled(false);

        // The article and image rows both inflate item_related_recommend. The article row fills
        // the author views, and the image row hides them.
        articleAdapter = new SimpleRecyclerAdapter<ArticleInfo>(R.layout.item_related_recommend) {
            @Override
            public void convert(BaseViewHolder viewHolder, Object content, int position) {
                ArticleInfo info = (ArticleInfo) content;
                viewHolder.setText(R.id.tv_title, info.getTitle());
                final ImageView imageView = viewHolder.itemView.findViewById(R.id.img_content);

                ImageRequestBuilder requestBuilder = ImageLoader.newRequest(imageView.getContext());
                requestBuilder.url(info.getThumb());
                requestBuilder.placeholder(R.drawable.placeholder_rect_small);
                requestBuilder.target = imageView;
                requestBuilder.load();

                // Author name and avatar are set when the name is non-empty and cleared otherwise.
                // getAuthorInfo() is dereferenced on every bind.
                if (!TextUtils.isEmpty(info.getAuthorInfo().getName())) {
                    viewHolder.setText(R.id.tv_name, info.getAuthorInfo().getName());
                    viewHolder.setImageUrl(R.id.img_icon, info.getAuthorInfo().getAvatar());
                } else {
                    // Clearing the name and avatar matters because holders are reused, and an old
                    // author would otherwise stay visible.
                    viewHolder.setText(R.id.tv_name, "");
                    ((ImageView) viewHolder.itemView.findViewById(R.id.img_icon)).setImageDrawable(null);
                }
                // The click captures this bind's info, so a reused holder opens the article it
                // currently shows.
                viewHolder.setOnClickListener(R.id.layout_related_imgAndTv, (view) -> openDetail(info, view));
            }

            // Opens the article in H5Activity with type 2. The URL comes from H5UrlBuilder for
            // that type and the article id.
            public void openDetail(ArticleInfo content, View view) {
                String id = content.getId();
                String url = H5UrlBuilder.buildUrl(2, id);
                Context context = EntryIntroActivity.this;
                Intent intent = new Intent();
                intent.putExtra("H5type", 2);
                intent.putExtra("url", url);
                intent.putExtra("id", id);
                if (context != null) {
                    intent.setClass(context, H5Activity.class);
                    context.startActivity(intent);
                }
            }
        };
        rvArticleInfos.addItemDecoration(horItemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvArticleInfos.setLayoutManager(linearLayoutManager);
        rvArticleInfos.setAdapter(articleAdapter);
        rvArticleInfos.setNestedScrollingEnabled(false);

        imageAdapter = new SimpleRecyclerAdapter<SingleImageInfo>(R.layout.item_related_recommend) {
            @Override
            public void convert(BaseViewHolder viewHolder, Object content, int position) {
                SingleImageInfo info = (SingleImageInfo) content;
                viewHolder.setText(R.id.tv_title, info.getTitle());
                final ImageView imageView = viewHolder.itemView.findViewById(R.id.img_content);

                ImageRequestBuilder requestBuilder = ImageLoader.newRequest(imageView.getContext());
                requestBuilder.url(info.getOriginalUrl());
                requestBuilder.placeholder(R.drawable.placeholder_rect_small);
                requestBuilder.target = imageView;
                requestBuilder.load();
                // The shared layout's author avatar and name are hidden, because image items have
                // no author.
                viewHolder.itemView.findViewById(R.id.img_icon).setVisibility(View.GONE);
                viewHolder.itemView.findViewById(R.id.tv_name).setVisibility(View.GONE);
                // The position is captured at bind time and becomes the preview's starting index.
                View.OnClickListener clickListener = view -> openPreview(position, view);
                View clickView = viewHolder.getView(R.id.layout_related_imgAndTv);
                // ignore further clicks within one second
                Observable.create(new ViewClickSource(clickView))
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ClickObserver(clickListener, clickView));
            }

            // Builds the preview from the adapter's whole dataList, not just the tapped item, so
            // the dialog can page through every image starting at position.
            public void openPreview(int position, View view) {
                ImagePreviewDialog dialog = new ImagePreviewDialog(EntryIntroActivity.this);
                ArrayList<ImagePreviewItem> imageList = new ArrayList<>();
                for (SingleImageInfo imageInfo : dataList) {
                    ImagePreviewItem imageItem = new ImagePreviewItem();
                    imageItem.setLDUrl(imageInfo.getOriginalUrl());
                    imageItem.setTitle(imageInfo.getTitle());
                    imageList.add(imageItem);
                }
                dialog.images = imageList;
                dialog.position = position;
                dialog.intent.putExtra("firstPos", position);
                // Gives the dialog the image list view and the img_content id inside its items.
                dialog.setSourceList(rvImageInfos, R.id.img_content);
                dialog.show();
            }
        };
        rvImageInfos.addItemDecoration(horItemDecoration);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rvImageInfos.setLayoutManager(linearLayoutManager2);
        rvImageInfos.setAdapter(imageAdapter);
        rvImageInfos.setNestedScrollingEnabled(false);

        // Retry shows loading again and reloads the current entryId, which after a successful load
        // is the loaded entry's id.
        ErrorView errorView = new ErrorViewWithTopBar(this);
        errorView.setLoadingListener(view -> {
            showLoading();
            viewModel.loadEntry(entryId);
        });
        setErrorView(errorView);
    }

    /**
     * Records a page view every time the page resumes, with entryId passed as the "itemID" pair.
     */
    public void onResume() {
        super.onResume();
        Analytics.Companion.trackPage(this, "itemLanding", new String[]{"itemID", entryId});
    }

    /**
     * Shares the entry as a web link. The HTML summary is reduced to plain text, and an empty or
     * null summary shares an empty description.
     */
    public void onTopbarRightClick() {
        PageTracker.trackClick("itemLandingPage", "topTab", "shareButton", entryId,
                null, null, null, 112);
        String shareSummary = "";
        if (!TextUtils.isEmpty(summary)) {
            shareSummary = HtmlUtil.stripTags(summary);
        }
        ShareBuilder shareBuilder = new ShareBuilder(SharePlatform.WEB);
        shareBuilder.title = String.format(ResUtils.getString(R.string.share_allhistory_entry), entryName);
        shareBuilder.setDescription(shareSummary);
        // The link is the configured web host followed by "/detail/" and the entry id.
        shareBuilder.webUrl = AppConfig.getInstance().getWebHost() + "/detail/" + entryId;
        // The thumbnail and imageUrl go in together. imageUrl is either the header image or the
        // fallback set when the entry has none.
        shareBuilder.setThumb(shareBitmap);
        shareBuilder.imageUrl = imageUrl;
        ShareData shareData = shareBuilder.build();
        ShareContent shareContent = new ShareContent(shareData);
        ShareDialog shareDialog = ShareDialog.with(this);
        shareDialog.setShareContent(shareContent);
        shareDialog.setSource(ShareType.ENTRY, entryId, entryName);
        shareDialog.show();
    }

    /**
     * ButterKnife routes these four views here. Any other id falls through to the default branch
     * and does nothing.
     */
    @OnClick({R.id.img_collapse, R.id.lable_more, R.id.lable_article_more, R.id.lable_image_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_collapse:
                tvSummary.toggle(true);
                break;
            // Opens the full entry page in H5Activity with type 1 and uses the entry name as its
            // title.
            case R.id.lable_more:
                String id = entryId;
                String url = H5UrlBuilder.buildUrl(1, id);
                Context context = EntryIntroActivity.this;
                Intent intent = new Intent();
                intent.putExtra("H5type", 1);
                intent.putExtra("url", url);
                intent.putExtra("id", id);
                intent.putExtra("mainTitle", entryName);
                if (context != null) {
                    intent.setClass(context, H5Activity.class);
                    context.startActivity(intent);
                }
                break;
            case R.id.lable_article_more:
                RelatedArticleActivity.actionStart(mContext, entryId, entryName);
                break;
            case R.id.lable_image_more:
                MediaActivity.actionStart(mContext, entryId, entryName, MediaType.IMAGE);
                break;
            default:
                break;
        }
    }

    /**
     * Used when the entry has no header image. It collapses the bar, stops the scroll view from
     * driving it, and clears the title.
     */
    public final void disableAppBarScroll() {
        appbarSinglepainting.setExpanded(false);
        nestedScroll.setNestedScrollingEnabled(false);
        // The app bar's behavior must be an AppBarLayoutOverScrollBehavior. Any other behavior
        // type throws on this cast, and a null behavior throws on the next call.
        AppBarLayoutOverScrollBehavior mBehavior = (AppBarLayoutOverScrollBehavior)
                ((CoordinatorLayout.LayoutParams)appbarSinglepainting.getLayoutParams()).getBehavior();
        mBehavior.setEnableScroll(false);
        getTopbar().setMainTitle("");
    }

    /**
     * Builds one pager page per eight entrances, as four columns by two rows. A null or empty list
     * hides the pager and builds nothing.
     */
    public void setupEntrances(ViewPager vpEntrance, List<EntranceItem> entrances,
                               LinearLayout linearlayoutDot) {
        if (ScreenUtils.isEmpty(entrances)) {
            vpEntrance.setVisibility(View.GONE);
            return;
        } else {
            // Up to four entrances need one row, and more need two. Each row is a quarter of the
            // screen width tall, so on a 1080px-wide screen that is 270px or 540px. The two-row
            // value is computed as width/4*2, with integer division first.
            int height = entrances.size() <= 4 ? ScreenUtils.getScreenWidth()/4 : ScreenUtils.getScreenWidth()/4*2;
            vpEntrance.getLayoutParams().height = height;
            vpEntrance.requestLayout();
        }

        int itemNum = entrances.size();
        final int columnNum = 4;
        int countInPage = columnNum * 2;

        // For 11 entrances, ceil(11/8.0) gives 2 pages.
        int pageCount = (int) Math.ceil(itemNum / (float) countInPage);
        final List<View> viewList = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            RecyclerView recyclerView = new RecyclerView(mContext);
            int fromIndex = i * countInPage;
            // The last page ends at itemNum, so with 11 items page 0 takes indices 0–8 (exclusive)
            // and page 1 takes 8–11.
            int toIndex = i == pageCount - 1 ? itemNum : (i + 1) * countInPage;
            // subList returns views backed by entrances, so each page adapter reads from the
            // original list.
            List<EntranceItem> indexList = entrances.subList(fromIndex, toIndex);
            EntranceAdapter entranceAdapter = new EntranceAdapter(this,
                    R.layout.item_entrance_recyclerview, indexList);
            recyclerView.setAdapter(entranceAdapter);
            recyclerView.setLayoutManager(new EntranceGridLayoutManager(this, mContext, 4));
            recyclerView.setNestedScrollingEnabled(false);
            viewList.add(recyclerView);
        }
        // The listener receives the page count and a start index of 0 and drives the dot row under
        // the pager.
        vpEntrance.addOnPageChangeListener(new EntrancePageListener(linearlayoutDot, pageCount, 0));

        // All page views are built up front. instantiateItem attaches the prebuilt view and
        // returns it as its own key, which is why isViewFromObject compares by identity.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewList.get(position));
            }

            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        };
        vpEntrance.setAdapter(pagerAdapter);
    }

    /**
     * Two-arrival gates shared by showEntryIntro and the list observers. Whichever side arrives
     * first sets the flag, and the second side makes the section visible. For example, if articles
     * come first, the flag turns true and part 3 stays hidden until the entry shows it.
     */
    public boolean part3Shown = false;
    public boolean part4Shown = false;
    /**
     * Fills every entry-driven view from one loaded entry and records it in the fields used by
     * share and navigation.
     */
    public void showEntryIntro(EntryIntro entryIntro) {
        // showContent runs before the null check, and a null entry then switches straight to the
        // empty view.
        showContent();
        if (entryIntro == null) {
            showEmpty();
            return;
        } else {
            groupPart1.setVisibility(View.VISIBLE);
            groupPart2.setVisibility(View.VISIBLE);
            if (part3Shown) {
                groupPart3.setVisibility(View.VISIBLE);
            } else {
                part3Shown = true;
            }
            if (part4Shown) {
                groupPart4.setVisibility(View.VISIBLE);
            } else {
                part4Shown = true;
            }
        }

        // The loaded id replaces the intent's id, so later reloads and shares use the server's id.
        entryId = entryIntro.getId();
        entryName = entryIntro.getName();
        String disambiguation = entryIntro.getDisambiguation();
        // A non-empty disambiguation is appended in parentheses; for example, name "X" and
        // disambiguation "Y" show as "X(Y)".
        if (disambiguation != null && !disambiguation.isEmpty()) {
            tvEntryName.setText(entryName + "(" + disambiguation + ")");
        } else {
            tvEntryName.setText(entryName);
        }

        // With a header image, the bar expands without animation and EntryImageListener receives
        // the load result. Without one, scrolling of the bar is disabled.
        if (!TextUtils.isEmpty(entryIntro.getImageUrl())) {
            appbarSinglepainting.setExpanded(true, false);
            imageUrl = entryIntro.getImageUrl();
            ImageRequestBuilder requestBuilder = ImageLoader.newRequest(this);
            requestBuilder.url(entryIntro.getImageUrl());
            // The request is sized to the icon view's current width and height.
            requestBuilder.setSize(imgEntryIcon.getWidth(), imgEntryIcon.getHeight());
            requestBuilder.listener = new EntryImageListener(this);
            requestBuilder.load();
        } else {
            disableAppBarScroll();
            imageUrl = "https://pic.images-cdn.example/T16y_CBQWX1RCvBVdK.png";
        }

        this.entryIntro = entryIntro;
        // The synonym line needs a non-empty originName that differs from the entry name and
        // appears in the entry's aliases. The resulting text joins originName, a fixed phrase and
        // entryName.
        if (!TextUtils.isEmpty(originName) && !originName.equals(entryName) && entryIntro.getAliases().contains(originName)) {
            groupSynonym.setVisibility(View.VISIBLE);
            tvSynonym.setText(originName + "一般指" + entryName);
        } else {
            groupSynonym.setVisibility(View.GONE);
        }

        // Rebuilds the entrance pager from this entry's list. An empty list hides it.
        setupEntrances(vpEntrance, entryIntro.getEntrances(), linearlayoutDot);

        ScreenUtils.showCopyrightTip(tv_copyrightTip);
        summary = entryIntro.getSummary();
        tvSummary.setText(HtmlUtil.fromHtml(summary));

        // nonNullList is applied before setData because the info adapter is handed the infos list
        // directly.
        List<EntryInfo> items = ScreenUtils.nonNullList(entryIntro.getInfos());
        infoAdapter.setData(items);
    }

    /**
     * Opens a preview of the header icon only, with both the menu and the bottom bar turned off.
     * EntryIconCallback supplies the callback.
     */
    public void showIconPreview(View view) {
        ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog(this).setCallback(new EntryIconCallback(this));
        imagePreviewDialog.setSourceView(imgEntryIcon);
        imagePreviewDialog.setShowMenu(false);
        imagePreviewDialog.showBottomBar = false;
        imagePreviewDialog.show();
    }

    /**
     * Maps status codes 1, 2 and 3 to content, error and empty. A null state or any other code
     * leaves the current view as it is.
     */
    public void onStatusChanged(StatusState state) {
        if (state == null) {
            return;
        }
        switch (state.code) {
            case 1:
                showContent();
                break;
            case 2:
                showError();
                break;
            case 3:
                showEmpty();
                break;
            default:
        }
    }
}
