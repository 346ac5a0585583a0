/*
 * Shows a period's events twice over: as a horizontal strip of items in `container` and as a pager
 * of detail pages in `pagerContainer`. `initView` must run first, since it creates the two
 * reusable lists, the shared load-more views and the cached activity that `showEvents` relies on.
 * `showEvents` then builds a fresh pager, takes whichever list is detached, wires loading, stretch
 * and page-change listeners, and swaps both views in with a fade or a slide chosen by `direction`.
 * `ScrollSnapListener` snaps the strip to an item edge when scrolling stops and selects the
 * matching page and item, while `onEventSelected` scrolls the strip to an event posted on the bus.
 * A sliding-panel listener fades the strip, lifts the pager and enables or disables the pager's
 * load-more ends by panel state.
 */
package com.brimemex.dls.marble.moudle.country.event;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Event;
import com.brimemex.dls.marble.moudle.country.main.ui.BaseContentActivity;
import com.brimemex.dls.marble.moudle.timemap.timemap.ui.TimeMapBaseActivity;

import app.main.shared.core.module.country.data.helper.DataHelper;
import app.main.shared.core.module.country.data.model.bean.period.Period;
import app.main.shared.core.module.country.event.EventListAdapter;
import app.main.shared.core.module.country.event.EventLoadingListener;
import app.main.shared.core.module.country.event.EventPageAdapter;
import app.main.shared.core.module.country.event.EventPageChangeListener;
import app.main.shared.core.module.country.event.EventStretchListener;
import app.main.shared.core.module.country.event.MoveOutListener;
import app.main.shared.core.module.country.event.TransitionListener;
import app.main.shared.core.module.country.event.widget.ClusterItemView;
import com.brimemex.dls.marble.moudle.country.event.eventRecyclerview.EventRecyclerView;
import com.brimemex.dls.marble.moudle.country.event.eventRecyclerview.LeftLoadMoreView;
import app.main.shared.core.module.country.event.widget.ResetStateRunnable;
import com.brimemex.dls.marble.moudle.country.event.eventRecyclerview.RightLoadMoreView;
import app.main.shared.core.module.pager.widget.EventPager;
import app.util.ResUtils;
import app.main.shared.core.common.util.SlideDirection;
import com.brimemex.dls.marble.common.base.BaseFragment;
import app.main.shared.core.common.adapter.SimpleRecyclerAdapter;
import app.main.shared.core.common.status.DoubleViewHolder;
import app.main.shared.core.common.status.FlowHolder;
import status.handler.StatusHandler;
import app.main.shared.core.bus.EventClickedEvent;
import app.main.shared.core.bus.EventOpenEvent;
import app.main.shared.core.bus.EventSelectedEvent;
import app.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventListFragment extends BaseFragment {

    /**
     * Static, so it is evaluated once when the class initialises and is then applied as the right
     * load-more width to every list.
     */
    public static final int rightLoadWidth = ScreenUtils.getScreenWidth() - ResUtils.dpToPx(178);
    /**
     * Hosts the event strip: normally one list, and briefly two side by side during a `direction`
     * 1 slide.
     */
    @BindView(R.id.eventList_container)
    public LinearLayout container;

    /**
     * Hosts the pager; it rests `panelOffset` lower until the sliding panel opens past 0.55.
     */
    @BindView(R.id.view_pager_container)
    public FrameLayout pagerContainer;

    /**
     * Set by `showEvents` to the list's original adapter; `onActivityResult` only acts when it is
     * an `EventListAdapter`.
     */
    public RecyclerView.Adapter originAdapter;
    /**
     * The pager view currently on screen; `showEvents` assigns its replacement last, so earlier
     * steps there still see the outgoing pager.
     */
    public EventPager pagerAdapter;
    /**
     * Two lists are reused alternately; `showEvents` takes whichever has no parent and only builds
     * a third when both are attached.
     */
    public EventRecyclerView primaryList;
    public EventRecyclerView secondaryList;
    /**
     * The list most recently set up by `showEvents`; selection scrolling and result handling act
     * on it.
     */
    public EventRecyclerView currentList;
    /**
     * Holds the outgoing list's slide; `showEvents` cancels it if it is still running before
     * starting a new transition.
     */
    public Animator slideAnimator;
    public Animator fadeAnimator;
    /**
     * Posted with `EventOpenEvent` whenever a status view is clicked, so it must be current before
     * any early return in `showEvents`.
     */
    public Period currentPeriod;

    public DataHelper dataHelper;

    /**
     * Cast from the host activity in `initView`; `showEvents` and `onEventClicked` read its
     * sliding panel without a null check.
     */
    public TimeMapBaseActivity timeMapActivity;
    /**
     * Shared by every pager, so each one is detached from its old parent before being handed to a
     * new pager.
     */
    public LeftLoadMoreView leftLoadMoreView;
    public RightLoadMoreView rightLoadMoreView;

    /**
     * A copy of the last shown events; `onEventSelected` finds positions with `indexOf`, which
     * compares with `equals`.
     */
    public List<Event> events = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_country_event_list;
    }

    /**
     * Builds two status holders, one over the list container and one over the pager container, and
     * returns them combined; the list holder gets the empty and error views, the pager holder gets
     * the loading view.
     */
    @Override
    public StatusHandler createViewHolder(ViewGroup container) {
        FlowHolder listHolder = new FlowHolder(this.container, view -> {
                    EventBus.getDefault().post(new EventOpenEvent(currentPeriod));
                }
        );
        FlowHolder pagerHolder = new FlowHolder(pagerContainer, view -> {
            EventBus.getDefault().post(new EventOpenEvent(currentPeriod));
        });

        // The parameter `container` shadows the field: the context comes from the parameter, while
        // the views are inflated against the field, not attached, so the status handler places
        // them.
        Context context = container.getContext();
        View empty = LayoutInflater.from(context).inflate(R.layout.layout_country_event_empty_to_edit, this.container, false);
        // The empty view opens the editor, while the error view re-posts `EventOpenEvent` for
        // `currentPeriod` as a retry.
        empty.setOnClickListener(v -> {
            ScreenUtils.openEditor();
        });
        listHolder.statusHandler.setEmptyView(empty);
        View error = LayoutInflater.from(context).inflate(R.layout.item_country_event_exception, this.container, false);
        error.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventOpenEvent(currentPeriod));
        });
        listHolder.statusHandler.setErrorView(error);

        View loading = LayoutInflater.from(context).inflate(R.layout.layout_country_event_detail_loading, pagerContainer, false);
        pagerHolder.statusHandler.setLoadingView(loading);
        pagerHolder.statusHandler.contentView.setOnClickListener(null);
        pagerHolder.statusHandler.contentView.setBackgroundColor(Color.WHITE);
        // The loading placeholder pulses between full and half opacity, one 500ms leg each way,
        // while it is attached to a window.
        final ObjectAnimator alpha = ObjectAnimator.ofFloat(loading, "alpha", 1.f, .5f);
        alpha.setDuration(500)
                .setRepeatMode(ObjectAnimator.REVERSE);
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        loading.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                alpha.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                alpha.cancel();
            }
        });
        DoubleViewHolder doubleViewHolder = new DoubleViewHolder(listHolder, pagerHolder);
        return doubleViewHolder;
    }

    @Override
    public void onPrepare(Bundle arguments) {

    }

    @Override
    public void readArguments() {
        getArguments().getString("countryName");
    }

    /**
     * Every list, including any extra one `showEvents` creates, goes through this so all strips
     * scroll horizontally with load-more at both ends.
     */
    public final void setupRecyclerView(EventRecyclerView eventRecyclerView) {

        eventRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        eventRecyclerView.setLeftLoadMoreEnabled(true);
        eventRecyclerView.setRightLoadMoreEnabled(true);
        // Adapter changes do not resize the list itself, which lets it skip relayout on item
        // updates.
        eventRecyclerView.setHasFixedSize(true);
        eventRecyclerView.setRightLoadMoreWidth(rightLoadWidth);
    }



    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // Only `primaryList` gets the item layout binding here; every list receives an
        // `EventListAdapter` in `showEvents` before it shows items.
        primaryList = new EventRecyclerView(getContext());

        setupRecyclerView(primaryList);
        SimpleRecyclerAdapter.bindItemLayout(primaryList, R.layout.item_country_event, 7);

        secondaryList = new EventRecyclerView(getContext());
        setupRecyclerView(secondaryList);
        final float panelOffset = ResUtils.dpToPx(110);
        // Throws `ClassCastException` if the host is not a `TimeMapBaseActivity`.
        SimpleSlidingPanel slidingPanel = (timeMapActivity = (TimeMapBaseActivity) getActivity()).slidingPanel;
        slidingPanel.addPanelStateListener(new SimpleSlidingPanel.PanelStateListener() {
            @Override
            public void onPanelSlide(float slideOffset, int panelState) {
                // Above 0.55 the offset maps linearly onto 1..0: at 0.775, alpha = 0.225 / 0.45 =
                // 0.5, so the pager sits at half of `panelOffset` and the strip is half
                // transparent; at 1.0 the pager reaches 0 and the strip vanishes.
                if (slideOffset > .55f) {
                    float alpha = (1 - slideOffset) / (1 - .55f);
                    pagerContainer.setTranslationY(panelOffset * alpha);
                    container.setAlpha(alpha);
                } else {
                    pagerContainer.setTranslationY(panelOffset);
                    container.setAlpha(1);
                }
            }

            @Override
            public void onPanelStateChanged(int newState) {
                // State 3 turns the pager's load-more ends on, and any other state turns them off;
                // `showEvents` applies the same rule to each new pager.
                if (newState == 3) {
                    if (pagerAdapter != null) {
                        pagerAdapter.setLeftNoMore(false);
                        pagerAdapter.setRightNoMore(false);
                    }
                } else {
                    if (pagerAdapter != null) {
                        pagerAdapter.setLeftNoMore(true);
                        pagerAdapter.setRightNoMore(true);
                    }
                }
            }
        });

        // Starts the pager at the same resting offset the slide listener uses, before any slide
        // callback arrives.
        pagerContainer.setTranslationY(panelOffset);

        // Created once here; `showEvents` calls `setState` on them, so calling it before
        // `initView` throws.
        leftLoadMoreView = new LeftLoadMoreView(getContext());
        rightLoadMoreView = new RightLoadMoreView(getContext());

    }

    /**
     * Cancels running animations, retires the old pager, builds a new pager, picks a detached
     * list, sets its labels and listeners, then shows the error or empty state or fills both
     * adapters and transitions by `direction` (-1, 0 or 1).
     */
    public void showEvents(final Period period, final List<Event> newEvents,
                           final int direction, Period nextPeriod, boolean nearestBefore, boolean nearestAfter) {
        stateLayout.showContent();//为了保证显示出Content
        // A null context means the fragment is detached; it returns before any view work.
        if (getContext() == null) return;

        if (slideAnimator != null && slideAnimator.isRunning()) {
            slideAnimator.cancel();
        }
        if (fadeAnimator != null && fadeAnimator.isRunning()) {
            fadeAnimator.cancel();
        }
        leftLoadMoreView.setState(0);
        rightLoadMoreView.setState(0);

        // The outgoing pager is unlocked, reset and stripped of the shared load-more views so they
        // can move to the new pager.
        if (pagerAdapter != null) {
            pagerAdapter.locked = false;
            pagerAdapter.reset();


            pagerAdapter.setLeftHasMoreView(null);
            pagerAdapter.setRightHasMoreView(null);
        }
        EventPager newPagerAdapter = new EventPager(getContext());


        // A view can have only one parent, so each shared view is removed from wherever it sits
        // before the new pager takes it.
        if (leftLoadMoreView.getParent() != null) ((ViewGroup) leftLoadMoreView.getParent()).removeView(leftLoadMoreView);
        if (rightLoadMoreView.getParent() != null) ((ViewGroup) rightLoadMoreView.getParent()).removeView(rightLoadMoreView);

        newPagerAdapter.setLeftHasMoreView(leftLoadMoreView);
        newPagerAdapter.setRightHasMoreView(rightLoadMoreView);

        // Both flags end up set by the panel-state check below: false in state 3, true otherwise.
        newPagerAdapter.setRightNoMore(false);
        newPagerAdapter.setLeftNoMore(false);

        if (timeMapActivity.slidingPanel.getPanelState() == 3) {
            newPagerAdapter.setLeftNoMore(false);
            newPagerAdapter.setRightNoMore(false);
        } else {
            newPagerAdapter.setLeftNoMore(true);
            newPagerAdapter.setRightNoMore(true);
        }

        this.currentPeriod = period;

        // Cleared even when `newEvents` is null, so `onEventSelected` then finds nothing.
        events.clear();
        if(!ScreenUtils.isEmpty(newEvents)) events.addAll(newEvents);

        EventRecyclerView newList;
        // During a slide both reusable lists may still sit in `container`, which is why a third,
        // freshly configured list can be needed.
        if (primaryList.getParent() == null) {
            newList = primaryList;
        } else if (secondaryList.getParent() == null) {
            newList = secondaryList;
        } else {
            newList = new EventRecyclerView(getContext());
            setupRecyclerView(newList);
        }
        currentList = newList;
        // Overscroll and item animations are turned off on every reuse, since a reused list may
        // carry settings from earlier.
        newList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        newList.setItemAnimator(null);

        if (newList.leftHasMoreView != null) newList.leftHasMoreView.setState(0);
        if (newList.rightHasMoreView != null) newList.rightHasMoreView.setState(0);

        ScreenUtils.setPadding(newList, 0, 0, 0, 0);

        // The right label is the next period's name when `nearestAfter` is true, which requires a
        // non-null `nextPeriod`; otherwise both sides use fixed labels, and the shared load-more
        // views get the same texts.
        newList.setRightLoadMoreTopText(nearestAfter ? nextPeriod.getName() : "下一时期");
        newList.setLeftLoadMoreTopText(nearestBefore ? "最后时期" : "上一时期");
        rightLoadMoreView.setTopText(nearestAfter ? nextPeriod.getName() : "下一时期");
        leftLoadMoreView.setTopText(!nearestBefore ? "上一时期" : "最后时期");

        // Listeners are attached before the null and empty checks, so even an error or empty list
        // carries them.
        newList.setLoadingListener(new EventLoadingListener(this, period));

        newPagerAdapter.setOnStretchListener(new EventStretchListener(this, period));

        // Both early returns skip the adapters, the transition and the final assignment: the new
        // list and pager are never added, and `pagerAdapter` still names the reset old pager.
        if (newEvents == null) {
            stateLayout.showError();
            return;
        }

        if (newEvents.size() == 0) {
            stateLayout.showEmpty();
            return;
        }
        // The strip and the pager share the same `newEvents` instance, and item 0 starts selected.
        EventListAdapter eventListAdapter = new EventListAdapter(newList, newEvents);
        newList.setAdapter(eventListAdapter);

        eventListAdapter.setCurrentPosition(0, true);

        EventPageAdapter eventPageAdapter = new EventPageAdapter(timeMapActivity.slidingPanel);
        // Items are assigned directly, so the explicit notify is what makes the pager see them.
        eventPageAdapter.items = newEvents;
        eventPageAdapter.notifyDataSetChanged();
        newPagerAdapter.setAdapter(eventPageAdapter);

        originAdapter = newList.getOriginAdapter();
        newPagerAdapter.setOnPageChangeListener(new EventPageChangeListener(this, newEvents));

        if (!ScreenUtils.isEmpty(newEvents)) {
            // Dropping old scroll listeners keeps a reused list from snapping the previous pager.
            newList.clearOnScrollListeners();
            newList.addOnScrollListener(new ScrollSnapListener(newList, newPagerAdapter));
        }

        // Width is fixed to the container's current width so two lists in a slide each take one
        // full container width side by side.
        LinearLayout.LayoutParams viewContainer = new LinearLayout.LayoutParams(container.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT);


        // -1 and 0 replace everything with a fade, differing only in the strip fade (800 ms
        // against 300 ms); any other value adds nothing to either container but still replaces
        // `pagerAdapter`.
        switch (direction) {
            case -1:
                container.removeAllViews();
                container.addView(newList, viewContainer);
                ScreenUtils.fadeIn(newList, 0, 1f, 800);

                pagerContainer.removeAllViews();
                pagerContainer.addView(newPagerAdapter);
                ScreenUtils.fadeIn(newPagerAdapter, 0, 1, 800);
                break;
            case 0:
                container.removeAllViews();
                container.addView(newList, viewContainer);
                ScreenUtils.fadeIn(newList, 0, 1f, 300);

                pagerContainer.removeAllViews();
                pagerContainer.addView(newPagerAdapter);
                ScreenUtils.fadeIn(newPagerAdapter, 0, 1, 800);
                break;
            case 1:
                // Exactly one child means the old list is alone: the new list goes to its right at
                // index 1, the old one is fixed at container width and slid left by that width
                // over 800 ms; with zero or two or more children the new list is inserted at index
                // 0 without a slide.
                final boolean firstTime = container.getChildCount() == 1;
                if (firstTime) {
                    LinearLayout.LayoutParams targetContainer = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    container.addView(newList, 1, targetContainer);

                    EventRecyclerView originalList = (EventRecyclerView) container.getChildAt(0);

                    originalList.setLayoutParams(viewContainer);
                    // The old list's right load-more view goes to state 3 and is set back by
                    // `ResetStateRunnable` 300 ms later.
                    if (originalList.rightHasMoreView != null) {
                        originalList.rightHasMoreView.setState(3);
                        new Handler().postDelayed(new ResetStateRunnable(originalList.rightHasMoreView), 300);
                    }


                    slideAnimator = ScreenUtils.slideView(originalList, -container.getWidth(), 800, SlideDirection.LEFT, new TransitionListener(this, firstTime));
                } else {
                    container.addView(newList, 0, viewContainer);
                }


                // Both pagers move one container width over 800 ms in lockstep, the new one in
                // from the right and the old one out to the left, where `MoveOutListener` takes
                // over.
                if (pagerAdapter != null) {
                    pagerContainer.addView(newPagerAdapter);
                    newPagerAdapter.setTranslationX(pagerContainer.getWidth());

                    newPagerAdapter.animate()
                            .translationX(0)
                            .setDuration(800)
                            .start();
                    pagerAdapter.animate()
                            .translationX(-pagerContainer.getWidth())
                            .setDuration(800)
                            .setListener(new MoveOutListener(this))
                            .start();
                } else {
                    pagerContainer.addView(newPagerAdapter);
                }
                break;
        }

        // Assigned last so every step above could still reach the outgoing pager.
        pagerAdapter = newPagerAdapter;
    }


    /**
     * Request 1 with `RESULT_OK` restores the selection chosen elsewhere; the host refresh runs
     * for every result whenever the activity is a `BaseContentActivity`.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            int position = data.getIntExtra("selectedPos", 0);
            EventRecyclerView recyclerView = currentList;
            if (recyclerView != null && originAdapter != null) {
                if (originAdapter instanceof EventListAdapter) {
                    // List positions include header rows: with one header and `selectedPos` 4, it
                    // scrolls to 5 and marks event 4 selected.
                    recyclerView.scrollToPosition(recyclerView.getHeaderCount() + position);
                    EventListAdapter eventListAdapter = (EventListAdapter) originAdapter;
                    eventListAdapter.setCurrentPosition(position, true);
                }
            }
        }
        if(getActivity() instanceof BaseContentActivity) ((BaseContentActivity) getActivity()).refreshAfterResult();
    }

    /**
     * Delivered on the main thread; it moves the sliding panel to state 2 over 300 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClicked(EventClickedEvent event) {
        if (getContext() == null) return;
        timeMapActivity.slidingPanel.setPanelState(2, 300);
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    /**
     * Unknown events are ignored. A laid-out item is scrolled by its left edge so it lands at the
     * strip's start; otherwise a scroller snaps the target to the start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelected(EventSelectedEvent event) {
        if (getContext() == null) return;
        int targetPosition = events.indexOf(event.event);
        if (targetPosition < 0) return;
        targetPosition += currentList.getHeaderCount();
        RecyclerView.ViewHolder holder = currentList.findViewHolderForAdapterPosition(targetPosition);
        if (holder != null) {
            View view = holder.itemView;
            currentList.smoothScrollBy(view.getLeft(), 0);
        } else {
            LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Returns milliseconds per pixel: at 480 dpi that is about 0.21 ms, so 1000 px
                    // take roughly 208 ms.
                    return 100f / displayMetrics.densityDpi;
                }

                @Override
                protected int getHorizontalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
            scroller.setTargetPosition(targetPosition);
            currentList.getLayoutManager().startSmoothScroll(scroller);
        }
    }

    /**
     * Runs only when scrolling stops: aligns the first visible item and selects the matching page
     * and item.
     */
    public static class ScrollSnapListener extends RecyclerView.OnScrollListener {
        public EventRecyclerView recyclerView;
        public final EventPager pager;

        /**
         * Throttles forward snaps so a second idle callback within 50 ms cannot push the list one
         * more item.
         */
        public long lastSnapTime = 0;

        public ScrollSnapListener(EventRecyclerView listView, EventPager pagerAdapter) {
            this.recyclerView = listView;
            this.pager = pagerAdapter;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            Context context = recyclerView.getContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // Views of a finishing or destroyed activity are left untouched.
                if (activity.isFinishing() || activity.isDestroyed()) return;
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
                View firstView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                // A cluster item in front always selects list position 1.
                if (firstView instanceof ClusterItemView) {
                    selectPage(this.recyclerView, 1);
                } else {
                    // Missing padding counts as zero. With width 300 and 20 px each side,
                    // `itemWidth` is 340: a left of -200 gives -220, past -170, so it scrolls
                    // forward 120 and selects the next item; a left of -100 gives -120 and scrolls
                    // back 120.
                    int[] padding = ScreenUtils.getViewPadding(firstView);
                    if (padding == null) padding = new int[4];
                    int currentPosition = firstView.getLeft();
                    if (currentPosition < 0) currentPosition -= padding[0];
                    int itemWidth = firstView.getWidth() + padding[0] + padding[2];
                    if (currentPosition != padding[0]) {
                        if (currentPosition > -itemWidth / 2) {
                            // An item starting right of its left padding, say at 50 with padding
                            // 20, scrolls back 30 to rest at the padding.
                            if (currentPosition > 0) {
                                this.recyclerView.smoothScrollBy(-Math.abs(padding[0] - currentPosition), 0);
                            } else {
                                this.recyclerView.smoothScrollBy(-Math.abs(currentPosition), 0);
                            }
                        } else if (System.currentTimeMillis() - lastSnapTime > 50) {
                            this.recyclerView.smoothScrollBy(itemWidth - Math.abs(currentPosition), 0);
                            lastSnapTime = System.currentTimeMillis();
                        }
                    }

                    // The target uses the pre-scroll offset and the same half-item threshold as
                    // the snap decision.
                    int targetPosition = layoutManager.findFirstVisibleItemPosition();
                    if (currentPosition < -itemWidth / 2) targetPosition += 1;

                    selectPage(this.recyclerView, targetPosition);
                }
            }
        }

        /**
         * Pager pages exclude header rows: with one header, list position 3 selects page 2 and
         * event 2; other adapters just refresh the raw position.
         */
        public void selectPage(EventRecyclerView recyclerView, int targetPosition) {
            pager.setCurrentItem(targetPosition - this.recyclerView.getHeaderCount());
            RecyclerView.Adapter originAdapter = recyclerView.getOriginAdapter();
            if (originAdapter instanceof EventListAdapter) {
                ((EventListAdapter) originAdapter).setCurrentPosition(targetPosition - this.recyclerView.getHeaderCount(), true);
            } else {
                originAdapter.notifyItemChanged(targetPosition);
            }
        }

        /**
         * Left empty because snapping waits for the idle state.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }
    }
}
