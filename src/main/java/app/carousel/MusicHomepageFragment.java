/*
 * Music home screen for one of two page types (Western or Chinese), set from the fragment
 * arguments. It shows a billboard area, three toggleable filter chips, category shortcuts that
 * open other screens, and a paged music list with pull-to-refresh and load-more. getLayoutId reads
 * the page type and picks the colors before initViews binds the views. initViews creates the
 * billboard loader before reloadData asks the presenter for billboards and the first list page;
 * the presenter is created in loadData. Results come back through onHeaderLoaded, onRefreshed and
 * onMoreItemsLoaded. Filter state, the hasMore flag, the contentShown flag and the carousel's jump
 * target are fields that all of these methods share.
 */
package app.carousel;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.music.ui.InstrumentFragment;
import app.music.ui.MusicFragmentFactory;
import app.music.ui.MusicListFragment;
import app.music.ui.PeriodFragment;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.CustomFooter;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.status_handler.EmptyView;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.LoadingView;
import com.brimemex.dls.marble.moudle.music.billboard.MusicMoreBillboardActivity;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicBillboardItem;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;
import com.brimemex.dls.marble.moudle.music.ui.adapter.MusicItemAdapter;
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicBaseFragment;
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicBillboardFragment;
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicHomeFragment;
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicianBillboardFragment;
import com.brimemex.dls.marble.moudle.music.ui.fragment.Refreshable;
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType;
import com.brimemex.dls.marble.moudle.top100.categorylist.ui.Top100CategoryListActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.Unit;

import presenter.MusicPresenter;

import status.handler.StatusHandler;
import status.handler.StatusHandlerDelegate;

import app.top100.Top100ListLoader;
import app.top100.Top100Mapper;

import app.util.BarUtils;
import app.util.CollectionUtils;
import app.util.ResUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Refreshable through refresh(), which loads the next list page rather than reloading
 * from scratch.
 */
public class MusicHomepageFragment extends MusicBaseFragment implements Refreshable {
    /**
     * Null until getLayoutId parses it from the "pageType" argument; every later method branches
     * on it.
     */
    private PageType pageType;
    /**
     * Filter codes currently selected, kept in the order they were picked; toggleFilter removes a
     * code if it is present, so the list holds no duplicates. The same list is passed to every
     * presenter list request.
     */
    private final List<Integer> selectedFilters = new ArrayList<>();
    /**
     * Parallel to filterValues: the view at index i represents filter code filterValues[i].
     */
    private final
    int[] filterViewIds = {R.id.tv_carefullyChoose1, R.id.tv_carefullyChoose2,
            R.id.tv_carefullyChoose3};
    private final int[] filterValues = {1, 2, 3};
    private Top100ListLoader<MusicBillboardItem> billboardLoader;
    /**
     * Status overlay for the list area only (statusLayout), separate from the page-level status
     * shown by showLoading/showError/showContent.
     */
    private StatusHandler listStatusHandler;
    private FlexboxLayout flexboxLayout = null;
    private ViewPager viewPager = null;
    /**
     * Kept so setupChineseBillboard can detach the previous listener before adding a new one on
     * each billboard reload.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = null;

    private FrameLayout billboardLayout = null;
    private SimpleRefreshLayout refreshLayout = null;
    private RecyclerView recyclerView = null;
    private ViewGroup statusLayout = null;
    private TextView allMusicView = null;
    private MusicItemAdapter musicAdapter = null;
    /**
     * Chooses where errors appear: while true, showError uses the page-level error;
     * updateMusicList sets it false once a list arrives, and pull-to-refresh sets it back to true.
     */
    private boolean contentShown = true;
    /**
     * Pager index to jump to once scrolling settles; -1 means stay put.
     */
    private int currentPage = -1;
    /**
     * Whether the server reported more pages; gates refresh() and load-more.
     */
    private boolean hasMore = true;
    private int selectedTextColor;
    private int unselectedTextColor;
    private int allTextColor;
    private int selectedBackgroundColor;

    /**
     * The enum is stored by name and restored with PageType.valueOf in getLayoutId, so a changed
     * enum name breaks restoring a saved fragment.
     */
    public static MusicHomepageFragment newInstance(PageType type) {
        MusicHomepageFragment fragment = new MusicHomepageFragment();
        Bundle args = new Bundle();
        args.putString("pageType", type.name());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The loader is keyed by the page type's channel; each list it publishes goes straight to
     * showBillboards.
     */
    private void initBillboardLoader() {
        billboardLoader = new Top100ListLoader<>(pageType.getChannel(), this, Top100Mapper::toMusicBillboard, true);
        billboardLoader.addListener(list -> {
            showBillboards(list);
            return null;
        });
    }

    @NonNull
    @Override
    public StatusHandler createStatusHandler(@NonNull ViewGroup parentView) {
        // Keeps the base handler but swaps in the music-specific empty layout; inflating with a
        // null root means the layout's root params are not applied.
        StatusHandler result = super.createStatusHandler(parentView);
        result.setEmptyView( LayoutInflater.from(getContext()).inflate(R.layout.layout_music_empty, null, false));
        return result;
    }

    @Override
    public int getLayoutId() {
        // getLayoutId also has side effects: it sets pageType and the four chip colors, so it must
        // run before initViews, which switches on pageType.
        Bundle args = requireArguments();
        pageType = PageType.valueOf(args.getString("pageType"));
        if (pageType == PageType.PAGE_CHINESE_MUSIC) {
            selectedTextColor = -13421773;
            allTextColor = -4418464;
            unselectedTextColor = -6710887;
            selectedBackgroundColor = -592138;
            return R.layout.fragment_music_homepage_chinese;
        } else {
            selectedTextColor = ResUtils.getColor(com.folioreader.R.color.text_1e);
            allTextColor = ResUtils.getColor(com.folioreader.R.color.color_B65252);
            unselectedTextColor = ResUtils.getColor(com.folioreader.R.color.color_B3B3B3);
            selectedBackgroundColor = ResUtils.getColor(com.folioreader.R.color.color_B65252);
            return R.layout.fragment_music_homepage_west;
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceStatus) {
        rootView.setClickable(true); // 拦截点击事件
        rootView.setFocusable(true); // 拦截点击事件

        refreshLayout = rootView.findViewById(R.id.srl_music_home);
        recyclerView = rootView.findViewById(R.id.recyclerview_music_home);
        statusLayout = rootView.findViewById(R.id.layout_status);
        billboardLayout = rootView.findViewById(R.id.layout_billboard);
        allMusicView = rootView.findViewById(R.id.tv_allMusic);
        // Only the container for the current type is bound; flexboxLayout stays null on the
        // Chinese page and viewPager on the Western one, which is safe because showBillboards
        // picks the setup method by the same type.
        switch (pageType) {
            case PAGE_WEST_MUSIC:
                flexboxLayout = rootView.findViewById(R.id.flexbox_music_home);
                statusLayout.setBackgroundColor(Color.WHITE);
                break;
            case PAGE_CHINESE_MUSIC:
                viewPager = rootView.findViewById(R.id.viewpager_music_home);

                statusLayout.setBackgroundResource(R.drawable.music_china_background2);
                break;
        }

        // Loading, empty and error views for the list overlay; the error view's retry reloads only
        // the music list with the current filters, not the billboards.
        listStatusHandler = new StatusHandlerDelegate(statusLayout);
        listStatusHandler.setLoadingView(new LoadingView(getContext()));
        listStatusHandler.setEmptyView(new EmptyView(getContext()));
        ErrorView errorView = new ErrorView(getContext());
        errorView.setLoadingListener(this::onRetryClick4);
        listStatusHandler.setErrorView(errorView);

        // The footer is cast to CustomFooter, so any other footer type set in the layout would
        // throw here. While the footer is dragged, the background view is stretched to the
        // reported parent height.
        View background = rootView.findViewById(com.folioreader.R.id.view_background);
        if (refreshLayout.getRefreshFooter() != null) {
            ((CustomFooter) refreshLayout.getRefreshFooter()).setOnMovingListener((parentHeight, footerHeight, maxDragHeight) -> {
                ViewUtils.setViewHeight(background, parentHeight);
                return Unit.INSTANCE;
            });
        }
        rootView.findViewById(R.id.tv_period).setOnClickListener(this::onPeriodClick);
        rootView.findViewById(R.id.tv_musician).setOnClickListener(this::onMusicianClick);
        rootView.findViewById(R.id.tv_instrument).setOnClickListener(this::onInstrumentClick);
        rootView.findViewById(R.id.tv_style).setOnClickListener(v -> {
            if (getParentFragment() != null) {
                AnalysisApi.clickModItem(getParentFragment(), "categary", "types");
            }
            // The category shortcuts share a pattern: log the click to the parent fragment's
            // analytics if there is a parent, then open a screen for this page type.
            getCallback().openFragment(MusicListFragment.newInstance(pageType));
        });
        allMusicView.setOnClickListener(this::onClearFilterClick);
        rootView.findViewById(R.id.tv_carefullyChoose1).setOnClickListener(this::onFilterOneClick);
        rootView.findViewById(R.id.tv_carefullyChoose2).setOnClickListener(this::onFilterTwoClick);
        rootView.findViewById(R.id.tv_carefullyChoose3).setOnClickListener(this::onFilterThreeClick);

        // The loader must exist before reloadData calls billboardLoader.request.
        initBillboardLoader();
        reloadData();
    }


    private void onMusicianClick(View view) {
        if (getParentFragment() != null) {
            AnalysisApi.clickModItem(getParentFragment(), "categary", "musician");
        }
        getCallback().openFragment(MusicFragmentFactory.createFragment(pageType));
    }

    private void onInstrumentClick(View view) {
        if (getParentFragment() != null) {
            AnalysisApi.clickModItem(getParentFragment(), "categary", "instrument");
        }
        getCallback().openFragment(InstrumentFragment.newInstance(pageType));
    }

    private void onPeriodClick(View view) {
        if (getParentFragment() != null) {
            AnalysisApi.clickModItem(getParentFragment(), "categary", "time");
        }
        getCallback().openFragment(PeriodFragment.newInstance(pageType));
    }

    /**
     * Returns early when nothing is selected, so tapping "all" again sends no request.
     */
    private void onClearFilterClick(View view) {
        if (selectedFilters.isEmpty()) {
            return;
        }

        selectedFilters.clear();
        refreshFilterColors();
        loadMusicByFilter();
    }

    private void onRetryClick4(View view) {
        loadMusicByFilter();
    }

    /**
     * The analytics event is logged on every tap, whether the tap selected or deselected the
     * filter.
     */
    private void onFilterOneClick(View view) {
        toggleFilter(1, true);
        if (getParentFragment() != null) {
            AnalysisApi.clickModItem(getParentFragment(), "filter", "musicfilter", "filterName", "精选1");
        }
    }

    private void onFilterTwoClick(View view) {
        toggleFilter(2, true);
        if (getParentFragment() != null) {
            AnalysisApi.clickModItem(getParentFragment(), "filter", "musicfilter", "filterName", "精选2");
        }
    }

    private void onFilterThreeClick(View view) {
        toggleFilter(3, true);
        if (getParentFragment() != null) {
            AnalysisApi.clickModItem(getParentFragment(), "filter", "musicfilter", "filterName", "精选3");
        }
    }

    /**
     * Starts the first-page request for the current filters and covers the list with the loading
     * overlay; the result arrives in onRefreshed.
     */
    private void loadMusicByFilter() {
        presenter.loadMusicList(pageType.getMusicType(), selectedFilters);
        showLoadingState();
    }

    private void toggleFilter(int code, boolean requestData) {
        if (selectedFilters.contains(code)) {
            // Boxing matters: remove(int) would remove by index, so with selectedFilters = [3] and
            // code 1 it would throw instead of doing nothing.
            selectedFilters.remove(Integer.valueOf(code));
        } else {
            selectedFilters.add(code);
        }
        refreshFilterColors();
        if (requestData) {
            loadMusicByFilter();
        }
    }

    /**
     * Recolors all three chips from selectedFilters and does nothing once the view is gone.
     * Example: with selectedFilters = [2], only the second chip is drawn as selected, and the
     * "all" label takes selectedTextColor instead of allTextColor.
     */
    private void refreshFilterColors() {
        if (getView() == null) {
            return;
        }
        for (int i = 0; i < filterViewIds.length; ++i) {
            TextView tv = getView().findViewById(filterViewIds[i]);
            if (selectedFilters.contains(filterValues[i])) {
                tv.setTextColor(selectedBackgroundColor);
                // Western chips are recolored by tinting the existing background; Chinese chips
                // swap between two drawables instead.
                if (pageType == PageType.PAGE_WEST_MUSIC) {
                    // 西方音乐
                    ViewCompat.setBackgroundTintList(tv, ColorStateList.valueOf(selectedBackgroundColor));
                } else if (pageType == PageType.PAGE_CHINESE_MUSIC) {
                    tv.setBackgroundResource(R.drawable.background_music_chinese_importance_selected);
                }
            } else {
                tv.setTextColor(unselectedTextColor);
                if (pageType == PageType.PAGE_WEST_MUSIC) {
                    ViewCompat.setBackgroundTintList(tv, ColorStateList.valueOf(unselectedTextColor));
                } else if (pageType == PageType.PAGE_CHINESE_MUSIC) {
                    tv.setBackgroundResource(R.drawable.background_music_chinese_importance);
                }
            }
        }
        if (selectedFilters.isEmpty()) {
            allMusicView.setTextColor(allTextColor);
        } else {
            allMusicView.setTextColor(selectedTextColor);
        }
    }

    @Override
    public void loadData(@Nullable Bundle savedInstance) {
        // The presenter must be created before reloadData runs. The adapter casts the parent
        // fragment to MusicHomeFragment, so any other parent type throws here.
        presenter = new MusicPresenter(this);
        musicAdapter = new MusicItemAdapter((MusicHomeFragment) getParentFragment(),
                ResUtils.getString(R.string.allMusic), false, pageType, pageType);
        musicAdapter.setMusicListener(this);
    }

    @Override
    public void onResume() {
        // Module exposure starts on resume and is ended in onPause.
        super.onResume();
        if (getParentFragment() != null) {
            AnalysisApi.exposeMod(getParentFragment(), pageType.getModName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getParentFragment() != null) {
            AnalysisApi.endModShow(getParentFragment(), pageType.getModName());
        }
    }

    private void showEmptyState() {
        statusLayout.setVisibility(View.VISIBLE);
        listStatusHandler.showEmpty();
    }

    /**
     * Asks the loader for billboards, shows both the page-level and list-level loading states, and
     * then asks the presenter for the billboard and the first list page. For a page type outside
     * the two known ones, the list is never requested and the page shows empty.
     */
    @Override
    public void reloadData() {
        billboardLoader.request(false);
        showLoading();
        showLoadingState();
        if (pageType == PageType.PAGE_WEST_MUSIC) {
            presenter.loadBillboard(pageType.getMusicType());
            presenter.loadMusicList(pageType.getMusicType(), selectedFilters);
        } else if (pageType == PageType.PAGE_CHINESE_MUSIC) {
            presenter.loadBillboard(pageType.getMusicType());
            presenter.loadMusicList(pageType.getMusicType(), selectedFilters);
        } else {
            showEmpty();
        }
    }



    @Override
    public void onHeaderLoaded(List<MusicBillboardItem> header) {
        // Below API 23 (M), the billboard is delayed 300 ms via the RecyclerView's handler;
        // otherwise it is applied at once. In both cases it is appended to the loader, whose
        // listener then calls showBillboards.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            recyclerView.postDelayed(() -> showBillboardsDelayed(header), 300);
        } else {
            showBillboardsDelayed(header);
        }
    }

    private void showBillboardsDelayed(final List<MusicBillboardItem> billboardItems) {
        billboardLoader.append(billboardItems, true, true);
    }

    @Override
    public void onRefreshed(List<MusicItem> list, boolean hasMore) {
        // Same 300 ms deferral on older releases; showMusicList only forwards to updateMusicList.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            refreshLayout.postDelayed(() -> showMusicList(list, hasMore), 300);
        } else {
            updateMusicList(list, hasMore);
        }
    }

    @Override
    public void onMoreItemsLoaded(final List<MusicItem> list, boolean hasMore) {
        // 请求的数据为空
        if (list == null) {
            // A null page finishes load-more as failed; the third argument marks no more data when
            // hasMore is false.
            refreshLayout.finishLoadMore(0, false, !hasMore);
        } else {
            if (musicAdapter != null) {
                // New items are appended to the adapter's backing list and only the new range is
                // announced. Example: with 20 items shown and 10 arriving,
                // notifyItemRangeInserted(20, 10). If the adapter is null, load-more is never
                // finished.
                musicAdapter.refreshPlaylist(list);
                final List<MusicItem> items = musicAdapter.getData();
                int start = items.size();
                items.addAll(list);
                musicAdapter.notifyItemRangeInserted(start, list.size());
                refreshLayout.finishLoadMore(0, true, !hasMore);
            }
        }
        this.hasMore = hasMore;
    }

    public void onDataCleared() {}

    private void showErrorState() {
        statusLayout.setVisibility(View.VISIBLE);
        listStatusHandler.showError();
    }

    @Override
    public void showError() {
        // Before the first list arrives (or during a pull refresh), the whole page shows the
        // error; after that, only the list area does.
        if (contentShown) {
            super.showError();
        } else {
            showErrorState();
        }
    }

    @Override
    public void refresh() {
        // No request is made once the server reports no more pages.
        if (hasMore) {
            presenter.loadMusicListNextPage(pageType.getMusicType(), selectedFilters);
        }
    }

    private void showLoadingState() {
        statusLayout.setVisibility(View.VISIBLE);
        listStatusHandler.showLoading();
    }

    private void updateMusicList(List<MusicItem> list, boolean hasMore) {
        // From here on, errors show in the list overlay instead of the page-level view.
        contentShown = false;
        showContent();
        // The overlay is hidden first, so an empty list can then re-show it with the empty view;
        // in the reverse order the empty state would be hidden straight away.
        hideStatus();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(hasMore);
        this.hasMore = hasMore;
        if (CollectionUtils.isCollectionEmpty(list)) {
            showEmptyState();
        }

        musicAdapter.updateAll(list);
        // The animator is cleared, the adapter reattached and the refresh listener replaced on
        // every first-page load.
        recyclerView.setItemAnimator(null); // 取消item动画

        recyclerView.setAdapter(musicAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Load-more uses the same filters as the first page, so pages stay consistent with
                // the chips.
                presenter.loadMusicListNextPage(pageType.getMusicType(), selectedFilters);
            }

            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Pull-to-refresh routes a failure to the page-level error and reloads the
                // billboard through the presenter, not the loader.
                contentShown = true;
                presenter.loadBillboard(pageType.getMusicType());
                presenter.loadMusicList(pageType.getMusicType(), selectedFilters);
            }
        });
    }

    private void hideStatus() {
        statusLayout.setVisibility(View.GONE);
        listStatusHandler.showContent();
    }

    private void showMusicList(List<MusicItem> list, boolean hasMore) {
        updateMusicList(list, hasMore);
    }

    /**
     * A null or empty billboard list hides the billboard area entirely.
     */
    private void showBillboards(List<MusicBillboardItem> billboard) {
        showContent();
        if (billboard != null && !billboard.isEmpty()) {
            billboardLayout.setVisibility(View.VISIBLE);
            if (pageType == PageType.PAGE_CHINESE_MUSIC) {
                setupChineseBillboard(billboard);
            } else if (pageType == PageType.PAGE_WEST_MUSIC) {
                setupWestBillboard(billboard);
            }
        } else {
            billboardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 西方音乐榜单
     *
     * @param billboard 榜单列表
     */
    private void setupWestBillboard(@NonNull List<MusicBillboardItem> billboard) {
        // Each card is half the screen's short side, so the flexbox lays them out two per row; old
        // cards are removed before rebuilding.
        int itemWidth = BarUtils.getScreenShortSide() / 2;
        flexboxLayout.removeAllViews();
        String tagNew = ResUtils.getString(R.string.tag_new);
        for (int i = 0; i < billboard.size(); i++) {
            MusicBillboardItem item = billboard.get(i);
            View card = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_music_home_billboard, flexboxLayout, false);
            ViewGroup itemBillboard = card.findViewById(R.id.fl_item_musicHome_Billboard);
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemBillboard.setLayoutParams(params);
            TextView txtBillboardTitle = card.findViewById(R.id.txt_item_musicHome_Billboard_title);
            txtBillboardTitle.setText(item.getTitle());
            ViewGroup tagContainer = card.findViewById(R.id.layout_tag);
            // Every tag is prefixed with a comma, and an item without tags gets a single comma, so
            // substring(1) in onBillboardItemClick always works. Example: tags ["A","B"] give
            // ",A,B", which becomes "A,B".
            StringBuilder tags = new StringBuilder();
            if (!CollectionUtils.isCollectionEmpty(item.getTag())) {
                for (String tag : item.getTag()) {
                    TextView txtTag = new TextView(getContext());
                    LinearLayout.LayoutParams txtTagParam = new LinearLayout.LayoutParams(
                            ResUtils.dpToPxInt(16.0f),// width
                            ResUtils.dpToPxInt(16.0f)); // height
                    txtTag.setGravity(Gravity.CENTER);
                    txtTag.setText(tag);
                    txtTag.setTextColor(Color.WHITE);
                    // A "TOP" tag has its text cleared, since its background drawable carries the
                    // label, and it gets its own size and margin.
                    if ("TOP".equals(tag)) {
                        txtTag.setText(null);
                        txtTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        txtTagParam.height = ResUtils.dpToPxInt(13.0f);
                        txtTagParam.width = ResUtils.dpToPxInt(21.0f);
                        txtTagParam.leftMargin = (int) ResUtils.dpToPx(3.0f);
                        txtTag.setBackgroundResource(R.drawable.tips_top100_tag_with_text);
                    } else {
                        txtTagParam.leftMargin = (int) ResUtils.dpToPx(6f);
                        txtTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        txtTag.setBackgroundResource(R.drawable.background_roundcorner_2dp_themecolor);
                    }

                    // A tag matching the localized "new" string is tinted on top of whichever
                    // background was chosen above.
                    if (tagNew.equals(tag)) {
                        ViewCompat.setBackgroundTintList(txtTag, ColorStateList.valueOf(-12554539));
                    }
                    txtTag.setLayoutParams(txtTagParam);
                    tagContainer.addView(txtTag);
                    tags.append(",");
                    tags.append(tag);
                }
            } else {
                tags.append(",");
            }
            flexboxLayout.addView(card);
            // The loop stops at index 15, so at most 16 cards are shown and the 16th becomes the
            // "more boards" entry in place of item 15. Example: with 20 items, cards 0–14 open
            // their items, card 15 opens the full list, and items 16–19 are not drawn.
            if (i == 15 && billboard.size() >= 16) {
                // 最后一个item
                txtBillboardTitle.setText(ResUtils.getString(R.string.painting_moreBoard));
                Drawable drawableRight = ResUtils.getDrawable(R.drawable.book_catalogue_expand);
                if (drawableRight != null) {
                    drawableRight.setBounds(0, 0, ResUtils.dpToPxInt(12.0f), ResUtils.dpToPxInt(12.0f));
                    txtBillboardTitle.setCompoundDrawables(null, null, drawableRight, null);
                    txtBillboardTitle.setCompoundDrawablePadding((ResUtils.dpToPxInt(24.0f)));
                }
                // 点击进入更多榜单
                card.setOnClickListener(this::onMoreBillboardClick);
                break;
            } else {
                card.setOnClickListener((v) -> {
                    onBillboardItemClick(item, tags, v);
                });
            }
        }
    }

    private void onMoreBillboardClick(View view) {
        if (getParentFragment() != null) {
            AnalysisApi.clickModItem(getParentFragment(), "list", "more");
        }
        MusicMoreBillboardActivity.actionStart(view.getContext(), pageType);
    }

    /**
     * Opens a screen by item type ("MUSIC", "MUSICIAN" or "TOP"); other types open nothing but are
     * still logged. Analytics only run when a callback exists; TOP items log a category, others
     * log their type and comma-joined tags.
     */
    private void onBillboardItemClick(MusicBillboardItem item, StringBuilder tags, View view) {
        if (getCallback() != null) {
            switch (item.getType()) {
                case "MUSIC":
                    getCallback().openFragment(MusicBillboardFragment.newInstance(pageType, item.getId()));
                    break;
                case "MUSICIAN":
                    getCallback().openFragment(MusicianBillboardFragment.newInstance(pageType, item.getId()));
                    break;
                case "TOP":
                    if (item.getTop100Item() != null) {
                        Top100CategoryListActivity.actionStart(mActivity, item.getTop100Item());
                    }
                    break;
            }
            if (getParentFragment() != null) {
                if ("TOP".equals(item.getType())) {
                    AnalysisApi.clickModItem(getParentFragment(), "list", "result",
                            "listID", item.getId(),
                            "billboardCategory", "topHundred");
                } else {
                    AnalysisApi.clickModItem(getParentFragment(), "list", "result",
                            "listID", item.getId(),
                            "billboardType", item.getType(),
                            "billboardTag", tags.substring(1));
                }
            }
        }
    }

    /***
     * 设置中国音乐 首页 轮播图
     */
    private void setupChineseBillboard(@NonNull List<MusicBillboardItem> billboard) {
        // Eight items per page, rounded up. Example: 20 items give (19)/8 + 1 = 3 pages. Empty
        // lists never reach here because showBillboards filters them out.
        int pageCount = (billboard.size() - 1) / 8 + 1;
        PagerAdapter PagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // With more than one page, the pager adds looping copies: position 0 copies the
                // last page, 1..pageCount are the real pages, and pageCount+1 and pageCount+2 copy
                // the first and second pages. Example: with 3 pages the count is 6.
                if (pageCount == 1) {
                    return pageCount;
                }
                return pageCount + 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View contentView = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.view_music_homepage_chinese_billboard, container, false);
                ViewGroup parent = contentView.findViewById(R.id.ll_lanmeVex_homepage_billBoard);
                // Maps a pager position to a real page index. Example with 3 pages: 0→2, 1→0, 2→1,
                // 3→2, 4→0, 5→1.
                if (pageCount > 1) {
                    if (position == 0) {
                        position = pageCount - 1;
                    } else if (position <= pageCount) {
                        position = position - 1;
                    } else if (position == pageCount + 1) {
                        position = 0;
                    } else if (position == pageCount + 2) {
                        position = 1;
                    }
                }

                // The page's item range is clamped to the list end. Example: with 20 items, page 2
                // runs from 16 to 23, clamped to 19.
                int start = position * 8;
                int end = start + 7;
                if (end > billboard.size() - 1) {
                    end = billboard.size() - 1;
                }

                for (int i = start; i <= end; i++) {
                    MusicBillboardItem item = billboard.get(i);
                    View card = LayoutInflater.from(container.getContext())
                            .inflate(R.layout.item_music_home_billboard_chinese, parent, false);
                    TextView txtBillboardTitle = card.findViewById(R.id.txt_item_musicHome_Billboard_title);
                    txtBillboardTitle.setText(item.getTitle());
                    ViewGroup tagContainer = card.findViewById(R.id.layout_tag);
                    if (!CollectionUtils.isCollectionEmpty(item.getTag())) {
                        for (String tag : item.getTag()) {
                            // Only "TOP" tags get an icon on the Chinese cards; other tags are not
                            // drawn.
                            if ("TOP".equals(tag)) {
                                ImageView imgTag = new ImageView(card.getContext());
                                LinearLayout.LayoutParams txtTagParam = new LinearLayout.LayoutParams(
                                        ResUtils.roundDpToPx(23.0f),
                                        ResUtils.roundDpToPx(14.0f));
                                txtTagParam.setMarginStart(ResUtils.roundDpToPx(2));
                                imgTag.setLayoutParams(txtTagParam);
                                imgTag.setBackgroundResource(R.drawable.icon_music_chinese_top);
                                tagContainer.addView(imgTag);
                            }
                        }
                    }
                    card.setOnClickListener(v -> handleItemClick(item, v));
                    parent.addView(card);
                }
                container.addView(contentView);
                return contentView;
            }

            // Unlike the Western click handler, the analytics event here is logged even when there
            // is no callback.
            private void handleItemClick(MusicBillboardItem item, View v) {
                if (getCallback() != null) {
                    switch (item.getType()) {
                        case "MUSIC":
                            getCallback().openFragment(MusicBillboardFragment.newInstance(pageType, item.getId()));
                            break;
                        case "MUSICIAN":
                            getCallback().openFragment(MusicianBillboardFragment.newInstance(pageType, item.getId()));
                            break;
                        case "TOP":
                            if (item.getTop100Item() != null) {
                                Top100CategoryListActivity.actionStart(mActivity, item.getTop100Item());
                            }
                            break;
                    }
                }
                if (getParentFragment() != null) {
                    AnalysisApi.clickModItem(getParentFragment(), "topChmusic", "");
                }
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The removed object is the view returned by instantiateItem, which
                // isViewFromObject matches by identity.
                container.removeView((View) object);
            }
        };
        viewPager.setAdapter(PagerAdapter);
        // Keeps every page alive, so jumping between a copy and its real page does not re-inflate
        // anything. Example: a count of 6 gives a limit of 5.
        viewPager.setOffscreenPageLimit(PagerAdapter.getCount() - 1);
        // The transformer is given the pager's size as it is when this runs.
        viewPager.setPageTransformer(false, new CarouselPageTransformer(viewPager.getWidth(),
                viewPager.getHeight()));
        // Billboards can load more than once, so the old listener is dropped first; otherwise jump
        // listeners would pile up.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Landing on a copy records the matching real page as the jump target: 0 goes to
                // pageCount, pageCount+1 to 1, and pageCount+2 to 2. Example with 3 pages:
                // selecting 4 sets currentPage = 1.
                if (pageCount > 1) {
                    if (position == 0) {
                        currentPage = pageCount;
                    } else if (position == pageCount + 1) {
                        currentPage = 1;
                    } else if (position == pageCount + 2) {
                        currentPage = 2;
                    } else {
                        currentPage = -1;
                    }
                } else {
                    currentPage = -1;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is the idle state. The jump is made without animation, and the jump
                // itself selects a real page, which resets currentPage to -1.
                if (state == 0) {
                    if (currentPage >= 0) {
                        // 监听viewpager滑动停止时，如果是滑动至两边，就跳转至另一边
                        viewPager.setCurrentItem(currentPage, false);
                    }
                }
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // 控制ViewPager初始位置
        if (pageCount > 1) {
            // Starts on the first real page, leaving the copy at 0 so the user can swipe
            // backwards.
            viewPager.setCurrentItem(1, false);
        } else {
            viewPager.setCurrentItem(0, false);
        }
    }
}
