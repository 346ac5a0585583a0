/*
 * Hosts two web page fragments stacked vertically with a join area between them, and turns
 * reaching the bottom of one page into a vertical slide to the next URL in a list. When the
 * current page is scrolled to its end, the current container's top margin is animated negative so
 * that the join view and a preview strip of the next page come into view. Dragging past a
 * threshold and releasing slides the current page out; the two containers and fragments then swap
 * roles, and the freed fragment loads the following URL. dispatchTouchEvent routes touches by the
 * state field: in the idle state they go to the current web view, otherwise onTouchEvent moves the
 * top margin, and the snapped state marks a running animation. The index, the URL list, the
 * per-page at-bottom flags and minTopMargin are shared by touch handling, animation callbacks and
 * the web view listeners that updateNextPage installs. Both fragments exist only if initViews
 * finds a fragment manager.
 */
package com.brimemex.dls.marble.moudle.webview.ui.translationH5;

import app.util.CollectionUtils;
import app.util.ResUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bratelor.dls.marble.basesdk.utils.AnimUtils;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo;
import com.brimemex.dls.marble.moudle.webview.ui.H5WebFragment;
import com.brimemex.dls.marble.moudle.webview.ui.ProgressWebView;
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;

/**
 * 翻转过渡webview 容器
 */
public class TranslationWebView extends FrameLayout {

    /**
     * 连接区view
     */
    public View joinView;
    /**
     * 尾部 view
     */
    public View footerView;
    /**
     * 连接view 容器
     */
    public FrameLayout joinContainer;

    /**
     * 当前的page url 信息
     */
    public List<UrlInfo> urlInfos;
    /**
     * 当前页加载的页面
     */
    public WebFragment mainWebFragment;
    /**
     * 下一页 加载的页面
     */
    public WebFragment nextWebFragment;
    /**
     * 当前的page 容器
     */
    public FrameLayout mainContainer;
    /**
     * next page 容器
     */
    public FrameLayout nextContainer;
    /**
     * webFragment 的 tag
     **/
    public final String mainTag = "Main";
    /**
     * Fragment tags used when initViews adds the two fragments; they are not swapped when the
     * fragments swap roles, so the fragment tagged Main can end up showing the next page.
     */
    public final String nextTag = "Next";
    /**
     * 下一页预览区的高度
     */
    public int preViewHeight = ResUtils.roundDpToPx(300f);
    /**
     * 上拉切页的阈值
     */
    public int joinThreshold = ResUtils.roundDpToPx(60f);
    /**
     * page page load 监听
     */
    public OnUrlLoadListener urlLoadListener;
    /**
     * Told when the drag enters or leaves the pull threshold and after each page switch; when it
     * is null, no notifications are sent.
     */
    public LoadMoreListener loadMoreListener;
    /**
     * The child manager of baseFragment when one is given, else the activity's support manager;
     * null when neither exists, and then no fragments are created.
     */
    public FragmentManager fragmentManager;
    /** 当前显示的索引 **/
    public int currentIndex = 0;
    /**
     * Parent of the current, join and next containers; updateNextPage re-adds join and then next
     * at its end when they are missing, and swapPages moves the outgoing container behind the join
     * container.
     */
    public LinearLayout contentLayout;

    /** 空闲状态 **/
    public static final int STATE_IDLE = 0;
    /** 连接状态 **/
    public static final int STATE_JOINED = 1;
    /** 切换状态 **/
    public static final int STATE_SNAPPED = 2;
    /** 连接区上拉状态 **/
    public static final int STATE_PULLING = 3;
    /** 滑到底部 **/
    public static final int STATE_AT_BOTTOM = 4;

    /**
     * One of the STATE_ constants; STATE_SNAPPED is set while a margin animation runs and makes
     * dispatchTouchEvent refuse new gestures.
     */
    public int state = STATE_IDLE;

    /**
     * Keyed by UrlInfo, so it depends on UrlInfo's equals and hashCode; true means that page's web
     * view was at its bottom when last checked, and a missing entry counts as false.
     */
    public HashMap<UrlInfo, Boolean> scrollAtBottom = new HashMap<>();

    /**
     * Set by onMeasure when the size changes, so that the next onLayout resizes both containers
     * once.
     */
    public boolean needLayout = true;

    /**
     * Last measured size; viewHeight becomes each container's height and is also the distance the
     * current page slides when switching.
     */
    public int viewWidth;
    public int viewHeight;

    /**
     * Pointer position and margin recorded at ACTION_DOWN, or repeatedly while a snap animation
     * runs; onTouchEvent measures drags against them.
     */
    public float touchDownX = 0;
    public float touchDownY = 0;
    /** 按下时的 topMargin **/
    public int touchDownMarginTop = 0;
    /**
     * Resting top margin of the current container with the join area fully shown, -(preViewHeight
     * + join view height); a 900 px preview and a 120 px join view give -1020. Any margin below it
     * is overshoot.
     */
    public int minTopMargin;
    /**
     * Set once a move exceeds the touch slop; an ACTION_UP without it counts as a tap and is
     * forwarded to the content layout.
     */
    public boolean moved = false;
    /**
     * A value of 0 selects plain WebFragment instances; any other value selects H5WebFragment
     * instances built with h5Type.
     */
    public int fragmentType;
    public BaseFragment baseFragment;
    public int h5Type;

    public TranslationWebView(@NonNull Context context) {
        this(context, null);
    }

    public TranslationWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranslationWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Passes no host fragment, fragmentType 0 and h5Type 2, so views built with the shorter
        // constructors get plain WebFragment pages from the activity's fragment manager.
        this(context, attrs, defStyleAttr, null, 0, 2);
    }

    public TranslationWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, BaseFragment baseFragment, int fragmentType, int h5Type) {
        // These fields are set before initViews because it reads them to pick the fragment manager
        // and the fragment class.
        super(context, attrs, defStyleAttr);
        this.baseFragment = baseFragment;
        this.fragmentType = fragmentType;
        this.h5Type = h5Type;
        initViews(context);
    }

    /**
     * 获取连接区的高度
     */
    private int getJoinViewHeight() {
        // Uses the measured height of the first child, so the result is 0 before the join view has
        // been measured or when none is set.
        int result = 0;
        if (joinContainer.getChildCount() > 0) {
            result = joinContainer.getChildAt(0).getMeasuredHeight();
        }
        return result;
    }

    /**
     * 分别上滑到连接区和 footView
     */
    public final void slideUpToJoin() {
        // There is nothing to slide to on the last page; with an empty list the check 0 >= -1 also
        // returns early.
        if (currentIndex >= urlInfos.size() - 1) {
            return;
        }
        // Blocks new gestures until the animation's end listener sets the joined state.
        state = STATE_SNAPPED;

        // The snapped position lies above the pull threshold, so listeners are told the pull is
        // off.
        if (loadMoreListener != null) loadMoreListener.onLeaveJoin();

        // Moves the current page up by the preview height plus the join view height, so both come
        // into view below it.
        int topMargin = -(preViewHeight + getJoinViewHeight());
        minTopMargin = topMargin;
        int snapDuration = 350;
        AnimUtils.animateMarginWithListener(mainContainer, topMargin, snapDuration, AnimUtils.Direction.TOP,
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        state = STATE_JOINED;
                    }
                });
    }

    /**
     * 切换到下一页
     */
    public void switchToNextPage() {
        state = STATE_SNAPPED;
        // While previewing, the footer lives in the next container; it is taken out so the full
        // next page shows, and swapPages re-attaches it to the new next container.
        if (footerView != null && footerView.getParent() == nextContainer) {
            nextContainer.removeView(footerView);
        }
        ProgressWebView nextWebView = nextWebFragment.getWebView();
        // The next page becomes the current one after the swap, so its at-bottom flag is stored
        // now for onTouchEvent and updateNextPage to read.
        scrollAtBottom.put(nextWebFragment.getUrlInfo(),
                nextWebView.getRealContentHeight() - (nextWebView.getHeight() + nextWebView.getScrollY()) <= 0
        );
        // Slides the current page up by the full view height plus the join area, so the next
        // container fills the view when the animation ends.
        int currentHeight = -(viewHeight + getJoinViewHeight());
        AnimUtils.animateMarginWithListener(mainContainer, currentHeight, 350, AnimUtils.Direction.TOP,
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Order matters here: the swap resets the margin and exchanges the
                        // references before the index moves and updateNextPage loads the following
                        // URL into the freed fragment.
                        swapPages();

                        state = STATE_IDLE;
                        currentIndex += 1;
                        if (loadMoreListener != null) loadMoreListener.onPageSwitched(currentIndex);

                        updateNextPage();
                    }
                });
    }

    /**
     * 最外层的分发处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                // During a snap animation the whole gesture is refused, so none of its later
                // events reach this view.
                if (state == STATE_SNAPPED) return false;

                // Recomputed for each gesture because the join view's height can change after it
                // is measured.
                minTopMargin = -(preViewHeight + getJoinViewHeight());
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                touchDownMarginTop = ((LinearLayout.LayoutParams) mainContainer.getLayoutParams()).topMargin;
                // The content layout gets the unshifted down event first, so the join view can
                // receive taps; onTouchEvent sends a matching up only for taps.
                contentLayout.dispatchTouchEvent(ev);

                // In the joined state the current container sits at a negative margin, so the
                // event is shifted down by that amount into its coordinates; offsetLocation
                // changes ev itself, which is why the content layout received it first.
                if (state == STATE_JOINED) {
                    int offset = -touchDownMarginTop;
                    ev.offsetLocation(0, offset);
                }

                // Returning true claims the gesture, so the later moves and ups come back to this
                // method.
                mainContainer.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Idle moves go straight to the current container without any shift, so the web
                // view scrolls normally.
                if (state == STATE_IDLE)
                    return mainContainer.dispatchTouchEvent(ev);
                else if (state == STATE_JOINED || state == STATE_PULLING || state == STATE_AT_BOTTOM)
                    return onTouchEvent(ev);
                else if (state == STATE_SNAPPED) {
                    // While snapping, the anchor follows the finger, so the drag resumes from the
                    // current spot without a jump once the animation ends.
                    touchDownX = ev.getX();
                    touchDownY = ev.getY();
                    touchDownMarginTop = ((LinearLayout.LayoutParams) mainContainer.getLayoutParams()).topMargin;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (state == STATE_IDLE)
                    return mainContainer.dispatchTouchEvent(ev);
                else if (state == STATE_JOINED || state == STATE_PULLING || state == STATE_AT_BOTTOM)
                    return onTouchEvent(ev);
                else if (state == STATE_SNAPPED) return true;
                break;
            default:
                break;
        }
        // Other actions, such as cancel or extra pointers, get the default dispatch.
        return super.dispatchTouchEvent(ev);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public View getFooterView() {
        return footerView;
    }

    public View getJoinView() {
        return joinView;
    }

    public WebFragment getMainWebFragment() {
        return mainWebFragment;
    }

    public WebFragment getNextWebFragment() {
        return nextWebFragment;
    }

    public int getPreViewHeight() {
        return preViewHeight;
    }

    public List<UrlInfo> getUrlInfos() {
        return urlInfos;
    }

    /**
     * page 的layout
     */
    public final void layoutPages() {
        // Each container is exactly as tall as this view, so the current page fills it and the
        // next page starts right below the join area.
        this.mainContainer.setLayoutParams(
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, viewHeight));
        this.nextContainer.setLayoutParams(
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, viewHeight));
        ProgressWebView mainWebView = mainWebFragment.getWebView();
        mainWebView.setOverScrollMode(OVER_SCROLL_NEVER);
        ProgressWebView nextWebView = nextWebFragment.getWebView();
        nextWebView.setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void appendUrlInfos(List<UrlInfo> infos) {
        // The first batch is adopted as the list itself, so later appends and prepends add to the
        // caller's list.
        if (urlInfos == null) {
            urlInfos = infos;
            initPages();
        } else {
            urlInfos.addAll(infos);
            // If the current page was the last one before the append, this now loads a next page.
            updateNextPage();
        }
    }

    public void prependUrlInfos(List<UrlInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return;
        }
        if (urlInfos == null) {
            urlInfos = infos;
            initPages();
        } else {
            // Shifts the index by the number of prepended items so that it still points at the
            // same page; index 2 with three new items becomes 5.
            currentIndex += infos.size();
            urlInfos.addAll(0, infos);
            updateNextPage();
        }
    }

    public void reloadPages() {
        if (mainWebFragment == null || nextWebFragment == null) {
            return;
        }
        mainWebFragment.reloadUrl();
        nextWebFragment.reloadUrl();
    }

    public final void resetToMain() {
        state = STATE_IDLE;
        // Clears only the flag and state; the margin is left as it is.
        scrollAtBottom.put(mainWebFragment.getUrlInfo(), false);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs once after a size change; layoutPages sets new layout params, which requests
        // another layout pass in which needLayout is already false.
        if (needLayout) {
            layoutPages();
            needLayout = false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Only a change in size marks the containers for resizing in the next onLayout.
        if (viewWidth != width || viewHeight != height) {
            needLayout = true;
            viewWidth = width;
            viewHeight = height;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                /**
                 * 上面的action down 处理了
                 */
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY();
                int finalTopMargin;
                // Positive when the finger has moved down.
                float dy = moveY - touchDownY;

                if (Math.abs(dy) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                }

                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) this.mainContainer.getLayoutParams();
                // 上滑为负，
                finalTopMargin = touchDownMarginTop + (int) dy;
                // Past the joined position the excess is dampened: with minTopMargin -1020 and a
                // raw margin of -1320, the 300 px excess becomes 164 after the int cast, giving
                // -1184.
                if (finalTopMargin < minTopMargin) {
                    finalTopMargin = minTopMargin - (int) dampen(minTopMargin - finalTopMargin);
                } else if (finalTopMargin >= 0) {

                    // When dragged down to the resting position, the margin is clamped to 0 and
                    // the state falls back to the at-bottom or idle state of the current page.
                    View currentWebView = mainWebFragment.getWebView();
                    Boolean webViewScrollAtBottom = scrollAtBottom.get(mainWebFragment.getUrlInfo());
                    if (webViewScrollAtBottom != null && webViewScrollAtBottom) {
                        state = STATE_AT_BOTTOM;
                    } else {
                        state = STATE_IDLE;
                        // Moves the page one pixel above its end, so the bottom check in the
                        // scroll listener from updateNextPage does not hold right away.
                        currentWebView.scrollBy(0, -1);
                    }
                    finalTopMargin = 0;
                }

                if (state == STATE_JOINED) {
                    // Crossing joinThreshold below minTopMargin arms the switch; with -1020 and a
                    // 180 px threshold, that means a margin of -1200 or lower.
                    if (finalTopMargin <= (minTopMargin - joinThreshold)) {
                        state = STATE_PULLING;
                        if (loadMoreListener != null) loadMoreListener.onEnterJoin();
                    }
                    params.topMargin = finalTopMargin;
                    this.mainContainer.setLayoutParams(params);
                } else if (state == STATE_PULLING) {
                    // Moving back above that line disarms the switch again.
                    if (finalTopMargin > (minTopMargin - joinThreshold)) {
                        state = STATE_JOINED;
                        if (loadMoreListener != null) loadMoreListener.onLeaveJoin();
                    }
                    params.topMargin = finalTopMargin;
                    this.mainContainer.setLayoutParams(params);
                } else if (state == STATE_AT_BOTTOM) {
                    // An upward drag from the bottom of the page starts the snap to the join area
                    // instead of moving the margin by hand.
                    if (dy < 0) {
                        slideUpToJoin();
                    } else {
                        params.topMargin = finalTopMargin;
                        this.mainContainer.setLayoutParams(params);
                    }
                } else {
                    // This branch is only reached after the clamp above has switched to idle, so
                    // the margin set here is 0.
                    params.topMargin = finalTopMargin;
                    this.mainContainer.setLayoutParams(params);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Releasing past the threshold switches pages; releasing in the joined state snaps
                // back from any overshoot.
                if (state == STATE_PULLING) {
                    switchToNextPage();
                } else if (state == STATE_JOINED) {
                    // A tap completes the down event that dispatchTouchEvent already sent to the
                    // content layout.
                    if (!moved) contentLayout.dispatchTouchEvent(event);
                    restoreMargin();
                } else if (state == STATE_AT_BOTTOM) {
                    if (!moved) contentLayout.dispatchTouchEvent(event);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public final void animateJoinScroll(ProgressWebView webView, int scrollHeightChange) {
        // Called when the current page grows while joined; its bottom flag is cleared because the
        // new content lies below the old end.
        scrollAtBottom.put(mainWebFragment.getUrlInfo(), false);
        int currentTopMargin = ((LinearLayout.LayoutParams) mainContainer.getLayoutParams()).topMargin;
        // Lowers the page by the growth, capped at 0: a margin of -1020 with 400 px of new content
        // gives -620, and with 2000 px it gives 0.
        int snapTopMargin = currentTopMargin + scrollHeightChange;
        if (snapTopMargin > 0) snapTopMargin = 0;

        // The web view scrolls by the same amount the container moves, so the content on screen
        // stays in place while the new part fills the space the join area took.
        int scrollDelta = snapTopMargin - currentTopMargin;
        int snapDuration = 350;
        state = STATE_SNAPPED;
        // The start position is captured before the animation; each update scrolls to it plus the
        // animated value times scrollDelta.
        int scrollY = webView.getScrollY();
        int targetTopMargin = snapTopMargin;
        AnimUtils.animateMarginWithListener(mainContainer, snapTopMargin,
                snapDuration, AnimUtils.Direction.TOP, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Being fully back at 0 means the preview is gone, so the page is idle
                        // again; otherwise it stays joined.
                        if (targetTopMargin == 0) state = STATE_IDLE;
                        else state = STATE_JOINED;
                    }
                })
                .addUpdateListener(
                        new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float cur = (float) animation.getAnimatedValue();
                                webView.scrollTo(0, scrollY + (int) (cur * scrollDelta));
                            }
                        });
    }

    public final void swapPages() {
        // After the two removals the old next container comes first; re-adding join and then the
        // old current container puts them after it, so after the reference swap below the order is
        // current, join, next again.
        contentLayout.removeView(mainContainer);
        contentLayout.removeView(joinContainer);
        contentLayout.addView(joinContainer);
        contentLayout.addView(mainContainer);

        LinearLayout.LayoutParams curParams = (LinearLayout.LayoutParams) mainContainer.getLayoutParams();
        // The outgoing page becomes the next page and must start right under the join area.
        curParams.topMargin = 0;
        mainContainer.setLayoutParams(curParams);

        // 换成空的滚动监听
        mainWebFragment.getWebView().setOnScrollChangeListener(new ProgressWebView.ScrollChangeListener() {
            @Override
            public void onScrollChanged3(View view, int newX, int newY, int oldX, int oldY) {
            }
        });
        mainWebFragment.getWebView().setOnContentHeightChangeListener(null);

        FrameLayout tmp;
        tmp = this.mainContainer;
        this.mainContainer = this.nextContainer;
        this.nextContainer = tmp;

        WebFragment tmpf;
        tmpf = this.mainWebFragment;
        this.mainWebFragment = this.nextWebFragment;
        this.nextWebFragment = tmpf;
        // Puts the footer, which switchToNextPage detached, over the new next page's preview.
        if (footerView != null && footerView.getParent() == null) {
            nextContainer.addView(footerView);
        }
    }

    /**
     * 对 1500 取 log 曲线的阻尼
     */
    public final float dampen(float in) {
        // The result grows with the log of the input, and the input is clamped at 1500:
        // dampen(300) is about 164.8 and dampen(1500) = 1500·ln(11)/10, about 359.7, so dampened
        // overshoot never exceeds about 360 px.
        int upperLimit = 1500;
        float damp = 10;
        if (in > upperLimit) {
            in = upperLimit;
        }

        return (float) Math.log((in / upperLimit) * damp + 1) / damp * upperLimit;
    }

    public final void initViews(Context context) {
        // The inflated layout supplies the content layout and the three containers looked up
        // below.
        inflate(context, R.layout.layout_translation_webview, this);
        contentLayout = findViewById(R.id.ll_translationWebView);
        mainContainer = findViewById(R.id.fl_mainWebFragment);
        nextContainer = findViewById(R.id.fl_nextWebFragment);
        joinContainer = findViewById(R.id.fl_join);
        // A host fragment's child manager ties the web fragments to that fragment's lifecycle;
        // otherwise the activity's manager is used.
        if (baseFragment != null) {
            fragmentManager = baseFragment.getChildFragmentManager();
        } else if (context instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        }

        // Without a manager both fragments stay null, and the methods that check for null then do
        // nothing.
        if (fragmentManager != null) {
            if (fragmentType == 0) {
                mainWebFragment = new WebFragment();
                nextWebFragment = new WebFragment();
            } else {
                mainWebFragment = H5WebFragment.newInstance(h5Type);
                nextWebFragment = H5WebFragment.newInstance(h5Type);
            }
            // commitNowAllowingStateLoss runs the transaction at once, so both fragments are added
            // before the constructor returns, even after the host's state was saved.
            fragmentManager
                    .beginTransaction()
                    .add(R.id.fl_mainWebFragment, mainWebFragment, mainTag)
                    .add(R.id.fl_nextWebFragment, nextWebFragment, nextTag)
                    .commitNowAllowingStateLoss();
        }
    }

    public void setFooterView(View footerView) {
        // A translation of 0 puts the footer exactly preViewHeight below the top of the next
        // container.
        attachFooter(footerView, 0);
    }

    public void setJoinView(View joinView) {
        // A null view is ignored and the current join view is kept.
        if (joinView != null) {
            this.joinView = joinView;
            // Only one join view is kept, since getJoinViewHeight reads only the first child.
            joinContainer.removeAllViews();
            joinContainer.addView(joinView);
        }
    }

    public void setOnJoinListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 设置url 加载监听
     */
    public void setOnUrlLoadListener(OnUrlLoadListener listener) {
        this.urlLoadListener = listener;
    }

    public void setPreViewHeight(int preViewHeight) {
        this.preViewHeight = preViewHeight;
        // updateNextPage recomputes minTopMargin with the new height when a next page exists.
        updateNextPage();
    }

    public void setUrlInfos(List<UrlInfo> urlInfos) {
        // Replaces the list and restarts at the first page.
        this.urlInfos = urlInfos;
        initPages();
    }

    /**
     * Called with the index and URL of a page as it starts loading: index 0 from initPages and
     * currentIndex + 1 from updateNextPage, so it reports the next page rather than the one on
     * screen.
     */
    public interface OnUrlLoadListener {
        /**
         * 索引发生变化
         *
         * @param currentIndex 索引
         * @param url 页面 url
         */
        void onUrlChanged(int currentIndex, String url);
    }

    /**
     * onEnterJoin and onLeaveJoin follow crossings of the pull threshold, onLeaveJoin also fires
     * when a snap to the join area starts, and onPageSwitched gets the new index after the swap.
     */
    public interface LoadMoreListener {
        /** 进入连接区 **/
        void onEnterJoin();

        /** 离开连接区 **/
        void onLeaveJoin();

        /**
         * 翻页
         *
         * @param currentIndex 当前索引
         */
        void onPageSwitched(int currentIndex);
    }

    public final Boolean onNextPageFinished(WebFragment web, ProgressWebView nextWebView, String url) {
        // web was the next fragment when the listener was added; if a swap has since made it the
        // current fragment, a page that finishes at its bottom puts the view in the at-bottom
        // state.
        if (web == mainWebFragment) {
            if (nextWebView.getRealContentHeight() - (nextWebView.getHeight() + nextWebView.getScrollY()) <= 0) {
                state = STATE_AT_BOTTOM;
            }
        }
        // A page counts as at its bottom when content height minus (view height + scrollY) is 0 or
        // less; content 1800 in a 2000 px view counts even at scrollY 0. The flag is stored for
        // both roles so it is ready when the fragment becomes current.
        scrollAtBottom.put(web.getUrlInfo(), nextWebView.getRealContentHeight() - (nextWebView.getHeight() + nextWebView.getScrollY()) <= 0);

        return true;

    }

    public final Boolean onMainPageFinished(ProgressWebView nextWebView, WebFragment web,
                                            String url) {
        // Unlike the next-page handler, this makes no role check: any page it was registered for
        // that finishes at its bottom sets the state.
        if (nextWebView.getRealContentHeight() - (nextWebView.getHeight() + nextWebView.getScrollY()) <= 0) {
            state = STATE_AT_BOTTOM;
        }
        scrollAtBottom.put(web.getUrlInfo(), nextWebView.getRealContentHeight() - (nextWebView.getHeight() + nextWebView.getScrollY()) <= 0);
        return true;
    }

    /**
     * 当前的索引发生变化时 更新 下一页的信息
     */
    public void updateNextPage() {
        // Does nothing without URLs or fragments.
        if (CollectionUtils.isCollectionEmpty(urlInfos) || mainWebFragment == null || nextWebFragment == null) {
            return;
        }
        // 更新 下一页的信息
        if (currentIndex < urlInfos.size() - 1) {
            UrlInfo urlInfo = urlInfos.get(currentIndex + 1);
            // Returns early when the next slot already holds an equal UrlInfo, so none of the
            // listeners below are reinstalled either.
            if (this.nextWebFragment.getUrlInfo() != null && this.nextWebFragment.getUrlInfo().equals(urlInfo)) return;
            this.nextWebFragment.loadUrlInfo(urlInfo);
            if (this.urlLoadListener != null) {
                this.urlLoadListener.onUrlChanged(currentIndex + 1, urlInfo.getUrl());
            }

            ProgressWebView nextWebView = this.nextWebFragment.getWebView();
            WebFragment nextFragment = this.nextWebFragment;
            // The fragment and web view are captured now, so the callback reports on the fragment
            // as it was when the load began, whatever role it has later.
            nextFragment.addLoadFinishListener(
                    url -> {
                        return onNextPageFinished(nextFragment, nextWebView, url);
                    });

            int joinViewHeight = getJoinViewHeight();
            // Recomputed here because the preview height or the join view height may have changed.
            minTopMargin = -(preViewHeight + joinViewHeight);
            ProgressWebView mainWebView = this.mainWebFragment.getWebView();
            mainWebView.setOnScrollChangeListener(
                    new ProgressWebView.ScrollChangeListener() {
                        @Override
                        public void onScrollChanged3(
                                View view, int newX, int newY, int oldX, int oldY) {
                            // Pages no taller than the view never trigger the slide from
                            // scrolling; they rely on the at-bottom state set by the load
                            // callbacks.
                            if (mainWebView.getRealContentHeight() <= mainWebView.getHeight())
                                return;
                            boolean bottomReached =
                                    mainWebView.getRealContentHeight() - (mainWebView.getHeight() + mainWebView.getScrollY()) <= 0;
                            if (bottomReached) {
                                // Reaching the end of the current page snaps to the join area;
                                // slideUpToJoin itself returns early on the last page.
                                slideUpToJoin();

                                mainWebView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // After 100 ms the web view is pinned to its last scroll
                                        // position, content height minus view height, for example
                                        // 5000 - 2000 = 3000.
                                        mainWebView.scrollTo(0, mainWebView.getRealContentHeight() - mainWebView.getHeight());
                                    }
                                }, 100);
                            }
                        }
                    });
            // A page already known to be at its bottom goes straight to the at-bottom state, so an
            // upward drag starts the snap.
            Boolean webViewScrollAtBottom = scrollAtBottom.get(mainWebFragment.getUrlInfo());
            if (webViewScrollAtBottom != null && webViewScrollAtBottom) {
                state = STATE_AT_BOTTOM;
            }

            // Restores the join and next containers that were removed when this page was the last
            // one.
            if (nextContainer.getParent() == null) {
                contentLayout.addView(joinContainer);
                contentLayout.addView(nextContainer);
            }
            mainWebView.setOnContentHeightChangeListener(
                    new ProgressWebView.ContentHeightChangeListener() {
                        @Override
                        public void onContentHeightChanged(int previousHeight, int currentHeight) {
                            int scrollHeightChange;
                            scrollHeightChange = currentHeight - previousHeight;
                            // Only growth matters; equal or smaller heights are ignored.
                            if (currentHeight <= previousHeight)
                                return;
                            // While joined, the grown page is lowered back toward idle; at the
                            // bottom, the at-bottom state is dropped so that moves go to the web
                            // view and the new content can be scrolled.
                            switch (state) {
                                case STATE_JOINED:
                                    animateJoinScroll(mainWebView, scrollHeightChange);
                                    break;
                                case STATE_AT_BOTTOM:
                                    resetToMain();
                            }
                        }
                    });
        } else {
            // 已是最后一页
            contentLayout.removeView(nextContainer);
            // On the last page the join and next containers are removed, so the current page is
            // shown alone and only the growth listener is installed.
            contentLayout.removeView(joinContainer);
            ProgressWebView mainWebView = this.mainWebFragment.getWebView();
            mainWebView.setOnContentHeightChangeListener(
                    new ProgressWebView.ContentHeightChangeListener() {
                        @Override
                        public void onContentHeightChanged(int previousHeight, int currentHeight) {
                            int scrollHeightChange;
                            scrollHeightChange = currentHeight - previousHeight;
                            if (currentHeight <= previousHeight)
                                return;
                            switch (state) {
                                case STATE_JOINED:
                                    animateJoinScroll(mainWebView, scrollHeightChange);
                                    break;
                                case STATE_AT_BOTTOM:
                                    resetToMain();
                            }
                        }
                    });
        }
    }

    public void initPages() {
        // Resetting the index and state makes each call start again at the first page.
        currentIndex = 0;
        state = STATE_IDLE;
        if (!CollectionUtils.isCollectionEmpty(urlInfos) && mainWebFragment != null) {
            UrlInfo urlInfo = urlInfos.get(currentIndex);
            this.mainWebFragment.loadUrlInfo(urlInfo);
            if (this.urlLoadListener != null)
                this.urlLoadListener.onUrlChanged(currentIndex, urlInfo.getUrl());

            ProgressWebView mainWebView = this.mainWebFragment.getWebView();
            WebFragment mainFragment = this.mainWebFragment;
            // The load listener decides, on completion, whether the first page already sits at its
            // bottom.
            mainFragment.addLoadFinishListener(
                    url -> {
                        return onMainPageFinished(mainWebView, mainFragment, url);
                    });
            // updateNextPage then loads the second URL or, when there is only one URL, removes the
            // next and join containers.
            updateNextPage();
        } else if (mainWebFragment != null && nextWebFragment != null) {
            // With no URLs, the fragments drop their page info and the layout returns to its full,
            // unshifted arrangement.
            mainWebFragment.clearUrlInfo();
            nextWebFragment.clearUrlInfo();
            if (nextContainer.getParent() == null) {
                contentLayout.addView(joinContainer);
                contentLayout.addView(nextContainer);
            }
            LinearLayout.LayoutParams curParams =
                    (LinearLayout.LayoutParams) mainContainer.getLayoutParams();
            curParams.topMargin = 0;
            mainContainer.setLayoutParams(curParams);
        }
    }

    public final void restoreMargin() {
        int currentMargin =
                ((LinearLayout.LayoutParams) mainContainer.getLayoutParams()).topMargin;
        // Animates back to the joined position in 100 ms only when the page was dragged past it;
        // margins between minTopMargin and 0 are left as they are.
        if (currentMargin < minTopMargin) {
            AnimUtils.animateMargin(mainContainer, minTopMargin, 100, AnimUtils.Direction.TOP);
        }
    }

    public void attachFooter(View footerView, int translation) {
        // A null footer, or one already attached to a parent, is ignored, and the previous footer
        // stays in place.
        if (footerView == null || footerView.getParent() != null) return;
        // Only one footer is kept; the old one is removed if it is still in the next container.
        if (this.footerView != null && this.footerView.getParent() == nextContainer) {
            nextContainer.removeView(this.footerView);
        }
        this.footerView = footerView;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // translation pulls the footer up from the preview edge: a 900 px preview with translation
        // 100 puts its top 800 px down.
        params.topMargin = preViewHeight - translation;
        this.footerView.setLayoutParams(params);
        nextContainer.addView(this.footerView);
    }
}
