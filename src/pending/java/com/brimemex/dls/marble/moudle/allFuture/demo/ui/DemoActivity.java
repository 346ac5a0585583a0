/*
 * Hosts a single DemoFragment in the fl_container of the activity's layout. initView first calls
 * h4.C1 on the window. It then loads the fragment as root only when none is already attached, so a
 * recreated activity that restores its fragments does not stack a second copy.
 */
package com.brimemex.dls.marble.moudle.allFuture.demo.ui;

import android.content.Context;
import android.os.Bundle;

import com.bratelor.dls.marble.R;
import com.app.shared.main.module.future.demo.page.DemoFragment;
import com.brimemex.dls.marble.common.fragmentation.SupportActivity;

import g.o.h4;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DemoActivity extends SupportActivity {
    public static final Companion Companion = new Companion(null);

    public static final void actionStart(Context context) {
        g.f.a.a.a.V(context, DemoActivity.class);
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_natural_wonder;
    }

    @Override
    public void initView(Bundle bundle) {
        h4.C1(getWindow());
        // findFragment returns null only when no DemoFragment is attached yet.
        if (findFragment(DemoFragment.class) == null) {
            loadRootFragment(R.id.fl_container, new DemoFragment());
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
