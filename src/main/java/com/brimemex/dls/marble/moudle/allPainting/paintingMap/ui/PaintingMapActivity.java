/*
 * Map screen that shows painting locations as clustered points, with a sliding bottom panel. The
 * panel switches between a category list for a tapped cluster and a museum view of paintings for a
 * tapped point. initDatas creates the presenter, initViews builds the panel contents, and
 * initMapLayers stores the map and asks the presenter to load points, which return through
 * showMapItems. Museum details, pages and loading state come back from the presenter via
 * setMuseumInfo, setPaintings, appendPaintings and setContentState. Panel slide callbacks fade in
 * an overlay and collapse the museum header, while back presses step from museum to categories,
 * then to the whole-map view, before leaving.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingMap.ui;

import app.util.BarUtils;
import app.util.ResUtils;
import app.util.ViewUtils;

import app.annotation.AnnotationItem;
import app.binding.ActivityPaintingmapBinding;
import app.painting.presenter.PaintingMapPresenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bratelor.dls.marble.baseui.view.MatchParentSpace;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.mapbox.scale.MapBoxScaleView;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.timemap.timemap.ui.TimeMapBaseActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cluster.Cluster;

import app.painting.ui.ArtistPaintingAdapter;

import io.CategoryAdapter;

import contract.PaintingMapContract;

import status.handler.StatusHandlerDelegate;

import java.util.ArrayList;
import java.util.List;

public class PaintingMapActivity extends TimeMapBaseActivity<ActivityPaintingmapBinding> implements PaintingMapContract.PaintingMapView, SimpleSlidingPanel.PanelStateListener {
    /**
     * Slide offset above which the overlay fades in and the header collapses. Offsets from 0.65 to
     * 1 map onto alpha 0 to 1.
     */
    public static final float PANEL_THRESHOLD = 0.65f;
    public PaintingMapPresenter presenter;
    public MapboxMap mapboxMap;

    public TopbarLayout topbar;

    public TextView museumNameView;
    public View museumHeaderView;
    public TextView paintCountView;
    public SimpleRefreshLayout refreshLayout;
    public RecyclerView paintingListView;
    /**
     * Museum header height taken from its inflated layout params. It is the resting Y offset of
     * the painting list, which sits below the header.
     */
    public int headerHeight;
    public View categoryListView;
    public RecyclerView categoryRecyclerView;

    public ArtistPaintingAdapter paintingAdapter;
    /**
     * Created on the first cluster tap. selectItem resets it to null when the museum view is not
     * showing. onBackPressed treats non-null as meaning there is a category list to return to.
     */
    public CategoryAdapter categoryAdapter;
    public StatusHandlerDelegate stateLayout;


    /**
     * Starts this screen and, when given an Activity context, slides it in from the right.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PaintingMapActivity.class);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override

    public int getTopbarID() {
        return R.id.topbar;
    }

    @Override
    public int getMapContainerId() {
        return R.id.mapview_paintingMap;
    }

    @Override
    public int getPanelLayoutId() {
        return R.id.ssp_paintingMap;
    }

    @Override
    public void setRefreshing(boolean enable) {
        // Controls load-more only; pull-to-refresh is switched off in addMuseumHeader.
        refreshLayout.setEnableLoadMore(enable);
    }

    @Override
    public void refreshLayers() {

    }

    @Override
    public void onFeatureClick(Feature feature) {

    }

    /**
     * On a cluster tap: show the panel or move it to partial, and fill the category list with the
     * cluster's items. Then zoom in by 2.5, capped at 16 (zoom 10 becomes 12.5, zoom 14.5 becomes
     * 16), expand the panel and show the categories.
     */
    @Override
    public void selectCluster(Feature selectedFeature, Cluster<AnnotationItem> cluster) {
        super.selectCluster(selectedFeature, cluster);
        slidingPanel2.setVisibility(View.VISIBLE);
        if (!slidingPanel2.isPanelShown()) {
            showInfoPanel();
        } else {
            slidingPanel2.setPanelState(SimpleSlidingPanel.STATE_PARTIAL, 200);
        }

            if (categoryAdapter == null) {
                // On first creation the cluster's items are copied into a new list. Later cluster
                // taps replace the contents through updateAll instead of building a new adapter.
                categoryAdapter = new CategoryAdapter(new ArrayList<>(cluster.getItems()));
                categoryRecyclerView.setAdapter(categoryAdapter);
                // Tapping a category row zooms to that item and opens its museum view.
                categoryAdapter.setOnItemClickListener((view, position, item) -> {
                    onMapItemSelected(view, position, item);
                });
            } else {
                categoryAdapter.updateAll((List) cluster.getItems());
            }
            double newZoom = mapboxMap.getCameraPosition().zoom + 2.5;
            newZoom = newZoom > 16 ? 16 : newZoom;
            CameraUpdate target = CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), newZoom);

            int duration = 400;

            mapboxMap.easeCamera(target, duration);
            expandPanel();
            showCategoryPanel();
    }

    @Override
    public void selectItem(Feature newSelectedFeature, AnnotationItem newSelectedItem) {
        super.selectItem(newSelectedFeature, newSelectedItem);
        // When the museum view is not on screen, the category adapter is dropped. A later back
        // press then skips the category step, and the next cluster tap builds a fresh adapter.
        if (!museumContainer.isShown()) {
            categoryAdapter = null;
        }
        slidingPanel2.setVisibility(View.VISIBLE);
        if (!slidingPanel2.isPanelShown()) {
            showInfoPanel();
        } else {
            slidingPanel2.setPanelState(SimpleSlidingPanel.STATE_PARTIAL, 200);
        }
            // Same zoom rule as selectCluster: 2.5 levels in, capped at 16.
            double newZoom = mapboxMap.getCameraPosition().zoom + 2.5;
            newZoom = newZoom > 16 ? 16 : newZoom;
            CameraUpdate target = CameraUpdateFactory.newLatLngZoom(newSelectedItem.getPosition(), newZoom);
            int duration = 400;
            mapboxMap.easeCamera(target, duration);
            expandPanel();
            showPaintingPanel(newSelectedItem);

    }

    @Override
    public void initMapLayers(MapboxMap mapboxMap) {
        // Stored first because selectCluster, selectItem, onBackPressed and onMapItemSelected all
        // move this map's camera.
        this.mapboxMap = mapboxMap;
        presenter.loadMapInfos();
        getSlidingPanel().addPanelStateListener(new SimpleSlidingPanel.PanelStateListener() {
            @Override
            public void onPanelSlide(float slideOffset, int panelState) {
                // Lifts the scale bar with the panel, but no higher than the panel's partial
                // height. For example, offset 0.5 on a 1000 px panel gives 500, which is capped at
                // a 400 px partial height.
                float offset = slideOffset * getSlidingPanel().getHeight();
                offset = Math.min(offset, getSlidingPanel().getPanelPartialStateHeight());
                scaleView.setTranslationY(-offset);
            }

            @Override
            public void onPanelStateChanged(int newState) {

            }
        });
    }

    @Override
    public boolean onEmptyMapClick(LatLng latLng) {
        // Toggles the panel only while it is visible. The method returns true in every case.
        if (slidingPanel2.getVisibility() == View.VISIBLE) {
            if (slidingPanel2.isPanelShown()) {
                hideInfoPanel();
            } else {
                showInfoPanel();
            }
        }
        return true;
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onShowError() {
        stateLayout.showError();
    }

    @Override
    public void showMapItems(List<AnnotationItem> items) {
        // Hides the spinner, then hands the points to the base class for display.
        progressBar.setVisibility(View.GONE);
        super.showPoints(items);
    }

    @Override
    public int getCurrentMode() {
        return 2;
    }


    @Override
    public void setCurrentMode(int currentMode) {

    }

    @Override
    public void onPanelSlide(float slideOffset, int panelState) {

        // At offset 0.825 the alpha is (0.825-0.65)/0.35 = 0.5. The header's alpha and Y-scale
        // become 0.5, the list sits at half the header height, and the header moves up by a
        // quarter of its height.
        if (slideOffset > PANEL_THRESHOLD) {
            if (!overlayLayout.isShown()) {
                overlayLayout.setVisibility(View.VISIBLE);
            }
            float alpha = (slideOffset - PANEL_THRESHOLD) / (1 - PANEL_THRESHOLD);
            overlayLayout.setAlpha(alpha);

            float scale = 1 - alpha;
            museumHeaderView.setAlpha(scale);
            museumHeaderView.setScaleY(scale);
            float transitionY = headerHeight * scale;
            refreshLayout.setTranslationY(transitionY);
            museumHeaderView.setTranslationY((-alpha * headerHeight) * 0.5f);

        } else {
            // At or below the threshold every value returns to rest, the same as
            // onPanelStateChanged sets for any state other than expanded.
            if (overlayLayout.isShown()) {
                overlayLayout.setVisibility(View.INVISIBLE);
            }

            museumHeaderView.setAlpha(1);
            museumHeaderView.setScaleY(1);
            museumHeaderView.setTranslationY(0);
            refreshLayout.setTranslationY(headerHeight);
            overlayLayout.setVisibility(View.INVISIBLE);
            overlayLayout.setAlpha(0f);
        }


    }

    @Override
    public void onPanelStateChanged(int newState) {
        // The expanded state applies the fully slid values from onPanelSlide. Every other state
        // restores the resting values.
        if (newState == SimpleSlidingPanel.STATE_EXPANDED) {
            overlayLayout.setVisibility(View.VISIBLE);
            overlayLayout.setAlpha(1f);
            museumHeaderView.setAlpha(0);
            museumHeaderView.setScaleY(0);
            museumHeaderView.setTranslationY((-headerHeight) * 0.5f);
            refreshLayout.setTranslationY(0);
        } else {
            museumHeaderView.setAlpha(1);
            museumHeaderView.setScaleY(1);
            museumHeaderView.setTranslationY(0);
            refreshLayout.setTranslationY(headerHeight);
            overlayLayout.setVisibility(View.INVISIBLE);
            overlayLayout.setAlpha(0f);
        }
    }


    /**
     * Makes the back image visible, then fades it in while the panel slides in over 200 ms. The
     * null listener clears the end listener that hideInfoPanel may have left on the animator,
     * which would otherwise hide the image when this fade ends.
     */
    public final void showInfoPanel() {
        infoImageView.setVisibility(View.VISIBLE);
        slidingPanel2.showPanel(200);
        infoImageView.animate().alpha(1).setDuration(200).setListener(null).start();
    }

    public final void hideInfoPanel() {
        slidingPanel2.hidePanel(200);
        // The image is set INVISIBLE only after the fade ends, so it stays visible while it fades
        // out.
        infoImageView.animate().alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                infoImageView.setVisibility(View.INVISIBLE);
            }
        }).start();
    }

    /**
     * Assigned from the binding in initViews and null before it. The panel, map and back-press
     * methods read these views.
     */
    public FrameLayout overlayLayout;
    public ImageView infoImageView;
    public FrameLayout museumContainer;

    public SimpleSlidingPanel slidingPanel2;
    public ProgressBar progressBar;
    public MapBoxScaleView scaleView;

    @Override
    public void initDatas(Bundle savedInstanceState) {

        // initMapLayers, the load-more listener and the retry handler all call this presenter.
        presenter = new PaintingMapPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        topbar = bind.topbar;
        overlayLayout = bind.topBackLayout;
        slidingPanel2 = bind.slidingPanel;
        infoImageView = bind.backImage;
        progressBar = bind.loadingProgress;
        scaleView = bind.mapBoxScale;
        mapEventHelper.setBaseMapLayer(3);
        BarUtils.makeStatusBarTransparentLight(getWindow());
        slidingPanel2.setPanelStateListener(this);
        // The panel starts hidden; the first cluster or point tap makes it visible.
        slidingPanel2.setVisibility(View.INVISIBLE);

        infoImageView.setOnClickListener((view) -> {
            onBackPressed();
        });

        // overlayLayout must already be assigned, because addExtendButton hides it. setupPanel
        // builds the museum and category views that later callbacks read.
        addExtendButton(slidingPanel2);
        setupPanel(slidingPanel2);
        scaleView.bindMapView(mapController.getHost());
    }


    /**
     * Builds a full-size text header for the panel that expands the panel on tap, and starts the
     * overlay hidden.
     */
    public final void addExtendButton(SimpleSlidingPanel panel) {
        TextView textView = new TextView(this);
        textView.setText(R.string.extend);
        textView.setTextColor(ResUtils.getColor(R.color.text_6));
        textView.setTextSize(13.0f);
        textView.setBackgroundColor(ResUtils.getColor(R.color.white));
        textView.setGravity(Gravity.CENTER);
        overlayLayout.setVisibility(View.INVISIBLE);
        textView.setOnClickListener((view) -> {
            onExtendClick(view);
        });

        ViewUtils.setViewSize(textView, -1, -1);
        panel.setHeaderView(textView, null);
    }

    public final void addCategoryList(FrameLayout panel) {
        categoryRecyclerView = new RecyclerView(this);
        // categoryListView and categoryRecyclerView are the same view: one is used to toggle
        // visibility, the other holds the adapter and scroll position.
        categoryListView = categoryRecyclerView;
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        panel.addView(categoryRecyclerView);
        ViewUtils.setViewSize(categoryRecyclerView, -1, -1);
    }

    /**
     * Stacks the museum header and the load-more list in one FrameLayout. The list is pushed down
     * by headerHeight through translation, not laid out below the header, so the slide callbacks
     * can move it up over the collapsing header.
     */
    public final void addMuseumHeader(FrameLayout panel) {
        museumContainer = new FrameLayout(this);
        museumHeaderView = LayoutInflater.from(this).inflate(R.layout.item_paint_museum, museumContainer, false);
        museumContainer.addView(museumHeaderView);
        FrameLayout.LayoutParams headerLayoutParams = (FrameLayout.LayoutParams) museumHeaderView.getLayoutParams();
        headerLayoutParams.gravity = Gravity.TOP | Gravity.START;
        headerHeight = headerLayoutParams.height;
        museumNameView = museumHeaderView.findViewById(R.id.tv_museum_name);
        paintCountView = museumHeaderView.findViewById(R.id.tv_museum_paint_count);

        refreshLayout = new SimpleRefreshLayout(this);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setTranslationY(headerHeight);
        refreshLayout.setOnLoadMoreListener((refresh) -> {
            onRefreshRequested(refresh);
        });
        museumContainer.addView(refreshLayout);

        paintingListView = new RecyclerView(this);
        // Two-column vertical staggered grid of paintings.
        paintingListView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        paintingListView.setHasFixedSize(true);
        refreshLayout.addView(paintingListView);
        ViewUtils.setViewSize(paintingListView, -1, -1);
        ViewUtils.setViewSize(refreshLayout, -1, -1);

        // The status delegate is given museumContainer, and its retry handler reloads the
        // paintings.
        stateLayout = new StatusHandlerDelegate(museumContainer, (view) -> {
            onRetryClick(view);
        });




        panel.addView(museumContainer);
        ViewUtils.setViewSize(museumContainer, -1, -1);
    }

    public final void onRefreshRequested(RefreshLayout refresh) {
        presenter.loadNextPage();
    }

    /**
     * The container holds a spacer, then the category list, then the museum container added last.
     * The museum view is therefore drawn above the category list.
     */
    public final void setupPanel(SimpleSlidingPanel panel) {
        FrameLayout container = new FrameLayout(this);
        container.addView(new MatchParentSpace(this));
        addCategoryList(container);
        addMuseumHeader(container);

        panel.setPanelShadow(8);

        ViewUtils.setViewSize(container, -1, BarUtils.getScreenShortSide());
        panel.setContentView(container, null);
    }


    @Override
    public void onBackPressed() {
        // Three steps. From a museum view reached through a category list, go back to that list.
        // Otherwise, if the panel is visible, clear the selection, collapse and hide the panel,
        // and return the map to a wide view. Otherwise leave the screen.
        if (museumContainer.isShown() && categoryAdapter != null) {
            showCategoryPanel();
        } else if (slidingPanel2.getVisibility() == View.VISIBLE) {
            clearItemSelection();
            slidingPanel2.setPanelState(SimpleSlidingPanel.STATE_COLLAPSED, 1);
            slidingPanel2.setVisibility(View.INVISIBLE);
            // The scale bar reset is posted 16 ms later, about one frame at 60 Hz.
            scaleView.postDelayed(() -> {
                resetMapOffset();
            }, 16);
            refreshClusterIcons();
            // Padding is cleared before easing, so the wide-view target is centred in the whole
            // map.
            mapboxMap.setPadding(0,
                    0,
                    0,
                    0);

            // Wide view: latitude 35, longitude 105 at zoom 2.
            CameraUpdate target = CameraUpdateFactory.newLatLngZoom(new LatLng(35,
                    105),
                    2);

            mapboxMap.easeCamera(target);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onTopbarLeftClick() {
        onBackPressed();
    }

    public final void onRetryClick(View view) {
        presenter.reloadPaintings();
    }

    public final void onExtendClick(View view) {
        expandPanel();

    }


    /**
     * The first page creates and attaches the adapter; later calls replace its contents.
     */
    @Override
    public void setPaintings(List<Painting> paintings) {
        if (paintingAdapter == null) {
            paintingAdapter = new ArtistPaintingAdapter(paintings);
            paintingListView.setAdapter(paintingAdapter);
        } else {
            paintingAdapter.updateAll(paintings);
        }
    }

    @Override
    public void setContentState(boolean contentState) {
        // true shows the content, and false shows the loading state.
        if (contentState) {
            stateLayout.showContent();
        } else {
            stateLayout.showLoading();
        }
    }

    public final void resetMapOffset() {
        scaleView.setTranslationY(0);
    }

    public final void onMapItemSelected(View view, int position, AnnotationItem item) {
        // A category-row tap animates over 3 seconds straight to zoom 16, then marks only this
        // item as the primary selection before redrawing the cluster icons.
        CameraUpdate target = CameraUpdateFactory.newLatLngZoom(item.getPosition(), 16);
        mapboxMap.animateCamera(target, 3000);

        clearItemSelection();
        item.setPrimarySelected(true);
        refreshClusterIcons();
        showPointDetail(item);
        showPaintingPanel(item);
    }

    public final void showCategoryPanel() {
        // Switches the panel to the category list and points the panel's inner scroll sensor at
        // that list. The panel can then read the list's scroll offset and scroll it back to the
        // top.
        topbar.setMainTitle(getString(R.string.collection_point));
        museumContainer.setVisibility(View.INVISIBLE);
        categoryListView.setVisibility(View.VISIBLE);
        slidingPanel2.setInnerScrollSensor(new SimpleSlidingPanel.InnerScrollSensor() {
            @Override
            public void scrollToTop() {
                getCategoryRecyclerView(PaintingMapActivity.this).smoothScrollToPosition(0);
            }

            @Override
            public float getScrollOffset() {
                return getCategoryRecyclerView(PaintingMapActivity.this).computeVerticalScrollOffset();
            }
        });
        categoryRecyclerView.scrollToPosition(0);
    }

    public static RecyclerView getCategoryRecyclerView(PaintingMapActivity paintingMapActivity) {
        return paintingMapActivity.categoryRecyclerView;
    }

    public final void showPaintingPanel(AnnotationItem item) {
        // Asks the presenter for this item's museum data before switching the panel to the museum
        // view. The results arrive through setMuseumInfo and setPaintings.
        presenter.selectMapInfo(item);
        museumContainer.setVisibility(View.VISIBLE);
        categoryListView.setVisibility(View.INVISIBLE);
        slidingPanel2.setInnerScrollSensor(new SimpleSlidingPanel.InnerScrollSensor() {
            @Override
            public void scrollToTop() {
                getPaintingRecyclerView(PaintingMapActivity.this).smoothScrollToPosition(0);

            }

            @Override
            public float getScrollOffset() {
                return getPaintingRecyclerView(PaintingMapActivity.this).computeVerticalScrollOffset();
            }
        });
        paintingListView.scrollToPosition(0);
    }

    public static RecyclerView getPaintingRecyclerView(PaintingMapActivity paintingMapActivity) {
        return paintingMapActivity.paintingListView;
    }

    @Override
    public void setMuseumInfo(String name, int count) {
        // The topbar title is the name followed by the count text. Only the count, from the end of
        // the name to the end of the text, gets the paintTitlePaintCount style. The name and count
        // also fill the museum header's own views.
        String paintCountString = ResUtils.getFormattedString(R.string.museum_paint_count, count);
        SpannableStringBuilder topbarTitle = new SpannableStringBuilder();
        topbarTitle.append(name);
        int start = topbarTitle.length();
        topbarTitle.append(paintCountString);
        int end = topbarTitle.length();
        topbarTitle.setSpan(new TextAppearanceSpan(this, R.style.paintTitlePaintCount), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        topbar.setMainTitle(topbarTitle);
        museumNameView.setText(name);
        paintCountView.setText(paintCountString);
    }

    public final void expandPanel() {
        // Nothing is called when the panel is already partial.
        if (slidingPanel2.getPanelState() != SimpleSlidingPanel.STATE_PARTIAL) {
            slidingPanel2.setPanelState(SimpleSlidingPanel.STATE_PARTIAL, 200);
        }
    }

    @Override
    public void appendPaintings(List<Painting> paintings) {
        // Needs paintingAdapter from an earlier setPaintings call. It also ends the load-more
        // spinner once the page is added.
        paintingAdapter.addAll(paintings);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmpty3() {

    }

}
