/*
 * Keeps the map view's marker state. primaryFeatures hold selected items' features, sent through
 * onClustersLoaded, and secondaryFeatures hold unselected ones, sent through onFeaturesLoaded,
 * while two maps link feature ids and MapItems both ways. Full loads clear everything, then either
 * split and convert items on an io thread and apply them on the main thread, or render each bitmap
 * and publish a half once its last bitmap arrives. refreshAnnotation and toggleAnnotation move one
 * MapItem between lists. Bitmaps reach the view under AnnotationItem.getKey through the main
 * looper, and the weakly held view makes calls return early once collected.
 */
package app.annotation;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.timemap.feature.TimeMapFeatures;
import app.util.CollectionUtils;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.brimemex.dls.marble.MyApplication;

import io.reactivex.Observable;
import io.reactivex.Single;
import app.scheduler.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class AnnotationManager {

    /**
     * Filled by applyBatch and by onBitmapLoaded when a batch completes; refreshAnnotation reads
     * it but never adds.
     */
    public Map<String, MapItem> annotationsById = new ConcurrentHashMap<>();
    public Map<MapItem, String> idsByAnnotation = new ConcurrentHashMap<>();
    public List<Feature> secondaryFeatures = new ArrayList<>();
    public List<Feature> primaryFeatures = new ArrayList<>();
    /**
     * Weak, so the manager does not keep the view alive; each use reads it again.
     */
    public final WeakReference<MapDataCallback> viewRef;
    public ClusterMarkerView imageLoader = new ClusterMarkerView();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AnnotationManager(MapDataCallback view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Makes target the selected marker. A snapshot of the other primary features is taken first;
     * with allowReadd those are rebuilt by toItems(item, false) and appended to secondaryFeatures,
     * and followSelection drops the target's features from secondaryFeatures. Example: primary A
     * and B, refreshing B with both flags leaves primary as just B, appends A to secondary and
     * removes B from it.
     */
    public void refreshAnnotation(MapItem target, boolean followSelection, boolean allowReadd) {
        if(target == null){
            return;
        }
        List<Feature> filtered = new ArrayList<>();
        boolean foundPrimary = false;
        boolean modified = false;

        for (Feature feature : primaryFeatures) {
            if (feature.id() != null && feature.id().equals(target.getUniqueId())) {
                foundPrimary = true;
                continue;
            }
            filtered.add(feature);
        }

        // An absent target, or re-adding, replaces the primary list with its selected rendering;
        // otherwise a present one leaves the list as it is.
        if (!foundPrimary || allowReadd) {
            // prepareItem starts the icon loads before the features are published.
            List<AnnotationItem> rebuilt = TimeMapFeatures.toItems(target, true);
            if (!CollectionUtils.isCollectionEmpty(rebuilt)) {
                for (AnnotationItem item : rebuilt){
                    prepareItem(item);
                }
                FeatureCollection collection = TimeMapFeatures.itemsToFeatureCollection(rebuilt);
                if (collection != null) {
                    setPrimaryFeatures(collection.features());
                }
            }
        }

        if (allowReadd && !CollectionUtils.isCollectionEmpty(filtered)) {
            // Drops snapshot features already in secondaryFeatures, so a demoted item is not added
            // twice.
            for (Feature feature : secondaryFeatures) {
                for (Iterator<Feature> iterator = filtered.iterator(); iterator.hasNext(); ) {
                    Feature candidate = iterator.next();
                    if (candidate.id() != null && candidate.id().equals(feature.id())) {
                        iterator.remove();
                    }
                }
            }

            List<Feature> candidates = new ArrayList<>();
            for (Feature feature : filtered) {
                // A feature whose id has no registered MapItem is dropped rather than moved.
                MapItem item = annotationsById.get(feature.id());
                if (item != null) {
                    List<AnnotationItem> rebuilt = TimeMapFeatures.toItems(item, false);
                    if (!CollectionUtils.isCollectionEmpty(rebuilt)) {
                        for (AnnotationItem annotationItem : rebuilt){
                            prepareItem(annotationItem);
                        }
                        FeatureCollection featureCollection = TimeMapFeatures.itemsToFeatureCollection(rebuilt);
                        if (featureCollection != null && featureCollection.features() != null) {
                            candidates.addAll(featureCollection.features());
                        }
                    }
                }
            }

            if (!CollectionUtils.isCollectionEmpty(candidates)) {
                secondaryFeatures.addAll(candidates);
                modified = true;
            }
        }

        if (followSelection) {
            for (Iterator<Feature> iterator = secondaryFeatures.iterator(); iterator.hasNext(); ) {
                Feature feature = iterator.next();
                if (feature.id() != null && feature.id().equals(target.getUniqueId())) {
                    iterator.remove();
                    modified = true;
                }
            }
        }

        if (modified) {
            setSecondaryFeatures(secondaryFeatures);
        }
    }

    /**
     * Removes target from primaryFeatures; with include set, appends features from toItems(target,
     * false) to secondaryFeatures unless one with its id is already there. Example: a primary
     * target toggled with include true ends up in the secondary list only.
     */
    public void toggleAnnotation(MapItem target, boolean include) {
        if(target == null){
            return;
        }
        Iterator<Feature> iterator = primaryFeatures.iterator();
        boolean removed = false;

        while (iterator.hasNext()) {
            Feature feature = iterator.next();
            if (feature.id() != null && feature.id().equals(target.getUniqueId())) {
                iterator.remove();
                removed = true;
            }
        }

        if (removed) {
            setPrimaryFeatures(primaryFeatures);
        }

        if (!include) {
            return;
        }

        for (Feature feature : secondaryFeatures) {
            if (feature.id() != null && feature.id().equals(target.getUniqueId())) {
                return;
            }
        }

        List<AnnotationItem> rebuilt = TimeMapFeatures.toItems(target, false);
        if (!CollectionUtils.isCollectionEmpty(rebuilt)) {
            for (AnnotationItem item : rebuilt){
                prepareItem(item);
            }
            FeatureCollection collection = TimeMapFeatures.itemsToFeatureCollection(rebuilt);
            if (collection != null && collection.features() != null) {
                secondaryFeatures.addAll(collection.features());
                setSecondaryFeatures(secondaryFeatures);
            }
        }
    }

    /**
     * State is cleared on the calling thread before the work starts, so until showBatch runs the
     * maps and lists read as empty; a buildBatch failure goes to ignoreError and leaves them
     * empty.
     */
    public void loadAnnotationsAsync(List<AnnotationItem> items) {
        // An input CollectionUtils reports empty returns before clearing, so current markers stay.
        if (CollectionUtils.isCollectionEmpty(items)) {
            return;
        }

        annotationsById.clear();
        idsByAnnotation.clear();
        secondaryFeatures.clear();
        primaryFeatures.clear();

        Single
                .fromCallable(() -> buildBatch(items))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<ClusterData>(data -> showBatch(data), error -> ignoreError(error)));
    }

    /**
     * Selected items go to the local list named secondary, which loadBitmaps publishes with
     * highlight set, that is into primaryFeatures; unselected ones go the other way. An empty half
     * publishes an empty list at once.
     */
    public void loadAnnotations(List<AnnotationItem> items) {
        if (CollectionUtils.isCollectionEmpty(items)) {
            return;
        }

        annotationsById.clear();
        idsByAnnotation.clear();
        secondaryFeatures.clear();
        primaryFeatures.clear();

        List<AnnotationItem> secondary = new ArrayList<>();
        List<AnnotationItem> primary = new ArrayList<>();

        for (AnnotationItem item : items) {
            if (item.isSelected()) {
                secondary.add(item);
            } else {
                primary.add(item);
            }
        }

        loadBitmaps(secondary, null, true);
        loadBitmaps(primary, null, false);
    }

    /**
     * Also hands each usable bitmap to callback, held weakly, so the caller must keep its own
     * reference for callbacks to keep arriving.
     */
    public void loadAnnotationsWithCallback(List<AnnotationItem> items, BitmapCallback callback) {
        if (CollectionUtils.isCollectionEmpty(items)) {
            return;
        }

        WeakReference<BitmapCallback> ref = new WeakReference<>(callback);
        annotationsById.clear();
        idsByAnnotation.clear();
        secondaryFeatures.clear();
        primaryFeatures.clear();

        List<AnnotationItem> secondary = new ArrayList<>();
        List<AnnotationItem> primary = new ArrayList<>();

        for (AnnotationItem item : items) {
            if (item.isSelected()) {
                secondary.add(item);
            } else {
                primary.add(item);
            }
        }

        loadBitmaps(secondary, ref, true);
        loadBitmaps(primary, ref, false);
    }

    /**
     * onReset is called directly on the calling thread, not through mainHandler.
     */
    public void clear() {
        annotationsById.clear();
        idsByAnnotation.clear();
        secondaryFeatures.clear();
        primaryFeatures.clear();

        if (viewRef.get() != null) {
            viewRef.get().onReset();
        }
    }

    /**
     * Like the other deprecated getters, returns the live field, so changes through it alter this
     * manager's state.
     */
    @Deprecated
    public Map<String, MapItem> getAnnotationsById() {
        return annotationsById;
    }

    /**
     * Matches the exact runtime class, so a subclass instance of clazz returns null; the cast
     * cannot fail after that check.
     */
    public <T extends MapItem> T getAnnotationOfType(Feature feature, Class<T> clazz) {
        MapItem item = annotationsById.get(feature.id());
        if (item == null) {
            return null;
        } else if (item.getClass().equals(clazz)) {
            return (T) item;
        }

        return null;
    }

    @Deprecated
    public Map<MapItem, String> getIdsByAnnotation() {
        return idsByAnnotation;
    }

    @Deprecated
    public List<Feature> getSecondaryFeatures() {
        return secondaryFeatures;
    }

    /**
     * Static and free of manager state, so it can run on an io thread. A collection is built only
     * for a non-empty half; applyBatch then returns early for the other half since its item list
     * is empty.
     */
    public static ClusterData buildBatch(List<AnnotationItem> items) throws Exception {
        List<AnnotationItem> point = new ArrayList<>();
        List<AnnotationItem> cluster = new ArrayList<>();

        for (AnnotationItem item : items) {
            if (item.isSelected()) {
                cluster.add(item);
            } else {
                point.add(item);
            }
        }

        ClusterData data = new ClusterData();
        data.setPointFeatures(point);
        data.setClusterFeatures(cluster);

        if (!CollectionUtils.isCollectionEmpty(point)) {
            data.setPointCollection(TimeMapFeatures.itemsToFeatureCollection(point));
        }

        if (!CollectionUtils.isCollectionEmpty(cluster)) {
            data.setClusterCollection(TimeMapFeatures.itemsToFeatureCollection(cluster));
        }

        return data;
    }

    /**
     * Runs on the main thread. Each feature list is copied into a new ArrayList, so the manager's
     * lists are separate from the collections handed to the view; with the view gone nothing
     * changes.
     */
    public final void showBatch(ClusterData data) throws Exception {
        if (viewRef.get() != null) {
            if (data.getPointCollection() != null && data.getPointCollection().features() != null) {
                secondaryFeatures = new ArrayList<>(data.getPointCollection().features());
            }
            if (data.getClusterCollection() != null && data.getClusterCollection().features() != null) {
                primaryFeatures = new ArrayList<>(data.getClusterCollection().features());
            }
            applyBatch(data.getPointCollection(), data.getPointFeatures(), false, true);
            applyBatch(data.getClusterCollection(), data.getClusterFeatures(), true, true);
        }
    }

    public static AnnotationItem passThrough(AnnotationItem item) throws Exception {
        return item;
    }

    /**
     * Posting makes putIcon run on the main thread whatever thread the render callback used.
     */
    public final void putBitmap(String key, Bitmap bitmap) {
        mainHandler.post(() -> applyBitmap(bitmap, key));
    }

    public final void applyBitmap(Bitmap bitmap, String key) {
        // A null or recycled bitmap is dropped here, which lets onBitmapLoaded pass every result
        // through.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        MapDataCallback view = viewRef.get();
        if (view == null) {
            return;
        }

        view.putIcon(key, bitmap);
    }

    /**
     * Renders an icon only when the view has none under item.getKey(); a gone view makes needsLoad
     * false, so nothing renders. The check reserves nothing, so two items sharing a key prepared
     * close together can both render.
     */
    public final void prepareItem(AnnotationItem item) {
        // the filter queries the map on the main thread, rendering happens on io
        Single
                .fromCallable(() -> passThrough(item))
                .filter(option -> needsLoad(option))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe(target -> {
                    loadIcon(target);
                });
    }

    public final void loadIcon(AnnotationItem item) throws Exception {
        imageLoader.renderMarker(MyApplication.getContext(), item, bitmap -> onBitmapReady(item, bitmap));
    }

    /**
     * Items and features are paired by index, so the collection needs at least one feature per
     * item in the same order; fewer makes get(i) throw IndexOutOfBoundsException. With markReady
     * false only the view is notified.
     */
    public final void applyBatch(FeatureCollection collection, List<AnnotationItem> items, boolean isClusters, boolean markReady) {
        MapDataCallback view = viewRef.get();
        if (collection == null || CollectionUtils.isCollectionEmpty(items) || view == null) {
            return;
        }

        if (isClusters) {
            view.onClustersLoaded(collection);
        } else {
            view.onFeaturesLoaded(collection);
        }

        if(!markReady){
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            AnnotationItem item = items.get(i);
            annotationsById.put(collection.features().get(i).id(), item.getAnnotation());
            idsByAnnotation.put(item.getAnnotation(), collection.features().get(i).id());
            prepareItem(item);
        }
    }

    public final void onBitmapReady(AnnotationItem item, Bitmap bitmap) {
        // getKey is read when the bitmap arrives, so a selection change made during rendering
        // files the bitmap under the new key.
        putBitmap(item.getKey(), bitmap);
    }

    public static void ignoreError(Throwable throwable) throws Exception {
        // ignoring
    }

    /**
     * False when the view is gone or already holds an icon for the key.
     */
    public final boolean needsLoad(AnnotationItem item) throws Exception {
        MapDataCallback view = viewRef.get();
        return view != null && !view.hasFeature(item.getKey());
    }

    public final void publishPrimary(List<Feature> features) {
        MapDataCallback view = viewRef.get();
        if (view == null) {
            return;
        }

        view.onClustersLoaded(FeatureCollection.fromFeatures(features));
    }

    public final void publishSecondary(List<Feature> features) {
        MapDataCallback view = viewRef.get();
        if (view == null) {
            return;
        }

        view.onFeaturesLoaded(FeatureCollection.fromFeatures(features));
    }

    /**
     * The field changes at once on the calling thread, while the view receives the argument list
     * on a later main-looper pass.
     */
    public void setPrimaryFeatures(final List<Feature> features) {
        primaryFeatures = CollectionUtils.newArrayList(features);
        mainHandler.post(() -> publishPrimary(features));
    }

    public void setSecondaryFeatures(final List<Feature> features) {
        secondaryFeatures = CollectionUtils.newArrayList(features);
        mainHandler.post(() -> publishSecondary(features));
    }

    /**
     * One counter per batch, counted down once per bitmap. With three items, publishing runs on
     * the third arrival. An empty list publishes an empty list at once.
     */
    public final void loadBitmaps(List<AnnotationItem> items, WeakReference<BitmapCallback> ref, boolean highlight) {
        if (items.isEmpty()) {
            if (highlight) {
                setPrimaryFeatures(new ArrayList<>());
            } else {
                setSecondaryFeatures(new ArrayList<>());
            }
            return;
        }
        AtomicInteger queue = new AtomicInteger(items.size());
        Observable
                .fromIterable(items)
                .subscribe(option -> {
                    // With no scheduler, iteration runs on this thread, so every render request is
                    // issued before loadBitmaps returns.
                    loadBitmapForBatch(ref, queue, items, highlight, option);
                });
    }

    public final void loadBitmapForBatch(WeakReference<BitmapCallback> ref, AtomicInteger queue, List<AnnotationItem> items, boolean highlight, AnnotationItem item) throws Exception {
        imageLoader.renderMarker(MyApplication.getContext(), item, (bitmap) -> {
            onBitmapLoaded(ref, item, queue, items, highlight, bitmap);
        });
    }

    public final void onBitmapLoaded(WeakReference<BitmapCallback> ref, AnnotationItem item, AtomicInteger queue, List<AnnotationItem> items, boolean highlight, Bitmap bitmap) {
        // Returning here skips the decrement, so a collected view keeps this batch from ever
        // publishing. A null or recycled bitmap is not shown but still counts.
        if (viewRef.get() == null) {
            return;
        }

        boolean usable = bitmap != null && !bitmap.isRecycled();
        // The caller's callback sees usable bitmaps only, and only while both references are
        // alive.
        BitmapCallback callback = usable && ref != null ? ref.get() : null;
        if (callback != null) {
            callback.onBitmapLoaded(bitmap, item);
        }

        putBitmap(item.getKey(), bitmap);
        // decrementAndGet is atomic, so exactly the last arrival publishes, even when callbacks
        // race across threads.
        if (queue.decrementAndGet() == 0) {
            // Publishes every item of the batch, including those whose bitmap was unusable.
            FeatureCollection collection = TimeMapFeatures.itemsToFeatureCollection(items);
            if (collection != null) {
                if (highlight) {
                    setPrimaryFeatures(collection.features());
                } else {
                    setSecondaryFeatures(collection.features());
                }

                // Ids are registered only when the last bitmap arrives, so getAnnotationOfType
                // returns null for these features until then.
                for (int i = 0; i < items.size(); i++) {
                    AnnotationItem current = items.get(i);
                    annotationsById.put(collection.features().get(i).id(), current.getAnnotation());
                    idsByAnnotation.put(current.getAnnotation(), collection.features().get(i).id());
                }
            }
        }
    }

}
