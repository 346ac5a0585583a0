/*
 * An overlay that shows a horizontal, self-scrolling strip of danmu items. The constructor
 * inflates the layout, wires the adapter and spacing, and pushes the container and tip below the
 * status bar. setDanmu either loads the data and starts scrolling at once, or, on first show, dims
 * the overlay and shows a tip until one tap loads the data and clears the preference flag.
 * Auto-scroll runs while the view is attached, and stops on detach or when the strip cannot scroll
 * further right, at which point EventTracker is told it finished.
 */
package com.brimemex.dls.marble.moudle.danmu;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.R;

import app.core.base.shared.common.adapter.BaseViewHolder;
import app.core.base.shared.common.adapter.SimpleRecyclerAdapter;
import app.core.base.shared.common.adapter.SpaceItemDecoration;
import app.util.ResUtils;
import app.core.base.shared.common.view.ViewUtils;
import app.core.base.shared.module.danmu.DanmuCloseListener;
import app.core.base.shared.module.danmu.DanmuConfig;
import app.core.base.shared.module.danmu.model.Danmu;
import app.core.base.shared.module.suspension.BaseSuspension;
import app.core.base.shared.module.suspension.EventTracker;
import app.util.ScreenUtils;
import app.util.BarUtils;
import app.util.PrefsUtils;

import java.util.List;

public final class DanmuSuspension extends BaseSuspension {
    public final DanmuRecyclerView danmuRv;
    public final DanmuAdapter adapter = new DanmuAdapter();
    public final ImageView img_tip;
    /**
     * Created lazily on first lookup; maps view ids to views.
     */
    public SparseArray _$_findViewCache;

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null)
            this._$_findViewCache = new SparseArray<>();

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            // A miss stores whatever findViewById returned, even null. A stored null reads as a
            // miss, so that id is looked up again on the next call.
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null)
            this._$_findViewCache.clear();

    }

    @Override
    public int priority() {
        return 0;
    }

    @Override
    public int initTargetMarginTop(View target) {
        int[] tempArray = new int[2];
        // Fills x then y, so tempArray[1] is this view's top on screen.
        this.getLocationOnScreen(tempArray);
        DanmuNestedScrollParent danmuContainer = (DanmuNestedScrollParent) _$_findCachedViewById(com.brimemex.dls.marble.R.id.danmuContainer);
        DanmuNestedScrollParent danmuContainer2 = danmuContainer;
        // Example: a container margin of 120 with the overlay at y 40 gives 80. With the overlay
        // at y 150 the result is -30, which is clamped to 0.
        int h = ViewUtils.getMarginTop(danmuContainer2) - tempArray[1];
        return h > 0 ? h : 0;
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void onViewDistroyed() {

    }

    @Override
    public void onAttachToWindow() {
        // Pairs with the stop on detach, so scrolling resumes each time the view is attached
        // again.
        this.danmuRv.startAutoScroll(300L);
    }

    @Override
    public void onDetachFromWindow() {
        this.danmuRv.stopAutoScroll();
    }

    @Override
    public View holdTargetView() {
        return (DanmuNestedScrollParent) _$_findCachedViewById(com.brimemex.dls.marble.R.id.danmuContainer);
    }


    public final void setDanmu(List<? extends Danmu> data) {
        DanmuConfig config = DanmuConfig.INSTANCE;
        // The default of true keeps the tip path active until the click handler stores false.
        if (PrefsUtils.getBoolean("danmu", "firstShow", true)) {
            this.img_tip.setVisibility(View.VISIBLE);
            this.setBackgroundColor(ResUtils.getColor(R.color.black_translucent_60));
            // In this path the data is not loaded until the whole dimmed overlay is tapped.
            this.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View x) {
                    // 4 is View.INVISIBLE, so the tip keeps its space in the layout.
                    DanmuSuspension.this.img_tip.setVisibility(4);
                    DanmuSuspension.this.setBackgroundColor(0);
                    DanmuSuspension.this.adapter.setData(data);
                    DanmuSuspension.this.danmuRv.startAutoScroll(300L);
                    DanmuConfig danmuConfig = DanmuConfig.INSTANCE;
                    PrefsUtils.putBoolean("danmu", "firstShow", false);
                    // Without clicks enabled the listener no longer fires, so the first-show path
                    // cannot run twice.
                    DanmuSuspension.this.setClickable(false);
                }
            });
        } else {
            this.adapter.setData(data);
            this.danmuRv.startAutoScroll(300L);
        }

    }

    public DanmuSuspension(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.suspension_danmu, this);
        View rvView = this.findViewById(R.id.danmuRv);
        this.danmuRv = (DanmuRecyclerView) rvView;
        View tipView = this.findViewById(R.id.img_tip);
        this.img_tip = (ImageView) tipView;
        // An orientation of 0 is horizontal, not reversed.
        this.danmuRv.setLayoutManager(new LinearLayoutManager(context, 0, false));
        this.danmuRv.setAdapter(this.adapter);
        // leading space: the distance scrolled in five seconds plus the default spacing
        float durationPerItem = 5000.0F / this.danmuRv.getDefaultFrameTimeGap();
        float space = durationPerItem * this.danmuRv.durationToDistance(this.danmuRv.getDefaultFrameTimeGap()) + ScreenUtils.getDefaultSpacing();
        this.danmuRv.addItemDecoration(new SpaceItemDecoration(0, 0, space, 0.0F, 0.0F, ScreenUtils.getDefaultSpacing(), ScreenUtils.getDefaultSpacing(), 0));
        this.danmuRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A direction of 1 checks rightward scrolling, so this is true once the last
                // item's edge is reached.
                if (!DanmuSuspension.this.danmuRv.canScrollHorizontally(1)) {
                    DanmuSuspension.this.danmuRv.stopAutoScroll();

                    DanmuConfig danmuConfig = DanmuConfig.INSTANCE;
                    EventTracker.Companion.onFinished(DanmuSuspension.class);
                }

            }
        });
        DanmuNestedScrollParent danmuContainer = (DanmuNestedScrollParent) this._$_findCachedViewById(com.brimemex.dls.marble.R.id.danmuContainer);
        DanmuNestedScrollParent container = danmuContainer;
        DanmuNestedScrollParent danmuContainer2 = (DanmuNestedScrollParent) this._$_findCachedViewById(com.brimemex.dls.marble.R.id.danmuContainer);
        DanmuNestedScrollParent measuredContainer = danmuContainer2;
        // The margin read here is the layout's own value. The constructor runs once, so the status
        // bar height is added only once.
        int marginTop = ViewUtils.getMarginTop(measuredContainer);
        ViewUtils.updateMargins(container, 0, BarUtils.getStatusBarHeight(context) + marginTop, 0, 0, 13);
        ViewUtils.updateMargins(this.img_tip, 0, BarUtils.getStatusBarHeight(context) + ViewUtils.getMarginTop(this.img_tip), 0, 0, 13);
    }

    public DanmuSuspension(Context context) {
        this(context, null, 0);
    }

    public DanmuSuspension(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Binds each item_danmu row: a title from the item's spannable text, plus a close button.
     */
    public final class DanmuAdapter extends SimpleRecyclerAdapter {
        @Override
        public void bindItem(BaseViewHolder holder, Object item, int position) {
            BaseViewHolder baseViewHolder = holder;
            Danmu danmu = (Danmu) item;
            TextView view = (TextView) baseViewHolder.getView(R.id.tv_title);
            TextView titleView = view;
            // Clickable spans in the spannable text respond to taps only with this movement method
            // set.
            titleView.setMovementMethod(LinkMovementMethod.getInstance());
            baseViewHolder.setText(R.id.tv_title, danmu.getSpannableString());
            // Every row shares the same singleton listener.
            baseViewHolder.setOnClickListener(R.id.img_close, DanmuCloseListener.INSTANCE);
        }

        public DanmuAdapter() {
            super(R.layout.item_danmu);
        }
    }
}
