/*
 * Shows a horizontal strip of time-map nodes in a RecyclerView above a ViewPager of detail pages,
 * and keeps the two in step. loadData reads the status, node list and first index from the
 * arguments, and initViews then shows loading, content or error. setupAdapters turns each TimeMap
 * node into an Event for the strip, wires strip taps and pager page changes to each other, and
 * installs NodeScrollListener to snap the strip when a scroll ends. pageChangeEnabled makes
 * onPageSelected skip one reaction when this fragment moves the pager itself, and smoothScroll
 * decides whether that reaction animates the strip. A ClusterViewCallback, if set, receives each
 * page's ScrollView through bindPagerItem, and its onShowLoading2 runs when a status view is
 * tapped.
 */
package app.timemap.single;

import app.util.BarUtils;
import app.util.DisplayUtils;
import app.util.ResUtils;
import app.util.ViewUtils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.annotation2.NonNull;
import app.premap.contract.PreMapContracts;

import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2;
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.moudle.country.event.eventRecyclerview.LeftLoadMoreView;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Event;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.EventDetail;
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeMap;

import status.handler.CompositeStatusHandler;
import status.handler.StatusHandler;
import status.handler.StatusHandlerDelegate;

import java.util.ArrayList;
import java.util.List;

public class SingleNodeTimeMapFragment extends BaseFragment {
    // region Fields and Consts
    public static final int STATUS_LOADING = 1470587053;
    public static final int STATUS_CONTENT = 1470611582;
    public static final int STATUS_ERROR = 1470620192;

    /**
     * Used as the width, not the height, of the blank view after the last strip item: the screen's
     * short side minus 178dp, the same step scrollNodeTo assumes per item. With a short side of
     * 1080px at density 3, that is 1080 - 534 = 546px. It is static, so it is computed once, when
     * the class loads.
     */
    public final static int placeholderHeight = BarUtils.getScreenShortSide() - DisplayUtils.dpToPx(178.0f);

    /**
     * applyScrollOffset maps its 0..1 input linearly onto a y position between endOffset (at 0)
     * and startOffset (at 1).
     */
    public final float startOffset = ResUtils.dpToPx(90.0f);
    public final float endOffset = -ResUtils.dpToPx(2.0f);

    /**
     * Defaults to STATUS_CONTENT when the argument is absent; stays 0 when there are no arguments
     * at all.
     */
    public int status;

    public FrameLayout topFlowHolder;
    public FrameLayout bottomViewPagerHolder;
    public RecyclerView recyclerView;
    public ViewPager viewPager;
    public ArrayList<TimeMap> timeMaps = new ArrayList<>();
    public TimeMapPagerAdapter pagerAdapter = null;
    public PreMapContracts.ClusterViewCallback<ScrollView> scrollCallback = null;

    /**
     * Set to false just before this fragment calls setCurrentItem itself, so the next
     * onPageSelected only sets it back to true instead of scrolling and selecting the strip again.
     * Callers first check that the page actually changes, since otherwise no onPageSelected would
     * come to reset it.
     */
    public boolean pageChangeEnabled = true;
    /**
     * Set to false before instant jumps so the strip follows without animation; onPageSelected
     * sets it back to true after using it once.
     */
    public boolean smoothScroll = true;
    public int firstIndex;
    /**
     * Both listeners are kept so that a repeated setupAdapters, for example through setData,
     * removes the previous one before adding a new one, rather than stacking them.
     */
    private NodeScrollListener nodeScrollListener = null;
    private ViewPager.OnPageChangeListener pageChangeListener = null;
    // endregion

    // region Methods
    @Override
    @NonNull
    public StatusHandler createStatusHandler(@NonNull ViewGroup statusHolder) {
        // The top holder gets custom error and empty views and the bottom holder a pulsing loading
        // view. Both are merged into one CompositeStatusHandler. Every retry click does nothing
        // until a scroll callback is set.
        topFlowHolder = statusHolder.findViewById(R.id.fl_topFlow_holder);
        bottomViewPagerHolder = statusHolder.findViewById(R.id.fl_bottomViewPager_holder);

        StatusHandlerDelegate topHandler = new StatusHandlerDelegate(topFlowHolder, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scrollCallback != null) {
                    scrollCallback.onShowLoading2();
                }
            }
        });

        StatusHandlerDelegate bottomHandler = new StatusHandlerDelegate(bottomViewPagerHolder, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scrollCallback != null) {
                    scrollCallback.onShowLoading2();
                }
            }
        });

        Context context = statusHolder.getContext();

        // Inflating with topFlowHolder as parent but attach set to false only resolves layout
        // params; they are then replaced with MATCH_PARENT so the error view fills the holder.
        View customError = LayoutInflater.from(context)
                .inflate(R.layout.item_country_event_exception, topFlowHolder, false);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        customError.setLayoutParams(params);

        customError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scrollCallback != null) {
                    scrollCallback.onShowLoading2();
                }
            }
        });
        topHandler.setErrorView(customError);

        //empty
        View customEmpty = new View(getContext());
        // The empty state is a blank view filling the top holder, so nothing is drawn there.
        FrameLayout.LayoutParams emptyParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        customEmpty.setLayoutParams(emptyParam);
        topHandler.setEmptyView(customEmpty);

        View customLoading = LayoutInflater.from(context)
                .inflate(R.layout.layout_country_event_detail_loading, bottomViewPagerHolder, false);
        bottomHandler.setLoadingView(customLoading);
        // Pulses the loading view between full and half opacity, 500ms each way, while the
        // loading view is attached to a window.
        final ObjectAnimator anim = ObjectAnimator.ofFloat(customLoading, "alpha", 1.0f, 0.5f);

        anim.setDuration(500L).setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        // Starting on attach replays the animation from full opacity each time the view is
        // attached again.
        customLoading.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                anim.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                anim.cancel();
            }
        });
        return new CompositeStatusHandler(topHandler, bottomHandler);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_timemap_singlenode;
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        // Callers must put an ArrayList of TimeMap under "singleNodeList". If that key is missing,
        // the empty default list is replaced with null, which setupAdapters would then iterate.
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("initStatus", STATUS_CONTENT);
            timeMaps = (ArrayList<TimeMap>) bundle.getSerializable("singleNodeList");
            firstIndex = bundle.getInt("firstIndex", 0);
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // The holders are looked up again from the fragment's own layout, since
        // createStatusHandler found them in the status holder it was passed.
        topFlowHolder = view.findViewById(R.id.fl_topFlow_holder);
        bottomViewPagerHolder = view.findViewById(R.id.fl_bottomViewPager_holder);
        recyclerView = view.findViewById(R.id.rv_singleNode);
        viewPager = view.findViewById(R.id.vp_singleIndividual);

        // Must come after the lookups because it uses recyclerView and bottomViewPagerHolder. A
        // value of 1 makes the strip fully opaque and puts the pager holder at startOffset.
        applyScrollOffset(1f);
        if (status == STATUS_LOADING) {
            showLoading();
        } else if (status == STATUS_CONTENT) {
            setupAdapters();
        } else if (status == STATUS_ERROR) {
            showError();
        }
    }

    /**
     * Replaces the list and rebuilds both adapters, for example to show content after starting in
     * STATUS_LOADING.
     */
    public void setData(ArrayList<TimeMap> items, final int firstPresetIndex) {
        timeMaps = items;
        firstIndex = firstPresetIndex;
        setupAdapters();
    }

    public void applyScrollOffset(float value) {
        recyclerView.setAlpha(value);
        //want startOffset and endOffset to be y position
        float with_ratio_y = value * (startOffset - endOffset) + endOffset;
        bottomViewPagerHolder.setY(with_ratio_y);

    }


    public final void setupAdapters() {
        // The strip is a concatenation of the event adapter and a single blank view. The blank
        // view gives the last real item room to scroll to the left edge.
        ConcatAdapter2 rvAdapter = new ConcatAdapter2();

        View view = new View(getContext());
        ViewUtils.setViewWidth(view, placeholderHeight);
        SingleViewAdapter adapter = new SingleViewAdapter(view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setItemAnimator(null); //禁用默认动画

        List<Event> eventList = new ArrayList<>();

        // Each TimeMap's node fields are copied into a new EventDetail, so strip position i
        // matches pager page i.
        for (TimeMap singleNode : timeMaps) {
            Event event = new Event();
            EventDetail detail = new EventDetail();
            detail.setTime(singleNode.getNode().getTime());
            detail.setTitle(singleNode.getNode().getTitle());
            detail.setDesc(singleNode.getNode().getDesc());
            detail.setImageIds(singleNode.getNode().getImageIds());
            detail.setLocation(singleNode.getNode().getLocation());
            event.setId(singleNode.getItemId() + singleNode.getId());

            event.setEventDetail(detail);
            eventList.add(event);
        }


        CountryEventAdapter eventAdapter = new CountryEventAdapter(recyclerView, eventList);
        eventAdapter.setListener(new CountryEventAdapter.EventSelectListener() {
            @Override
            public void onEventSelected(int position) {
                // A tap on an item that is not the current page suppresses the pager's echo,
                // changes the page, scrolls the strip directly, and then tells the callback to
                // hide.
                if (viewPager.getCurrentItem() != position) {
                    //not change page automatically
                    pageChangeEnabled = false;
                    viewPager.setCurrentItem(position);
                }
                scrollNodeTo(position, smoothScroll);
                if (scrollCallback != null) {
                    scrollCallback.onHide();
                }
            }
        });

        rvAdapter.addAdapter(eventAdapter);
        rvAdapter.addAdapter(adapter); //右侧空视图

        recyclerView.setAdapter(rvAdapter);

        //集成中部吸附效果
        NodeScrollListener scrollListener = new NodeScrollListener(recyclerView);
        if (nodeScrollListener != null) {
            recyclerView.removeOnScrollListener(nodeScrollListener);
        }
        nodeScrollListener = scrollListener;
        recyclerView.addOnScrollListener(scrollListener);

        pagerAdapter = new TimeMapPagerAdapter(timeMaps);
        viewPager.setAdapter(pagerAdapter);

        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A user swipe or selectPage scrolls the strip to the new page and selects the
                // matching item without its animation flag. Moves made by this fragment only
                // re-enable the flag.
                if (pageChangeEnabled) {
                    scrollNodeTo(position, smoothScroll);
                    smoothScroll = true;

                    RecyclerView.Adapter headerAdapter = recyclerView.getAdapter();

                    if (headerAdapter instanceof ConcatAdapter2) {
                        // Index 0 is the CountryEventAdapter because it was added before the
                        // blank-view adapter.
                        CountryEventAdapter countryEventAdapter = (CountryEventAdapter) ((ConcatAdapter2) headerAdapter).getAdapterAt(0);
                        countryEventAdapter.selectPosition(position, false);
                    }
                } else {
                    //turn on
                    pageChangeEnabled = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Bound before the page change; whenViewReady lets the callback receive the page's
        // ScrollView once it exists.
        bindPagerItem(firstIndex);

        // A non-zero start jumps the pager, and the resulting onPageSelected scrolls the strip
        // without animation and selects the item. At index 0 the pager is already on that page, so
        // the item is selected directly.
        if (firstIndex != 0) {
            //use automatic scroll to set page
            smoothScroll = false;
            viewPager.setCurrentItem(firstIndex, false);
        } else {
            //select the event
            eventAdapter.selectPosition(firstIndex, false);
        }
    }


    public final void bindPagerItem(final int position) {
        // Out-of-range positions are ignored, and nothing is bound while no callback is set. The
        // page layout must contain the ScrollView id it looks up.
        if (position >= 0 && position < timeMaps.size()) {
            if (scrollCallback != null) {
                pagerAdapter.whenViewReady(position, new TimeMapPagerAdapter.ViewReadyListener() {
                    @Override
                    public void onViewReady(View pageView) {
                        ScrollView scrollView = (ScrollView) pageView.findViewById(R.id.scrollview_singletimemap);
                        scrollCallback.bindView(position, scrollView);
                    }
                });
            }

        }

    }

    public void selectPage(int index) {
        // pageChangeEnabled stays true here, so the instant page change also makes onPageSelected
        // jump the strip, because smoothScroll is false, and select the item. Then the new page is
        // bound to the callback with its index.
        if (index >= 0 && index < timeMaps.size()) {
            if (viewPager != null && viewPager.getCurrentItem() != index) {
                smoothScroll = false;
                viewPager.setCurrentItem(index, false);
                bindPagerItem(index);
            }
        }

    }

    //change page
    public void selectPageAndScroll(int index) {
        // Unlike selectPage, this suppresses onPageSelected, so the strip is neither scrolled nor
        // reselected. The callback gets the page's ScrollView with -1 instead of the index.
        if (index >= 0 && index < timeMaps.size()) {
            if (viewPager != null && viewPager.getCurrentItem() != index) {
                //not change page automatically
                pageChangeEnabled = false;
                viewPager.setCurrentItem(index, false);
                if (scrollCallback != null) {
                    pagerAdapter.whenViewReady(index, new TimeMapPagerAdapter.ViewReadyListener() {
                        @Override
                        public void onViewReady(View pageView) {
                            ScrollView scrollView = (ScrollView) pageView.findViewById(R.id.scrollview_singletimemap);
                            scrollCallback.bindView(-1, scrollView);
                        }
                    });
                }
            }
        }

    }

    /**
     * Set this before content is shown; bindPagerItem and the status-view clicks skip their work
     * while it is null.
     */
    public void setScrollCallback(PreMapContracts.ClusterViewCallback<ScrollView> scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    // region RV/Adapter
    /** 用于处理左右越界滑动后的丢失空间，回弹补位的粘性滑动效果 **/
    public class NodeScrollListener extends RecyclerView.OnScrollListener {
        /**
         * lastPosition records the most recent snap target and isDragging whether the last state
         * change was a drag; neither is read elsewhere in this fragment.
         */
        public int lastPosition = -1;
        public RecyclerView recyclerView;
        public boolean isDragging = false;

        public NodeScrollListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Snapping is skipped once the host activity is finishing or destroyed, since it
            // touches the pager and adapters.
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When the strip can scroll both ways, the first visible item is aligned. If
                    // it is more than half hidden, the strip moves to the next item; otherwise it
                    // moves back to reveal it.
                    if (this.recyclerView.canScrollHorizontally(1) && this.recyclerView.canScrollHorizontally(-1)) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
                        View firstItem = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                        // A LeftLoadMoreView in first place is never a snap target; the item after
                        // it is chosen.
                        if (firstItem instanceof LeftLoadMoreView) {
                            snapToPosition(this.recyclerView, 1);
                        } else {
                            // Entries 0 and 2 of the margin array are added to the item width.
                            // With width 160, margins 8 and 10, sumWidth is 178 and the half is
                            // -89. A left of -50 becomes -58 and scrolls by -58; a left of -100
                            // becomes -108 and scrolls by 178 - 108 = 70.
                            int[] margins = ViewUtils.getMargins(firstItem);
                            margins = margins == null ? new int[4] : margins;
                            //当前第一个item的left
                            int firstLeft = firstItem.getLeft();
                            //真实位置
                            if (firstLeft < 0) {
                                firstLeft = firstLeft - margins[0];
                            }
                            //margin包括item宽度
                            int sumWidth = firstItem.getWidth() + margins[0] + margins[2];
                            // An item whose left already equals its leading margin needs no
                            // scrolling.
                            if (firstLeft != margins[0]) {
                                if (firstLeft > -sumWidth / 2) {
                                    if (firstLeft > 0) {
                                        this.recyclerView.smoothScrollBy(-Math.abs(margins[0] - firstLeft), 0);
                                    } else {
                                        this.recyclerView.smoothScrollBy(-Math.abs(firstLeft), 0);
                                    }
                                } else {
                                    this.recyclerView.smoothScrollBy(sumWidth - Math.abs(firstLeft), 0);
                                }
                            }
                            int position = ((LinearLayoutManager) this.recyclerView.getLayoutManager())
                                    .findFirstVisibleItemPosition();
                            // Matches the scroll choice above: for a left of -108 against a half
                            // of -89, the next position is selected.
                            position = firstLeft < -sumWidth / 2 ? position + 1 : position;
                            snapToPosition(this.recyclerView, position);
                        }
                    } else {
                        // At either end of the strip, a partly hidden first item hands the snap to
                        // the next one. The result is capped at the last adapter index, which
                        // counts the blank trailing view.
                        LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
                        int firstVisiblePosition = ((LinearLayoutManager) this.recyclerView.getLayoutManager())
                                .findFirstVisibleItemPosition();
                        View firstItem = layoutManager.findViewByPosition(firstVisiblePosition);
                        int left = firstItem.getLeft();
                        int firstLeft = firstItem.getLeft();
                        firstVisiblePosition = firstLeft < 0 ? firstVisiblePosition + 1 : firstVisiblePosition;
                        int finalPos = Math.min(firstVisiblePosition, this.recyclerView.getAdapter().getItemCount() - 1);
                        snapToPosition(this.recyclerView, finalPos);
                    }
                }

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isDragging = true;
                } else {
                    isDragging = false;
                }
            }

        }

        /**
         * Moves the pager to the snapped item without the onPageSelected echo, binds that page to
         * the callback, and marks the strip item selected with the true flag.
         */
        public void snapToPosition(RecyclerView recyclerView, int position) {
            if (position != lastPosition) {
                lastPosition = position;
            }

            if (viewPager.getCurrentItem() != position) {
                //not change page automatically
                pageChangeEnabled = false;
                viewPager.setCurrentItem(position);
                //bind detail pager to be the same
            }

            bindPagerItem(position);

            RecyclerView.Adapter headerAdapter = recyclerView.getAdapter();

            if (headerAdapter instanceof ConcatAdapter2) {
                CountryEventAdapter countryEventAdapter = (CountryEventAdapter) ((ConcatAdapter2) headerAdapter).getAdapterAt(0);
                countryEventAdapter.selectPosition(position, true);
            } else {
                // Only used when the strip adapter is not the concatenation built in
                // setupAdapters.
                headerAdapter.notifyItemChanged(position);
            }
        }
    }

    // endregion

    public final void scrollNodeTo(int targetPosition, boolean smooth) {
        // The distance assumes every item advances 178dp: (target - firstVisible) × 178dp plus the
        // first item's left minus its left margin. At density 3, with first visible 2 at left -30,
        // margin 8 and target 5, that is 3 × 534 - 38 = 1564px. The compound assignment truncates
        // the float to int. It returns early without a RecyclerView or layout manager.
        if (recyclerView == null) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition gives -1 when nothing is laid out; that case is measured
        // from position 0.
        firstVisiblePosition = firstVisiblePosition < 0 ? 0 : firstVisiblePosition;

        int scrollBy = 0;

        if (firstVisiblePosition != targetPosition) {
            scrollBy += (float) (targetPosition - firstVisiblePosition) * ResUtils.dpToPx(178.0f);
        }

        View firstItem = layoutManager.findViewByPosition(firstVisiblePosition);
        if (firstItem != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) firstItem.getLayoutParams();
            int firstLeft = firstItem.getLeft();
            scrollBy += firstLeft - p.leftMargin;
        }


        if (smooth) {
            recyclerView.smoothScrollBy(scrollBy, 0);
        } else {
            recyclerView.scrollBy(scrollBy, 0);
        }
    }
    // endregion
}
