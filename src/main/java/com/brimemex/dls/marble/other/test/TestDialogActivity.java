/*
 * Shows a pop-up screen built on PopActivity from the activity_test_dialog layout; its only
 * behavior is a close text view that finishes the activity when tapped. actionStart launches it
 * through StringUtil.startActivity, and initViews finds the close view through a per-instance
 * SparseArray cache keyed by view id.
 */
package com.brimemex.dls.marble.other.test;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import app.helper.common.util.StringUtil;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.other.popmanager.PopActivity;

public final class TestDialogActivity extends PopActivity {
    public static final TestDialogCompanion Companion = new TestDialogCompanion();
    public static boolean dialogShown;
    public SparseArray viewCache;

    public static final void actionStart(Context context) {
        StringUtil.startActivity(context, TestDialogActivity.class);
    }

    @Override
    public int getContentViewID() {
        // The layout id handed to PopActivity for inflation.
        return R.layout.activity_test_dialog;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(Bundle bundle) {
    }

    @Override
    public void initViews(Bundle bundle) {
        // This id comes from com.brimemex.dls.marble.R, not from the imported R.
        int i = com.brimemex.dls.marble.R.id.tv_close;
        // Views looked up once are kept in the cache
        if (this.viewCache == null) {
            // Created lazily, so the cache costs nothing until the first lookup.
            this.viewCache = new SparseArray();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            // A cache miss falls back to findViewById and stores the result, even when that result
            // is null.
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        ((TextView) view).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Finishing is the only exit wired up in this activity.
                TestDialogActivity.this.finish();
            }
        });
    }

    public static final class TestDialogCompanion {
        public TestDialogCompanion() {
        }
    }
}
