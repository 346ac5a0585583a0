/*
 * Full-screen detail screen for one timeline item. Callers open it through actionStart, which
 * draws the calling window into a small filtered bitmap and puts that bitmap and the item id into
 * the Intent. initViewModel and reloadData ask HomeTimeLineViewModel to load that id. initViews
 * shows the bitmap as the background and subscribes to the view model: a loaded item goes to
 * TimeAxisInvoker, which fills the pager, and any error switches the screen to its error state.
 * initViews reads the viewModel field, so it depends on initViewModel having set it first, and
 * views are fetched through the id-keyed cache in findView.
 */
package com.brimemex.dls.marble.moudle.homepage.homepage.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import kotlin.Unit;
import c.e.a.Function1;
import kotlin.jvm.internal.Intrinsics;
import c.e.b.Lambda;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.AppResources.Ids;
import com.brimemex.dls.marble.common.analysis.Analytics;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.base.LiveDataUtils;
import util2.ResourceUtils;
import com.brimemex.dls.marble.common.util.WindowUtils;
import com.brimemex.dls.marble.common.view.ViewPagerFixWindowInset;
import com.brimemex.dls.marble.moudle.homepage.homepage.viewmodel.HomeTimeLineViewModel;

import graphics.bitmap.process.filter.core.BitmapFilter;

import java.util.HashMap;

public final class HomeTimeLineDetailActivity extends BaseActivity {

    /**
     * Single shared Companion instance, built through the constructor that takes a byte; the
     * static actionStart at the end of the class forwards to it.
     */
    public static final Companion Companion = new Companion((byte) 0);
    private HomeTimeLineViewModel viewModel;
    /**
     * Maps boxed Integer view ids to views; findView creates it on first use.
     */
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte value is ignored; this constructor only delegates to the private one.
         */
        public Companion(byte b) {
            this();
        }

        public static void actionStart(Activity activity, String id) {
            Intrinsics.b(activity, "context");
            Intrinsics.b(id, "id");
            // Draw a quarter-size snapshot of the current window to use as the detail background
            Bitmap createBitmap = Bitmap.createBitmap(ResourceUtils.getScreenWidth() / 4, ResourceUtils.getScreenHeight() / 4, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(createBitmap);
            // The bitmap is a quarter of the screen on each side, and scaling the canvas by 0.25
            // from the origin shrinks the full-size window to fit it, so a 1080x2340 screen gives
            // a 270x585 bitmap. Integer division drops the remainder. RGB_565 stores no alpha at 2
            // bytes per pixel.
            canvas.scale(0.25f, 0.25f, 0.0f, 0.0f);
            Window window = activity.getWindow();
            Intrinsics.a((Object) window, "context.window");
            // Has to run before startActivity so the snapshot shows the caller's screen and not
            // the new one.
            window.getDecorView().draw(canvas);
            // The filtered result, not the raw snapshot, is what goes into the Intent.
            Bitmap filtered = BitmapFilter.apply(createBitmap);
            Intent intent = new Intent((Context) activity, HomeTimeLineDetailActivity.class);
            intent.putExtra("id", id);
            // Bitmap is Parcelable, so it travels as an Intent extra; at a quarter per side it
            // holds 1/16 of the screen's pixels.
            intent.putExtra("bitmap", (Parcelable) filtered);
            activity.startActivity(intent);
            // Replaces the default open animation with a fade pair; finish() uses the same pair
            // when the screen closes.
            activity.overridePendingTransition(com.mapbox.mapboxsdk.R.anim.abc_fade_in, com.mapbox.mapboxsdk.R.anim.abc_fade_out);
        }
    }

    @Override
    public final void finish() {
        // overridePendingTransition has to follow finish() to change the closing animation.
        super.finish();
        overridePendingTransition(com.mapbox.mapboxsdk.R.anim.abc_fade_in, com.mapbox.mapboxsdk.R.anim.abc_fade_out);
    }

    @Override
    public final int getCustomLayoutId() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_timeline_detail;
    }

    @Override
    public final void initViewModel() {
        // Scoped to this activity, so the same HomeTimeLineViewModel instance survives
        // configuration changes.
        ViewModel model = ViewModelProviders.of((FragmentActivity) this).get(HomeTimeLineViewModel.class);
        Intrinsics.a((Object) model, "ViewModelProviders.of(th\u2026ailViewModel::class.java)");
        this.viewModel = (HomeTimeLineViewModel) model;
        HomeTimeLineViewModel homeTimeLineViewModel = this.viewModel;
        if (homeTimeLineViewModel == null) {
            Intrinsics.a("viewModel");
        }
        // Reads the id that actionStart stored under the key "id"; reloadData reads the same key.
        String stringExtra = getIntent().getStringExtra("id");
        Intrinsics.a((Object) stringExtra, "intent.getStringExtra(EXTRA_ID)");
        homeTimeLineViewModel.load(stringExtra);
    }

    @Override
    public final void reloadData() {
        // Repeats the load for the same id. It registers no new observers, because initViews
        // registered them once.
        HomeTimeLineViewModel homeTimeLineViewModel = this.viewModel;
        if (homeTimeLineViewModel == null) {
            Intrinsics.a("viewModel");
        }
        String stringExtra = getIntent().getStringExtra("id");
        Intrinsics.a((Object) stringExtra, "intent.getStringExtra(EXTRA_ID)");
        homeTimeLineViewModel.load(stringExtra);
    }

    @Override
    public final void trackScreen() {
        Analytics.trackPage("allHistory-cardDetail");
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void initViews() {
        ((TextView) findView(Ids.tv_close)).setOnClickListener(new CloseClickListener(this));
        ((ImageView) findView(Ids.img_background)).setImageBitmap((Bitmap) getIntent().getParcelableExtra("bitmap"));
        ViewPagerFixWindowInset viewPagerFixWindowInset = (ViewPagerFixWindowInset) findView(Ids.view_pager);
        Intrinsics.a((Object) viewPagerFixWindowInset, "view_pager");
        // Keeps up to three pages on each side of the current page alive.
        viewPagerFixWindowInset.setOffscreenPageLimit(3);
        // The loading state stays until TimeAxisInvoker calls showContent for a non-null item or
        // ErrorCallback calls showError.
        showLoading();
        HomeTimeLineViewModel homeTimeLineViewModel = this.viewModel;
        if (homeTimeLineViewModel == null) {
            Intrinsics.a("viewModel");
        }
        LifecycleOwner owner = (LifecycleOwner) this;
        // Each emitted TimeAxis goes to TimeAxisInvoker, which builds the pager and the overlay
        // views.
        LiveDataUtils.observe((LiveData) homeTimeLineViewModel.timeAxis, owner, (Function1) new TimeAxisInvoker(this));
        HomeTimeLineViewModel homeTimeLineViewModel2 = this.viewModel;
        if (homeTimeLineViewModel2 == null) {
            Intrinsics.a("viewModel");
        }
        LiveDataUtils.observe((LiveData) homeTimeLineViewModel2.error, owner, (Function1) new ErrorCallback());
    }

    /**
     * Ignores the emitted value: any emission on the error data switches the screen to its error
     * state.
     */
    final class ErrorCallback extends Lambda implements Function1 {
        ErrorCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            HomeTimeLineDetailActivity.this.showError();
            return Unit.a;
        }
    }

    // Looks up a view by id once and caches it for later calls
    public final View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // If findViewById returned null for an id, that null is stored, so this check fails and
        // the lookup runs again on every call.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * Closing goes through finish(), so it uses the same fade pair.
     */
    final class CloseClickListener implements View.OnClickListener {
        final HomeTimeLineDetailActivity activity;

        CloseClickListener(HomeTimeLineDetailActivity homeTimeLineDetailActivity) {
            this.activity = homeTimeLineDetailActivity;
        }

        @Override
        public final void onClick(View view) {
            this.activity.finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Both run before super.onCreate, so they act on the window before the base class's
        // creation steps.
        WindowUtils.prepareDecor(getWindow());
        WindowUtils.prepareLayout(getWindow());
        super.onCreate(bundle);
    }

    /**
     * Static entry point for callers that do not go through the Companion field.
     */
    public static final void actionStart(Activity activity, String id) {
        HomeTimeLineDetailActivity.Companion.actionStart(activity, id);
    }
}
