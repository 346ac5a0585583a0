/*
 * Lets the user pick a start entry, an end entry and an optional middle entry through
 * SearchActivity, then opens ABPathActivity with all three, while a refreshable list shows
 * recommendations loaded by ABPathPresenter. Each picker starts a search with its own request
 * code. onActivityResult stores the returned entry in the matching slot, updates that slot's views
 * and requests a link preview, and the preview answer sets the slot's category type and image
 * through setPathEntry. The search button is enabled only when neither end name shows its
 * placeholder string. The collapsing header is pinned while the list is empty or a status view is
 * shown.
 */
package com.brimemex.dls.marble.moudle.drareTec.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.DrareTecRecommendAdapter;
import annotation.NonNullArg;
import app.binding.ABPathFragmentBinding;
import contract.ABPathContract;
import app.deeplink.DeepLinkRouter2;
import image3.ImageLoader;
import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import app.popup2.PopupWindowHelper;
import presenter.ABPathPresenter;
import preview.LinkPreviewApi;
import rxannotation.RxNonNull;
import status.handler.StatusHandlerDelegate;
import home.category.TimelineItem;
import app.util.BarUtils;
import app.util.CollectionUtils;
import app.util.ResUtils;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.CategoryIconUtils;
import com.brimemex.dls.marble.common.analysis.Analytics;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.router.Route;
import com.brimemex.dls.marble.common.router.routes.ABPathRoute;
import com.brimemex.dls.marble.common.router.routes.DrareTecCustomRoute;
import com.brimemex.dls.marble.moudle.internalLink.model.net.LinkPreviewResponse;
import com.brimemex.dls.marble.moudle.list.ListBaseFragment;
import com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean.ItemInputInfo;
import com.brimemex.dls.marble.moudle.drareTec.abpath.ui.ABPathActivity;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.DrareTecRecommend;
import com.brimemex.dls.marble.moudle.search.pub.ui.SearchActivity;

import java.util.List;

public class ABPathFragment extends ListBaseFragment implements
        ABPathContract.View {

    /**
     * Created in createContentView and read by initViews to cache the views in the fields below.
     */
    public ABPathFragmentBinding binding;

    public TextView startPlaceholder;
    public TextView endPlaceholder;
    public TextView middleNameText;
    public ImageView middleAddIcon;
    public ImageView middleRemoveIcon;
    public TextView startNameText;
    public TextView endNameText;
    public RoundImageView startImage;
    public RoundImageView endImage;
    public RoundImageView middleImage;

    public ABPathPresenter presenter;

    public SimpleRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * startInfo and endInfo stay null until their first search result arrives. middleInfo starts
     * as an empty entry, so it can be read without a null check.
     */
    public ItemInputInfo startInfo;
    public ItemInputInfo endInfo;
    public ItemInputInfo middleInfo = new ItemInputInfo("", "", "");
    public TextView searchButton;

    public boolean searchFromAdd = false;
    /**
     * The request codes tag each SearchActivity call and pick the slot in onActivityResult,
     * isCurrentEntry and setPathEntry; in isCurrentEntry, any other code falls to the middle slot.
     */
    public static final int REQUEST_CODE_START = 1;
    public static final int REQUEST_CODE_END = 2;
    public static final int REQUEST_CODE_MIDDLE = 3;
    public CollapsingToolbarLayout collapsingToolbar;

    @Override
    public int getLayoutId() {
        // No layout id is given because createContentView inflates the view through the binding.
        return 0;
    }

    @Override
    public View createContentView(@NonNullArg LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ABPathFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public StatusHandlerDelegate createStatusLayout() {
        // Example: with a 2340px long side, a 130px navigation bar, an 80px status bar and 250dp =
        // 750px at density 3, the status view gets 2340 - 130 - 80 - 750 = 1380px.
        int height = BarUtils.getNavigationBarHeight(getActivity());
        int statusBarHeight = BarUtils.getStatusBarHeight(getContext());
        // screen space left below the system bars and the 250dp header
        int requiredHeight = ResUtils.getScreenLongSide()
                - height
                - statusBarHeight
                - ResUtils.roundDpToPx(250.0F);
        // A click on the status view's retry goes to onReloadClicked, which calls reloadData.
        return new StatusHandlerDelegate(requiredHeight, getStatusStyle(), view -> {
            onReloadClicked(view);
        });
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        ABPathFragmentBinding binding = this.binding;
        searchButton = binding.searchText;
        startPlaceholder = binding.inputStartText;
        endPlaceholder = binding.inputEndText;
        startNameText = binding.personName1Text;
        endNameText = binding.personName2Text;
        middleNameText = binding.addDetailText;
        middleAddIcon = binding.addIcon;
        middleRemoveIcon = binding.reducePersonIcon;
        startImage = binding.inputStartImage;
        endImage = binding.inputEndImage;
        middleImage = binding.addPersonImage;
        refreshLayout = binding.recommendRefresh;
        recyclerView = binding.recommendList;
        collapsingToolbar = binding.collapsingToolbar;
        // All eight views share onSearchClick, which dispatches on the clicked view's id.
        startPlaceholder.setOnClickListener(this::onSearchClick);
        endPlaceholder.setOnClickListener(this::onSearchClick);
        middleAddIcon.setOnClickListener(this::onSearchClick);
        searchButton.setOnClickListener(this::onSearchClick);
        middleRemoveIcon.setOnClickListener(this::onSearchClick);
        startImage.setOnClickListener(this::onSearchClick);
        endImage.setOnClickListener(this::onSearchClick);
        middleImage.setOnClickListener(this::onSearchClick);
        // Sets the button's starting state from whatever the name texts hold in the layout.
        updateSearchButtonState();
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * If either end still shows its abpath_A or abpath_B placeholder, the button is greyed and
     * disabled; otherwise it is white and enabled. The middle slot has no effect on it.
     */
    public final void updateSearchButtonState() {
        if (startNameText.getText().equals(ResUtils.getString(R.string.abpath_A)) ||
                endNameText.getText().equals(ResUtils.getString(R.string.abpath_B))) {
            searchButton.setTextColor(ResUtils.getColor(R.color.search_grey));
            searchButton.setBackground(ResUtils.getDrawable(R.drawable.background_ab_path_bottom_radius));
            searchButton.setEnabled(false);
        } else {
            searchButton.setTextColor(ResUtils.getColor(R.color.white));
            searchButton.setBackground(ResUtils.getDrawable(R.drawable.background_ab_path_bottom_select));
            searchButton.setEnabled(true);
        }
    }

    public final void onReloadClicked(View v) {
        reloadData();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void onRefresh() {
        // A refresh passes true, while loadData2 and onRetry pass false to loadRecommends.
        presenter.loadRecommends(true);
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        // The presenter exists only from here on, so onRefresh, onLoadMore, loadData2 and onRetry
        // depend on loadData running first.
        presenter = new ABPathPresenter(this);
        addPresenter(presenter);
    }

    @Override
    public void loadData2() {
        presenter.loadRecommends(false);
    }

    @Override
    public void onRetry() {
        presenter.loadRecommends(false);
    }

    @Override
    public AdapterOperations getAdapter() {
        BaseRecyclerAdapter<TimelineItem<DrareTecRecommend>> adapter2 = new DrareTecRecommendAdapter();
        adapter2.setOnItemClickListener(new AdapterOperations.OnItemClickListener<TimelineItem<DrareTecRecommend>>() {
            @Override
            public void onItemClick(View view, int i, TimelineItem<DrareTecRecommend> item) {
                // Only items of type 1 react. Their URL is logged and resolved, and the route is
                // started only if it is an ABPathRoute or a DrareTecCustomRoute, so any other link
                // does nothing.
                if (item.getType() == 1) {
                    // getActivity returns null once the fragment is detached, and the click is
                    // then dropped.
                    BaseActivity maybeActivity = (BaseActivity) getActivity();
                    if (maybeActivity == null) {
                        return;
                    }
                    Analytics.clickModItem(activityOf(ABPathFragment.this), "recommend",
                            "result", "pathURL", item.getRecommend().getUrl());
                    Route route = DeepLinkRouter2.resolveString(item.getRecommend().getUrl());
                    if (route instanceof ABPathRoute || route instanceof DrareTecCustomRoute) {
                        route.start(maybeActivity);
                    }
                }
            }
        });
        return adapter2;
    }

    @Override
    public void onDataLoaded(List data, int type) {
        // An empty result hides the empty view and pins the header, while a non-empty one lets the
        // header collapse again. In both cases the base class still receives the data.
        if (CollectionUtils.isCollectionEmpty(data)) {
            try {
                getStatusLayout().getEmptyView().setVisibility(View.GONE);
            } catch (Exception e) {
            }
            disableAppBarScroll();
        } else {
            enableAppBarScroll();
        }
        super.onDataLoaded(data, type);
    }

    @Override
    public void showStatusLayout() {
        // The header is pinned before the status view appears, so it cannot scroll away above a
        // loading or error view.
        disableAppBarScroll();
        super.showStatusLayout();
    }

    public final void disableAppBarScroll() {
        AppBarLayout.LayoutParams params =
                (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        // With flags set to 0, the collapsing toolbar stays fixed; the layout params are set again
        // so that the change takes effect.
        params.setScrollFlags(0);
        // 移除滑动标志
        collapsingToolbar.setLayoutParams(params);
    }

    public final void enableAppBarScroll() {
        AppBarLayout.LayoutParams params =
                (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        // SCROLL lets the header move with the list, and EXIT_UNTIL_COLLAPSED stops it at its
        // collapsed height.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        collapsingToolbar.setLayoutParams(params);
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rv_abpath_recommend;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.srl_abpath_recommend;
    }

    /**
     * Each branch matches view ids, so the ids in the layout must match these constants for a
     * click to do anything.
     */
    public void onSearchClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_input_start ||
                id == R.id.iv_input_start) {
            Analytics.clickModItem(mActivity, "searchBar", "search-A");
            // With no end picked, the search starts plain. Once an end exists, its entry id goes
            // along. If both the end name text and the end id are empty, no search starts.
            if (endInfo == null) {
                SearchActivity.action(this, 6, REQUEST_CODE_START).start();
            } else if (!TextUtils.isEmpty(endNameText.getText()) || !TextUtils.isEmpty(endInfo.getEntryId())) {
                // the entry already chosen for the other end goes along with the search
                String entryId = endInfo.getEntryId();
                SearchActivity.action(this, 6, REQUEST_CODE_START).withEntryId(entryId).start();
            }
        } else if (id == R.id.tv_input_end ||
                id == R.id.iv_input_end) {
            Analytics.clickModItem(mActivity, "searchBar", "search-ArticleDetail");
            // Mirrors the start branch, with the start slot supplying the entry id.
            if (startInfo == null) {
                SearchActivity.action(this, 7, REQUEST_CODE_END).start();
            } else if (!TextUtils.isEmpty(startNameText.getText()) || !TextUtils.isEmpty(startInfo.getEntryId())) {
                String entryId = startInfo.getEntryId();
                SearchActivity.action(this, 7, REQUEST_CODE_END).withEntryId(entryId).start();
            }
        } else if (id == R.id.iv_add) {
            Analytics.clickModItem(mActivity, "searchBar", "search-X");
            // The middle search never carries an entry id, and searchFromAdd records that the add
            // icon started it.
            SearchActivity.action(this, 8, REQUEST_CODE_MIDDLE).start();
            searchFromAdd = true;
        } else if (id == R.id.tv_abpath_search) {
            // Three outcomes: equal start and end ids show a warning popup, a middle id equal to
            // either end shows the same popup, and otherwise the path screen opens with all three
            // slots.
            if ((!TextUtils.isEmpty(startNameText.getText())
                    && (!TextUtils.isEmpty(endNameText.getText())))) {
                if (startInfo.getEntryId().equals(endInfo.getEntryId())) {
                    View enableSearchView = LayoutInflater.from(getContext()).inflate(R.layout.layout_ab_path_same_warning, null);
                    PopupWindowHelper popupWindow = new PopupWindowHelper.Builder(getContext(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setContentView(enableSearchView)
                            .setSimpleMode(true)
                            .setAnimationStyle(R.style.sharePopupwindow)
                            .build()
                            .showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    TextView closeButton = enableSearchView.findViewById(R.id.tv_enable_search_close);
                    // The close button goes through dismissSameEntryWarning, which calls
                    // enableDismissible on the popup.
                    closeButton.setOnClickListener(v-> dismissSameEntryWarning(popupWindow, v));
                } else if (!TextUtils.isEmpty(middleInfo.getEntryId()) && (middleInfo.getEntryId().equals(startInfo.getEntryId())
                || (middleInfo.getEntryId().equals(endInfo.getEntryId())))) {
                    // Reached only when the middle slot holds a non-empty id that equals the start
                    // or end id; an empty middle id skips this check.
                    View enableSearchView = LayoutInflater.from(getContext()).inflate(R.layout.layout_ab_path_same_warning, null);
                    PopupWindowHelper popupWindow = new PopupWindowHelper.Builder(getContext(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setContentView(enableSearchView)
                            .setSimpleMode(true)
                            .setAnimationStyle(R.style.sharePopupwindow)
                            .build()
                            .showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    TextView closeButton = enableSearchView.findViewById(R.id.tv_enable_search_close);
                    closeButton.setOnClickListener(v-> dismissSameNetworkWarning(popupWindow, v));
                } else {
                    // middleInfo may still be the empty entry when no middle entry was chosen, and
                    // it is passed along as it is.
                    Analytics.clickModItem(mActivity, "searchBar", "search",
                            "queryA", startInfo.getEntryName(), "queryX", middleInfo.getEntryName(), "queryB", endInfo.getEntryName());
                    ABPathActivity.actionStart(getActivity(),
                            startInfo, middleInfo, endInfo);
                }
            }
        } else if ((id == R.id.iv_reduce_person )
                || id == R.id.iv_add_person) {
            // Clicking either iv_reduce_person or iv_add_person resets the middle slot to an empty
            // entry and swaps the views back to the add icon.
            middleInfo = new ItemInputInfo("", "", "");
            middleAddIcon.setVisibility(View.VISIBLE);
            middleRemoveIcon.setVisibility(View.GONE);
            middleNameText.setVisibility(View.GONE);
            middleImage.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches a preview for entryId and applies its category type through setPathEntry. The image
     * from the search result wins, and the preview image is used only when that one is empty. On a
     * network error the slot still gets an empty type and the original image. bindUntilDestroy
     * ties the request to the fragment's lifetime.
     */
    public final void loadPreviewAndSet(String entryId, int requestCodeStart, String imgUrl) {
        new LinkPreviewApi().getPreviewIntro(entryId).compose(RxViewUtils.bindUntilDestroy(this)).b(
                new BaseObserver<LinkPreviewResponse>() {
                    @Override
                    public void onNext(@RxNonNull LinkPreviewResponse linkPreviewResponse) {
                        // Drops the answer if the slot has since been given another entry: pick A,
                        // then B, and a late preview for A is discarded because the slot now holds
                        // B.
                        if (linkPreviewResponse != null && isCurrentEntry(entryId, requestCodeStart)) {
                            String image = imgUrl;
                            if (TextUtils.isEmpty(imgUrl)) {
                                image = linkPreviewResponse.getImage();
                            }
                            forwardPathEntry(ABPathFragment.this,
                                    linkPreviewResponse.getLevelOneType(), requestCodeStart, image);
                        }
                    }

                    @Override
                    public void onError(NetworkException e) {
                        if (isCurrentEntry(entryId, requestCodeStart)) {
                            forwardPathEntry(ABPathFragment.this, "", requestCodeStart, imgUrl);
                        }
                    }
                }
        );
    }

    private boolean isCurrentEntry(String entryId, int requestCode) {
        // REQUEST_CODE_START maps to startInfo, REQUEST_CODE_END maps to endInfo, and anything
        // else maps to middleInfo; a null slot yields false.
        ItemInputInfo info = requestCode == REQUEST_CODE_START ? startInfo
                : requestCode == REQUEST_CODE_END ? endInfo : middleInfo;
        return info != null && entryId.equals(info.getEntryId());
    }

    public static void dismissSameNetworkWarning(PopupWindowHelper popupWindow, View view) {
        popupWindow.enableDismissible();
    }

    /**
     * Static bridge used by the observer to reach the fragment's setPathEntry.
     */
    public static void forwardPathEntry(ABPathFragment aBPathFragment, String levelOneType, int requestCodeStart, String image) {
        aBPathFragment.setPathEntry(levelOneType, requestCodeStart, image);
    }

    public static void dismissSameEntryWarning(PopupWindowHelper popupWindow, View view) {
        popupWindow.enableDismissible();
    }

    public static FragmentActivity activityOf(ABPathFragment fragment) {
        // Returns the host activity field directly, so the click listener can log against it.
        return fragment.mActivity;
    }

    /**
     * Results are read only for RESULT_OK. The slot's info is replaced even when entryId is empty,
     * but a preview is requested only for a non-empty id. setPathEntry later writes into the slot
     * only if that slot still holds the same entry when the response arrives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_START:
                if (resultCode == Activity.RESULT_OK) {
                    String entryId = data.getStringExtra("entryId");
                    String entryName = data.getStringExtra("entryName");
                    String image = data.getStringExtra("image");
                    if (!TextUtils.isEmpty(entryId)) {
                        loadPreviewAndSet(entryId, requestCode, image);
                    }
                    // The preview answer is matched against the slot as it stands when the answer
                    // arrives, which is this new info unless a later pick replaces it.
                    startInfo = new ItemInputInfo(entryId, entryName, image);
                    startPlaceholder.setVisibility(View.GONE);
                    startImage.setVisibility(View.VISIBLE);
                    startNameText.setText(entryName);
                    // Only the start and end slots affect the button, so the middle case skips
                    // this call.
                    updateSearchButtonState();
                }
                break;
            case REQUEST_CODE_END:
                if (resultCode == Activity.RESULT_OK) {
                    String entryId = data.getStringExtra("entryId");
                    String entryName = data.getStringExtra("entryName");
                    String image = data.getStringExtra("image");
                    if (!TextUtils.isEmpty(entryId)) {
                        loadPreviewAndSet(entryId, requestCode, image);
                    }
                    endInfo = new ItemInputInfo(entryId, entryName, image);
                    endNameText.setText(entryName);
                    endPlaceholder.setVisibility(View.GONE);
                    endImage.setVisibility(View.VISIBLE);
                    updateSearchButtonState();
                }
                break;
            case REQUEST_CODE_MIDDLE:
                if (resultCode == Activity.RESULT_OK) {
                    String entryId = data.getStringExtra("entryId");
                    String entryName = data.getStringExtra("entryName");
                    String image = data.getStringExtra("image");
                    if (!TextUtils.isEmpty(entryId)) {
                        loadPreviewAndSet(entryId, requestCode, image);
                    }
                    // A chosen middle entry hides the add icon and shows the remove icon, name and
                    // image in its place.
                    middleInfo = new ItemInputInfo(entryId, entryName, image);
                    middleAddIcon.setVisibility(View.GONE);
                    middleRemoveIcon.setVisibility(View.VISIBLE);
                    middleNameText.setVisibility(View.VISIBLE);
                    middleImage.setVisibility(View.VISIBLE);
                    middleNameText.setText(entryName);
                }
                break;
        }
    }

    /**
     * Writes the type into the slot and loads the image. Every call here comes after
     * isCurrentEntry has confirmed the slot is non-null.
     */
    public final void setPathEntry(String levelOneType, int requestCode, String image) {
        switch (requestCode) {
            case REQUEST_CODE_START:
                startInfo.setLevelOneType(levelOneType);
                loadEntryImage(image, startImage, levelOneType);
                break;
            case REQUEST_CODE_END:
                endInfo.setLevelOneType(levelOneType);
                loadEntryImage(image, endImage, levelOneType);
                break;
            case REQUEST_CODE_MIDDLE:
                middleInfo.setLevelOneType(levelOneType);
                loadEntryImage(image, middleImage, levelOneType);
                break;
        }
    }

    /**
     * The placeholder icon is picked from the category type. The image URL may be empty when
     * neither the search result nor the preview had one.
     */
    public final void loadEntryImage(String image, ImageView imageView, String levelOneType) {
        ImageLoader.newRequest(getContext())
                .placeholder(CategoryIconUtils.getCategoryIconResId(levelOneType)).url(image)
                .into(imageView).load();
    }
}
