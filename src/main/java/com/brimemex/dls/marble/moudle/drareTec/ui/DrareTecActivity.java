/*
 * Shows a screen whose layout hosts a fragment in R.id.relation plus a back image, under a
 * transparent, tinted status bar with the light-icon flags cleared on both system bars. Callers
 * launch it through actionStart or the static companion; both end in a plain startActivity with no
 * extras. initViews finds the back image through the view cache below, and each back click logs a
 * topBar/back event against the hosted fragment before handing off to onBackPressed.
 */
package com.brimemex.dls.marble.moudle.drareTec.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.statistics.EventTracker;

import app.util.BarUtils;

public final class DrareTecActivity extends BaseActivity {
    public static final Companion companion = new Companion();
    public SparseArray _$_findViewCache;

    @Override
    public int getContentViewID() {
        return R.layout.activity_relation_net;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
    }

    @Override // com.brimemex.dls.marble.common.base.BaseActivity
    public void initViews(Bundle savedInstanceState) {
        BarUtils.makeStatusBarTransparent(getWindow());
        BarUtils.clearStatusBarLightIcons(getWindow());
        BarUtils.clearNavigationBarLightIcons(getWindow());
        BarUtils.setStatusBarColor(getWindow(), 1711276032);
        ((ImageView) _$_findCachedViewById(R.id.img_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The click event is attributed to the fragment hosted in R.id.relation rather
                // than to this activity.
                Fragment findFragmentById = DrareTecActivity.this.getSupportFragmentManager().findFragmentById(R.id.relation);
                if (findFragmentById != null) {
                    EventTracker.INSTANCE.trackClick(findFragmentById, "topBar", "back", new String[0]);
                    DrareTecActivity.this.onBackPressed();
                    return;
                }
                throw new NullPointerException();
            }
        });
    }

    public static final void actionStart(Context context) {
        companion.launch(context);
    }

    /**
     * Finds each view once and serves later calls from a SparseArray keyed by id, created on first
     * use. A failed lookup stores null, which reads as a miss, so that id is searched again on the
     * next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new SparseArray();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(i, findViewById);
        return findViewById;
    }

    /**
     * Holds the launch helper; the private constructor leaves the static companion field as its
     * only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public final void launch(Context context) {
            context.startActivity(new Intent(context, DrareTecActivity.class));
        }
    }
}
