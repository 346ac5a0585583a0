/*
 * Shows a country period's people in two tabs, a figure list (FigureListFragment) and a relation
 * map (RelationMapFragment), which share one content container and are swapped by hiding one and
 * showing the other. actionStart packs the launch arguments into extras, initDatas reads them
 * back, and initViews builds the tabs and then opens the list tab. The sourceActivity extra
 * chooses the data path: "CountryActivity" loads the whole leader list at once and allows
 * re-sorting from the topbar, while "PoliticalFigureActivity" loads political figures in pages of
 * 20, and onRetry fetches each further page. Each tab requests its data only the first time it is
 * shown, and a failed request clears that flag so the next showing tries again. A separate cover
 * container overlays popups such as the sort chooser.
 */
package com.brimemex.dls.marble.moudle.country.politics;

import app.util.BarUtils;
import app.util.CollectionUtils;
import app.util.DisplayUtils;
import app.util.ResUtils;
import app.util.StringUtils;
import app.netrx.BaseObserver;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.RxViewUtils;
import app.netrx.SchedulersTransformer;
import app.api2.MarbleApiService;
import app.country.TimelineItem;
import app.country.figure.FigureListFragment;
import app.country.figure.RelationMapFragment;
import country.CountryContract;
import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.integration.RetrofitManager;
import com.brimemex.dls.marble.moudle.country.main.model.CountryModel;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.GraphList;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.ItemAttachRequest;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Paging;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Period;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class FigureActivity extends BaseActivity implements CountryContract.PeriodSelectListener{

    /**
     * Compared against "CountryActivity" and "PoliticalFigureActivity" to pick the request; any
     * other value loads nothing for either tab.
     */
    private String sourceActivity = null;

    private String mainTitle = "";
    private String subTitle = "";
    private String groupName = "";
    private String countryId = null;
    private String periodId = null;
    private String tag = null;

    private XTabLayout tabLayout = null;
    private FrameLayout contentContainer = null;
    private GifImageView loadingView = null;
    private FrameLayout coverContainer = null;
    /**
     * Title colors for an unselected tab (gray) and a selected tab (black).
     */
    private final int grayColor = 0XFF79797D;
    private final int blackColor = 0XFF333333;

    /**
     * The order the sort popup reports for leaders; applyLeaderOrder only reverses the list, so
     * this flag is the only record of which direction is showing.
     */
    private boolean farToNear = true;
    /**
     * Last leader list received; applyLeaderOrder reverses it in place, so it is not refetched
     * when sorting.
     */
    private List<Period> leaders = null;
    private FigureListFragment leaderFragment = null;
    /**
     * True until the list tab has started its first load; loadLeaders' error path sets it back so
     * a later showListTab retries.
     */
    private boolean firstListLoad = true;
    /**
     * 1-based page number of the last political-figure request; onRetry advances it.
     */
    private int page = 1;
    /**
     * Whether the server reported pages beyond the last one received; checked by onRetry before
     * asking for more.
     */
    private boolean hasMore = true;

    private RelationMapFragment relationMapFragment = null;
    private boolean firstRelationMapLoad = true;

    /**
     * The extra keys used here must match those read in initDatas; selectedPeriodId is stored
     * under "selectedPeriodId" and read back into periodId. The slide transition is applied only
     * when the context is an Activity, because overridePendingTransition is an Activity method.
     */
    public static void actionStart(Context context, String sourceActivity, String mainTitle, String subTitle, String groupName, String countryId, String selectedPeriodId, String tag) {
        Intent intent = new Intent(context, FigureActivity.class);
        intent.putExtra("sourceActivity", sourceActivity);
        intent.putExtra("mainTitle", mainTitle);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra("groupName", groupName);
        intent.putExtra("countryId", countryId);
        intent.putExtra("selectedPeriodId", selectedPeriodId);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    /**
     * Shown before each tab's first request; the response callbacks hide it again.
     */
    private void showLoading7() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Shows the sort button in the topbar only for the "CountryActivity" source, since only that
     * path keeps a leader list that applyLeaderOrder can reverse.
     */
    private void showListTab() {
        if (sourceActivity.equals("CountryActivity")) {
            getTopbar().setRightVisibility(View.VISIBLE);
        } else {
            getTopbar().setRightVisibility(View.INVISIBLE);
        }
        // 避免两个Fragment重叠
        if(relationMapFragment != null  && relationMapFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().hide(relationMapFragment).commit();
        }

        // The fragment is created and added to the container once; later calls only show it again,
        // so its list and scroll state survive tab switches.
        if (leaderFragment == null) {
            leaderFragment = new FigureListFragment();
            // Registers this activity as the fragment's PeriodSelectListener, which routes its
            // callbacks to onPeriodSelected and the other listener methods below.
            leaderFragment.setListener(this);
        }
        if (!leaderFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(contentContainer.getId(), leaderFragment).commit();
        }
        getSupportFragmentManager().beginTransaction().show(leaderFragment).commit();
        // The flag is cleared right after the request starts, so switching tabs while it is in
        // flight does not start a second request.
        if (firstListLoad) {
            showLoading7();
            loadLeaders();
            firstListLoad = false;
        }

    }

    private void showRelationMapTab() {
        getTopbar().setRightVisibility(View.INVISIBLE);
        // 避免两个Fragment重叠
        if(leaderFragment != null && leaderFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().hide(leaderFragment).commit();
        }

        if (relationMapFragment == null) {
            relationMapFragment = new RelationMapFragment();
        }
        if (!relationMapFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(contentContainer.getId(), relationMapFragment).commit();
        }
        getSupportFragmentManager().beginTransaction().show(relationMapFragment).commit();
        if (firstRelationMapLoad) {
            showLoading7();
            loadRelationMapData();
            firstRelationMapLoad = false;
        }
    }

    private void loadLeaders() {
        if (sourceActivity.equals("CountryActivity")) {
            // Load-more is turned off because the leaders arrive in a single response.
            leaderFragment.setLoadMoreEnabled(false);
            RetrofitManager.getInstance()
                    .getService(MarbleApiService.CountryPeriodApi.class)
                    .getLeadersByPeriodId(countryId)
                    .compose(ErrorResumeTransformer.getInstance())
                    .compose(DataUnwrapTransformer.getInstance())
                    .compose(SchedulersTransformer.getInstance())
                    .compose(RxViewUtils.bindUntilDestroy(this))
                    .subscribe(new BaseObserver<List<Period>>() {
                        @Override
                        public void onNext(@NonNull List<Period> data) {
                            hideLoading();
                            // Kept so that the sort popup can reorder it locally.
                            leaders = data;
                            List<TimelineItem> models = CountryModel.convertLeadersDataModel2UIModel(leaders);
                            // The fragment is checked with isAdded before it is updated, because
                            // the response arrives asynchronously.
                            if (leaderFragment != null && leaderFragment.isAdded()) {
                                // The launch periodId is passed along here; the political-figure
                                // path passes "" in its place.
                                leaderFragment.showFigures(models, periodId);
                            }
                        }

                        @Override
                        public void onError(NetworkException e) {
                            hideLoading();
                            firstListLoad = true;
                        }
                    });
        } else if (sourceActivity.equals("PoliticalFigureActivity")) {
            // Starts from the current page, which is 1 on the first load.
            leaderFragment.setLoadMoreEnabled(true);
            loadPoliticalFigures(periodId, tag, groupName, page);
        }
    }

    /**
     * Both known sources issue the same relation request with the same arguments.
     */
    private void loadRelationMapData() {
        if (sourceActivity.equals("CountryActivity")) {
            loadFigureSummary(periodId, tag, groupName);
        } else if (sourceActivity.equals("PoliticalFigureActivity")) {
            loadFigureSummary(periodId, tag, groupName);
        }
    }

    /**
     * Requests page 1 with size 1 from getItemRelation; the language is fixed to "cn".
     */
    private void loadFigureSummary(String periodId, String tag, String groupName) {
        ItemAttachRequest request = new ItemAttachRequest();
        request.setLanguage("cn");
        request.setPeriodId(periodId);
        request.setTag(tag);
        request.setGroup(groupName);
        request.setPage(1);
        request.setSize(1);
        RetrofitManager.getInstance()
                .getService(MarbleApiService.CountryPeriodApi.class)
                .getItemRelation(request)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance())
                .compose(RxViewUtils.bindUntilDestroy(this))
                .subscribe(new BaseObserver<GraphList>() {

                    @Override
                    public void onNext(@NonNull GraphList data) {
                        hideLoading();
                        List<GraphList.GraphItem> graphItems = data.getList();
                        if (relationMapFragment != null  && relationMapFragment.isAdded()) {
                            // An empty relation list shows the fragment's error state, the same as
                            // a failed request.
                            if (CollectionUtils.isCollectionEmpty(graphItems)) {
                                relationMapFragment.showError();
                            } else {
                                relationMapFragment.showRelations(graphItems);
                            }
                        }
                    }

                    @Override
                    public void onError(NetworkException e) {
                        hideLoading();
                        // Reset so that reselecting the relation tab issues the request again.
                        firstRelationMapLoad = true;
                        if (relationMapFragment != null  && relationMapFragment.isAdded()) {
                            relationMapFragment.showError();
                        }
                    }
                });
    }

    /**
     * Requests one page of 20 items with the same period, tag and group filters used by the
     * relation request.
     */
    private void loadPoliticalFigures(String periodId, String tag, String groupName, int page) {
        ItemAttachRequest request = new ItemAttachRequest();
        request.setLanguage("cn");
        request.setPeriodId(periodId);
        request.setTag(tag);
        request.setGroup(groupName);
        request.setPage(page);
        request.setSize(20); // 页面数量
        RetrofitManager.getInstance()
                .getService(MarbleApiService.CountryPeriodApi.class)
                .getItemAttachPaging(request)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance())
                .compose(RxViewUtils.bindUntilDestroy(this))
                .subscribe(new BaseObserver<Paging>() {

                    @Override
                    public void onNext(@NonNull Paging data) {
                        hideLoading();
                        List<TimelineItem> models = CountryModel.convertPoliticalFigureDataModel2UIModel2(data.getList());
                        // For example, page 2 of 3 gives true and page 3 of 3 gives false, which
                        // makes the next onRetry stop instead of requesting page 4.
                        hasMore = data.getPage() < data.getTotalPages();
                        // Page 1 replaces the list, while later pages are appended and end the
                        // load-more spinner, telling it whether the end has been reached.
                        if (data.getPage() == 1) {
                            if (leaderFragment != null && leaderFragment.isAdded()) {
                                leaderFragment.showFigures(models, "");
                            }
                        } else {
                            if (leaderFragment != null && leaderFragment.isAdded()) {
                                leaderFragment.appendItems(models);
                                leaderFragment.endRefreshing(!hasMore);
                            }
                        }
                    }
                });
    }

    /**
     * Simulates a tap on the cover so that the listener installed by showCover runs, including its
     * exit animation.
     */
    public void dismissPopup() {
        coverContainer.performClick();
    }

    /**
     * Reverses whatever order is showing, so each call flips the direction; onItemClick calls it
     * only when the chosen order differs from farToNear. Nothing happens until leaders has loaded.
     */
    private void applyLeaderOrder() {
        if (leaders == null) {
            return;
        }
        Collections.reverse(leaders);
        List<TimelineItem> models = CountryModel.convertLeadersDataModel2UIModel(leaders);
        if (leaderFragment != null && leaderFragment.isAdded()) leaderFragment.showFigures(models, periodId);
    }

    /**
     * Tells the tabs apart by comparing the title text with the two string resources. Selecting a
     * tab restyles it and also switches the content; unselecting only restyles it.
     */
    private void updateTabAppearance(XTabLayout.TabItem tabItem, boolean isSelected) {
        View view = tabItem.getCustomView();
        if (view == null) return;
        ImageView imageView = view.findViewById(R.id.img_imagetab);
        TextView textView = view.findViewById(R.id.txt_imagetab);
        if (textView.getText().toString().equals(ResUtils.getString(R.string.nationalpage_figure_list))) {
            if (isSelected) {
                imageView.setImageResource(R.drawable.list_black);
                textView.setTextColor(blackColor);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                showListTab();
            }else {
                imageView.setImageResource(R.drawable.list_gray);
                textView.setTextColor(grayColor);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        } else if (textView.getText().toString().equals(ResUtils.getString(R.string.nationalpage_figure_relationmap))) {
            if (isSelected) {
                imageView.setImageResource(R.drawable.relationmap_black);
                textView.setTextColor(blackColor);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                showRelationMapTab();
            }else {
                imageView.setImageResource(R.drawable.relationmap_gray);
                textView.setTextColor(grayColor);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

    }

    /**
     * Replaces any earlier cover content with the given view and makes the cover container handle
     * taps to dismiss it.
     */
    public void showCover(View view, Animation enterAnimation, Animation exitAnimation) {
        coverContainer.removeAllViews();
        coverContainer.setVisibility(View.VISIBLE);
        coverContainer.addView(view);

        if (enterAnimation != null) {
            view.startAnimation(enterAnimation);
        }

        coverContainer.setOnClickListener(v -> {
            if (exitAnimation != null) {
                view.startAnimation(exitAnimation);
                // Hiding is delayed by the animation's duration so that the view stays attached
                // until it has slid out; removing it at once would cut the animation off.
                coverContainer.postDelayed(() -> hideCover(), exitAnimation.getDuration());
            } else {
                hideCover();
            }
        });
    }

    private void hideCover() {
        coverContainer.removeAllViews();
        coverContainer.setVisibility(View.GONE);
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_figure;
    }

    @Override
    public int getTopbarID() {
        return R.id.figure_topbar;
    }

    /**
     * Missing countryId and tag become "", while titles, groupName and periodId can remain null.
     */
    @Override
    public void initDatas(Bundle savedInstanceState) {
        sourceActivity = getIntent().getStringExtra("sourceActivity");
        mainTitle = getIntent().getStringExtra("mainTitle");
        subTitle = getIntent().getStringExtra("subTitle");
        groupName = getIntent().getStringExtra("groupName");
        countryId = getIntent().getStringExtra("countryId");
        periodId = getIntent().getStringExtra("selectedPeriodId");
        tag = getIntent().getStringExtra("tag");
        if (countryId == null) countryId = "";
        if (tag == null) tag = "";
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Runs before setupTabs and showListTab, which create and add new fragment instances to
        // the content container.
        removeAllFragments();

        BarUtils.makeStatusBarTransparent(getWindow());
        tabLayout = (XTabLayout) findViewById(R.id.figure_tablayout);
        contentContainer = (FrameLayout) findViewById(R.id.figure_fl_content);
        loadingView = (GifImageView) findViewById(R.id.gifImageView_figure_loading);
        coverContainer = (FrameLayout) findViewById(R.id.figure_fl_cover);
        getTopbar().setMainTitle(StringUtils.toDisplayTitle(mainTitle));
        getTopbar().setSubTitle(subTitle);
        // setupTabs draws the list tab as selected, and showListTab is then called directly so
        // that the content matches that tab.
        setupTabs();
        showListTab();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onTopbarRightClick() {
        super.onTopbarRightClick();
        // The sort popup opens only while the list fragment is visible; the relation tab also
        // hides the topbar button.
        if (leaderFragment != null && leaderFragment.isVisible()) {
            List<PeriodSortView.PeriodSortItem> itemList = new ArrayList<>();
            // Position 0 is near-to-far and position 1 is far-to-near; the entry matching the
            // current farToNear is marked as selected.
            itemList.add(new PeriodSortView.PeriodSortItem().setTitle(ResUtils.getString(R.string.nationalpage_figure_time_near2far)).setSelected(!farToNear));
            itemList.add(new PeriodSortView.PeriodSortItem().setTitle(ResUtils.getString(R.string.nationalpage_figure_time_far2near)).setSelected(farToNear));
            PeriodSortView sortView = new PeriodSortView(this, itemList, new PeriodSortView.PeriodSortListener() {
                @Override
                public void onItemClick(int position) {
                    // For example, with farToNear true, tapping 0 reverses the list and sets the
                    // flag false; tapping 0 again changes nothing because the list is already in
                    // that order.
                    switch (position) {
                        case 0:
                            if (farToNear) {
                                applyLeaderOrder();
                                farToNear = false;
                            }
                            break;
                        case 1:
                            if (!farToNear) {
                                applyLeaderOrder();
                                farToNear = true;
                            }
                            break;
                    }
                    // The popup is dismissed whether or not the order changed.
                    dismissPopup();
                }

                @Override
                public void onCancelClick() {
                    dismissPopup();
                }
            });

            // The sort view slides up 148dp into place and back down over 300ms; showCover delays
            // hiding by the same 300ms.
            Animation animIn = new TranslateAnimation(0, 0, DisplayUtils.dpToPx(148), 0);
            animIn.setDuration(300);

            Animation animOut = new TranslateAnimation(0, 0, 0, DisplayUtils.dpToPx(148));
            animOut.setDuration(300);

            showCover(sortView.getView(), animIn, animOut);
        }
    }

    @Override
    public void setSelectedIndex(int index) {

    }

    @Override
    public void onPeriodSelected(TimelineItem item) {
        // Opens the detail screen for the tapped item's id.
        RentaFenNodeDetailActivity.actionStart(this, item.getItemId(), 162);
    }

    @Override
    public void onClearSelection() {

    }

    /**
     * Acts as load-more for the paged path: it requests the next page while hasMore is true, and
     * otherwise ends the spinner with the no-more state. page is incremented before the request is
     * made.
     */
    @Override
    public void onRetry() {
        if (hasMore) {
            page += 1;
            loadPoliticalFigures(periodId, tag, groupName, page);
        } else {
            leaderFragment.endRefreshing(true);
        }

    }

    private View createTabView(int iconResId, String text, boolean isInitialSelected) {
        // Inflated without a parent, so its layout params are whatever the tab layout applies when
        // the view is set as a custom view.
        View tabView = getLayoutInflater().inflate(R.layout.view_tablayout_imagetab, null);

        ImageView icon = tabView.findViewById(R.id.img_imagetab);
        TextView title = tabView.findViewById(R.id.txt_imagetab);

        icon.setImageResource(iconResId);
        title.setText(text);

        if (isInitialSelected) {
            title.setTextColor(blackColor);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            title.setTextColor(grayColor);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        return tabView;
    }

    /**
     * Adds the list tab first with the selected look and the relation tab second with the
     * unselected look; this look must match the one updateTabAppearance applies later. Reselecting
     * a tab does nothing, so it neither reloads nor restyles.
     */
    private void setupTabs() {
        XTabLayout.TabItem listTab = tabLayout.newTab();
        listTab.setCustomView(createTabView(R.drawable.list_black, ResUtils.getString(R.string.nationalpage_figure_list), true));
        tabLayout.addTab(listTab);

        XTabLayout.TabItem relationTab =  tabLayout.newTab();
        relationTab.setCustomView(createTabView(R.drawable.relationmap_gray, ResUtils.getString(R.string.nationalpage_figure_relationmap), false));
        tabLayout.addTab(relationTab);
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.TabItem tabItem) {
                updateTabAppearance(tabItem, true);
            }

            @Override
            public void onTabReselected(XTabLayout.TabItem tabItem) {

            }

            @Override
            public void onTabUnselected(XTabLayout.TabItem tabItem) {
                updateTabAppearance(tabItem, false);
            }
        });
    }

}
