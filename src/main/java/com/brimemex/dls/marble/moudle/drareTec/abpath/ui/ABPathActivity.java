/*
 * Shows the paths found between a start entry and an end entry, optionally passing through a third
 * entry, with one tab per path and cards for the entries at the top. The screen can be opened with
 * entry objects, with raw ids, or with a network id. initDatas reads the intent extras into
 * startWith, startId, passId and endId, creates the view model, starts a load and subscribes
 * observe, which passes each PageSlot to renderState. renderState rebuilds the pager through
 * updatePaths and switches the header, the search-type row and the share button. initViews relies
 * on the views and ids that initDatas stores. Tapping a search-type chip goes through
 * selectSearchType to a path refresh, and a sliding panel over a dimming mask shows the name and
 * summary of a tapped entry.
 */
package com.brimemex.dls.marble.moudle.drareTec.abpath.ui;

import app.util.BarUtils;
import app.util.DisplayUtils;
import app.util.ResUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.annotation2.NonNull;
import app.appbar.OffsetStateListener;
import app.binding.AbPathBinding;
import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import app.share.ShareHook;
import app.share.ShareRequest;
import app.share.ShareUrls;
import app.share2.ShareDialogBuilder;
import app.linkpreview.LinkPreviewRepository;
import viewmodel.ABPathViewModel;
import com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean.EntryNode;
import pathmodel.SearchTypeItem;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.EmptySlidingPanelListener;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.CategoryIconUtils;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseViewBindActivity;
import com.brimemex.dls.marble.common.base.PageSlot;
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar;
import com.brimemex.dls.marble.moudle.internalLink.model.net.LinkPreviewResponse;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity;
import com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean.ABPathResult;
import com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean.ItemInputInfo;
import com.brimemex.dls.marble.moudle.report.ContentType;
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;

import image3.ImageLoader;

import status.handler.SimpleStatusHandler;
import status.handler.StatusHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is public and is filled in initDatas or initViews, not in a constructor, so nothing
 * here is usable before those callbacks have run.
 */
public class ABPathActivity extends BaseViewBindActivity<AbPathBinding> {

    /**
     * Positions of the three search types in searchTypes. INDEX_OVERALL is also the search type of
     * the first path request.
     */
    public static final int INDEX_OVERALL = 0;
    public static final int INDEX_PERSON_ONLY = 1;
    public static final int INDEX_FAMILY_ONLY = 2;

    /**
     * Slot keys that tell bindEntryCard which image and name views to fill. Its switch ignores any
     * other value.
     */
    public static final int SLOT_START = 5;
    public static final int SLOT_END = 6;
    public static final int SLOT_PASS = 7;

    /**
     * Values of startWith. A network-id launch sets neither one, so startWith keeps the field
     * default 0 until renderState handles mode 9.
     */
    public static final int START_WITH_ENTRY = 10;
    public static final int START_WITH_ID = 11;

    /**
     * Decides how the entry cards are filled and how onStatusRetry reloads.
     */
    public int startWith;
    public String startId;
    public String passId;
    public String endId;

    /**
     * Filled from the intent only in START_WITH_ENTRY mode. initDatas and refreshEntryCards
     * dereference all three in that mode, so each must be non-null.
     */
    public ItemInputInfo startEntry;
    public ItemInputInfo endEntry;
    public ItemInputInfo passEntry;

    public ABPathViewModel viewModel;
    /**
     * Backs the chip adapter directly. selectSearchType changes the selected flags in place and
     * then redraws the list.
     */
    public final List<SearchTypeItem> searchTypes = new ArrayList<>();
    public TopbarLayout topbar;
    public RoundImageView startImage;
    public RoundImageView endImage;
    public RoundImageView passImage;
    public TextView startName;
    public TextView endName;
    public TextView passName;
    public XTabLayout tabLayout;
    public ViewPager viewPager;
    public RecyclerView searchTypeList;
    public AppBarLayout appBar;
    public LinearLayout contentContainer;
    public ConstraintLayout headerLayout;
    public View divider;
    public SimpleSlidingPanel slidingPanel;
    public FrameLayout mask;
    /**
     * Stays true until showEntryPopup builds the panel content for the first time. Later taps swap
     * the content through showEntryPanel.
     */
    public boolean firstPanel;

    /**
     * initDatas reads the entry id of every argument, including passEntry, so none may be null. A
     * passEntry with an empty id hides the pass card.
     */
    public static void actionStart(Context context, ItemInputInfo startEntry, ItemInputInfo passEntry, ItemInputInfo endEntry) {
        Intent intent = new Intent(context, ABPathActivity.class);
        intent.putExtra("startWith", START_WITH_ENTRY);
        intent.putExtra("startEntry", startEntry);
        intent.putExtra("passEntry", passEntry);
        intent.putExtra("endEntry", endEntry);
        context.startActivity(intent);
    }

    /**
     * passId may be empty. refreshEntryCards then skips the preview request for the pass card.
     */
    public static void actionStart(Context context, String startId, String passId, String endId) {
        Intent intent = new Intent(context, ABPathActivity.class);
        intent.putExtra("startWith", START_WITH_ID);
        intent.putExtra("startId", startId);
        intent.putExtra("passId", passId);
        intent.putExtra("endId", endId);
        context.startActivity(intent);
    }

    /**
     * Carries no startWith extra. initDatas sees the network id first and returns early, which
     * leaves startWith at 0.
     */
    public static void actionStart(Context context, String networkId) {
        Intent intent = new Intent(context, ABPathActivity.class);
        intent.putExtra("networkId", networkId);
        context.startActivity(intent);
    }

    /**
     * Uses the activity as lifecycle owner, so states are delivered only while it is active.
     * viewModel must already exist when this is called.
     */
    private void observe() {
        viewModel.getStateLiveData().observe(this, new Observer<PageSlot>() {
            @Override
            public void onChanged(PageSlot pageSlot) {
                renderState(pageSlot);
            }
        });
    }

    public final void onEntryDetailClick(EntryNode item, View v) {
        RentaFenNodeDetailActivity.actionStart(this, item.getEntryId(), 162);
    }

    /**
     * Maps view-model modes to UI. Mode 1 shows loading and mode 4 shows error. Mode 5 only clears
     * the paths. Modes 2 and 7 show a result and the share button. Modes 3 and 8 show the empty
     * state, 3 with the chip row hidden and 8 with the chips visible and the share button hidden.
     * Mode 9 is a network-id result. Unknown modes do nothing.
     */
    public final void renderState(PageSlot state) {
        switch (state.getMode()) {
            case 1:
                showLoading();
                break;
            case 4:
                showError();
                break;
            case 5:
                updatePaths(null);
                break;
            case 2:
            case 7:
                showContent();
                // Modes 2 and 7 must carry an ABPathResult or null. updatePaths treats null the
                // same as an empty result.
                updatePaths((ABPathResult) state.getValue());
                getTopbar().getImg_right().setVisibility(View.VISIBLE);
                break;
            case 3:
                searchTypeList.setVisibility(View.GONE);

                updatePaths(null);
                // updatePaths(null) has just set an 8dp bottom padding. This overrides it with
                // 28dp, so the two calls must stay in this order.
                setContentBottomPadding(DisplayUtils.dpToPx(28.0F));
                showEmpty();
                break;
            case 8:
                searchTypeList.setVisibility(View.VISIBLE);
                updatePaths(null);
                getTopbar().getImg_right().setVisibility(View.INVISIBLE);
                showEmpty();
                break;
            case 9:
                showContent();
                // The ids are copied before updatePaths because it hands startId, endId and passId
                // to every PathFragment. Switching to START_WITH_ID makes later refreshEntryCards
                // calls and retries use these ids.
                startWith = START_WITH_ID;
                startId = viewModel.getStartId();
                endId = viewModel.getEndId();
                passId = viewModel.getPassId();
                updatePaths((ABPathResult) state.getValue());
                // In ID mode the response supplies the image and name, so the null fallbacks are
                // never shown unless the request fails.
                loadEntryPreview(SLOT_START, viewModel.getStartId(), null, null);
                if (!TextUtils.isEmpty(viewModel.getPassId())) {
                    loadEntryPreview(SLOT_PASS, viewModel.getPassId(), null, null);
                }
                loadEntryPreview(SLOT_END, viewModel.getEndId(), null, null);
                break;
            default:
                break;
        }
    }

    @Override
    public StatusHandler createStatusHandler() {
        // The default handler gets an error view with a top bar whose retry button calls
        // onStatusRetry.
        StatusHandler statusHandler = super.createStatusHandler();
        ErrorView errorView = new ErrorViewWithTopBar(this);
        errorView.setLoadingListener((v) -> onStatusRetry(v));
        statusHandler.setErrorView(errorView);
        // Statuses 0 and 3 both end in showContent on the default handler. Values outside 0 to 3
        // are ignored.
        SimpleStatusHandler simpleStatusHandler = new SimpleStatusHandler();
        // forwards the new status of the simple handler to the default one
        simpleStatusHandler.addStatusListener((oldStatus, newStatus) -> {
            switch (newStatus) {
                case 0:
                    statusHandler.showContent();
                    break;
                case 1:
                    statusHandler.showLoading();
                    break;
                case 2:
                    statusHandler.showError();
                    break;
                case 3:
                    statusHandler.showContent();
                    break;
                default:
                    break;
            }
        });
        // Callers receive the simple handler. The default one changes only through the statuses
        // forwarded by the listener.
        return simpleStatusHandler;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar_abpath;
    }


    /**
     * startWith is 0 only on a network-id launch that has not yet reached mode 9, so the whole
     * network lookup is repeated. Otherwise the cards are reloaded and paths are requested again
     * with the search type stored in the view model.
     */
    public final void onStatusRetry(View v) {
        if (startWith == 0) {
            viewModel.loadByNetworkId(getIntent().getStringExtra("networkId"));
            return;
        }
        refreshEntryCards();
        viewModel.loadPaths(startId, endId, passId, viewModel.getSearchType());
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        topbar = bind.topbarAbpath;
        startImage = bind.imgStartentry;
        passImage = bind.imgPassentry;
        endImage = bind.imgEndentry;
        startName = bind.tvStartentry;
        passName = bind.tvPassentry;
        endName = bind.tvEndentry;
        tabLayout = bind.tabLayoutAbpath;
        viewPager = bind.vpAbpath;
        searchTypeList = bind.rvSearchtypeSingleChoose;
        appBar = bind.appbarAbpath;
        contentContainer = bind.cardTab;
        headerLayout = bind.cardPath;
        divider = bind.viewDivider;
        slidingPanel = bind.simpleSlidingPanel;
        mask = bind.flAbpathBg;
        getTopbar().getImg_right().setVisibility(View.INVISIBLE);

        String networkId = getIntent().getStringExtra("networkId");
        // A network-id launch returns before searchTypes is filled, so that list stays empty in
        // this mode.
        if (networkId != null) {
            viewModel = new ViewModelProvider(this).get(ABPathViewModel.class);
            viewModel.loadByNetworkId(networkId);
            observe();
            return;
        }

        // Falls back to START_WITH_ENTRY when the extra is missing, and then the entry extras are
        // required.
        startWith = getIntent().getIntExtra("startWith", START_WITH_ENTRY);
        if (startWith == START_WITH_ENTRY) {
            startEntry = (ItemInputInfo) getIntent().getSerializableExtra("startEntry");
            endEntry = (ItemInputInfo) getIntent().getSerializableExtra("endEntry");
            passEntry = (ItemInputInfo) getIntent().getSerializableExtra("passEntry");
            startId = startEntry.getEntryId();
            endId = endEntry.getEntryId();
            passId = passEntry.getEntryId();
        } else if (startWith == START_WITH_ID) {
            startId = getIntent().getStringExtra("startId");
            passId = getIntent().getStringExtra("passId");
            endId = getIntent().getStringExtra("endId");
        }

        // Overall starts selected, which matches the INDEX_OVERALL request made below.
        SearchTypeItem searchTypeOverall = new SearchTypeItem(ResUtils.getString(R.string.abpath_searchtype_overall), INDEX_OVERALL, "composite", true);
        SearchTypeItem searchTypePerson = new SearchTypeItem(ResUtils.getString(R.string.abpath_searchtype_passpersononly), INDEX_PERSON_ONLY, "onlyPerson", false);
        SearchTypeItem searchTypeFamily = new SearchTypeItem(ResUtils.getString(R.string.abpath_searchtype_passrelativeonly), INDEX_FAMILY_ONLY, "onlyFamily", false);
        searchTypes.add(searchTypeOverall);
        searchTypes.add(searchTypePerson);
        searchTypes.add(searchTypeFamily);

        viewModel = new ViewModelProvider(this).get(ABPathViewModel.class);
        // The request starts before observe subscribes. LiveData hands its latest value to a newly
        // active observer, so a state posted early is still rendered.
        viewModel.loadPaths(startId, endId, passId, INDEX_OVERALL);
        viewModel.setSearchType(INDEX_OVERALL);

        observe();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        BarUtils.makeStatusBarTransparent(getWindow());

        // Reset here so the first tapped entry builds the panel content.
        firstPanel = true;
        mask.setOnClickListener(l -> {
            hidePanel();
        });

        appBar.addOnOffsetChangedListener(new OffsetStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
                // The collapsed state gives the tab card its own fully rounded background and a 5dp
                // gap. Any other state joins it to the header with bottom-only corners and no gap.
                if (state == OffsetStateListener.COLLAPSED) {
                    contentContainer.setBackground(ResUtils.getDrawable(R.drawable.background_roundcorners_5dp_white));
                    lp.setMargins(lp.leftMargin, DisplayUtils.dpToPx(5.0F), lp.rightMargin, lp.bottomMargin);
                } else {
                    contentContainer.setBackground(ResUtils.getDrawable(R.drawable.background_abpath_bottomradius));
                    lp.setMargins(lp.leftMargin, 0, lp.rightMargin, lp.bottomMargin);
                }
                contentContainer.setLayoutParams(lp);
            }
        });

        slidingPanel.setVisibility(View.GONE);

        String networkId = getIntent().getStringExtra("networkId");
        // In network mode no adapter is set, so selectSearchType can never trigger a path refresh
        // there. The entry cards are filled later by mode 9.
        if (networkId != null) {
            searchTypeList.setVisibility(View.GONE);
            return;
        }

        // Depends on startWith, the ids and the entries that initDatas has already read.
        refreshEntryCards();

        searchTypeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        searchTypeList.setAdapter(new PreloadingRecyclerAdapter<SearchTypeItem>(R.layout.item_abpath_searchtype, searchTypes) {
            @Override
            public void viewBindData(RecyclerViewHolder holder, SearchTypeItem item, int position) {
                holder.setText(R.id.tv_searchtype, item.getSearchType());
                if (item.isSelected()) {
                    holder.setImageResource(R.id.imgbtn_searchtype, R.drawable.abpath_searchtype_selected);
                } else {
                    holder.setImageResource(R.id.imgbtn_searchtype, R.drawable.abpath_searchtype_unselected);
                }
                holder.itemView.setOnClickListener(v -> onSearchTypeClick(item, position, v));
            }

            // A tap on the chip that is already selected is ignored, so it does not send a second
            // identical request.
            public final void onSearchTypeClick(SearchTypeItem item, int position, View v) {
                if (!item.isSelected()) {
                    AnalysisApi.clickModItem(ABPathActivity.this, "chooseSearch", item.getModItemName());
                    selectSearchType(position, item.getSearchTypeCode());
                }
            }
        });
    }

    /**
     * In ID mode all cards come from preview requests, and the pass card is requested only when
     * passId is non-empty. In entry mode an entry that has both a level-one type and an image is
     * bound at once without a request. Otherwise a preview is requested, and the entry's own image
     * and name are passed as fallbacks.
     */
    public final void refreshEntryCards() {
        if (startWith == START_WITH_ID) {
            loadEntryPreview(SLOT_START, startId, null, null);
            if (!TextUtils.isEmpty(passId)) {
                loadEntryPreview(SLOT_PASS, passId, null, null);
            }
            loadEntryPreview(SLOT_END, endId, null, null);
        } else {
            // An empty pass id hides both the pass image and the pass name.
            if (TextUtils.isEmpty(passEntry.getEntryId())) {
                passImage.setVisibility(View.GONE);
                passName.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(passEntry.getLevelOneType()) || TextUtils.isEmpty(passEntry.getImage())) {
                    loadEntryPreview(SLOT_PASS, passId, passEntry.getImage(), passEntry.getEntryName());
                } else {
                    bindEntryCard(SLOT_PASS, passEntry.getLevelOneType(), passEntry.getImage(), passEntry.getEntryName());
                }
                passImage.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(startEntry.getLevelOneType()) || TextUtils.isEmpty(startEntry.getImage())) {
                loadEntryPreview(SLOT_START, startId, startEntry.getImage(), startEntry.getEntryName());
            } else {
                bindEntryCard(SLOT_START, startEntry.getLevelOneType(), startEntry.getImage(), startEntry.getEntryName());
            }

            if (TextUtils.isEmpty(endEntry.getLevelOneType()) || TextUtils.isEmpty(endEntry.getImage())) {
                loadEntryPreview(SLOT_END, endId, endEntry.getImage(), endEntry.getEntryName());
            } else {
                bindEntryCard(SLOT_END, endEntry.getLevelOneType(), endEntry.getImage(), endEntry.getEntryName());
            }
        }
    }

    @Override
    public void onBackPressed() {
        AnalysisApi.clickModItem(this, "topBar", "back");
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the page view with the three ids. On a network-id launch these are still null until
        // mode 9 copies them from the view model.
        AnalysisApi.showPage(this, "ABpath", "itemIDA", startId, "itemIDB", endId, "itemIDX", passId);
    }

    @Override
    public void onTopbarRightClick() {
        ShareMedia shareMedia = ShareMedia.builder(ShareMedia.TYPE.WEB)
                .title(ResUtils.getFormattedString(R.string.share_allhistory_abpath_title, startName.getText(), endName.getText()))
                .description(ResUtils.getString(R.string.share_allhistory_abpath_desc))
                .image(ResUtils.getBitmap(R.drawable.share_abpath_logo))
                .webUrl("https://images.example/abpath_logo.png")
                .build();
        ShareRequest shareRequest = new ShareRequest(shareMedia)
                .setHook(new ShareHook() {
                    @Override
                    public void execute(ShareMedia shareMedia) {
                        // The share id is requested for the current pager index, so the link
                        // refers to the path tab being viewed.
                        viewModel.getShareId(viewPager.getCurrentItem())
                                .subscribe(new BaseObserver<String>() {
                                    @Override
                                    public void onNext(@NonNull String shareId) {
                                        // On success the hook stores the built link through
                                        // setMusicUrl and completes the share. A failed request
                                        // cancels it instead.
                                        shareMedia.setMusicUrl(ShareUrls.getAbPathUrl(shareId));
                                        complete(shareMedia);
                                    }

                                    @Override
                                    public void onError(NetworkException e) {
                                        cancel();
                                    }
                                });
                    }
                });
        ShareDialogBuilder.forActivity(this)
                .addShareChannels(shareRequest)
                .addContent(ContentType.ABPATH, startId)
                .showAtWithFlag(topbar.getImg_right(), true);
        AnalysisApi.clickShow(this, "topBar", "sharePanel");
    }

    /**
     * With a non-empty result, each path gets a PathFragment and a tab titled by its 1-based
     * number, so three paths give tabs formatted with 1, 2 and 3. The header is unpinned so it can
     * scroll away. A null or empty result leaves one empty-mode fragment at index 0, pins the
     * header and hides the tab card.
     */
    public final void updatePaths(ABPathResult abPathResult) {
        List<Fragment> fragments = new ArrayList<>();
        // A non-null result must also return a non-null getTopkPaths list.
        if (abPathResult != null && abPathResult.getTopkPaths().size() > 0) {
            unpinHeader();
            contentContainer.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            setContentBottomPadding(0);
            String[] titles = new String[abPathResult.getTopkPaths().size()];
            for (int i = 0; i < abPathResult.getTopkPaths().size(); i++) {
                titles[i] = String.format(ResUtils.getString(R.string.abpath_path), i + 1);
                PathFragment spaceFragment = new PathFragment();
                spaceFragment.setPathParams(i, startId, endId, passId);
                fragments.add(spaceFragment);
            }
            PrimaryFragmentPagerAdapter pagerAdapter = new PrimaryFragmentPagerAdapter<>(getSupportFragmentManager(), fragments, titles);
            viewPager.setAdapter(pagerAdapter);
            // Setting the limit to the fragment count keeps every path page alive while switching
            // tabs.
            viewPager.setOffscreenPageLimit(fragments.size());
            tabLayout.setupWithViewPager(viewPager);
            setTabListenerDetached(false);
            // The tab shown is restored from the index held in the view model.
            viewPager.setCurrentItem(viewModel.getCurrentPathIndex());
        } else {
            setTabListenerDetached(true);
            pinHeader();
            divider.setVisibility(View.GONE);
            contentContainer.setVisibility(View.GONE);
            setContentBottomPadding(DisplayUtils.dpToPx(8.0F));
            PathFragment spaceFragment = new PathFragment();
            spaceFragment.setPathParams(0, startId, endId, passId);
            spaceFragment.setEmptyMode(true);
            fragments.add(spaceFragment);
            // With null titles the tab card stays hidden, since contentContainer was set to GONE
            // just above.
            PrimaryFragmentPagerAdapter pagerAdapter = new PrimaryFragmentPagerAdapter<>(getSupportFragmentManager(), fragments, null);
            viewPager.setAdapter(pagerAdapter);

            tabLayout.removeOnTabSelectedListener(tabListener);
        }
    }

    // true removes the tab analytics listener, false adds it
    public final void setTabListenerDetached(Boolean detached) {
        // Lets updatePaths turn the tab analytics on only while real paths are shown.
        if (detached) {
            tabLayout.removeOnTabSelectedListener(tabListener);
        } else {
            tabLayout.addOnTabSelectedListener(tabListener);
        }
    }

    /**
     * Scroll flags 0 keep the header fixed when there is no tab card below it. It gets a 10dp
     * bottom gap and fully rounded corners.
     */
    public final void pinHeader() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) headerLayout.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, DisplayUtils.dpToPx(10.0F));
        params.setScrollFlags(0);
        headerLayout.setBackground(ResUtils.getDrawable(R.drawable.background_roundcorners_5dp_white));
        headerLayout.setLayoutParams(params);
    }

    /**
     * SCROLL together with EXIT_UNTIL_COLLAPSED lets the header scroll away, which drives the
     * collapsed-state restyling set up in initViews. The top-rounded background joins the
     * bottom-rounded tab card.
     */
    public final void unpinHeader() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) headerLayout.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, DisplayUtils.dpToPx(0.0F));
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        headerLayout.setBackground(ResUtils.getDrawable(R.drawable.background_abpath_topradius));
        headerLayout.setLayoutParams(params);
    }

    /**
     * Replaces all four paddings, so any left, top or right padding on the header is reset to 0.
     */
    public final void setContentBottomPadding(int padding) {
        headerLayout.setPadding(0, 0, 0, padding);
    }

    /**
     * Logs the 1-based path number of the chosen tab, so position 0 is sent as "1".
     */
    public final XTabLayout.OnTabSelectedListener tabListener = new XTabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(XTabLayout.TabItem tab) {
            AnalysisApi.clickModItem(ABPathActivity.this, "chooseSearch", "pathList", "pathNum", "" + (tab.getPosition() + 1));
        }

        @Override
        public void onTabUnselected(XTabLayout.TabItem tab) {

        }

        @Override
        public void onTabReselected(XTabLayout.TabItem tab) {

        }
    };

    /**
     * Marks only targetIndex as selected. The view-model search type changes only when targetIndex
     * lies inside the list.
     */
    public final void selectSearchType(int targetIndex, int searchTypeCode) {
        for (int i = 0; i < searchTypes.size(); i++) {
            if (targetIndex == i) {
                viewModel.setSearchType(searchTypeCode);
                searchTypes.get(i).setSelected(true);
            } else {
                searchTypes.get(i).setSelected(false);
            }
        }
        // The adapter is null on a network-id launch, and then neither the redraw nor the path
        // request happens.
        if (searchTypeList.getAdapter() != null) {
            searchTypeList.getAdapter().notifyDataSetChanged();
            requestPaths(searchTypeCode);
        }
    }

    /**
     * Always sends the current ids, so a type change keeps the same start, pass and end entries.
     */
    public final void requestPaths(int pathType) {
        viewModel.refreshPaths(startId, endId, passId, pathType);
    }

    /**
     * Creates a new repository for each call and ties the request to the activity's destroy event.
     * On success, ID mode or a missing fallback image takes everything from the response.
     * Otherwise only the level-one type is taken for the placeholder, and the caller's image and
     * name are kept. On error an empty type is used with the fallbacks, which are null in ID mode.
     */
    public final void loadEntryPreview(int slot, String id, String image, String text) {
        LinkPreviewRepository api = new LinkPreviewRepository();
        api.getPreviewIntroNew(id)
                .compose(RxViewUtils.bindUntilDestroy(this))
                .subscribe(new BaseObserver<LinkPreviewResponse>() {
                    @Override
                    public void onNext(@NonNull LinkPreviewResponse linkPreviewResponse) {
                        if (startWith == START_WITH_ID || TextUtils.isEmpty(image)) {
                            bindEntryCard(slot, linkPreviewResponse.getLevelOneType(), linkPreviewResponse.getImage(), linkPreviewResponse.getName());
                        } else {
                            bindEntryCard(slot, linkPreviewResponse.getLevelOneType(), image, text);
                        }
                    }

                    @Override
                    public void onError(NetworkException e) {
                        bindEntryCard(slot, "", image, text);
                    }
                });
    }

    /**
     * Routes one entry's data to the start, pass or end views. The level-one type only chooses the
     * placeholder icon.
     */
    public final void bindEntryCard(int slot, String levelOneType, String img, String name) {
        switch (slot) {
            case SLOT_START:
                loadImage(levelOneType, img, startImage);
                setNameText(name, startName);
                break;
            case SLOT_PASS:
                loadImage(levelOneType, img, passImage);
                setNameText(name, passName);
                break;
            case SLOT_END:
                loadImage(levelOneType, img, endImage);
                setNameText(name, endName);
                break;
            default:
                break;
        }
    }

    /**
     * The category icon for levelOneType is shown until img loads, and it also covers an empty
     * type passed after a failed preview.
     */
    public final void loadImage(String levelOneType, String img, ImageView imageView) {
        ImageLoader.newRequest(getContext())
                .placeholder(CategoryIconUtils.getCategoryIconResId(levelOneType))
                .load(img)
                .into(imageView)
                .start();
    }

    public final void setNameText(String name, TextView textView) {
        textView.setText(name);
    }

    /**
     * The first call enables and resets the panel, inflates the entry layout and installs it with
     * a scroll sensor so the panel can tell when the inner text is at its top. Every later call
     * hands off to showEntryPanel, which swaps the content through an animated state change.
     */
    public void showEntryPopup(EntryNode item) {
        if (firstPanel) {
            slidingPanel.setVisibility(View.VISIBLE);
            slidingPanel.setPanelEnabled(true);
            slidingPanel.setDescendedEnabled(true);
            slidingPanel.setSlideOffset(0f);
            slidingPanel.setExpandEnabled(true);

            View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_popupwindow_path_entry, null);
            TextView name = v.findViewById(R.id.tv_pop_entryname);
            LinkTextView text = v.findViewById(R.id.tv_pop_entry_summary);
            ScrollView scrollView = v.findViewById(R.id.text_scroll_view);
            name.setText(item.getEntryName());
            text.setLinkText(item.getSummary());
            // The scroll bar stays hidden until the panel reports STATE_EXPANDED.
            scrollView.setVerticalScrollBarEnabled(false);
            // The view-more row opens the detail page of this entry.
            v.findViewById(R.id.ll_viewmore).setOnClickListener((view) -> onEntryDetailClick(item, view));
            SimpleSlidingPanel.InnerScrollSensor scrollDirector = new SimpleSlidingPanel.InnerScrollSensor() {
                @Override
                public void scrollToTop() {
                    scrollView.smoothScrollTo(0, 0);
                }

                @Override
                public float getScrollOffset() {
                    return scrollView.getScrollY();
                }
            };
            slidingPanel.setPanelStateListener(new SimpleSlidingPanel.PanelStateListener() {
                @Override
                public void onPanelStateChanged(int newState) {
                    if (newState == SimpleSlidingPanel.STATE_COLLAPSED) {
                        // When the panel collapses, the mask is hidden and its alpha is
                        // animated back toward 1.0 from the 0.3 that revealPanel leaves.
                        animateMaskAlpha(0.3f, 1.0f, 120);
                        mask.setVisibility(View.GONE);
                    }
                    if (newState == SimpleSlidingPanel.STATE_EXPANDED)
                        scrollView.setVerticalScrollBarEnabled(true);

                }

                @Override
                public void onPanelSlide(float slideOffset, int state) {

                }

            });
            slidingPanel.setContentView(v, scrollDirector);
            // Cleared only after the content is installed, so a second tap cannot take this branch
            // again.
            firstPanel = false;
        } else {
            showEntryPanel(item);
        }
    }

    /**
     * The parameter called delay is used as the duration, so 120 gives a 120 ms fade between the
     * two alpha values.
     */
    public final void animateMaskAlpha(float from, float to, int delay) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(delay);
        animator.addUpdateListener(this::onMaskAlphaChanged);
        animator.start();
    }

    /**
     * The cast holds because the animator is always made with ofFloat.
     */
    public final void onMaskAlphaChanged(ValueAnimator value) {
        mask.setAlpha((float) value.getAnimatedValue());
    }

    /**
     * Passes a state change with its own fixed arguments to the panel. In onSwapContent it
     * rebuilds the same layout for the new item and replaces the state listener, so the listener
     * works on the new scroll view and not the one from an earlier entry.
     */
    public final void showEntryPanel(EntryNode item) {
        slidingPanel.setPanelState(2, 0.35f, 286331154, 120L, new EmptySlidingPanelListener() {
            @Override
            public void onSwapContent() {
                // Re-enables the panel and resets its offset to 0 before the new content is
                // attached, matching the setup done on the first tap.
                slidingPanel.setPanelEnabled(true);
                slidingPanel.setDescendedEnabled(true);
                slidingPanel.setSlideOffset(0f);

                View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_popupwindow_path_entry, null);
                TextView name = v.findViewById(R.id.tv_pop_entryname);
                LinkTextView text = v.findViewById(R.id.tv_pop_entry_summary);
                ScrollView scrollView = v.findViewById(R.id.text_scroll_view);
                scrollView.setVerticalScrollBarEnabled(false);
                name.setText(item.getEntryName());
                text.setLinkText(item.getSummary());
                v.findViewById(R.id.ll_viewmore).setOnClickListener((view) -> onViewMoreClick(item, view));
                SimpleSlidingPanel.InnerScrollSensor scrollDirector = new SimpleSlidingPanel.InnerScrollSensor() {
                    @Override
                    public void scrollToTop() {
                        scrollView.smoothScrollTo(0, 0);
                    }

                    @Override
                    public float getScrollOffset() {
                        return scrollView.getScrollY();
                    }
                };
                slidingPanel.setContentView(v, scrollDirector);
                slidingPanel.setPanelStateListener(new SimpleSlidingPanel.PanelStateListener() {
                    @Override
                    public void onPanelStateChanged(int newState) {
                        if (newState == SimpleSlidingPanel.STATE_COLLAPSED) {
                            animateMaskAlpha(0.3f, 1.0f, 120);
                            mask.setVisibility(View.GONE);
                        }
                        if (newState == SimpleSlidingPanel.STATE_EXPANDED)
                            scrollView.setVerticalScrollBarEnabled(true);
                    }

                    @Override
                    public void onPanelSlide(float slideOffset, int state) {

                    }
                });
            }

            // Opens the same detail page as onEntryDetailClick, using getContext() as the starting
            // context.
            public final void onViewMoreClick(EntryNode item, View v) {
                RentaFenNodeDetailActivity.actionStart(getContext(), item.getEntryId(), 162);
            }
        });
    }

    /**
     * Asks the panel to change state and hides the mask at once, with no fade. The mask alpha is
     * left as it is.
     */
    public void hidePanel() {
        slidingPanel.setPanelState(1, 120L);
        mask.setVisibility(View.GONE);
    }

    /**
     * Fades the mask from 0 to 0.3 over 120 ms. The collapse listeners start their own fade from
     * that same 0.3.
     */
    public void revealPanel() {
        slidingPanel.setPanelState(3, 120L);
        animateMaskAlpha(0f, 0.3f, 120);
        mask.setVisibility(View.VISIBLE);
    }
}
