/*
 * Keeps a static cache of inflated view holders for each context and layout id, so an adapter can
 * take a ready holder instead of inflating one while the list scrolls. speedUpHolder builds
 * holders on an io thread and appends them to the cached list on the main thread.
 * createViewHolderInternal takes holders from the head of that list, asks for a refill of 8 when
 * the list exists but is empty, and otherwise inflates directly. The entry for a context is
 * dropped when its owning activity is destroyed. Subclasses supply viewBindData, which
 * onBindViewHolder calls with the item at each position.
 */
package com.bratelor.dls.marble.baseui.recyclerview;

import app.util.ViewUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.WeakHashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public abstract class PreloadingRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    // Pre-created view holders per context, keyed by layout id
    private static WeakHashMap<Context, SparseArray<LinkedList<RecyclerViewHolder>>> speedUpCache = new WeakHashMap<>();
    protected int mLayoutId;
    /**
     * Integer.MIN_VALUE means no fixed size, and both width and height must differ from it before
     * createViewHolderInternal resizes the item view.
     */
    protected int mItemWidth = Integer.MIN_VALUE;
    protected int mItemHeight = Integer.MIN_VALUE;

    public PreloadingRecyclerAdapter(int layoutId) {
        this.mLayoutId = layoutId;
    }

    public PreloadingRecyclerAdapter(int layoutId, List<T> mDatas) {
        this.mLayoutId = layoutId;
        this.mDatas = mDatas;
    }

    public PreloadingRecyclerAdapter(int layoutId, List<T> mDatas, int width, int height) {
        this.mLayoutId = layoutId;
        // A null list becomes an empty ArrayList here, so onBindViewHolder always has a list to
        // read.
        if (mDatas == null) {
            this.mDatas = new ArrayList<>();
        }else {
            this.mDatas = mDatas;
        }

        this.mItemWidth = width;
        this.mItemHeight = height;
    }

    public static void speedUpHolder(RecyclerView recyclerView, @LayoutRes int layoutId, int size) {
        // Passes the same MIN_VALUE sentinel as the fields, meaning no fixed size.
        speedUpHolder(recyclerView, layoutId, size, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * Emits size new holders and then completes; a size of 0 sends only completion. It runs on the
     * scheduler chosen by subscribeOn, so inflation leaves the main thread.
     */
    public static void emitViewHolders(int size, RecyclerView recyclerView, int layoutId, Emitter<RecyclerViewHolder> emitter) throws Exception {
        for (int i = 0; i < size; i++) {
            emitter.onNext(new RecyclerViewHolder(recyclerView, layoutId));
        }
        emitter.onComplete();
    }

    @Override
    @NonNull
    public RecyclerViewHolder createViewHolderInternal(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        RecyclerViewHolder holder = null;

        // The lookup uses the parent's context, so holders preloaded through any RecyclerView with
        // that same context are shared.
        SparseArray<LinkedList<RecyclerViewHolder>> viewHolderArray = speedUpCache.get(context);
        if (viewHolderArray != null) {
            LinkedList<RecyclerViewHolder> viewHolderList = viewHolderArray.get(mLayoutId);
            if (viewHolderList != null) {
                if (!viewHolderList.isEmpty()) {
                    // removeFirst hands each cached holder out once only.
                    holder = viewHolderList.removeFirst();
                } else {
                    // Cache ran dry: refill it in the background for later items
                    speedUpHolder((RecyclerView) parent, mLayoutId, 8);
                }
            }
        }

        // Reached when the context or layout has no cache, or when the cached list was empty.
        if (holder == null) {
            holder = new RecyclerViewHolder(parent, mLayoutId);
        }

        // Example: built with width 100 and height 50, this calls setViewSize(itemView, 50, 100);
        // if either value is MIN_VALUE, no resize happens.
        if (mItemHeight != Integer.MIN_VALUE && mItemWidth != Integer.MIN_VALUE){
            ViewUtils.setViewSize(holder.itemView, mItemHeight, mItemWidth);
        }

        return holder;
    }

    public static void speedUpHolder(RecyclerView recyclerView, @LayoutRes int layoutId, int size, int width, int height) {
        SparseArray<LinkedList<RecyclerViewHolder>> viewHolderArray = speedUpCache.get(recyclerView.getContext());
        if (viewHolderArray == null) {
            viewHolderArray = new SparseArray<>();
            speedUpCache.put(recyclerView.getContext(), viewHolderArray);
            // Cleanup is registered once per context, only when its map is first created, so
            // callbacks do not pile up on repeated preloads.
            releaseOnDestroy(recyclerView.getContext());
        }

        final LinkedList<RecyclerViewHolder> viewHolderList;
        LinkedList<RecyclerViewHolder> recyclerViewHolders = viewHolderArray.get(layoutId);
        if (recyclerViewHolders == null) {
            viewHolderList = new LinkedList<>();
            viewHolderArray.put(layoutId, viewHolderList);
        } else {
            // Reusing the existing list makes new holders queue behind ones that are not yet
            // taken.
            viewHolderList = recyclerViewHolders;
        }

        // Create the holders off the main thread and add them to the cache on the main thread
        Observable.<RecyclerViewHolder>create(e -> emitViewHolders(size, recyclerView, layoutId, e)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recyclerViewHolder -> viewHolderList.add(recyclerViewHolder));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Position must lie within mDatas, or get throws.
        T t = mDatas.get(position);
        viewBindData(holder, t, position);
    }

    public abstract void viewBindData(RecyclerViewHolder holder, T t, int pos);

    // Drops the cached holders of a context once its activity is destroyed
    private static void releaseOnDestroy(Context context) {
        Context base = context;
        // Unwraps the ContextWrapper chain until it reaches an Activity or a non-wrapper, so a
        // theme wrapper around an Activity resolves to that Activity.
        while (!(base instanceof Activity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (!(base instanceof Activity)) {
            // Non-activity contexts get no callback; their entries stay until the WeakHashMap
            // drops the unreachable key.
            return;
        }
        final Activity owner = (Activity) base;
        final Application app = owner.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) { }

            @Override
            public void onActivityStarted(@NonNull Activity activity) { }

            @Override
            public void onActivityResumed(@NonNull Activity activity) { }

            @Override
            public void onActivityPaused(@NonNull Activity activity) { }

            @Override
            public void onActivityStopped(@NonNull Activity activity) { }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // The callback fires for every activity in the app, so only the owner's
                // destruction removes the original context key, which may be a wrapper, and
                // unregisters this callback.
                if (activity == owner) {
                    speedUpCache.remove(context);
                    app.unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }
}
