/*
 * Shows a scrolling list of boards backed by two sources. initDatas builds a Top100ListLoader that
 * maps Top100Item values through BoardMapper and pushes each list it delivers into the adapter,
 * then fetches a MoreBillboardViewModel. initViews wires the view model's result and state
 * LiveData to observers, sets an error view whose retry reloads, attaches the adapter to the
 * RecyclerView, routes load-more to the view model and makes the first load. Since initViews and
 * reloadData read both fields, initDatas has to run before them. Back presses and resumes are
 * reported to EventTracker.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billboard.PaintingMoreBoardAdapter;
import app.helper.common.util.StringUtil;
import com.brimemex.dls.marble.common.statistics.EventTracker;
import app.main.core.base.module.painting.billboard.observer.ListDataObserver;
import app.main.core.base.module.painting.billboard.observer.ListStateObserver;
import app.painting.MoreBillboardViewModel;
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.BoardBean;
import app.top100.Top100ListLoader;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaintMoreBillboardActivity extends BaseActivity {

    /**
     * Holds no members; actionStart is declared on the activity itself, not on this object.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Set in initDatas and null before that, so a reloadData call made earlier throws
     * NullPointerException.
     */
    public Top100ListLoader<BoardBean> boardControl;
    /**
     * Created with the activity and never replaced, so the loader's listener and the RecyclerView
     * share this one adapter.
     */
    public final PaintingMoreBoardAdapter adapter = new PaintingMoreBoardAdapter(0);
    public MoreBillboardViewModel viewModel;

    /**
     * Static accessors for the two fields; the load-more listener reads viewModel through
     * access$getVm$p at each call, so it sees the current value rather than one captured at setup.
     */
    public static final Top100ListLoader<BoardBean> access$getBoardControl$p(PaintMoreBillboardActivity activity) {
        return activity.boardControl;
    }

    public static final MoreBillboardViewModel access$getVm$p(PaintMoreBillboardActivity activity) {
        return activity.viewModel;
    }

    public static final void access$setBoardControl$p(PaintMoreBillboardActivity activity, Top100ListLoader<BoardBean> boardControl) {
        activity.boardControl = boardControl;
    }

    public static final void access$setVm$p(PaintMoreBillboardActivity activity, MoreBillboardViewModel viewModel) {
        activity.viewModel = viewModel;
    }

    /**
     * Opens this screen from any Context; only the context and this class are handed to
     * StringUtil.startActivity.
     */
    public static final void actionStart(Context context) {
        StringUtil.startActivity(context, PaintMoreBillboardActivity.class);
    }

    @Override
    public int getContentViewID() {
        return com.bratelor.dls.marble.R.layout.activity_painting_more_billboard;
    }

    @Override
    public int getTopbarID() {
        return com.bratelor.dls.marble.R.id.topbar;
    }

    @Override
    public void initViews(Bundle bundle) {
        // Passing this as lifecycle owner means updates arrive only while the activity is started
        // and stop when it is destroyed; both lines throw NullPointerException if viewModel is not
        // yet set.
        this.viewModel.getBoardsResult().observe(this, new ListDataObserver(this));
        this.viewModel.getState().observe(this, new ListStateObserver(this));
        ErrorView errorView = new ErrorViewWithTopBar(this);
        // Retry on the error view runs the same reloadData as the first load.
        errorView.setLoadingListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PaintMoreBillboardActivity.this.reloadData();
            }
        });
        setErrorView(errorView);
        // The lookup is stored in viewCache, so the repeat lookup two lines below is served from
        // the cache.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_paintBillboard);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.rv_paintBillboard);
        recyclerView2.setAdapter(this.adapter);
        ((SimpleRefreshLayout) _$_findCachedViewById(R.id.srl_paintBillboard)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks only the view model, with false; the board loader is not called
                // here.
                PaintMoreBillboardActivity.access$getVm$p(PaintMoreBillboardActivity.this).loadMore(false);
            }
        });
        // Runs last, after the adapter and both observers are attached, so the first results have
        // somewhere to land.
        reloadData();
    }

    @Override
    public void initDatas(Bundle bundle) {
        // The loader receives 0, this activity, the mapper that turns each Top100Item into a
        // BoardBean, and false, and yields BoardBean lists.
        Top100ListLoader<BoardBean> boardControl = new Top100ListLoader<>(0, this, PaintMoreBillboardActivity$BoardMapper.INSTANCE, false);
        this.boardControl = boardControl;
        // Lists delivered by the board control go straight into the adapter, which redraws its rows (updateAll, as the
        // painting boards fragment does: setData alone leaves the list showing the old rows)
        boardControl.addListener(new Function1() {
            @Override
            public Object invoke(Object o) {
                // The listener expects an ArrayList; any other type fails this cast.
                ArrayList list = (ArrayList) o;
                PaintMoreBillboardActivity.this.adapter.updateAll(list);
                return Unit.INSTANCE;
            }
        });
        // ViewModelProviders returns the same MoreBillboardViewModel for this activity on later
        // calls, so its LiveData outlives a configuration change.
        ViewModel model = ViewModelProviders.of(this).get(MoreBillboardViewModel.class);
        this.viewModel = (MoreBillboardViewModel) model;
    }

    @Override
    public void reloadData() {
        // Both boardControl and viewModel must already be set by initDatas.
        // Drops the page items; the head is fetched again only when it is empty
        this.boardControl.request(true);
        // Same call with false that load-more makes, so a reload and a scroll to the end ask the
        // view model the same way.
        this.viewModel.loadMore(false);
    }

    @Override
    public void onBackPressed() {
        // Tracked before super.onBackPressed, which by default finishes the activity.
        EventTracker.INSTANCE.trackClick(this, "topBar", "back");
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, including returns from other screens, not only on first display.
        EventTracker.INSTANCE.trackPageView(this, "moreBillboard");
    }

    /**
     * Created lazily in _$_findCachedViewById; maps a view id to its view.
     */
    public SparseArray viewCache;

    // Looks views up by id once and keeps them for later calls
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new SparseArray();
        }
        View view = (View) this.viewCache.get(i);
        // A null from findViewById is stored too, but get then returns null again, so a missing id
        // is looked up anew on each call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
