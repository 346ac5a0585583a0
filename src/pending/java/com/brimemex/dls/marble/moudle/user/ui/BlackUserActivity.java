/*
 * Shows the blocked-user list in a pull-to-refresh RecyclerView and keeps a shared "black_user"
 * LiveDataCache entry matched to the rows on screen. initDatas fetches the FavoriteCategory view
 * model. initViews then wires the adapter, observes the view model's load state and its two list
 * streams through BlackUserListHandler, and routes refresh and load-more gestures back to the view
 * model. Every list update ends in syncData, which publishes the listed ids to the "black_user"
 * entry, and the activity also observes that entry and reloads when it emits. The retry listener,
 * pull-to-refresh and reloadData all end in viewModel.refresh().
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;

import com.brimemex.dls.marble.common.statistics.EventTracker;
import common.app.core.impl.base.livedata.LiveDataCache;
import common.app.core.impl.base.livedata.ObserverWrapper;
import common.app.core.impl.base.livedata.RequestExtensions;
import com.brimemex.dls.marble.common.integration.RetrofitManager;
import common.app.core.impl.base.recycler.SimpleRecyclerAdapter;
import common.app.core.impl.base.rx.observer.callback.ResultObserver;
import common.app.core.impl.base.status.FlowHolder;
import status.handler.StatusHandler;
import common.app.core.impl.module.api.BlackUserListRequest;
import common.app.core.impl.module.user.black.FavoriteCategory;
import common.app.core.impl.module.user.black.LoadMoreFailureCallback;
import common.app.core.impl.module.user.black.LoadMoreSuccessCallback;
import common.app.core.impl.module.user.black.model.BlackUserInfo;
import common.app.core.impl.module.util.ItemUtils;
import common.extensions.ScreenUtils;
import app.helper.common.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;

import s2.o.y;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlackUserActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in initDatas. Every reader in this class throws an uninitialized-property exception
     * while it is still null, so nothing may touch it before initDatas runs.
     */
    public FavoriteCategory viewModel;
    /**
     * Created lazily by _$_findCachedViewById and maps view ids to views already looked up; it
     * stays null until the first lookup.
     */
    public SparseArray viewCache;

    /**
     * Static accessor that lets the anonymous refresh listener read viewModel; like the direct
     * reads, it throws instead of returning null.
     */
    public static final FavoriteCategory access$getViewModel$p(BlackUserActivity activity) {
        FavoriteCategory favoriteCategory = activity.viewModel;
        if (favoriteCategory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return favoriteCategory;
    }

    public static final void access$setViewModel$p(BlackUserActivity activity, FavoriteCategory favoriteCategory) {
        activity.viewModel = favoriteCategory;
    }

    /**
     * Static entry point for outside callers; it forwards to Companion.start, so both ways of
     * opening the page behave the same.
     */
    public static final void actionStart(Context context) {
        Companion.start(context);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker fVar) {
        }

        /**
         * A null context throws before anything launches. The slide transition is applied only
         * when the context is an Activity, because overridePendingTransition exists only on
         * Activity.
         */
        public final void start(Context context) {
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            StringUtil.startActivity(context, BlackUserActivity.class);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(com.bratelor.dls.marble.R.anim.right_in, com.bratelor.dls.marble.R.anim.left_out);
            }
        }
    }

    @Override
    public int getContentViewID() {
        return com.bratelor.dls.marble.R.layout.activity_black_user;
    }

    @Override
    public int getTopbarID() {
        return com.bratelor.dls.marble.R.id.topbar;
    }

    /**
     * The listener passed to FlowHolder calls reloadData, so whatever view FlowHolder attaches it
     * to retries the load through viewModel.refresh().
     */
    @Override
    public StatusHandler createStatusHandler() {
        FlowHolder flowHolder = new FlowHolder((FrameLayout) _$_findCachedViewById(R.id.fl_container), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BlackUserActivity.this.reloadData();
            }
        });
        // fl_container is passed as parent so the empty view gets that container's layout params.
        // attachToRoot is false, so the status layout, not the inflater, decides where the view is
        // added.
        View inflate = LayoutInflater.from(this).inflate(com.bratelor.dls.marble.R.layout.layout_emptyview_blackuser, (FrameLayout) _$_findCachedViewById(R.id.fl_container), false);
        flowHolder.statusLayout.setEmptyView(inflate);
        return flowHolder;
    }

    @Override
    public void initDatas(Bundle bundle) {
        // viewModel must be assigned here. initViews dereferences it and throws if it is still
        // unset.
        y model = r2.a.a.a.a.Z(this).a(FavoriteCategory.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th\u2026serViewModel::class.java)");
        this.viewModel = (FavoriteCategory) model;
    }

    @Override
    public void initViews(Bundle bundle) {
        // Rows are stacked vertically by a LinearLayoutManager. The one adapter created here is
        // shared by both list handlers and is the one that syncData reads.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerview_blackUsers);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerview_blackUsers");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BlackUserAdapter blackUserAdapter = new BlackUserAdapter(this, com.bratelor.dls.marble.R.layout.item_black_user);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recyclerview_blackUsers);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recyclerview_blackUsers");
        recyclerView2.setAdapter(blackUserAdapter);
        FavoriteCategory favoriteCategory = this.viewModel;
        if (favoriteCategory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            // Maps the view model's load state codes to the page and refresh layout states
            final class LoadStateObserver extends Lambda implements Function1 {
                @Override
                public Object invoke(Object obj) {
                    Integer integer = (Integer) obj;
                    // Codes map as follows: 1 shows loading, -1 the error state, 0 content, 2 the
                    // empty view, 5 calls q(false) and 3 calls r() on the refresh layout. Null or
                    // any other code does nothing. For example, 5 fails the tests for 1, -1, 0 and
                    // 2 and lands in the q(false) branch.
                    if (integer == null || integer.intValue() != 1) {
                        if (integer == null || integer.intValue() != -1) {
                            if (integer == null || integer.intValue() != 0) {
                                if (integer == null || integer.intValue() != 2) {
                                    if (integer == null || integer.intValue() != 5) {
                                        if (integer != null && integer.intValue() == 3) {
                                            ((SimpleRefreshLayout) BlackUserActivity.this._$_findCachedViewById(R.id.srl_blackUsers))
                                                    .r();
                                        }
                                    } else {
                                        ((SimpleRefreshLayout) BlackUserActivity.this._$_findCachedViewById(R.id.srl_blackUsers))
                                                .q(false);
                                    }
                                } else {
                                    BlackUserActivity.this.showEmpty();
                                }
                            } else {
                                BlackUserActivity.this.showContent();
                            }
                        } else {
                            BlackUserActivity.this.showError();
                        }
                    } else {
                        BlackUserActivity.this.showLoading();
                    }
                    return kotlin.Unit.INSTANCE;
                }

                public LoadStateObserver() {
                    super(1);
                }
            }
            // loadState drives the page status. userList goes to a mode 0 handler, which replaces
            // the rows, and moreUserList goes to a mode 1 handler, which appends them.
            ScreenUtils.observe(favoriteCategory.loadState, this, new LoadStateObserver());
            FavoriteCategory favoriteCategory2 = this.viewModel;
            if (favoriteCategory2 != null) {
                ScreenUtils.observe(favoriteCategory2.userList, this, new BlackUserListHandler(0, this, blackUserAdapter));
                FavoriteCategory favoriteCategory3 = this.viewModel;
                if (favoriteCategory3 != null) {
                    ScreenUtils.observe(favoriteCategory3.moreUserList, this, new BlackUserListHandler(1, this, blackUserAdapter));
                    ((SimpleRefreshLayout) _$_findCachedViewById(R.id.srl_blackUsers)).G(new g.q.a.b.h.e() {
                        @Override
                        public void onLoadMore(g.q.a.b.b.i refreshLayout) {
                            if (refreshLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                                throw null;
                            }
                            FavoriteCategory access$getViewModel$p = BlackUserActivity.access$getViewModel$p(BlackUserActivity.this);
                            if (access$getViewModel$p == null) {
                                throw null;
                            }
                            // Load-more sends the request here, not through the view model,
                            // passing "cn" with the view model's current offset and limit. The
                            // outcome goes only to the success and failure callbacks, which are
                            // both built with that same view model.
                            ResultObserver resultObserver = (ResultObserver) RequestExtensions.subscribe(RetrofitManager.getInstance().getService(BlackUserListRequest.class).getBlackUserList("cn", access$getViewModel$p.offset, access$getViewModel$p.limit), null,
                                    null, new LoadMoreSuccessCallback(access$getViewModel$p), new LoadMoreFailureCallback(access$getViewModel$p), 3, null);
                        }

                        @Override
                        public void onRefresh(g.q.a.b.b.i refreshLayout) {
                            if (refreshLayout != null) {
                                // A pull-to-refresh does exactly what reloadData does.
                                BlackUserActivity.access$getViewModel$p(BlackUserActivity.this).refresh();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                                throw null;
                            }
                        }
                    });
                    // Reloads the list whenever the shared black-user set changes
                    final class BlackUserChangeObserver extends Lambda implements Function1 {
                        @Override
                        public Object invoke(Object obj) {
                            HashSet set = (HashSet) obj;
                            BlackUserActivity.this.reloadData();
                            return kotlin.Unit.INSTANCE;
                        }

                        public BlackUserChangeObserver() {
                            super(1);
                        }
                    }
                    // Observes the same "black_user" entry that syncData writes to. Each emission
                    // starts a full refresh, whatever the set holds.
                    LiveDataCache.Companion.get("black_user").observe(this, new ObserverWrapper<>(new BlackUserChangeObserver()));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    // Publishes the ids of the listed users to the shared black-user set and stores them
    public static final void syncData(BlackUserActivity activity, SimpleRecyclerAdapter adapter) {
        if (activity == null) {
            throw null;
        }
        // Duplicate ids collapse in the HashSet, so rows with ids a, b, a publish the set {a, b}.
        // The new set replaces cache.values outright, so ids of users no longer listed drop out.
        LiveDataCache cache = LiveDataCache.Companion.get("black_user");
        Iterable data = adapter.data;
        Intrinsics.checkExpressionValueIsNotNull(data, "adapter.data");
        ArrayList list = new ArrayList<>(ItemUtils.collectionSizeOrDefault(data, 10));
        for (BlackUserInfo info : (Iterable<BlackUserInfo>) data) {
            Intrinsics.checkExpressionValueIsNotNull(info, "it");
            list.add(info.getId());
        }
        HashSet set = (HashSet) (cache.values = new HashSet<>(list));
        String key = cache.key;
        // The new set goes to ScreenUtils.putStringSet with the entry's own key in both key
        // arguments.
        ScreenUtils.putStringSet(key, key, set);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Plays the reverse of the pair used when the page was started.
        overridePendingTransition(com.bratelor.dls.marble.R.anim.left_in, com.bratelor.dls.marble.R.anim.right_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen logs another "blockUserList"
        // view.
        EventTracker.INSTANCE.trackPageView(this, "blockUserList");
    }

    @Override
    public void reloadData() {
        // Called by the status retry listener and by the "black_user" observer; it throws if
        // viewModel was never assigned.
        FavoriteCategory favoriteCategory = this.viewModel;
        if (favoriteCategory != null) {
            favoriteCategory.refresh();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Caches each findViewById result by id in viewCache. A missing view is stored as null, and
     * because get then returns null again, that id is looked up afresh on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new SparseArray();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
