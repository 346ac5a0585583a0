/*
 * Shows a country's regimes as positioned cards. When the screen is opened for a specific period,
 * it outlines the cards that match and scrolls to them. actionStart packs countryId, periodId and
 * periodName into the intent, and initDatas reads them back and creates the presenter. initViews
 * then asks that presenter for the regimes of countryId. The loaded list reaches showRegimes,
 * which passes it to presenter.layout, marks the matches, and feeds each item's own position and
 * size to the LocLayout through an adapter. Finally it either scrolls to the match or slides the
 * layout down and shows a not-exist notice.
 */
package com.brimemex.dls.marble.moudle.country.rigme;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import locadapter.LocLayoutAdapter;
import app.netrx.BaseObserver;
import app.regime.RegimeItem;
import app.regime.RegimeTimelinePresenter;
import app.util.CollectionUtils;
import app.util.DisplayUtils;

import app.annotation2.NonNull;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.bratelor.dls.marble.basesdk.utils.AnimUtils;
import com.bratelor.dls.marble.baseui.scrollRelated.FullScrollView;
import com.bratelor.dls.marble.baseui.view.locLayout.LocLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.trello.rxlifecycle3.android.ActivityEvent;

import status.handler.StatusHandler;
import status.handler.StatusHandlerDelegate;

import java.util.List;

public class AllRigmeAcitivty extends BaseActivity {

    public FrameLayout statusContainer;
    public FullScrollView scrollView;
    public FrameLayout container;
    public LocLayout locLayout;
    /**
     * Comes from the intent and may be null; when it is empty, initViews starts no load at all.
     */
    public String countryId;
    public RegimeTimelinePresenter presenter;

    /**
     * Compared against each regime's own period id and its parent period id; when it is null, no
     * card is highlighted.
     */
    public String periodId;

    /**
     * The literal 总览 marks the overview screen, which neither highlights nor shows the not-exist
     * notice; any other value is the name shown in that notice.
     */
    public String periodName;

    @Override
    public int getContentViewID() {
        return R.layout.activity_allregime;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }


    /**
     * The retry action of the error state goes through onRetryClick to reloadData.
     */
    @Override
    public StatusHandler createStatusHandler() {
        this.statusContainer = (FrameLayout) findViewById( R.id.layout_status_container);
        return new StatusHandlerDelegate(statusContainer, this::onRetryClick);
    }

    private void onRetryClick(View v) {
        reloadData();
    }

    /**
     * The keys match those written by actionStart, and initViews relies on countryId and presenter
     * having been set here.
     */
    @Override
    public void initDatas(Bundle savedInstanceState) {

        this.countryId = getIntent().getStringExtra("countryId");
        this.periodId = getIntent().getStringExtra("periodId");
        this.periodName = getIntent().getStringExtra("periodName");
        this.presenter = new RegimeTimelinePresenter();
    }


    public final void showRegimes(List<RegimeItem> regimes) {
        // A null or empty list shows the empty state and returns before the adapter is set, so
        // nothing is highlighted or scrolled.
        if (CollectionUtils.isCollectionEmpty(regimes)) {
            showEmpty();
            return;
        }

        presenter.layout(this, regimes);

        boolean highlight = false;

        // Both targets start at Integer.MAX_VALUE so that the first matching card always replaces
        // them.
        int targetTop = Integer.MAX_VALUE;
        int targetLeft = Integer.MAX_VALUE;

        // 如果不是总览，且阶段id不为空
        if (!"总览".equals(periodName) && periodId != null) {

            // 高亮处理
            for (RegimeItem regime : regimes) {

                // These locals shadow the field of the same name, so the page's own value is read
                // as this.periodId below.
                String periodId = regime.getRegime().getPeriodId();
                String parentPeriodId = regime.getRegime().getParentPeriodId();

                // 比对数据 - 找出和当前页面相同的政权
                if (this.periodId.equals(periodId) || this.periodId.equals(parentPeriodId)) {
                    regime.getView().highlightBorder();

                    // The top only moves when the card is also at or left of the current target,
                    // e.g. cards at (left 100, top 50) then (100, 20) give target (100, 20), and a
                    // later card at (40, 80) gives (40, 20).
                    if (regime.getLeft() <= targetLeft) {
                        targetLeft = regime.getLeft();
                        if (regime.getTop() < targetTop) {
                            targetTop = regime.getTop();
                        }
                    }

                    highlight = true;
                } else {
                    regime.getView().resetBorder();
                }
            }
        }

        // The adapter only reads geometry already stored on each RegimeItem; the card view serves
        // as its own key, so isViewOfKey is an identity check.
        locLayout.setAdapter(new LocLayoutAdapter() {
            @Override
            public int getItemCount() {
                return regimes.size();
            }

            @Override
            public Object getItemKey(int wheres) {
                return regimes.get(wheres).getView();
            }

            @Override
            public View getItemView(int wheres) {
                return regimes.get(wheres).getView();
            }

            @Override
            public int getItemWidth(int wheres) {
                return regimes.get(wheres).getWidth();
            }

            @Override
            public int getItemHeight(int wheres) {
                // The item's span is used as its height.
                return regimes.get(wheres).getSpan();
            }


            @Override
            public int getItemY(int wheres) {
                return regimes.get(wheres).getTop();
            }

            @Override
            public int getItemX(int wheres) {
                return regimes.get(wheres).getLeft();
            }

            @Override
            public boolean isViewOfKey(View view, Object tag) {
                return view == tag;
            }
        });

        showContent();

        if (highlight) {

            int finalTargetTop = targetTop;
            int finalTargetLeft = targetLeft;
            // Posting queues the scroll on the UI thread to run after this method returns, once
            // the content set above has been handed to the layout.
            this.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(finalTargetLeft, finalTargetTop);
                    }
                }
            });
        } else { // 没有高亮， 显示不存在
            // This also covers a null periodId on a non-overview screen. The layout's top margin
            // is animated by 45dp with a duration argument of 300, and only when that ends is the
            // notice added to the container at its wrap-content size.
            if (!"总览".equals(periodName)) {
                AnimUtils.animateMarginWithListener(locLayout, DisplayUtils.dpToPx(45.0F), 300, AnimUtils.Direction.TOP, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        RegimeNotExistView regimeNotExistView = new RegimeNotExistView(getContext(), getPeriodName(AllRigmeAcitivty.this));
                        container.addView(regimeNotExistView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                    }
                });
            }
        }

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        statusContainer = (FrameLayout) findViewById(R.id.layout_status_container);
        this.scrollView = (FullScrollView) findViewById(R.id.fullScrollView);
        this.container = (FrameLayout) findViewById(R.id.layout_container);
        this.locLayout = (LocLayout) findViewById(R.id.locLayout);
        this.scrollView.setHorizontalScrollBarEnabled(true);
        this.scrollView.setVerticalScrollBarEnabled(true);

        // bindUntilEvent(DESTROY) stops the result from reaching a destroyed activity, and
        // doOnSubscribe shows the loading state before the request starts.
        if (!TextUtils.isEmpty(countryId)) {
            presenter.loadRegimes(countryId)
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnSubscribe(disposable -> showLoading())
                    .subscribe(new BaseObserver<List<RegimeItem>>() {
                        @Override
                        public void onError(NetworkException e) {
                            showError();
                        }

                        @Override
                        public void onNext(@NonNull List<RegimeItem> regimes) {
                            showRegimes(regimes);
                        }
                    });
        }
    }

    /**
     * A static accessor that the animation listener in showRegimes uses to read periodName.
     */
    public static String getPeriodName(AllRigmeAcitivty allRigmeAcitivty) {
        return allRigmeAcitivty.periodName;
    }

    /**
     * Stops any running animation on the container and tears down the presenter, nulling it before
     * the base class is destroyed.
     */
    @Override
    public void onDestroy() {
        if (this.container != null) {
            this.container.clearAnimation();
        }
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * This transition plays in reverse of the one that actionStart sets when the screen opens.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }



    /**
     * The opening transition is applied only when the caller is an Activity, because
     * overridePendingTransition exists only there; other contexts start the screen without it.
     */
    public static void actionStart(Context context, String countryId, String periodId, String periodName) {
        Intent intent = new Intent(context, AllRigmeAcitivty.class);
        intent.putExtra("countryId", countryId);
        intent.putExtra("periodId", periodId);
        intent.putExtra("periodName", periodName);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity)context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

}
