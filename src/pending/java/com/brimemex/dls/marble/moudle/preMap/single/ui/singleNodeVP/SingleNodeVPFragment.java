/*
 * Shows a panel with a horizontal strip of node cards above a ViewPager of node pages, and keeps
 * the two in step. initData reads the status, node list and start index from the arguments.
 * initView places the pager holder, then by that status shows loading or error or builds the
 * adapters. A pager swipe scrolls the strip and selects its card. When the strip comes to rest,
 * NodeScrollListener snaps it to a card and moves the pager there, and scrollSyncEnabled keeps
 * that pager move from scrolling the strip back. The settled page is loaded and its ScrollView
 * handed to the host activity.
 */
package com.brimemex.dls.marble.moudle.preMap.single.ui.singleNodeVP;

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

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Event;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.EventDetail;
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeMap;
import com.brimemex.dls.marble.moudle.preMap.single.ui.main.SingleTimeMapActivity;

import app.android.client.core.common.adapter.merge.BaseMergeAdapter;
import app.android.client.core.common.adapter.merge.MergeAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter;
import com.brimemex.dls.marble.common.base.BaseFragment;
import app.android.client.core.common.status.DualStatusController;
import app.android.client.core.common.status.StatusController;
import app.android.client.core.common.status.StatusLayoutHolder;
import app.util.ResUtils;
import app.android.client.core.common.util.ScreenUtil;
import app.android.client.core.module.country.detail.view.PlaceholderView;
import app.android.client.core.module.premap.single.host.PanelHost;
import app.android.client.core.module.premap.single.ui.node.NodeListAdapter;
import app.android.client.core.module.premap.single.ui.node.NodePagerAdapter;
import app.helper.CommonUtils;

import java.util.ArrayList;

public class SingleNodeVPFragment extends BaseFragment {
    @BindView(R.id.fl_topFlow_holder)
    public FrameLayout fl_topFlow_holder;
    @BindView(R.id.fl_bottomViewPager_holder)
    public FrameLayout fl_bottomViewPager_holder;
    @BindView(R.id.rv_singleNode)
    public RecyclerView rv_singleNode;
    @BindView(R.id.vp_singleIndividual)
    public ViewPager vp_singleIndividual;

    /**
     * Y of the pager holder at panel offset 1 (bottomOffset) and at 0 (topOffset, 2 dp above the
     * top); applyPanelOffset blends between them.
     */
    public final float bottomOffset = ResUtils.roundDpToPx(90);
    public final float topOffset = -ResUtils.roundDpToPx(2);
    /**
     * Screen width minus one 178 dp card step, computed once when the class loads; it sets the
     * width of the blank view that ends the strip.
     */
    public static final int peekWidth = CommonUtils.getScreenWidth() - ScreenUtil.dp2px(178);

    public int initStatus;
    /**
     * 0-based page shown first.
     */
    public int firstIndex;
    public ArrayList<TimeMap> nodes = new ArrayList<>();
    public NodePagerAdapter pagerAdapter = null;
    public PanelHost<ScrollView> host = null;

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Without this key, initStatus takes the value whose case in initView calls
            // setupAdapters. Without any arguments it stays 0, which falls to the default case,
            // and nodes stays the empty list.
            initStatus = args.getInt("initStatus", 1470611582);
            nodes = (ArrayList<TimeMap>) args.getSerializable("singleNodeList");
            firstIndex = args.getInt("firstIndex", 0);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // Makes the strip fully opaque and puts the pager holder at bottomOffset before any state
        // is shown.
        applyPanelOffset(1F);
        // 按初始状态切换显示
        switch (initStatus) {
            case 1470587053:
                statusHolder.showLoading();
                break;
            case 1470620192:
                statusHolder.showError();
                break;
            case 1470611582:
                setupAdapters();
                break;
            // Any other status shows nothing and builds no adapters, so pagerAdapter stays null.
            default:
                break;
        }
    }

    /**
     * position是要跳到的页码，从0开始
     *
     * @param position
     */
    public final void bindPageContent(int position) {
        // Positions outside nodes, or a null host, are ignored. pagerAdapter is set only by
        // setupAdapters, so this needs setupAdapters to have run.
        if (position >= 0 && position < nodes.size() && host != null) {
            pagerAdapter.loadPage(position, new NodePagerAdapter.OnPageLoadedListener() {
                @Override
                public void onPageLoaded(View view) {
                    // The page must contain scrollview_singletimemap; it is passed with its
                    // position to the host, cast to SingleTimeMapActivity.
                    ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollview_singletimemap);

                    ((SingleTimeMapActivity) host).bindScrollView(position, scrollView);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_timemap_singlenode;
    }

    @Override
    public StatusController createViewHolder(ViewGroup root) {
        // Clicks on either holder close the panel through the host, and do nothing while host is
        // null.
        StatusLayoutHolder topFlowViewHolder =
                new StatusLayoutHolder(fl_topFlow_holder, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (host != null) {
                            ((SingleTimeMapActivity) host).dismissPanel();
                        }
                    }
                });

        StatusLayoutHolder bottomViewPagerViewHolder =
                new StatusLayoutHolder(fl_bottomViewPager_holder, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (host != null) {
                            ((SingleTimeMapActivity) host).dismissPanel();
                        }
                    }
                });

        // The top holder gets an exception layout as its error view, which also closes the panel,
        // and a blank full-size view as its empty view.
        Context context = root.getContext();
        {
            View layoutLoading = LayoutInflater.from(context)
                    .inflate(R.layout.item_country_event_exception, fl_topFlow_holder, false);
            layoutLoading
                    .setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            layoutLoading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (host != null) {
                        ((SingleTimeMapActivity) host).dismissPanel();
                    }
                }
            });
            topFlowViewHolder.statusLayout.setErrorView(layoutLoading);

            View emptyView = new View(getContext());
            emptyView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            topFlowViewHolder.statusLayout.setEmptyView(emptyView);
        }
        {
            // The loading view pulses its alpha between 1 and 0.5, 500 ms each way, while it is
            // attached to a window.
            View layoutLoading = LayoutInflater.from(context)
                    .inflate(R.layout.layout_country_event_detail_loading, fl_bottomViewPager_holder, false);
            bottomViewPagerViewHolder.statusLayout.setLoadingView(layoutLoading);
            final ObjectAnimator anim = ObjectAnimator.ofFloat(layoutLoading, "alpha", 1.0f, 0.5f);
            anim.setDuration(500).setRepeatMode(ObjectAnimator.REVERSE);
            // 设置动画的重复次数
            anim.setRepeatCount(ValueAnimator.INFINITE);
            // Ties the endless animator to the view being attached, so it stops when the view
            // leaves the window instead of running on.
            layoutLoading.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    anim.start();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    anim.cancel();
                }
            });

        }

        return new DualStatusController(topFlowViewHolder, bottomViewPagerViewHolder);
    }

    /**
     * scrollSyncEnabled is cleared by onPageSettled just before it moves the pager, so the next
     * onPageSelected skips the strip and sets the flag back. smoothScroll is cleared before the
     * first jump to firstIndex so the strip moves there without animation, and onPageSelected sets
     * it true after each use.
     */
    public boolean scrollSyncEnabled = true;
    public boolean smoothScroll = true;

    /**
     * 初始化节点列表和下方内容页
     */
    public final void setupAdapters() {

        // Cards come first and the blank spacer second; onPageSelected and onPageSettled read
        // adapterAt(0) as the NodeListAdapter, so this order must stay.
        BaseMergeAdapter mainAdapter = new MergeAdapter();

        View holder = new View(getContext());
        CommonUtils.setWidth(holder, peekWidth);
        SingleViewAdapter spaceAdapter = new SingleViewAdapter(holder);
        rv_singleNode.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL
                , false));
        // 数据固定时可以加上这一句来优化性能
        rv_singleNode.setHasFixedSize(true);
        rv_singleNode.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With no item animator, selection changes redraw without change animations.
        rv_singleNode.setItemAnimator(null);

        // 将节点转换为 Event
        ArrayList<Event> events = new ArrayList<>();
        for (TimeMap node : nodes) {
            Event event = new Event();
            EventDetail eventDetail = new EventDetail();
            eventDetail.setTime(node.getNode().getTime());
            eventDetail.setTitle(node.getNode().getTitle());
            eventDetail.setDesc(node.getNode().getDesc());
            eventDetail.setImageIds(node.getNode().getImageIds());
            eventDetail.setLocation(node.getNode().getLocation());

            event.setId(node.getItemId() + node.getId());
            event.setEventDetail(eventDetail);
            events.add(event);
        }
        NodeListAdapter nodeAdapter = new NodeListAdapter(this.rv_singleNode, events);
        nodeAdapter.listener = new NodeListAdapter.Listener() {
        };

        // Adding at the current size appends, so the cards get adapter index 0 and the spacer
        // index 1.
        mainAdapter.addAdapter(nodeAdapter, mainAdapter.adapters.size());
        mainAdapter.addAdapter(spaceAdapter, mainAdapter.adapters.size());
        rv_singleNode.setAdapter(mainAdapter);
        rv_singleNode.addOnScrollListener(new NodeScrollListener(rv_singleNode));

        pagerAdapter = new NodePagerAdapter(nodes);

        vp_singleIndividual.setAdapter(pagerAdapter);
        vp_singleIndividual.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A pager change from anywhere but onPageSettled scrolls the strip and selects the
                // card without notifying; one from onPageSettled only re-enables sync.
                if (scrollSyncEnabled) {
                    scrollNodeListTo(SingleNodeVPFragment.this, position, smoothScroll);
                    smoothScroll = true;
                    RecyclerView.Adapter adapter = rv_singleNode.getAdapter();
                    if (adapter instanceof MergeAdapter) {
                        MergeAdapter mergeAdapter = (MergeAdapter) adapter;
                        NodeListAdapter nodeListAdapter = (NodeListAdapter) mergeAdapter.adapterAt(0);

                        nodeListAdapter.selectItem(position, false);
                    }
                }
                else {
                    scrollSyncEnabled = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // The first page is loaded at once. For firstIndex other than 0, the jump fires
        // onPageSelected, which moves the strip without animation and selects the card. At 0 no
        // page change fires, so the card is selected directly.
        bindPageContent(firstIndex);
        if (firstIndex != 0) {
            smoothScroll = false;
            vp_singleIndividual.setCurrentItem(firstIndex, false);
        }
        else {
            nodeAdapter.selectItem(firstIndex, false);
        }


    }

    /**
     * Computes dx to bring card position to the strip's leading edge: 178 dp per card from the
     * first visible card, plus that card's left minus its left margin. For example, with first
     * visible card 2 at left -40 and margin 10, target 4 gives dx = 2 steps - 50. A missing strip
     * or layout manager aborts, and no visible item counts as 0.
     */
    public static void scrollNodeListTo(SingleNodeVPFragment fragment, int position, boolean smoothScroll) {
        if (fragment.rv_singleNode == null)
            return;

        int dx = 0;

        RecyclerView rv_singleNode = fragment.rv_singleNode;

        LinearLayoutManager layoutManager = (LinearLayoutManager) rv_singleNode.getLayoutManager();
        if (layoutManager == null)
            return;

        int start = layoutManager.findFirstVisibleItemPosition();
        if (start < 0)
            start = 0;

        int padding = 0;
        // 大偏移
        if (start != position)
            dx = (int) (ResUtils.roundDpToPx(178.0F) * (position - start));

        // 小偏移
        View view = layoutManager.findViewByPosition(start);
        if (view != null) {
            padding = ((RecyclerView.LayoutParams) view.getLayoutParams()).leftMargin;
            dx += view.getLeft() - padding;
        }

        if (smoothScroll) {
            rv_singleNode.smoothScrollBy(dx, 0);
        }
        else {
            rv_singleNode.scrollBy(dx, 0);
        }
    }

    /**
     * On every idle state it picks the card the strip rests on and passes it to onPageSettled, and
     * does nothing once the activity is finishing or destroyed.
     */
    public class NodeScrollListener extends RecyclerView.OnScrollListener {
        public RecyclerView recyclerView;

        public int lastPosition = -1;

        public NodeScrollListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
        }

        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 滑到两端
                if (!(recyclerView.canScrollHorizontally(1) && recyclerView.canScrollHorizontally(-1))) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int startItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    View firstView = lm.findViewByPosition(startItem);

                    int startX = firstView.getLeft();

                    if (startX < 0)
                        ++startItem;
                    onPageSettled(recyclerView, Math.min(startItem, recyclerView.getAdapter().getItemCount() - 1));
                }
                // 在中间滑动
                else {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    View firstView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                    // Measures the first visible card with its margins, or zeros when getMargins
                    // returns null. While more than half of it shows, the strip scrolls back to
                    // align it; otherwise it scrolls forward to the next card. Example: width 280
                    // with margins 10+10 gives itemWidth 300. Left -100 gives offsetX -110, more
                    // than -150, so it scrolls by -110 and the left edge lands on 10. Left -200
                    // gives offsetX -210, so it scrolls by 90.
                    if (!(firstView instanceof PlaceholderView)) {
                        int[] margins = CommonUtils.getMargins(firstView);
                        if (margins == null) {
                            margins = new int[4];
                        }
                        int offsetX = firstView.getLeft();
                        if (offsetX < 0) {
                            offsetX -= margins[0];
                        }
                        int itemWidth = firstView.getWidth() + margins[0] + margins[2];
                        int startMargin = margins[0];
                        // 松手后对齐到最近的一项
                        if (offsetX != startMargin) {
                            if (offsetX > -itemWidth / 2) {
                                if (offsetX > 0) {
                                    recyclerView.smoothScrollBy(-Math.abs(startMargin - offsetX), 0);
                                } else {
                                    recyclerView.smoothScrollBy(-Math.abs(offsetX), 0);
                                }
                            } else {
                                recyclerView.smoothScrollBy(itemWidth - Math.abs(offsetX), 0);
                            }
                        }
                        // smoothScrollBy only starts the animation, so this still reads the first
                        // visible item from before the snap; passing half a card means the next
                        // one.
                        int start = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                        int passed;
                        if (offsetX < -itemWidth / 2) {
                            passed = start + 1;
                        } else {
                            passed = start;
                        }

                        onPageSettled(recyclerView, passed);
                    } else {
                        // 首个可见项是占位视图
                        onPageSettled(recyclerView, 1);
                    }
                }

            }
        }

        /**
         * Moves the pager only when it is elsewhere, clearing scrollSyncEnabled first so the
         * resulting onPageSelected does not scroll the strip back. Then it loads the page, which
         * bindPageContent skips for positions outside nodes, and selects the card with
         * notification.
         */
        public void onPageSettled(RecyclerView recyclerView, int position) {
            if (position != lastPosition) {
                lastPosition = position;
            }

            if (vp_singleIndividual.getCurrentItem() != position) {
                scrollSyncEnabled = false;
                vp_singleIndividual.setCurrentItem(position);
            }
            bindPageContent(position);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof MergeAdapter) {
                MergeAdapter mergeAdapter = (MergeAdapter) adapter;
                NodeListAdapter nodeListAdapter = (NodeListAdapter) mergeAdapter.adapterAt(0);

                nodeListAdapter.selectItem(position, true);
            } else {
                adapter.notifyItemChanged(position);
            }
        }

    }

    /**
     * value 1 gives alpha 1 and Y = bottomOffset, value 0 gives alpha 0 and Y = topOffset, and
     * values in between move linearly, so 0.5 lands halfway. rv_singleNode and the holder must
     * already be bound.
     */
    public void applyPanelOffset(float value) {
        rv_singleNode.setAlpha(value);
        this.fl_bottomViewPager_holder.setY(value * (bottomOffset - topOffset) + topOffset);
    }

}
