/*
 * Plays a country's territory changes as a map timeline: a horizontal strip of events, a play
 * button, a drawer list of periods, and ten map layers for borders, labels, markers and gained or
 * lost areas. The period list loaded in onMapReady sets periodCount and the start index and begins
 * playback; each event chosen by playback, a tap, a drag or the drawer goes through showEventAt.
 * When the event-items data reports territory, applyTerritoryFeatures draws the earlier borders,
 * fades the changed areas in and out, and queues handler messages. The handler switches to the
 * final borders and, while playing, advances to the next event. currentIndex, periodCount,
 * isPlaying, replayPending, followingMap and userDragging are shared by the handler, the scroll
 * listener, the observers and the click handlers.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution;

import app.util.BarUtils;
import app.util.CollectionUtils;
import app.util.ResUtils;

import app.binding.ActivityTerritoryEvolveBinding;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.brimemex.dls.marble.AppConstants;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.DataChangeStatus;
import com.brimemex.dls.marble.moudle.report.ContentType;
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodEventInfoBean;
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodTerritoryBean;
import com.brimemex.dls.marble.moudle.timemap.map.helper.MapGeometry;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;
import com.brimemex.dls.marble.moudle.timemap.map.ui.SimpleMapBaseActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.map.CameraUpdate2;
import app.territory.adapter.EventMapAdapter;
import app.loading.LoadingDialogManager;
import app.annotation.AnnotationManager;
import app.annotation.MapDataCallback;
import app.mapstate.FillLayerHolder;
import app.mapstate.LineLayerHolder;
import app.mapstate.SymbolLayerHolder;
import ui.scale.MapShareSnapshot;
import ui.scale.ScaleCenterScrollListener;
import app.share.ShareRequest;
import app.share.ShareUrls;
import app.share2.ShareDialogBuilder;
import app.territory.TerritoryTimelineViewModel;

import java.util.ArrayList;
import java.util.List;

//疆域演变
public class TerritoryEvolutionActivity extends
    SimpleMapBaseActivity<ActivityTerritoryEvolveBinding> implements MapDataCallback {

    /**
     * Start modes choose which intent extras initDatas reads and how getIndexForStartMode picks
     * the first event to show.
     */
    public static final int START_MODE_COUNTRY = 0x00A0001;
    public static final int START_MODE_EVENT = 0x00A0002;
    public static final int START_MODE_PERIOD = 0x00A0003;

    /**
     * Fill and line colours applied once by configureLayerStyles; increase and decrease fills
     * colour the areas that fade in during a step.
     */
    public static final int MAIN_FILL_COLOR = -1761636233;
    public static final int SECONDARY_FILL_COLOR = -1761617802;
    public static final int INCREASE_FILL_COLOR = -3342395;
    public static final int DECREASE_FILL_COLOR = -798465;
    public static final int MAIN_LINE_COLOR = -8100497;
    public static final int SECONDARY_LINE_COLOR = -9539963;
    /**
     * Message codes for animationHandler; applyTerritoryFeatures queues them at fixed delays to
     * drive one step of the animation.
     */
    public static final int MSG_UPDATE_TERRITORY = 0x001;
    public static final int MSG_FADE_IN = 0x002;
    public static final int MSG_FADE_OUT = 0x003;
    public static final int MSG_SCROLL_STEP = 0x004;
    public static final int MSG_RESET_STEP = 0x006;
    public static final int ANIMATION_DURATION = 300;

    /**
     * Animate the opacity of the four change layers: fade-in goes 0→1 and fade-out goes 1→0, 300
     * ms each.
     */
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;
    public Handler animationHandler;

    public EventMapAdapter timelineAdapter;
    public View topBarView;
    public EventListView eventListView;
    public LinearLayout bottomLayout;
    public DrawerLayout drawerLayout;
    public TextView detailIcon;
    public View bottomPanelView;
    public TextView indexText;
    public TextView yearText;
    public TextView titleText;
    public RecyclerView timelineRecycler;
    public ImageView playButton;
    public ImageView eventListButton;
    public GradientProgressBar progressBar;
    /**
     * The second entry of the last territory list drawn; the share button and createShareBitmap
     * need it and do nothing while it is null.
     */
    public PeriodTerritoryBean currentTerritoryInfo;
    /**
     * Turns a tapped marker feature back into its PeriodTerritoryBean in onMapClick2.
     */
    public AnnotationManager geoJsonParser;
    public TerritoryTimelineViewModel viewModel;

    /**
     * Fill layers: main and secondary show the borders, and increase and decrease hold one step's
     * gained and lost areas, kept at opacity 0 except while fading.
     */
    public FillLayerHolder mainPolygonLayer = new FillLayerHolder("LAYER_MAIN_TERRITORY_POLYGON");
    public FillLayerHolder secondaryPolygonLayer = new FillLayerHolder("LAYER_SECONDARY_TERRITORY_POLYGON");
    public FillLayerHolder increasePolygonLayer = new FillLayerHolder("LAYER_INCREASED_TERRITORY_POLYGON");
    public FillLayerHolder decreasePolygonLayer = new FillLayerHolder("LAYER_DECREASED_TERRITORY_POLYGON");

    public LineLayerHolder mainBorderLayer = new LineLayerHolder("LAYER_MAIN_TERRITORY_BORDER");
    public LineLayerHolder secondaryBorderLayer = new LineLayerHolder("LAYER_SECONDARY_TERRITORY_BORDER");
    public LineLayerHolder increaseBorderLayer = new LineLayerHolder("LAYER_INCREASED_TERRITORY_BORDER");
    public LineLayerHolder decreaseBorderLayer = new LineLayerHolder("LAYER_DECREASED_TERRITORY_BORDER");

    public SymbolLayerHolder textLayer = new SymbolLayerHolder("LAYER_TEXT");
    public SymbolLayerHolder markerLayer = new SymbolLayerHolder("MARKER");

    /**
     * State shown at the start of a step, taken from the first entry of the territory list.
     */
    public FeatureCollection mainTerritoryFeatures;
    public FeatureCollection secondaryTerritoryFeatures;

    /**
     * Areas gained and lost in the current step; resetEventFeatures swaps them for empty
     * collections after each step.
     */
    public FeatureCollection increaseFeatures;
    public FeatureCollection decreaseFeatures;

    public FeatureCollection secondaryTexts;
    /**
     * Set when the period list loads; selectEventById, findFirstEventIdInPeriod and the detail
     * screen read it, so they rely on that load having happened.
     */
    public ArrayList<PeriodEventInfoBean> periodList;
    public String countryId = "";
    public String periodId = "";
    public String eventId = "";
    /**
     * Index into the flattened event list, kept inside 0..periodCount-1 by clampIndex. Playback,
     * taps, drags, the drawer and the -1 event-data status all write it.
     */
    public int startMode;
    public int currentIndex = 0;
    public int periodCount;
    /**
     * The event whose title and year are on screen, found by id in updateEventInfo; the detail
     * button opens this event.
     */
    public PeriodEventInfoBean.EventListBean selectedEvent;
    /**
     * State shown after the change layers fade out, taken from the second entry of the territory
     * list.
     */
    public FeatureCollection finalTexts;
    public FeatureCollection mainFinalFeatures;
    public FeatureCollection secondaryFinalFeatures;

    /**
     * FADE_DURATION is the fade-out length and also the reset delay when a step has no gained or
     * lost areas; FADE_IN_DURATION sets the fade-in; SCROLL_DURATION is the length of the strip's
     * smooth scroll.
     */
    public final int FADE_DURATION = 300;
    public final int FADE_IN_DURATION = 300;
    public final int STEP_DURATION = 600;
    public final int LONG_STEP_DURATION = 1200;
    public final int SCROLL_DURATION = 300;

    /**
     * True while the timeline advances on its own; scheduled MSG_SCROLL_STEP messages are queued
     * only while it is set.
     */
    public boolean isPlaying = false;
    /**
     * Set when playback reaches the last event; the next startPlayback then restarts from index 0
     * and logs a repeat.
     */
    public boolean replayPending = false;
    public String pendingText = new String();
    /**
     * Debounced analytics for the centred strip item. onItemCentered drops any queued message and
     * requeues one 2000 ms later, so only an item that stays centred for 2 s is logged. The event
     * id is read at delivery time, not when the item was centred.
     */
    public Handler callbackHandler = new Handler(message -> {
        String eventId = viewModel != null ? viewModel.getEventIdAt(currentIndex) : null;
        if (viewModel != null) {
            AnalysisApi.clickModItem(this, "bottomBar", "timeAxis", "infoID", eventId);
        }
        return true;
    });
    /**
     * Records whether playback was running when the drawer opened, so onDrawerClosed can resume
     * it.
     */
    public boolean wasPlayingBeforeList = false;

    /**
     * followingMap marks an event the user chose while playback was stopped; at the last index
     * updatePlayState then shows play rather than replay. userDragging is true from a drag start
     * until the next item centres.
     */
    public boolean followingMap = false;
    public boolean userDragging = false;

    /**
     * Must run before the handler is built, because its MSG_FADE_IN and MSG_FADE_OUT cases start
     * these animators.
     */
    private void initAnimators() {
        fadeInAnimator = ValueAnimator.ofFloat(0f, 1f);
        fadeInAnimator.setDuration(FADE_IN_DURATION);
        fadeInAnimator.addUpdateListener(this::onFadeInUpdate);
        fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f);
        fadeOutAnimator.setDuration(FADE_DURATION);
        fadeOutAnimator.addUpdateListener(this::onFadeOutUpdate);
    }

    /**
     * Applies the animated value to both fills and both borders of the change layers on each
     * frame.
     */
    private void onFadeInUpdate(ValueAnimator animator) {
        float opacity = (float) animator.getAnimatedValue();
        increasePolygonLayer.setProperty(PropertyFactory.fillOpacity(opacity));
        increaseBorderLayer.setProperty(PropertyFactory.lineOpacity(opacity));
        decreasePolygonLayer.setProperty(PropertyFactory.fillOpacity(opacity));
        decreaseBorderLayer.setProperty(PropertyFactory.lineOpacity(opacity));
    }

    private void onFadeOutUpdate(ValueAnimator animator) {
        float opacity = (float) animator.getAnimatedValue();
        increasePolygonLayer.setProperty(PropertyFactory.fillOpacity(opacity));
        increaseBorderLayer.setProperty(PropertyFactory.lineOpacity(opacity));
        decreasePolygonLayer.setProperty(PropertyFactory.fillOpacity(opacity));
        decreaseBorderLayer.setProperty(PropertyFactory.lineOpacity(opacity));
    }

    /**
     * Country mode starts the timeline at index 0.
     */
    public static void actionStart(Context context, String countryId) {
        Intent mainIntent = new Intent(context, TerritoryEvolutionActivity.class);
        mainIntent.putExtra("countryId", countryId);
        mainIntent.putExtra("startMode", START_MODE_COUNTRY);
        context.startActivity(mainIntent);
    }

    /**
     * Event mode starts at the given event's index in the flattened list.
     */
    public static void actionStart(Context context, String countryId, String eventId) {
        Intent mainIntent = new Intent(context, TerritoryEvolutionActivity.class);
        mainIntent.putExtra("countryId", countryId);
        mainIntent.putExtra("eventId", eventId);
        mainIntent.putExtra("startMode", START_MODE_EVENT);
        context.startActivity(mainIntent);
    }

    /**
     * Period mode starts at eventId, or at the first event of periodId when eventId is empty.
     */
    public static void actionStart(Context context, String countryId, String periodId, String eventId) {
        Intent mainIntent = new Intent(context, TerritoryEvolutionActivity.class);
        mainIntent.putExtra("countryId", countryId);
        mainIntent.putExtra("periodId", periodId);
        mainIntent.putExtra("eventId", eventId);
        mainIntent.putExtra("startMode", START_MODE_PERIOD);
        context.startActivity(mainIntent);
    }

    @Override
    public void initDatas(@Nullable Bundle savedInstanceState) {
        initAnimators();
        // Queued work for one animation step. UPDATE_TERRITORY and FADE_IN are both sent with
        // delay 0, so they run in send order: the change layers are filled at opacity 0 and then
        // fade in. FADE_OUT swaps the base layers to the final state before fading the changes
        // out.
        animationHandler = new Handler(message -> {
            switch (message.what) {
                case MSG_UPDATE_TERRITORY:
                    applyIncreaseLayers();
                    break;
                case MSG_FADE_IN:
                    fadeInAnimator.start();
                    break;
                case MSG_FADE_OUT:
                    resetFeatureLayers();
                    fadeOutAnimator.start();
                    break;
                case MSG_SCROLL_STEP:
                    // Moves on only while an event follows, so playback halts at the last index
                    // and updatePlayState then marks replay. The strip is not recentred during a
                    // drag, so the user's gesture is left alone.
                    if (viewModel != null && currentIndex < periodCount - 1) {
                        currentIndex++;
                        showEventAt(currentIndex, false);
                        if (!userDragging) {
                            centerListOn(currentIndex);
                        }
                    }
                    break;
                case MSG_RESET_STEP:
                    updatePlayState();
                    break;
                default:
                    break;
            }
            return false;
        });
        Intent intent = getIntent();
        countryId = intent.getStringExtra("countryId");
        // Falls back to a fixed country id when the extra is missing or empty, so later loads
        // always get an id.
        if (TextUtils.isEmpty(countryId)) {
            countryId = "5b038d7b5501e200015ff570";
        }
        startMode = intent.getIntExtra("startMode", START_MODE_COUNTRY);
        switch (startMode) {
            case START_MODE_EVENT:
                eventId = intent.getStringExtra("eventId");
                break;
            case START_MODE_PERIOD:
                periodId = intent.getStringExtra("periodId");
                eventId = intent.getStringExtra("eventId");
                break;
            case START_MODE_COUNTRY:
                break;
        }
        // The view model is created before the two observers are attached to its LiveData.
        viewModel = new ViewModelProvider(this).get(TerritoryTimelineViewModel.class);
        observeEventData();
        observeTerritoryData();
        geoJsonParser = new AnnotationManager(this);
    }

    private void observeEventData() {
        viewModel.getPeriodEventsData().observe(this, mode -> onPeriodListChanged(mode));
    }

    /**
     * Mode 3 shows the loading dialog, -1 closes it, and 1 carries the loaded period list.
     */
    private void onPeriodListChanged(DataChangeStatus status) {
        switch (status.getMode()) {
            case 3:
                LoadingDialogManager.show();
                break;
            case 1:
                // periodList must be assigned before getIndexForStartMode, because period mode
                // looks up the period's first event in it. For example, 10 events and a resolved
                // index of 12 give currentIndex 9.
                periodCount = viewModel.getItemCount();
                periodList = (ArrayList<PeriodEventInfoBean>) status.getValue();
                int realIndex = getIndexForStartMode(startMode);
                currentIndex = clampIndex(realIndex, periodCount);
                if (timelineAdapter != null) {
                    timelineAdapter.updateAll(viewModel.getEventListBeans());
                }
                // Playback starts at once when at least one event exists; with none, the play
                // button stays idle.
                if (periodCount > 0) {
                    startPlayback();
                }
                eventListView.setPeriodList((List<PeriodEventInfoBean>) status.getValue());
                List<Integer> found = new ArrayList<>();
                for (PeriodEventInfoBean periodBean : periodList) {
                    for (PeriodEventInfoBean.EventListBean eventBean : periodBean.getEventList()) {
                        try {
                            found.add(eventBean.getYear());
                        } catch (Exception ignored) {
                        }
                    }
                }
                break;
            case -1:
                LoadingDialogManager.close();
                break;
        }
    }

    /**
     * The viewModel null checks return 0 rather than fail; the result may lie outside the list and
     * is clamped by the caller.
     */
    public int getIndexForStartMode(int mode) {
        switch (mode) {
            case START_MODE_PERIOD:
                if (TextUtils.isEmpty(eventId)) {
                    return viewModel != null ? viewModel.indexOfEvent(findFirstEventIdInPeriod(periodId)) : 0;
                }
                return viewModel != null ? viewModel.indexOfEvent(eventId) : 0;
            case START_MODE_EVENT:
                return viewModel != null ? viewModel.indexOfEvent(eventId) : 0;
            case START_MODE_COUNTRY:
            default:
                return 0;
        }
    }

    /**
     * Returns an empty string when the list or id is empty, the period is not found, or the period
     * has no events. Otherwise it returns the id of the period's first event.
     */
    public String findFirstEventIdInPeriod(String periodId) {
        if (CollectionUtils.isCollectionEmpty(periodList) || TextUtils.isEmpty(periodId)) {
            return "";
        }
        for (PeriodEventInfoBean bean : periodList) {
            if (periodId.equals(bean.getPeriodId())) {
                if (CollectionUtils.isCollectionEmpty(bean.getEventList())) {
                    return "";
                }
                return bean.getEventList().get(0).getId();
            }
        }
        return "";
    }

    /**
     * For a count above zero the result lies in 0..count-1: with count 10, -1 becomes 0 and 12
     * becomes 9.
     */
    private int clampIndex(int index, int count) {
        if (index < 0) {
            return 0;
        }
        if (index >= count) {
            return count - 1;
        }
        return index;
    }

    public final void observeTerritoryData() {
        viewModel.getEventItemsData().observe(this, status -> onEventDataChanged(status));
    }

    /**
     * Modes 2 and 4 both pass the territory list to applyTerritoryFeatures, and 4 first shows a
     * no-territory toast. Mode -1 reloads currentIndex from the view model and pauses playback.
     * All three reveal the bottom panel.
     */
    private void onEventDataChanged(DataChangeStatus status) {
        switch (status.getMode()) {
            case 3:
                LoadingDialogManager.show();
                break;
            case 2:
                LoadingDialogManager.close();
                bottomLayout.setVisibility(View.VISIBLE);
                List<PeriodTerritoryBean> list = (List<PeriodTerritoryBean>) status.getValue();
                applyTerritoryFeatures(list);
                break;
            case 4:
                LoadingDialogManager.close();
                bottomLayout.setVisibility(View.VISIBLE);
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.evolve_no_territory_info));
                List<PeriodTerritoryBean> listEmpty = (List<PeriodTerritoryBean>) status.getValue();
                applyTerritoryFeatures(listEmpty);
                break;
            case -1:
                LoadingDialogManager.close();
                bottomLayout.setVisibility(View.VISIBLE);
                currentIndex = viewModel.getCurrentIndex();
                if (isPlaying) {
                    pausePlayback();
                }
                break;
        }
    }

    @Override
    public void onClustersLoaded(FeatureCollection result) {
    }

    /**
     * Registers all ten layer holders with the map controller each time a style is applied.
     */
    @Override
    public void onStyleChanged(Style style) {
        mapController.addLayerHolder(mainPolygonLayer);
        mapController.addLayerHolder(secondaryPolygonLayer);
        mapController.addLayerHolder(increasePolygonLayer);
        mapController.addLayerHolder(decreasePolygonLayer);
        mapController.addLayerHolder(mainBorderLayer);
        mapController.addLayerHolder(secondaryBorderLayer);
        mapController.addLayerHolder(increaseBorderLayer);
        mapController.addLayerHolder(decreaseBorderLayer);
        mapController.addLayerHolder(textLayer);
        mapController.addLayerHolder(markerLayer);
    }

    @Override
    public void onFeaturesLoaded(FeatureCollection features) {
        markerLayer.setFeatures(features);
    }

    /**
     * While playing, a tap only stops playback: queued steps are cancelled and the final borders
     * drawn. Marker lookup happens only when paused. The last feature returned at the tap point is
     * used; the detail screen opens only for events that have a description, and others get a
     * coming-soon toast.
     */
    @Override
    public boolean onMapClick2(MapboxMap map, LatLng point) {
        if (isPlaying) {
            cancelPendingAnimations();
            pausePlayback();
            updatePlayState();
            return true;
        }
        PointF screenPoint = map.getProjection().toScreenLocation(point);
        List<Feature> features = map.queryRenderedFeatures(screenPoint, markerLayer.getLayerId());
        if (CollectionUtils.isCollectionEmpty(features)) {
            return false;
        }
        Feature feature = features.get(features.size() - 1);
        PeriodTerritoryBean annotation = geoJsonParser.getAnnotationOfType(feature, PeriodTerritoryBean.class);
        if (annotation == null) {
            return true;
        }
        AnalysisApi.clickModItem(this, "changeShow", "InfoCard", "infoID", annotation.getEventListBean().getId());
        if (annotation.getEventListBean().isHasDesc()) {
            TerritoryEvolutionDetailActivity.Companion.startWithEventList(this, countryId, periodList,
                annotation.getEventListBean());
        } else {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.commingSoon));
        }
        return true;
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        // Logs a camera move only when the user's gesture caused it, not when the app moves the
        // camera.
        mapboxMap.addOnCameraMoveStartedListener(new MapboxMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int mode) {
                if (mode == MapboxMap.OnCameraMoveStartedListener.REASON_API_GESTURE) {
                    AnalysisApi.clickModItem(TerritoryEvolutionActivity.this, "changeShow", "move");
                }
            }
        });
        // Layer colours and text styles are set before the period list is requested, so the first
        // data drawn is already styled.
        configureLayerStyles();
        viewModel.loadPeriodEvents(countryId);
    }

    /**
     * Every new style starts with the change layers hidden until a step fades them in.
     */
    @Override
    public void onStyleLoaded(Style style) {
        resetLayerOpacity();
    }

    @Override
    public void onImagesUpdated() {
        markerLayer.refreshSource();
    }

    @Override
    public String putIcon(String iconName, Bitmap iconBitmap) {
        return mapController.addImage(iconName, iconBitmap, true);
    }

    /**
     * Clears the markers and detaches the map controller.
     */
    @Override
    public void onReset() {
        markerLayer.clearFeatures();
        mapController.detach();
    }

    @Override
    public int getMapContainerId() {
        return R.id.mapview_territory_evolution;
    }

    /**
     * Expects a list of at least two entries: entry 0 gives the borders drawn at the start of the
     * step, and entry 1 gives the gained and lost areas, the final borders and the event used for
     * sharing. Timeline for one step: fill and fade in at 0 ms, switch to the final borders and
     * fade out at 600 ms, clear at 900 ms, advance at 1500 ms if still playing.
     */
    public final void applyTerritoryFeatures(List<PeriodTerritoryBean> listBean) {
        // At the last index the icon is left to updatePlayState, which shows replay or play.
        if (currentIndex < periodCount - 1) {
            if (isPlaying) {
                playButton.setImageResource(R.drawable.evolve_pause);
            } else {
                playButton.setImageResource(R.drawable.evolve_play);
            }
        }
        // An index outside the list is clamped and nothing is drawn for this update.
        if (currentIndex < 0 || currentIndex >= periodCount) {
            currentIndex = clampIndex(currentIndex, periodCount);
            return;
        }
        currentIndex = clampIndex(currentIndex, periodCount);
        // An empty list still queues the reset and, while playing, the advance, so playback
        // continues past events without territory.
        if (CollectionUtils.isCollectionEmpty(listBean)) {
            if (isPlaying) {
                animationHandler.sendEmptyMessageDelayed(MSG_RESET_STEP, FADE_DURATION);
                animationHandler.sendEmptyMessageDelayed(MSG_SCROLL_STEP, 1500);
            }
            return;
        }
        mainTerritoryFeatures = listBean.get(0).getMainFinalTerritory();
        secondaryTerritoryFeatures = listBean.get(0).getSecondaryFinalTerritory();
        secondaryTexts = listBean.get(0).getText();
        increaseFeatures = listBean.get(1).getIncreaseTerritory();
        decreaseFeatures = listBean.get(1).getDecreaseTerritory();
        mainFinalFeatures = listBean.get(1).getMainFinalTerritory();
        secondaryFinalFeatures = listBean.get(1).getSecondaryFinalTerritory();
        finalTexts = listBean.get(1).getText();
        currentTerritoryInfo = listBean.get(1);
        moveCameraToEnvelope(listBean.get(1).getEnvelope());
        mainPolygonLayer.updateFeatures(mainTerritoryFeatures);
        mainBorderLayer.updateFeatures(mainTerritoryFeatures);
        secondaryPolygonLayer.updateFeatures(secondaryTerritoryFeatures);
        secondaryBorderLayer.updateFeatures(secondaryTerritoryFeatures);
        textLayer.updateFeatures(secondaryTexts);
        // With no gained or lost areas there is nothing to fade. Only the reset at 300 ms and,
        // when playing, the advance at 1500 ms are queued.
        if ((increaseFeatures == null || increaseFeatures.features().size() == 0)
            && (decreaseFeatures == null || decreaseFeatures.features().size() == 0)) {
            animationHandler.sendEmptyMessageDelayed(MSG_RESET_STEP, FADE_DURATION);
            if (isPlaying) {
                animationHandler.sendEmptyMessageDelayed(MSG_SCROLL_STEP, 1500);
            }
            return;
        }
        animationHandler.sendEmptyMessageDelayed(MSG_UPDATE_TERRITORY, 0);
        animationHandler.sendEmptyMessageDelayed(MSG_FADE_IN, 0);
        animationHandler.sendEmptyMessageDelayed(MSG_FADE_OUT, 600);
        animationHandler.sendEmptyMessageDelayed(MSG_RESET_STEP, 900);
        if (isPlaying) {
            animationHandler.sendEmptyMessageDelayed(MSG_SCROLL_STEP, 1500);
        }
    }

    /**
     * Fits the camera to the envelope's points over 500 ms. The bottom padding is the panel height
     * plus 10 dp, the top padding is the status bar plus 55 dp, and each side gets 10 dp, so the
     * territory stays clear of the overlays. A geometry that MapGeometry cannot convert leaves the
     * camera where it is.
     */
    public final void moveCameraToEnvelope(Geometry geometry) {
        if (MapGeometry.fromGeometry(geometry) != null) {
            onCameraUpdate(new CameraUpdate2.CameraUpdateBuilder()
                .includes(MapGeometry.fromGeometry(geometry).getPoints())
                .duration(500)
                .paddingBottom(bottomLayout.getHeight() + ResUtils.dpToPxInt(10f))
                .paddingTop(BarUtils.getStatusBarHeight(this) + ResUtils.dpToPxInt(55f))
                .paddingLeft(ResUtils.dpToPxInt(10f))
                .paddingRight(ResUtils.dpToPxInt(10f))
                .build());
        }
    }

    /**
     * Runs at MSG_FADE_OUT, so the base borders and labels change to the final state while the
     * overlays fade.
     */
    public final void resetFeatureLayers() {
        secondaryPolygonLayer.updateFeatures(secondaryFinalFeatures);
        secondaryBorderLayer.updateFeatures(secondaryFinalFeatures);
        mainPolygonLayer.updateFeatures(mainFinalFeatures);
        mainBorderLayer.updateFeatures(mainFinalFeatures);
        textLayer.updateFeatures(finalTexts);
    }

    /**
     * Opacity goes to 0 before the features are set, so new areas never flash at full opacity
     * before the fade-in starts.
     */
    public final void applyIncreaseLayers() {
        resetLayerOpacity();
        increasePolygonLayer.updateFeatures(increaseFeatures);
        increaseBorderLayer.updateFeatures(increaseFeatures);
        decreasePolygonLayer.updateFeatures(decreaseFeatures);
        decreaseBorderLayer.updateFeatures(decreaseFeatures);
    }

    /**
     * Replaces the change collections with empty ones, so a later MSG_UPDATE_TERRITORY or fade has
     * nothing left to show from the finished step.
     */
    public final void resetEventFeatures() {
        resetLayerOpacity();
        increaseFeatures = FeatureCollection.fromFeatures(new ArrayList<>());
        decreaseFeatures = FeatureCollection.fromFeatures(new ArrayList<>());
        increasePolygonLayer.updateFeatures(increaseFeatures);
        increaseBorderLayer.updateFeatures(increaseFeatures);
        decreasePolygonLayer.updateFeatures(decreaseFeatures);
        decreaseBorderLayer.updateFeatures(decreaseFeatures);
    }

    public final void resetLayerOpacity() {
        increasePolygonLayer.setProperty(PropertyFactory.fillOpacity(0f));
        increaseBorderLayer.setProperty(PropertyFactory.lineOpacity(0f));
        decreasePolygonLayer.setProperty(PropertyFactory.fillOpacity(0f));
        decreaseBorderLayer.setProperty(PropertyFactory.lineOpacity(0f));
    }

    /**
     * The three thinner borders share one property array. Labels read the feature's "name"
     * property and may not overlap. Markers take their image from the "icon" property and their
     * offset from "offset", and may overlap.
     */
    public final void configureLayerStyles() {
        mainPolygonLayer.setProperties(new PropertyValue[]{PropertyFactory.fillColor(MAIN_FILL_COLOR)});
        secondaryPolygonLayer.setProperties(new PropertyValue[]{PropertyFactory.fillColor(SECONDARY_FILL_COLOR)});
        increasePolygonLayer.setProperties(new PropertyValue[]{PropertyFactory.fillColor(INCREASE_FILL_COLOR)});
        decreasePolygonLayer.setProperties(new PropertyValue[]{PropertyFactory.fillColor(DECREASE_FILL_COLOR)});
        mainBorderLayer.setProperties(new PropertyValue[]{PropertyFactory.lineColor(MAIN_LINE_COLOR),
            PropertyFactory.lineWidth(1.5f)});
        PropertyValue[] v = {PropertyFactory.lineColor(SECONDARY_LINE_COLOR), PropertyFactory.lineWidth(0.8f)};
        secondaryBorderLayer.setProperties(v);
        increaseBorderLayer.setProperties(v);
        decreaseBorderLayer.setProperties(v);
        textLayer.setProperties(new PropertyValue[]{
            PropertyFactory.textField(Expression.toString(Expression.get("name"))),
            PropertyFactory.textFont(new String[]{"STHeiti-Regular"}),
            PropertyFactory.textSize(12f),
            PropertyFactory.textColor(Color.BLACK),
            PropertyFactory.textMaxWidth(30f),
            PropertyFactory.textHaloColor(Color.WHITE),
            PropertyFactory.textHaloWidth(1f),
            PropertyFactory.textPadding(2f),
            PropertyFactory.textJustify(Property.TEXT_JUSTIFY_CENTER),
            PropertyFactory.textAllowOverlap(Boolean.FALSE)
        });
        markerLayer.setProperties(new PropertyValue[]{
            PropertyFactory.iconImage("{icon}"),
            PropertyFactory.iconAnchor(Property.ICON_ANCHOR_BOTTOM_LEFT),
            PropertyFactory.iconAllowOverlap(Boolean.TRUE),
            PropertyFactory.iconOffset(Expression.get("offset"))
        });
    }

    /**
     * Builds "index/count " with the index at 20 dp. At currentIndex 4 of 12 the text is "5/12 "
     * and the span covers "5". At currentIndex 9 it is "10/12 " and the span covers two
     * characters.
     */
    public final void updateEventInfo(PeriodEventInfoBean.EventListBean eventListBean) {
        if (eventListBean == null) {
            return;
        }
        SpannableString spannableStr = new SpannableString((currentIndex + 1) + "/" + periodCount + " ");
        int numLength = String.valueOf(currentIndex + 1).length();
        spannableStr.setSpan(new AbsoluteSizeSpan((int) ResUtils.dpToPx(20f)), 0, numLength,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        indexText.setText(spannableStr);
        titleText.setText(eventListBean.getTitle());
        yearText.setText(String.valueOf(eventListBean.getYear()));
        if (!eventListBean.isHasDesc()) {
            detailIcon.setVisibility(View.INVISIBLE);
        } else {
            detailIcon.setVisibility(View.VISIBLE);
        }
        selectEventById(eventListBean.getId());
    }

    /**
     * Scans every period without stopping, so if ids repeat the last match becomes selectedEvent.
     * When no id matches, the previous selection stays.
     */
    public final void selectEventById(String eventId) {
        for (PeriodEventInfoBean bean : periodList) {
            for (PeriodEventInfoBean.EventListBean eventBean : bean.getEventList()) {
                if (eventId.equals(eventBean.getId())) {
                    selectedEvent = eventBean;
                }
            }
        }
    }

    /**
     * Does nothing if already playing. After a finished run, replayPending rewinds to index 0 and
     * recentres the strip before the first event is shown.
     */
    public final void startPlayback() {
        if (!isPlaying) {
            isPlaying = true;
            playButton.setImageResource(R.drawable.evolve_pause);
            if (replayPending) {
                AnalysisApi.clickModItem(this, "changeShow", "repeat");
                currentIndex = 0;
                centerListOn(currentIndex);
                replayPending = false;
            } else {
                AnalysisApi.clickModItem(this, "changeShow", "show");
            }
            showEventAt(currentIndex, true);
        }
    }

    /**
     * Only clears the flag and icon. Queued step messages are removed by callers that also call
     * cancelPendingAnimations, as onClick does first.
     */
    public final void pausePlayback() {
        if (isPlaying) {
            isPlaying = false;
            playButton.setImageResource(R.drawable.evolve_play);
        }
    }

    /**
     * Selecting the index in the view model is what leads to the next territory list for that
     * event. Progress is (index+1)/periodCount: index 2 of 10 gives 0.3.
     */
    public final void showEventAt(int index, boolean updateListPosition) {
        updateEventInfo(viewModel.getEventListBeans().get(index));
        viewModel.selectEvent(index);
        progressBar.setProgress((index + 1) * 1.0f / periodCount);
        if (updateListPosition) {
            centerListOn(index);
        }
    }

    /**
     * When the item is laid out, it scrolls by the gap between its centre and half the screen's
     * short side. For example, left 500 and width 200 give a centre of 600; on a 1080 px side that
     * is 600 − 540 = 60 px right. When the item is off screen, it falls back to scrolling to the
     * position.
     */
    private void centerListOn(int position) {
        View view = timelineRecycler.getLayoutManager().findViewByPosition(position);
        if (view == null) {
            timelineRecycler.smoothScrollToPosition(position);
        } else {
            int offset = (view.getLeft() + view.getMeasuredWidth() / 2)
                - BarUtils.getScreenShortSide() / 2;
            timelineRecycler.smoothScrollBy(offset, 0, null, SCROLL_DURATION);
        }
    }

    /**
     * Jumps the map to the step's final state and clears the change layers, so any step cut short
     * ends in its end state. At the last event, a running playback becomes replay, or a user jump
     * there shows play; both return early. Anywhere else replayPending is cleared.
     */
    public final void updatePlayState() {
        mainPolygonLayer.updateFeatures(mainFinalFeatures);
        mainBorderLayer.updateFeatures(mainFinalFeatures);
        secondaryPolygonLayer.updateFeatures(secondaryFinalFeatures);
        secondaryBorderLayer.updateFeatures(secondaryFinalFeatures);
        textLayer.updateFeatures(finalTexts);
        resetEventFeatures();
        if (currentIndex == periodCount - 1) {
            if (isPlaying) {
                isPlaying = false;
                replayPending = true;
                playButton.setImageResource(R.drawable.evolve_replay);
            } else if (followingMap) {
                followingMap = false;
                replayPending = false;
                playButton.setImageResource(R.drawable.evolve_play);
            }
            return;
        }
        replayPending = false;
        if (!isPlaying) {
            playButton.setImageResource(R.drawable.evolve_play);
        }
    }

    /**
     * Stops both fades and drops every queued step message, so no earlier step finishes after the
     * user takes over. The null checks cover calls after onDestroy.
     */
    public final void cancelPendingAnimations() {
        if (fadeInAnimator != null) {
            fadeInAnimator.cancel();
        }
        if (fadeOutAnimator != null) {
            fadeOutAnimator.cancel();
        }
        if (animationHandler != null) {
            animationHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        bottomPanelView = bind.mainContent;
        playButton = bind.imgPlay;
        eventListButton = bind.imgEventList;
        eventListView = bind.eventListView;
        bottomLayout = bind.bottomContainer;
        yearText = bind.tvEventYear;
        titleText = bind.tvEventTitle;
        detailIcon = bind.tvDetail;
        progressBar = bind.progressBar;
        indexText = bind.tvEventIndex;
        timelineRecycler = bind.rvEvents;
        drawerLayout = bind.drawerLayout;
        topBarView = bind.topbar;
        bind.tvDetail.setOnClickListener(this::onClick);
        bind.imgEventList.setOnClickListener(this::onClick);
        bind.imgPlay.setOnClickListener(this::onClick);
        bind.imgClose.setOnClickListener(this::onClick);
        bind.imgFunc.setOnClickListener(this::onClick);
        BarUtils.makeStatusBarTransparent(getWindow());
        // The drawer is locked shut so it can't be swiped open. It opens only from the list
        // button, is unlocked while open so it can be swiped closed, and is locked again on close.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                // Resumes only if playback was running when the list button opened the drawer.
                if (wasPlayingBeforeList) {
                    startPlayback();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        drawerLayout.closeDrawers();
        drawerLayout.setOnApplyWindowInsetsListener((view, insets) -> applyWindowInsets(view, insets));
        eventListView.setEventSelectListener(bean -> onEventSelectByList(bean));
        eventListView.setRestrictToDescribed(false);
        bottomLayout.setOnClickListener(v -> {
        });
        // A tap on a strip item ends the current step in its final state before jumping.
        // followingMap marks it as a user choice.
        timelineAdapter = new EventMapAdapter(new EventMapAdapter.OnEventItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                userDragging = false;
                followingMap = true;
                cancelPendingAnimations();
                updatePlayState();
                currentIndex = pos;
                showEventAt(currentIndex, true);
            }
        });
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(timelineRecycler);
        // Equal side padding of half the screen's short side minus one 74 dp item lets the first
        // and last items reach the centre. At 2x density on 1080 px that is (1080 − 148) / 2 = 466
        // px each side.
        timelineRecycler.setPadding(
            (int) ((BarUtils.getScreenShortSide() - ResUtils.dpToPxInt(74f)) / 2f),
            timelineRecycler.getPaddingTop(),
            (int) ((BarUtils.getScreenShortSide() - ResUtils.dpToPxInt(74f)) / 2f),
            timelineRecycler.getPaddingBottom());
        timelineRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        timelineRecycler.addOnScrollListener(new ScaleCenterScrollListener() {
            @Override
            public void onItemCentered(int position) {
                // A centred item becomes currentIndex whether playback or the user scrolled there.
                // During playback without a drag, only followingMap is cleared. After a drag, the
                // item is shown without moving the strip again, and followingMap is set when
                // playback is stopped.
                currentIndex = position;
                if (callbackHandler != null) {
                    callbackHandler.removeCallbacksAndMessages(null);
                    callbackHandler.sendEmptyMessageDelayed(0, 2000);
                }
                if (isPlaying && !userDragging) {
                    followingMap = false;
                } else {
                    if (userDragging) {
                        userDragging = false;
                        if (!isPlaying) {
                            followingMap = true;
                        }
                        cancelPendingAnimations();
                        showEventAt(currentIndex, false);
                    }
                }
            }

            @Override
            public void onDragStarted() {
                userDragging = true;
            }
        });
        timelineRecycler.setAdapter(timelineAdapter);
        // Spreads five 74 dp items across the short side: at 2x on 1080 px, (1080 − 740) / 5 / 2 =
        // 34 px on each side, so each slot is 216 px.
        timelineRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = outRect.right =
                    (BarUtils.getScreenShortSide() - ResUtils.dpToPxInt(74f) * 5) / 5 / 2;
            }
        });
        yearText.getPaint().setFakeBoldText(true);
    }

    /**
     * Passes the drawer's insets to the top bar and the event list, and returns them without
     * consuming them.
     */
    private WindowInsets applyWindowInsets(View view, WindowInsets insets) {
        topBarView.onApplyWindowInsets(insets);
        eventListView.onApplyWindowInsets(insets);
        return insets;
    }

    /**
     * Ends the current step, jumps to the chosen event's index, and closes the drawer; the
     * drawer's close listener may then resume playback.
     */
    private void onEventSelectByList(PeriodEventInfoBean.EventListBean bean) {
        AnalysisApi.clickModItem(this, "list", "result", "infoID", bean.getId());
        if (viewModel != null) {
            followingMap = true;
            updatePlayState();
            currentIndex = viewModel.indexOfEvent(bean.getId());
            drawerLayout.closeDrawers();
            showEventAt(currentIndex, true);
        }
    }

    /**
     * Returns null when no territory has been drawn. The title is the period name plus the
     * formatted year, rendered over the map snapshot with the event summary.
     */
    public final Bitmap createShareBitmap() {
        if (currentTerritoryInfo == null) {
            return null;
        }
        String shareTitle =
            currentTerritoryInfo.getPeriodName() + " " + ResUtils.getFormattedString(
                R.string._year, currentTerritoryInfo.getEventListBean().getYear());
        String shareSummary = currentTerritoryInfo.getEventListBean().getSummary();
        Bitmap shareBitmap =
            MapShareSnapshot.getInstance().renderBitmap(shareTitle, shareSummary, mapController.getHost());
        return shareBitmap;
    }

    /**
     * Every button first cancels the fades and queued steps, so no scheduled step runs after a
     * click.
     */
    public void onClick(View v) {
        cancelPendingAnimations();
        int viewId = v.getId();
        if (viewId == R.id.tv_detail) {
            if (selectedEvent == null) {
                return;
            }
            pausePlayback();
            updatePlayState();
            AnalysisApi.clickModItem(this, "changeShow", "InfoCard", "infoID",
                viewModel.getEventIdAt(currentIndex));
            TerritoryEvolutionDetailActivity
                .Companion
                .startWithEventList(this, countryId, periodList, selectedEvent);
        } else if (viewId == R.id.img_event_list) {
            AnalysisApi.clickShow(this, "changeShow", "list");
            wasPlayingBeforeList = isPlaying;
            pausePlayback();
            updatePlayState();
            eventListView.scrollToSelected();
            drawerLayout.openDrawer(5);
            eventListView.selectEvent(selectedEvent, true);
        } else if (viewId == R.id.img_play) {
            // The play button is ignored until the period list has loaded. When starting while
            // replayPending is set, updatePlayState is skipped because it could clear the flag and
            // stop the rewind to index 0.
            if (CollectionUtils.isCollectionEmpty(periodList)) {
                return;
            }
            if (!isPlaying) {
                if (!replayPending) {
                    updatePlayState();
                }
                startPlayback();
                return;
            }
            AnalysisApi.clickModItem(this, "changeShow", "suspend");
            pausePlayback();
            updatePlayState();
        } else if (viewId == R.id.img_close) {
            AnalysisApi.clickModItem(this, "topBar", "back");
            finish();
        } else if (viewId == R.id.img_func) {
            if (currentTerritoryInfo == null) {
                return;
            }
            updatePlayState();
            pausePlayback();
            AnalysisApi.clickShow(this, "topBar", "sharePanel");
            // If building the media throws, media stays null and the dialog is still shown with
            // the image and content items.
            ShareMedia media = null;
            try {
                media = ShareMedia
                    .builder(ShareMedia.TYPE.WEB)
                    .image(currentTerritoryInfo.getEventListBean().getMapUrl())
                    .webUrl(ShareUrls.getTerritoryUrl(countryId,
                        currentTerritoryInfo.getEventListBean().getId()))
                    .title(ResUtils.getFormattedString(R.string.share_allhistory_territoryChange,
                        currentTerritoryInfo.getEventListBean().getTitle()))
                    .description(currentTerritoryInfo.getEventListBean().getSummary())
                    .build();
            } catch (Exception ignored) {
            }
            ShareRequest request = new ShareRequest(media);
            ShareDialogBuilder
                .forActivity(this)
                .addShareChannels(request, "infoID",
                    currentTerritoryInfo.getEventListBean().getId())
                .addImageItem(AppConstants.StoragePaths.publicDir,
                    String.valueOf(System.currentTimeMillis()), createShareBitmap())
                .addContentWithTitle(ContentType.TERRITORY_CHANGE,
                    currentTerritoryInfo.getEventListBean().getId(),
                    currentTerritoryInfo.getEventListBean().getTitle())
                .show();
        }
    }

    /**
     * Queued messages are removed and the handlers set to null, so no delayed step or analytics
     * callback runs on a destroyed activity.
     */
    @Override
    public void onDestroy() {
        if (animationHandler != null) {
            animationHandler.removeCallbacksAndMessages(null);
            animationHandler = null;
        }
        if (callbackHandler != null) {
            callbackHandler.removeCallbacksAndMessages(null);
            callbackHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Closes a loading dialog that may still be showing from the data observers before leaving.
     */
    @Override
    public void onBackPressed() {
        LoadingDialogManager.close();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalysisApi.showPage(this, "mapChange");
    }
}
