/*
 * Stacks a previous, a main and a next page container in a vertical LinearLayout inside this
 * FrameLayout, with a join container between main and next, and changes pages by animating top
 * margins instead of scrolling. A PageAdapter supplies the page items and builds a TransScrollBase
 * for each index. Each TransScrollBase gets a listener that forwards its events to the adapter and
 * updates a per-page flag map and the shared state field. dispatchTouchEvent routes each gesture
 * in one of three ways: it forwards the gesture to the containers, drives a pull-down that reveals
 * the previous page, or hands the gesture to onTouchEvent, which drags the main page up past the
 * join view. Releasing in the matching state runs advanceToNextPage or goToPreviousPage. Their
 * animation-end callbacks reorder the containers, swap the container references, shift
 * currentIndex and prune pages that are no longer adjacent; without an adapter, no page is loaded.
 */
package com.brimemex.dls.marble.moudle.translationScroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import app.util.CollectionUtils;
import app.util.ResUtils;

import com.bratelor.dls.marble.basesdk.utils.AnimUtils;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pager.PageAdapter;

import tts.TtsAudio;

import java.util.HashMap;
import java.util.List;

/**
 * 两个页面上下叠加，和上下滑动切换页面的ScrollView。同时只有一个页面处于活跃状态
 */
public class TranslationScrollView extends FrameLayout {

    // 刚初始化好或者滑动空出来的一页
    public static final int STATE_IDLE = 0;
    // 支持刷新的ScrollView完全贴到一起
    public static final int STATE_JOINED = 1;
    // 动画
    public static final int STATE_ANIMATING = 2;
    // 支持刷新的ScrollView已经拖动到顶部，但是没有松手的状态，进行分页切换时要回到状态1
    public static final int STATE_PULL_UP = 3;
    // 内容小或者滑动原生ScrollView封底的状态，分页时需要拖动分页确定生效
    public static final int STATE_MAIN_SCROLL = 4;

    // 下拉到可以切换到上一页的状态
    public static final int STATE_PULL_DOWN = 5;

    /**
     * Per-page flag keyed by scrollable, read by several methods under the name canRefresh. It
     * becomes true when loading stops or a page is disabled, and equals !reachEnd after a scroll.
     * A true flag on the main page moves the state to STATE_MAIN_SCROLL. Entries are removed
     * whenever a page's scrollable is replaced or pruned, so the map holds no key for a page that
     * is gone.
     */
    private HashMap<TransScrollBase, Boolean> scrollableFlags = new HashMap<>();

    /**
     * Swaps fragments into page containers. When the constructor receives null, initViews falls
     * back to the hosting BaseActivity's support manager; if neither exists, pages that offer a
     * fragment fall through to the view branch of attachScrollable.
     */
    private FragmentManager fragmentManager;

    // region View
    private LinearLayout mScrollContainer;
    /**
     * These four fields name roles, not fixed views: the references are swapped after every page
     * change, so the view in mMainContainer today may have been the next container before.
     */
    private FrameLayout mPreviousContainer;
    private FrameLayout mMainContainer;
    private FrameLayout mNextContainer;
    /**
     * Holds the join view between main and next; the measured height of its first child is added
     * to joinOffset and to the distance of a full page advance.
     */
    private FrameLayout mJoinContainer;

    // endregion

    // region View

    private View mHeaderView;
    private View mFooterView;
    private View mJoinView;

    /**
     * Scrollable of the page at currentIndex; every listener callback compares against it, so only
     * the visible page can change the shared state.
     */
    private TransScrollBase mainScrollable;

    // endregion

    // region attributes & dimensions

    private int headerHeight = ResUtils.roundDpToPx(168.0F);
    /**
     * Extra upward drag past joinOffset needed before a pull counts as STATE_PULL_UP; at a density
     * of 2 this is 120 px.
     */
    private int footerHeight = ResUtils.roundDpToPx(60.0F);

    /**
     * currentIndex changes only in the animation-end callbacks of advanceToNextPage and
     * goToPreviousPage, and on adapter setup or reset.
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    // 当前位置，header在adapter的index-1页面
    private int currentIndex = 0;

    // 到组装好页面形态，里面也有View的位置有关的状态，包括ScrollView的拖动状态
    private int state = STATE_IDLE;

    /**
     * Records which fragment was committed into which container, so shiftPreviousIntoPlace can
     * remove that fragment when the container is recycled as the new previous page.
     */
    private HashMap<ViewGroup, BaseFragment> fragmentsByContainer = new HashMap<>();
    /**
     * Scrollables keyed by adapter index; promoteCurrentToMain prunes the entries that stop being
     * adjacent after each page change.
     */
    private SparseArray<TransScrollBase> scrollables = new SparseArray<>();
    private PageAdapter adapter;
    /**
     * Set by onMeasure when the size changes and consumed by the next onLayout, so the container
     * params are rebuilt once per size change rather than on every layout pass.
     */
    private boolean needsLayout = true;

    /**
     * Size from the last measure spec; viewHeight is the distance a container must travel to be
     * fully hidden above the view or to cover it.
     */
    private int viewWidth, viewHeight;

    // 触摸初始点
    private float touchStartX = 0, touchStartY = 0;

    // touch down时主页面容器的topMargin
    private int startTopMargin = 0;
    // 当前touch序列是否处于拖动状态
    private boolean isDragging = false;

    // touch down时主页面已在顶部，可以下拉到上一页
    private boolean pendingPull;

    // 从门板被撤下到完全陷入的动画过程中的偏移
    private int joinOffset;

    /**
     * Told when a drag crosses into or out of STATE_PULL_UP, when the join animation starts, and
     * after the index has advanced.
     */
    private OnJoinListener onJoinListener;

    /**
     * Told when a pull toward the previous page starts, when it crosses the header height in
     * either direction, and after the index has dropped.
     */
    private OnPullbackListener onPullbackListener;

    /**
     * State captured at touch down when a pull-down may start. It is restored when the pull falls
     * back under the header or no previous page can be loaded; -1 means no pull was armed.
     */
    private int savedState = -1;

    /**
     * Becomes true once a horizontal move in this gesture is accepted by mScrollContainer. Later
     * moves and the up event then go straight to that container, with the vertical travel undone.
     */
    private boolean childIntercepted = false;

    // endregion


    public TranslationScrollView(@NonNull Context context) {
        this(context, null);
    }

    public TranslationScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranslationScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, null);
    }

    public TranslationScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, FragmentManager fragmentManager) {
        super(context, attrs, defStyleAttr);
        // The shorter constructors pass null here, which initViews replaces with the activity's
        // manager when the context is a BaseActivity.
        this.fragmentManager = fragmentManager;
        initViews(context);
    }

    private int getHeaderViewHeight() {
        if (mHeaderView == null) {
            return 0;
        }
        // Reads the declared layout height, not the measured one, so the value is available before
        // any measure pass.
        return mHeaderView.getLayoutParams().height;
    }

    private int getJoinViewHeight() {
        if (mJoinContainer.getChildCount() > 0) {
            // Uses the measured height, so before the first measure this is 0 and joinOffset
            // covers only headerHeight.
            return mJoinContainer.getChildAt(0).getMeasuredHeight();
        } else {
            return 0;
        }
    }

    /**
     * 下拉阻尼
     *
     * @param headerTop
     * @return
     */
    private float dampPullDistance(float headerTop) {
        // Input is capped at 1500, so the output never exceeds about 360. The curve is ln(x / 1500
        // * 10 + 1) / 10 * 1500, which gives about 104 for x = 150 and about 360 for x = 1500. The
        // further the drag goes, the less each extra pixel moves the view.
        if (headerTop > 1500) {
            headerTop = 1500;
        }
        return (float) Math.log(headerTop / 1500.0f * 10 + 1f) / 10f * 1500;
    }

    private void initViews(Context context) {
        // Inflates the layout into this view; every other method assumes the five containers found
        // below exist.
        View.inflate(context, R.layout.layout_translation_scroll, this);
        mScrollContainer = findViewById(R.id.ll_translationScroll);
        mPreviousContainer = findViewById(R.id.fl_previousScroll);
        mMainContainer = findViewById(R.id.fl_mainScroll);
        mNextContainer = findViewById(R.id.fl_nextScroll);
        mJoinContainer = findViewById(R.id.fl_join);
        if (fragmentManager == null && context instanceof BaseActivity) {
            fragmentManager = ((BaseActivity) context).getSupportFragmentManager();
        }
    }

    // region 加载页面

    public void loadNextPage() {
        int index = currentIndex + 1;
        if (isValidIndex(index)) {
            Object adapterItem = adapter.pages.get(index);
            if (adapterItem != null) {
                // Drops the flag of any scrollable already stored at this index before a fresh one
                // replaces it, so the flag map keeps no key for the old page.
                scrollableFlags.remove(scrollables.get(index));
                TransScrollBase scrollable = adapter.createScrollable(adapterItem, index);
                scrollables.put(index, scrollable);
                if (scrollable != null) {
                    bindScrollListener(scrollable);
                    attachScrollable(scrollable, mNextContainer);
                    // An earlier call with no valid next index detached both containers. Re-adding
                    // them appends the join container first, so it sits above the next page.
                    if (mNextContainer.getParent() == null) {
                        mScrollContainer.addView(mJoinContainer);
                        mScrollContainer.addView(mNextContainer);
                    }
                } else {
                    mNextContainer.removeAllViews();
                }
            } else {
                mNextContainer.removeAllViews();
            }
        } else {
            // With no next page, both the join and next containers leave the layout, so nothing is
            // revealed below the main page.
            mScrollContainer.removeView(mNextContainer);
            mScrollContainer.removeView(mJoinContainer);
        }
    }

    private boolean loadPreviousPage() {
        // Returns true only when a non-null scrollable was created and attached; goToPreviousPage
        // treats false as "no previous page" and restores the earlier state.
        int index = currentIndex - 1;
        if (isValidIndex(index)) {
            Object adapterItem = adapter.pages.get(index);
            if (adapterItem != null) {
                scrollableFlags.remove(scrollables.get(index));
                TransScrollBase scrollable = adapter.createScrollable(adapterItem, index);
                scrollables.put(index, scrollable);
                if (scrollable != null) {
                    bindScrollListener(scrollable);
                    attachScrollable(scrollable, mPreviousContainer);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 用于对TransScrollView的状态进行各种转化，向下向上拖动以及布局消失等等
     *
     * @param newTopMargin 从touch down开始的下拉距离
     */
    private void applyPullOffset(float newTopMargin) {

        // Marks the gesture as a drag once the pull exceeds the touch slop; later, a dragged
        // release is not forwarded as a tap.
        if (Math.abs(newTopMargin) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            isDragging = true;
        }

        // 阻尼
        float headerHeight = getHeaderViewHeight();
        // The local headerHeight shadows the field and holds the header view's layout height, so
        // damping starts only past the header. Example: with a header of 300 and a pull of 450,
        // the offset is 300 + damp(150), about 404.
        if (newTopMargin > headerHeight) {
            newTopMargin = headerHeight + dampPullDistance(newTopMargin - headerHeight);
        }
        LinearLayout.LayoutParams previousLp = (LinearLayout.LayoutParams) mPreviousContainer.getLayoutParams();
        // The previous container rests at -viewHeight, fully above the view. Adding the pull
        // slides it down, so its bottom-aligned header appears first.
        previousLp.topMargin = -viewHeight + (int) newTopMargin;
        mPreviousContainer.setLayoutParams(previousLp);

        // Crossing past the header height arms the pull by setting STATE_PULL_DOWN, which
        // ACTION_UP turns into goToPreviousPage. Dropping back under the header restores
        // savedState.
        if (state == STATE_IDLE || state == STATE_MAIN_SCROLL) {
            // 根据newTopMargin与header的高度进行show/hide动画
            if (newTopMargin > headerHeight) {
                state = STATE_PULL_DOWN;
                if (onPullbackListener != null) {
                    onPullbackListener.onPullbackEnd();
                }
            }
        } else if (state == STATE_PULL_DOWN) {
            if (newTopMargin <= headerHeight) {
                state = savedState;
                if (onPullbackListener != null) {
                    onPullbackListener.onPullbackStart();
                }
            }
        }
    }


    private void bindScrollListener(final TransScrollBase scrollable) {
        // Replaces any earlier listener on this scrollable. Each callback first forwards to
        // adapter.notifyEvent with its own fixed code and arguments, then updates this view's
        // flags or state.
        scrollable.listener = new TransScrollBase.ScrollListener() {
            @Override
            public void onStateChanged(boolean enabled, TtsAudio state) {
                adapter.notifyEvent(scrollable, 7, enabled, state);
                scrollable.enabled = enabled;
                scrollable.state = state;
            }

            @Override
            public void onItemsLoaded(List<TransScrollBase.ListItem> items) {
                adapter.notifyEvent(scrollable, 4, items);
                scrollable.items = items;
            }

            @Override
            public void onRefresh() {
                adapter.notifyEvent(scrollable, 6);
                // Only a refresh from the visible page counts, and only while joined;
                // settleMainAtTop then returns the main container to margin 0.
                if (scrollable == mainScrollable) {
                    if (state == STATE_JOINED) {
                        // 往上滑了一点回来处于STATE_Joined可能性，弹回去
                        settleMainAtTop();
                    }
                }
            }

            @Override
            public void onScrolled(int dy, boolean reachEnd) {
                adapter.notifyEvent(scrollable, 5, dy, reachEnd);
                // Stores whether the page still has room to scroll: a page that reached its end
                // stores false.
                scrollableFlags.put(scrollable, !reachEnd);
                if (scrollable == mainScrollable) {
                    // A positive dy while joined moves the main container through scrollMainBy. In
                    // STATE_MAIN_SCROLL, the same dy makes the page flag choose between
                    // main-scroll and idle.
                    if (dy > 0) {
                        switch (state) {
                            case STATE_JOINED:
                                scrollMainBy(scrollable, dy);
                                break;
                            case STATE_MAIN_SCROLL:
                                applyFlagState(scrollable);
                                break;
                        }
                    } else if (dy < 0 && !reachEnd && state == STATE_IDLE) {
                        state = STATE_MAIN_SCROLL;
                    } else {
                        mainScrollable.onRangeInserted(0, -1);
                    }
                }
            }

            @Override
            public void onEnabledChanged(boolean enabled) {
                adapter.notifyEvent(scrollable, 1, enabled);
                // A disabled page counts as fully scrolled, so its flag is set to true.
                if (!enabled) {
                    // 滑到底的情况下，下滑liner加载不了，视作滑到终点
                    scrollableFlags.put(scrollable, true);
                }
                // On the main page, enabling starts the join animation through goToNextPage, while
                // disabling sets STATE_MAIN_SCROLL.
                if (scrollable == mainScrollable) {
                    if (enabled) {
                        // 前后页之间过渡
                        goToNextPage();
                    } else {
                        state = STATE_MAIN_SCROLL;
                    }
                }
            }

            @Override
            public void onMessage(String msg) {
                adapter.notifyEvent(scrollable, 2, msg);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                adapter.notifyEvent(scrollable, 0, isLoading);
                // 更新可滚动标识位
                if (!isLoading) {
                    // When loading ends, the flag becomes true and the main page enters
                    // STATE_MAIN_SCROLL; while loading, the flag is false.
                    scrollableFlags.put(scrollable, true);
                    if (scrollable == mainScrollable) {
                        state = STATE_MAIN_SCROLL;
                    }
                } else {
                    scrollableFlags.put(scrollable, false);
                }
            }

            @Override
            public void onLoadFinished() {
                adapter.notifyEvent(scrollable, 3);

            }
        };
    }

    // endregion

    private void promoteCurrentToMain() {
        // Must run after currentIndex has changed. It removes the pages one below and two above
        // the new index. Example: advancing from 3 to 4 removes index 3 (the page just left) and
        // index 6; going back from 4 to 3 removes index 2 and index 5.
        mainScrollable = scrollables.get(currentIndex);

        // 回收不再相邻的页面
        scrollableFlags.remove(scrollables.get(currentIndex - 1));
        scrollables.remove(currentIndex - 1);
        scrollableFlags.remove(scrollables.get(currentIndex + 2));
        scrollables.remove(currentIndex + 2);
    }

    // region 分页过渡
    public void preloadNextPage() {
        // 如果已经加载过则不会再加载
        if (scrollables.get(currentIndex + 1) == null) {
            // A scrollable already stored at currentIndex + 1 skips the load. A null stored there
            // by an earlier load reads the same as a missing entry, so that load is retried.
            loadNextPage();
        }
    }

    /**
     * 把mainContainer移到join容器之后，并把mainContainer和nextContainer的引用调换
     */
    private void swapMainAndNext() {

        // Starting from the order previous, main, join, next, removing main and join and then
        // appending join and main gives previous, next, join, main. After the reference swap
        // below, the new main sits directly under previous.
        mScrollContainer.removeView(mMainContainer);
        mScrollContainer.removeView(mJoinContainer);

        mScrollContainer.addView(mJoinContainer);
        mScrollContainer.addView(mMainContainer);

        // 重置位置
        LinearLayout.LayoutParams currentContainerLp = (LinearLayout.LayoutParams) mMainContainer.getLayoutParams();
        // This resets the old main, which is about to become the next page, from its animated
        // negative margin back to 0, so it rests below the join view.
        currentContainerLp.topMargin = 0;
        mMainContainer.setLayoutParams(currentContainerLp);

        FrameLayout temp = mMainContainer;
        mMainContainer = mNextContainer;
        mNextContainer = temp;
        // 原来的mainContainer现在作为nextContainer
        if (mFooterView != null && mFooterView.getParent() == null) {
            // The footer was detached before the advance animation; it is re-added to the recycled
            // next container.
            mNextContainer.addView(mFooterView);
        }
    }

    /**
     * previousContainer成为mainContainer，原nextContainer移到最前作为新的previousContainer
     */
    private void shiftPreviousIntoPlace() {
        if (mFooterView != null && mFooterView.getParent() == mNextContainer) {
            mNextContainer.removeView(mFooterView);
        }
        // The order previous, main, join, next becomes next, previous, join, main. After renaming,
        // the old previous (already animated to margin 0) is main, the old main is next, and the
        // old next is the new previous, hidden at -viewHeight.
        mScrollContainer.removeView(mJoinContainer);
        mScrollContainer.removeView(mNextContainer);

        mScrollContainer.addView(mJoinContainer, 1);

        // 原nextContainer移到最前，隐藏在上方
        LinearLayout.LayoutParams previousContainerLp = (LinearLayout.LayoutParams) mNextContainer.getLayoutParams();
        previousContainerLp.topMargin = -viewHeight;
        mNextContainer.setLayoutParams(previousContainerLp);

        mScrollContainer.addView(mNextContainer, 0);

        FrameLayout temp = mPreviousContainer;
        FrameLayout oldMain = mMainContainer;
        mPreviousContainer = mNextContainer;
        mMainContainer = temp;
        mNextContainer = oldMain;

        // The recycled container may still hold a fragment from its time as a next page. That
        // fragment is removed and forgotten before the container is cleared for the header.
        if (fragmentManager != null) {
            BaseFragment previousFragment = fragmentsByContainer.get(mPreviousContainer);
            if (previousFragment != null) {
                fragmentManager.beginTransaction().remove(previousFragment).commit();
                fragmentsByContainer.remove(mPreviousContainer);
            }
        }
        mPreviousContainer.removeAllViews();
        if (mHeaderView != null && mHeaderView.getParent() == null) {
            mPreviousContainer.addView(mHeaderView);
        }

        if (mFooterView != null && mFooterView.getParent() == null) {
            mNextContainer.addView(mFooterView);
        }
    }


    /**
     * 主要是做了自身的位置重设，比较深层的动画切换就让内部控件去做了
     */
    private void goToNextPage() {
        // Returns without a page list, or when already on the last page, so the join animation
        // starts only when a next page exists.
        if (adapter == null || adapter.pages == null) {
            return;
        }
        if (currentIndex >= adapter.pages.size() - 1) {
            return;
        }
        state = STATE_ANIMATING;

        // 封底到开书后发出
        if (onJoinListener != null) {
            onJoinListener.onPullEnd();
        }

        // 门板撤下，已经在顶部
        joinOffset = -(headerHeight + getJoinViewHeight());

        // Target margin for the main page: up by headerHeight plus the join view height. For
        // example, 336 + 100 gives -436 at a density of 2 with a 100 px join view. The end
        // callback sets STATE_JOINED, so dragging continues from that position.
        int value = joinOffset;

        AnimUtils.animateMarginWithListener(mMainContainer, value, 350, AnimUtils.Direction.TOP, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                state = STATE_JOINED;
            }
        });
    }

    public void advanceToNextPage() {
        state = STATE_ANIMATING;
        // Detaches the footer from the next container before the move, so it does not show over
        // the incoming page.
        if (mFooterView != null && mFooterView.getParent() == mNextContainer) {
            mNextContainer.removeView(mFooterView);
        }
        // Moves main up by a full view height plus the join view, which pushes main off the top
        // and brings the next container to the top of this view.
        int value = -(viewHeight + getJoinViewHeight());

        AnimUtils.animateMarginWithListener(mMainContainer, value, 350, AnimUtils.Direction.TOP, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Order matters here. The containers are renamed before currentIndex changes,
                // promoteCurrentToMain needs the new index, and loadNextPage fills the recycled
                // container with the page after the new current one.
                swapMainAndNext();
                state = STATE_IDLE;
                currentIndex++;
                promoteCurrentToMain();
                // 通知页码变化
                if (onJoinListener != null) {
                    onJoinListener.onPageChanged(currentIndex);
                }
                // 变更下一页后，按新的状态检查显示
                markMainIfFlagged();
                loadNextPage();
            }
        });
    }

    private void goToPreviousPage() {
        // Detaches the header first because attachScrollable may clear the previous container; if
        // loading fails, the header is put back and the container slides back up.
        if (mHeaderView != null && mHeaderView.getParent() == mPreviousContainer) {
            mPreviousContainer.removeView(mHeaderView);
        }

        if (!loadPreviousPage()) {
            state = savedState;
            // move view回到原位
            if (mHeaderView != null && mHeaderView.getParent() == null) {
                mPreviousContainer.addView(mHeaderView);
            }
            hidePrevious();
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.loadPre_noPre));
            return;
        }

        state = STATE_ANIMATING;

        // Slides the previous container down to margin 0 so it covers the view. The end callback
        // then renames the containers, decrements currentIndex and prunes pages.
        AnimUtils.animateMarginWithListener(mPreviousContainer, 0, 350, AnimUtils.Direction.TOP, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                shiftPreviousIntoPlace();
                state = STATE_IDLE;
                currentIndex--;
                promoteCurrentToMain();
                if (onPullbackListener != null) {
                    onPullbackListener.onPullbackPageChanged(currentIndex);
                }
                markMainIfFlagged();
            }
        });

    }

    // endregion 分页过渡

    private void snapMainToJoin() {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMainContainer.getLayoutParams();
        // Acts only when main was dragged past joinOffset (a more negative margin); a margin
        // between joinOffset and 0 is left in place.
        if (layoutParams.topMargin < joinOffset) {
            AnimUtils.animateMargin(mMainContainer, joinOffset, 100, AnimUtils.Direction.TOP);
        }
    }

    private void hidePrevious() {
        // Sends the previous container back to -viewHeight, fully above the view.
        AnimUtils.animateMargin(mPreviousContainer, -viewHeight, 100, AnimUtils.Direction.TOP);
    }

    private void settleMainAtTop() {
        // After main returns to 0, the page flag decides between STATE_MAIN_SCROLL and STATE_IDLE;
        // the idle path also calls onRangeInserted(0, -1) on the main page.
        AnimUtils.animateMarginWithListener(mMainContainer, 0, 350, AnimUtils.Direction.TOP, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Boolean canRefresh = scrollableFlags.get(mainScrollable);
                if (canRefresh != null && canRefresh) {
                    state = STATE_MAIN_SCROLL;
                } else {
                    state = STATE_IDLE;
                    mainScrollable.onRangeInserted(0, -1);
                }
            }
        });
    }

    public void attachFooterView(View footer, int heightOffset) {
        // Ignores a null footer or one that already has a parent. Any earlier footer is removed
        // from the next container before the new one is added there.
        if (footer == null || footer.getParent() != null) {
            return;
        }
        if (mFooterView != null && mFooterView.getParent() == mNextContainer) {
            mNextContainer.removeView(mFooterView);
        }
        mFooterView = footer;
        LayoutParams headerLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A top margin of headerHeight minus heightOffset positions the footer inside the next
        // container; setFooterView passes 0.
        headerLp.topMargin = headerHeight - heightOffset;
        mFooterView.setLayoutParams(headerLp);
        mNextContainer.addView(mFooterView);
    }

    private void markMainIfFlagged() {
        // Unlike applyFlagState, this never sets STATE_IDLE: a missing or false flag keeps
        // whatever state the caller left.
        Boolean canRefresh = scrollableFlags.get(mainScrollable);
        if (canRefresh != null && canRefresh) {
            state = STATE_MAIN_SCROLL;
        }
    }

    /**
     * window和外层touchDispatch
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for ACTION_DOWN while animating means the rest of that gesture
                // is not delivered to this view, following Android's touch dispatch rules.
                if (state == STATE_ANIMATING) {
                    return false;
                } else {
                    // Recomputed on every touch down because the join view's measured height may
                    // have changed since the last gesture.
                    joinOffset = -(headerHeight + getJoinViewHeight());
                    touchStartX = ev.getX();
                    touchStartY = ev.getY();
                    LinearLayout.LayoutParams mainParam = (LinearLayout.LayoutParams) mMainContainer.getLayoutParams();
                    startTopMargin = mainParam.topMargin;
                    isDragging = false;
                    childIntercepted = false;

                    // The down event goes to both the linear container and the main container.
                    // While joined, it is shifted by -startTopMargin (a positive amount, since the
                    // margin is negative) before reaching main.
                    mScrollContainer.dispatchTouchEvent(ev);
                    if (state == STATE_JOINED) {
                        ev.offsetLocation(0, -startTopMargin);
                    }
                    mMainContainer.dispatchTouchEvent(ev);

                    // 主页面已在顶部时，可以下拉到上一页
                    pendingPull = startTopMargin >= 0 && mainScrollable != null && mainScrollable.getItemCount() <= 0;
                    if (pendingPull) {
                        savedState = state;
                        if (onPullbackListener != null) {
                            onPullbackListener.onPullbackStart();
                        }
                    } else {
                        savedState = -1;
                    }
                    return true;
                }
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - touchStartY;
                // In pull mode, an upward move collapses the previous page, leaves pull mode and
                // falls through to the normal handling. A downward move is consumed entirely by
                // applyPullOffset.
                if (pendingPull) {
                    // 已经确定pullMode了，否则就是要moveView拖动
                    if (dy < 0) {
                        applyPullOffset(0);
                        pendingPull = false;
                    } else {
                        applyPullOffset(dy);
                        return true;
                    }
                }
                float dx = ev.getX() - touchStartX;
                if (state == STATE_IDLE) {
                    return mMainContainer.dispatchTouchEvent(ev);
                } else if (state == STATE_JOINED || state == STATE_PULL_UP || state == STATE_MAIN_SCROLL) {
                    // Once dragging, moves go to onTouchEvent, which sets the main margin. A
                    // vertical move beyond the slop starts dragging. A horizontal one is offered
                    // to the linear container with dy removed, and its answer decides where later
                    // moves go.
                    if (isDragging) {
                        return onTouchEvent(ev);
                    }
                    if (childIntercepted) {
                        ev.offsetLocation(0, -dy);
                        return mScrollContainer.dispatchTouchEvent(ev);
                    }
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (Math.abs(dy) > slop) {
                        isDragging = true;
                        return onTouchEvent(ev);
                    } else if (Math.abs(dx) > slop) {
                        // 横向滑动交给容器处理
                        ev.offsetLocation(0, -dy);
                        childIntercepted = mScrollContainer.dispatchTouchEvent(ev);
                    }
                    return true;
                } else if (state == STATE_ANIMATING) {
                    // While animating, the start point keeps following the finger, so a drag
                    // resumes from the current position once the state leaves STATE_ANIMATING.
                    touchStartX = ev.getX();
                    touchStartY = ev.getY();
                    LinearLayout.LayoutParams mainParam = (LinearLayout.LayoutParams) mMainContainer.getLayoutParams();
                    startTopMargin = mainParam.topMargin;
                    return true;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Extra-pointer events go only to the linear container, which keeps its own
                // multi-touch tracking in step.
                mScrollContainer.dispatchTouchEvent(ev);
                break;
            case MotionEvent.ACTION_CANCEL:
                // On cancel, an armed pull restores its state and hides the previous page. A
                // pulled-up or joined main snaps back to joinOffset, and leaving STATE_PULL_UP
                // also fires onPullEnd.
                if (pendingPull) {
                    if (state == STATE_PULL_DOWN) {
                        state = savedState;
                    }
                    hidePrevious();
                } else if (state == STATE_PULL_UP) {
                    state = STATE_JOINED;
                    if (onJoinListener != null) {
                        onJoinListener.onPullEnd();
                    }
                    snapMainToJoin();
                } else if (state == STATE_JOINED) {
                    snapMainToJoin();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A pull release that never became a drag is forwarded as a tap. A release past
                // the header goes back a page; otherwise the previous page slides away.
                if (pendingPull) {
                    if (!isDragging) {
                        mScrollContainer.dispatchTouchEvent(ev);
                    }
                    if (state != STATE_PULL_DOWN) {
                        hidePrevious();
                    } else {
                        goToPreviousPage();
                    }
                    return true;
                }
                float y = ev.getY() - touchStartY;
                if (state == STATE_IDLE) {
                    return mMainContainer.dispatchTouchEvent(ev);
                } else if (state == STATE_JOINED || state == STATE_PULL_UP || state == STATE_MAIN_SCROLL) {
                    // Events of a gesture the linear container accepted keep going to it, with the
                    // vertical travel undone; others go to onTouchEvent.
                    if (childIntercepted) {
                        ev.offsetLocation(0, -y);
                        return mScrollContainer.dispatchTouchEvent(ev);
                    }
                    return onTouchEvent(ev);
                } else if (state == STATE_ANIMATING) {
                    return true;
                }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 内层touch
     *
     * @param ev
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:

                // y is measured from the touch-down point, so newTopMargin is absolute:
                // startTopMargin plus the total finger travel.
                float y = ev.getY() - touchStartY;

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMainContainer.getLayoutParams();
                int newTopMargin = startTopMargin + (int) y;

                // Damps only the part beyond joinOffset. Example: with joinOffset -436, a start of
                // -436 and y = -200, the raw value is -636; beyond is 200, damped to about 127, so
                // the margin becomes -563.
                if (newTopMargin < joinOffset) {
                    float beyond = joinOffset - newTopMargin;
                    newTopMargin = joinOffset - (int) dampPullDistance(beyond);
                } else if (newTopMargin >= 0) {
                    Boolean canRefresh = scrollableFlags.get(mainScrollable);
                    if (canRefresh != null && canRefresh) {
                        state = STATE_MAIN_SCROLL;
                    } else {
                        state = STATE_IDLE;
                        mainScrollable.onRangeInserted(0, -1);
                    }
                    newTopMargin = 0;
                }

                // Continuing the example: at a density of 2, footerHeight is 120, so the threshold
                // is -436 - 120 = -556. The margin of -563 is past it, so STATE_PULL_UP is entered
                // and onPullStart fires.
                if (state == STATE_JOINED) {
                    // 只有拉到底才能提门
                    if (newTopMargin <= joinOffset - footerHeight) {
                        state = STATE_PULL_UP;
                        if (onJoinListener != null) {
                            onJoinListener.onPullStart();
                        }
                    }
                    layoutParams.topMargin = newTopMargin;
                    mMainContainer.setLayoutParams(layoutParams);
                } else if (state == STATE_PULL_UP) {
                    // 此时在STATE_PULL_UP主view是跟着头view一起动的
                    if (newTopMargin > joinOffset - footerHeight) {
                        state = STATE_JOINED;
                        if (onJoinListener != null) {
                            onJoinListener.onPullEnd();
                        }
                    }
                    layoutParams.topMargin = newTopMargin;
                    mMainContainer.setLayoutParams(layoutParams);
                } else if (state == STATE_MAIN_SCROLL && y < 0) {
                    // 封底生效时，继续上滑要进入下一页
                    goToNextPage();
                } else {
                    // Idle, or main-scroll with a downward move, just sets the margin from the
                    // finger.
                    layoutParams.topMargin = newTopMargin;
                    mMainContainer.setLayoutParams(layoutParams);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Releasing in STATE_PULL_UP commits the page turn, and releasing while joined
                // snaps back to joinOffset. A tap that never dragged is forwarded to the linear
                // container.
                if (state == STATE_PULL_UP) {
                    advanceToNextPage();
                } else if (state == STATE_JOINED) {
                    if (!isDragging) {
                        mScrollContainer.dispatchTouchEvent(ev);
                    }
                    snapMainToJoin();
                } else if (state == STATE_MAIN_SCROLL) {
                    if (!isDragging) {
                        mScrollContainer.dispatchTouchEvent(ev);
                    }
                }
                break;
        }
        // The return value comes from FrameLayout's own handling, whatever the branch above did.
        return super.onTouchEvent(ev);
    }


    private void applyFlagState(TransScrollBase scrollable) {
        // A true flag selects STATE_MAIN_SCROLL; a missing or false flag selects STATE_IDLE.
        Boolean canRefresh = scrollableFlags.get(scrollable);
        if (canRefresh != null && canRefresh) {
            state = STATE_MAIN_SCROLL;
        } else {
            state = STATE_IDLE;
        }
    }

    private void scrollMainBy(final TransScrollBase scrollable, int dy) {
        Boolean canRefresh = scrollableFlags.get(scrollable);
        // A page whose flag is true leaves the container where it is.
        if (canRefresh != null && canRefresh) {
            return;
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMainContainer.getLayoutParams();
        int oldTopMargin = layoutParams.topMargin;
        int value = oldTopMargin + dy;
        // Clamped at 0, so main never moves below its resting place. Example: a margin of -436
        // with dy = 500 targets 0, giving delta = 436.
        if (value > 0) {
            value = 0;
        }

        final int finalValue = value;
        final int delta = value - oldTopMargin;

        state = STATE_ANIMATING;

        final int startCount = scrollable.getItemCount();

        ValueAnimator animator = AnimUtils.animateMarginWithListener(mMainContainer, finalValue, 350, AnimUtils.Direction.TOP, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending at 0 means main is back at rest (idle); any other end keeps it joined.
                if (finalValue == 0) {
                    state = STATE_IDLE;
                } else {
                    state = STATE_JOINED;
                }
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = (float) animation.getAnimatedValue();
                // On each animation frame, the scrollable is told to remove a range from 0 to
                // startCount plus factor times delta, where factor is the animator's animated
                // value.
                scrollable.onRangeRemoved(0, startCount + (int) (factor * delta));
            }
        });
    }


    /**
     * 尺寸变化后重新设置各页面容器的布局参数
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs layoutChildren once after each size change, using the size recorded in onMeasure.
        if (needsLayout) {
            layoutChildren();
            needsLayout = false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (viewWidth != width || viewHeight != height) {
            needsLayout = true;
            viewWidth = width;
            viewHeight = height;
        }
    }

    private void layoutChildren() {
        // New params drop any animated top margins, so after a resize main and next rest at 0 and
        // previous is again hidden at -viewHeight.
        mMainContainer.setLayoutParams(new LinearLayout.LayoutParams(viewWidth, viewHeight));
        mNextContainer.setLayoutParams(new LinearLayout.LayoutParams(viewWidth, viewHeight));

        LinearLayout.LayoutParams previousContainerLp = new LinearLayout.LayoutParams(viewWidth, viewHeight);
        previousContainerLp.topMargin = -viewHeight;
        mPreviousContainer.setLayoutParams(previousContainerLp);
    }

    private void attachScrollable(TransScrollBase scrollable, ViewGroup container) {
        // A fragment wins over a view when a fragment manager exists; it replaces the container's
        // contents by id and is recorded for later removal. A plain view is added at the
        // container's measured size at the time of the call.
        BaseFragment fragment = scrollable.getAdapter();
        View scrollableItem = scrollable.getView();
        if (fragment != null && fragmentManager != null) {
            // 有Fragment时用Fragment替换容器内容
            fragmentManager.beginTransaction().replace(container.getId(), fragment).commit();
            fragmentsByContainer.put(container, fragment);
        } else if (scrollableItem != null) {
            container.removeAllViews();
            container.addView(scrollableItem, container.getMeasuredWidth(), container.getMeasuredHeight());
        } else {
            container.removeAllViews();
        }
    }

    private boolean isValidIndex(int index) {
        boolean isValid = false;
        if (adapter != null && adapter.pages != null) {
            // Valid means within the adapter's page list; with no adapter or no list, every index
            // is invalid.
            isValid = index >= 0 && index < adapter.pages.size();
        }
        return isValid;
    }

    // region getter & setter

    public void setAdapter(@Nullable PageAdapter adapter) {
        // attachTo(this) runs before setUpFromAdapter creates the first scrollables; passing null
        // clears all pages and bookkeeping instead.
        this.adapter = adapter;
        if (this.adapter != null) {
            adapter.attachTo(this);
            setUpFromAdapter();
        } else {
            resetAdapterState();
        }
    }

    private void setUpFromAdapter() {
        state = STATE_IDLE;
        // startIndex is used directly as the main page's index. The next page is loaded right
        // after, while the previous page loads only when a pull-back is released.
        currentIndex = adapter.startIndex;
        if (!CollectionUtils.isCollectionEmpty(adapter.pages)) {
            Object adapterItem = adapter.pages.get(currentIndex);
            if (adapterItem != null) {
                mainScrollable = adapter.createScrollable(adapterItem, currentIndex);
                scrollables.put(currentIndex, mainScrollable);
                if (mainScrollable != null) {
                    bindScrollListener(mainScrollable);
                    attachScrollable(mainScrollable, mMainContainer);
                } else {
                    mMainContainer.removeAllViews();
                }
            } else {
                mMainContainer.removeAllViews();
            }
            loadNextPage();
        } else {
            resetAdapterState();
        }
    }

    private void resetAdapterState() {
        currentIndex = 0;
        state = STATE_IDLE;
        mMainContainer.removeAllViews();
        mNextContainer.removeAllViews();
        mPreviousContainer.removeAllViews();
        // Re-attaches the join and next containers if an earlier load detached them, so a later
        // adapter can show a next page again.
        if (mNextContainer.getParent() == null) {
            mScrollContainer.addView(mJoinContainer);
            mScrollContainer.addView(mNextContainer);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMainContainer.getLayoutParams();
        layoutParams.topMargin = 0;
        mMainContainer.setLayoutParams(layoutParams);
        mainScrollable = null;
        scrollables.clear();
        scrollableFlags.clear();
        fragmentsByContainer.clear();
    }

    public View getJoinView() {
        return mJoinView;
    }

    public void setJoinView(View joinView) {
        // A null view is ignored; otherwise the join container's contents are replaced by this
        // single view.
        if (joinView == null) {
            return;
        }
        mJoinView = joinView;
        mJoinContainer.removeAllViews();
        mJoinContainer.addView(joinView);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        // Ignores a null header or one that already has a parent. Any earlier header is removed
        // from the previous container first.
        if (headerView == null || headerView.getParent() != null) {
            return;
        }
        if (mHeaderView != null && mHeaderView.getParent() == mPreviousContainer) {
            mPreviousContainer.removeView(mHeaderView);
        }
        mHeaderView = headerView;
        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        // Keeps the view's own layout height when it has params, otherwise uses headerHeight.
        // Bottom gravity keeps the header at the bottom edge of the previous container, the part
        // that appears first as that container slides down.
        LayoutParams headerLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutParams != null ? layoutParams.height : headerHeight);
        headerLp.gravity = Gravity.BOTTOM;
        mHeaderView.setLayoutParams(headerLp);
        mPreviousContainer.addView(mHeaderView);
    }

    public void setFooterView(View footerView) {
        attachFooterView(footerView, 0);
    }

    public View getFooterView() {
        return mFooterView;
    }


    public TransScrollBase getMainScrollable() {
        return mainScrollable;
    }

    public void setOnJoinListener(OnJoinListener onJoinListener) {
        this.onJoinListener = onJoinListener;
    }

    public void setOnPullbackListener(OnPullbackListener onPullbackListener) {
        this.onPullbackListener = onPullbackListener;
    }
    // endregion

    public interface OnJoinListener {
        /**
         * Fired when the drag crosses beyond joinOffset minus footerHeight.
         */
        public void onPullStart();

        /**
         * Receives the new currentIndex after a forward page change has finished.
         */
        public void onPageChanged(int page);

        /**
         * Fired when a pull falls back under the threshold, on cancel from STATE_PULL_UP, and when
         * goToNextPage starts the join animation.
         */
        public void onPullEnd();
    }

    public interface OnPullbackListener {
        /**
         * Fired on touch down when a pull is armed, and again when the pull falls back under the
         * header height.
         */
        public void onPullbackStart();

        /**
         * Receives the new currentIndex after a backward page change has finished.
         */
        public void onPullbackPageChanged(int page);

        /**
         * Fired when the pull first crosses beyond the header height.
         */
        public void onPullbackEnd();
    }
}
