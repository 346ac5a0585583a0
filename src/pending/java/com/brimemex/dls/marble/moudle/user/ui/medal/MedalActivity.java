/*
 * Shows a medal wall in a paged, tabbed view, either the current user's own wall or the wall of
 * another user. An empty userId, which is also what a missing extra becomes, selects the user's
 * own wall. In that case the screen requests all medals and loads the avatar from the cached user
 * info. Otherwise it requests that user's info and medals by id. initDatas must set the view model
 * before initViews uses it. initViews registers the view model's observers before subscribing the
 * requests, whose callbacks are all built on that same view model.
 */
package com.brimemex.dls.marble.moudle.user.ui.medal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.view.RoundImageView;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.moudle.user.model.bean.UserInfo;
import com.brimemex.dls.marble.moudle.user.medal.bean.MedalWall;

import app.main.lib.core.account.UserManager;
import image3.ImageLoader;
import image3.ImageRequestBuilder;
import app.main.lib.core.common.network.api.call.ApiCall;
import com.brimemex.dls.marble.common.integration.RetrofitManager;
import app.main.lib.core.common.request.LiveDataPager;
import app.util.ResUtils;
import app.main.lib.core.module.api.MedalApis;
import app.main.lib.core.module.api.UserApis;
import app.main.lib.core.module.user.data.bean.UserInfoData;
import app.main.lib.core.module.user.medal.wall.MedalFragment;
import app.main.lib.core.module.user.medal.wall.MedalInfoObserver;
import app.main.lib.core.module.user.medal.wall.MedalPageTransformer;
import app.main.lib.core.module.user.medal.wall.MedalWallObserver;
import app.main.lib.core.module.user.medal.wall.viewmodel.MedalAllCallback;
import app.main.lib.core.module.user.medal.wall.viewmodel.MedalAllErrorCallback;
import app.main.lib.core.module.user.medal.wall.viewmodel.MedalViewModel;
import app.main.lib.core.module.user.medal.wall.viewmodel.OtherMedalCallback;
import app.main.lib.core.module.user.medal.wall.viewmodel.OtherMedalErrorCallback;
import app.main.lib.core.module.user.medal.wall.viewmodel.UserInfoCallback;
import app.main.lib.core.module.user.medal.wall.viewmodel.UserInfoErrorCallback;
import app.util.BarUtils;

import java.util.List;

import s2.o.y;

import kotlin.jvm.internal.Intrinsics;

public final class MedalActivity extends BaseActivity {
    public static final Launcher Companion = new Launcher(null);
    /**
     * Set in initDatas; every read in initViews throws if it is still null.
     */
    public MedalViewModel viewModel;
    /**
     * Read through access$getFragments$p, which throws while the list is unset.
     */
    public List<MedalFragment> fragments;
    public SparseArray _$_findViewCache;
    /**
     * Starts as "" and stays "" when no "userId" extra is given, which selects the own-wall
     * branch.
     */
    public String userId = "";

    public static final class Launcher {
        public Launcher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * Both arguments must be non-null. Note that passing "" as the userId still shows the own
         * wall, because initViews treats "" as "no other user".
         */
        public final void start(Context context, String userId) {
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            } else if (userId != null) {
                Intent intent = new Intent(context, MedalActivity.class);
                intent.putExtra("userId", userId);
                context.startActivity(intent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userId");
                throw null;
            }
        }
    }

    public static final List access$getFragments$p(MedalActivity activity) {
        List<MedalFragment> fragments = activity.fragments;
        if (fragments == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragments");
            throw null;
        }
        return fragments;
    }

    /**
     * Passes only the context and the class to g.f.a.a.a.V, with no userId. If the screen starts
     * without that extra, initDatas sets userId to "" and the own wall is shown.
     */
    public static final void actionStart(Context context) {
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        g.f.a.a.a.V(context, MedalActivity.class);
    }

    public static final void actionStart(Context context, String userId) {
        Companion.start(context, userId);
    }

    /**
     * Same cache as the cropping screen: the view is looked up on a miss and the result is stored
     * even if it is null.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new SparseArray<>();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_medal;
    }

    @Override
    public int getTopbarID() {
        // initViews pads this top bar, fetched with getTopbar(), by the height of the status bar.
        return R.id.topbar;
    }

    @Override
    public void initDatas(Bundle bundle) {
        // The view model is looked up for this activity and cast; initViews depends on it being
        // set here first.
        y yVar = r2.a.a.a.a.Z(this).a(MedalViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(yVar, "ViewModelProviders.of(th\u2026dalViewModel::class.java)");
        this.viewModel = (MedalViewModel) yVar;
        String stringExtra = getIntent().getStringExtra("userId");
        // A missing extra falls back to "" so userId is never null when initViews compares it.
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.userId = stringExtra;
    }

    @Override
    public void initViews(Bundle bundle) {
        BarUtils.makeStatusBarTransparent(getWindow());
        BarUtils.setStatusBarLightIcons(getWindow());
        // The status bar is transparent, so the top bar gets top padding equal to the status bar
        // height to keep its content below it.
        getTopbar().setPadding(0, BarUtils.getStatusBarHeight(this), 0, 0);
        ((ImageView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.iv_share)).setOnClickListener(NoOpClickListener.INSTANCE);
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(com.brimemex.dls.marble.R.id.vp_medal);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "vp_medal");
        // The 10 dp gap is converted to pixels and truncated by the cast; for example, 10 dp at a
        // density of 2.75 gives 27.5, which becomes 27.
        viewPager.setPageMargin((int) ResUtils.dpToPx(10.0f));
        ViewPager viewPager2 = (ViewPager) _$_findCachedViewById(com.brimemex.dls.marble.R.id.vp_medal);
        Intrinsics.checkExpressionValueIsNotNull(viewPager2, "vp_medal");
        // Keeps up to two pages on each side of the current page alive.
        viewPager2.setOffscreenPageLimit(2);
        ((ViewPager) _$_findCachedViewById(com.brimemex.dls.marble.R.id.vp_medal)).setPageTransformer(true, new MedalPageTransformer());
        ((XTabLayout) _$_findCachedViewById(com.brimemex.dls.marble.R.id.x_tab_layout))
                .setupWithViewPager((ViewPager) _$_findCachedViewById(com.brimemex.dls.marble.R.id.vp_medal));
        MedalViewModel medalViewModel = this.viewModel;
        if (medalViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Both observers are registered before any request is subscribed below.
        medalViewModel.medalWall.g(this, new MedalWallObserver<>(this));
        MedalViewModel medalViewModel2 = this.viewModel;
        if (medalViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        medalViewModel2.medalInfo.g(this, new MedalInfoObserver<>(this));
        // An empty userId means the current user's own wall.
        if (Intrinsics.areEqual(this.userId, "")) {
            TextView textView = (TextView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_title);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_title");
            textView.setText(getString(R.string.my_medal_wall));
            MedalViewModel medalViewModel3 = this.viewModel;
            if (medalViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Object medalApis = RetrofitManager.getInstance().getService(MedalApis.class);
            Intrinsics.checkExpressionValueIsNotNull(medalApis, "RepositoryManager.getIns\u2026etAPIs.ITask::class.java)");
            ApiCall<MedalWall> medalAll = ((MedalApis) medalApis).getMedalAll();
            Intrinsics.checkExpressionValueIsNotNull(medalAll, "RepositoryManager.getIns\u2026ask::class.java).medalAll");
            MedalAllCallback medalAllCallback = new MedalAllCallback(medalViewModel3);
            // The error callback and a success callback built on the view model are passed in; the
            // 3 and null are passed as given.
            LiveDataPager.subscribe(medalAll, null, null, MedalAllErrorCallback.INSTANCE, medalAllCallback, 3, null);
            UserManager userManager = UserManager.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(userManager, "UserManager.getInstance()");
            // The avatar comes from the locally held user info rather than from a request. It
            // shows the default head image while loading and is cropped to a circle.
            UserInfo userInfo = userManager.getUserInfo();
            ImageRequestBuilder imageRequest = ImageLoader.newRequest(this);
            Intrinsics.checkExpressionValueIsNotNull(userInfo, "userInfo");
            imageRequest.url(userInfo.getImage());
            imageRequest.placeholder(R.drawable.default_user_head);
            imageRequest.circleCrop();
            // The target is set directly on the builder before load is called.
            imageRequest.target = (RoundImageView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.iv_avatar);
            imageRequest.load();
        } else {
            // For another user, the title is changed and two requests are made: one for that
            // user's info and one for their medals. Each request has its own callbacks, and both
            // share the same view model.
            TextView textView2 = (TextView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_title);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_title");
            textView2.setText(getString(R.string.Other_medal_wall));
            MedalViewModel medalViewModel4 = this.viewModel;
            if (medalViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            ApiCall<UserInfoData> userInfoCall = RetrofitManager.getInstance().getService(UserApis.class).userInfoByUserId(this.userId);
            Intrinsics.checkExpressionValueIsNotNull(userInfoCall, "RepositoryManager.getIns\u2026.userInfoByUserId(userID)");
            UserInfoCallback userInfoCallback = new UserInfoCallback(medalViewModel4);
            LiveDataPager.subscribe(userInfoCall, null, null, UserInfoErrorCallback.INSTANCE, userInfoCallback, 3, null);
            MedalViewModel medalViewModel5 = this.viewModel;
            if (medalViewModel5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The medals for the other user are fetched with the same userId used for the info
            // request above.
            ApiCall<MedalWall> otherAll = RetrofitManager.getInstance().getService(MedalApis.class).getOtherAll(this.userId);
            Intrinsics.checkExpressionValueIsNotNull(otherAll, "RepositoryManager.getIns\u2026java).getOtherAll(userId)");
            OtherMedalCallback otherMedalCallback = new OtherMedalCallback(medalViewModel5);
            LiveDataPager.subscribe(otherAll, null, null, OtherMedalErrorCallback.INSTANCE, otherMedalCallback, 3, null);
        }
    }
}
