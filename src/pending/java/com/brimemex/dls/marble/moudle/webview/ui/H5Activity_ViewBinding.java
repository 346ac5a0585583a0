/*
 * Binds the fab_showCatalog view of an H5Activity to a debounced click listener, which opens the
 * catalog drawer when the activity has catalog items. unbind clears the target and removes the
 * listener. A second call to unbind throws IllegalStateException because the target is already
 * null.
 */
package com.brimemex.dls.marble.moudle.webview.ui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

import app.shared.code.core.common.catalog.Catalog;
import app.tools.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class H5Activity_ViewBinding implements Unbinder {
    public H5Activity target;
    public View fabShowCatalog;

    public static final class ShowCatalogClickListener extends DebouncingOnClickListener {
        public final H5Activity activity;

        public ShowCatalogClickListener(H5Activity h5Activity) {
            this.activity = h5Activity;
        }

        @Override
        public void doClick(View view) {
            Catalog catalog = this.activity.catalog;
            // When catalog is null or ScreenUtils.isEmpty reports its items as empty, the click
            // does nothing.
            if (catalog != null && !ScreenUtils.isEmpty(catalog.items)) {
                Object drawer = this.activity._$_findCachedViewById(com.brimemex.dls.marble.R.id.drawer_catalog);
                // A missing drawer view throws a NullPointerException instead of failing silently.
                if (drawer == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // 8388613 is Gravity.END
                ((DrawerLayout) drawer).t(8388613, true);
            }
        }
    }

    public H5Activity_ViewBinding(H5Activity target, View source) {
        this.target = target;
        // If the view is absent from source, findRequiredView throws, and the message names the
        // bound method from this description.
        View fab_showCatalog = Utils.findRequiredView(source, R.id.fab_showCatalog, "method 'showCatalog'");
        this.fabShowCatalog = fab_showCatalog;
        fab_showCatalog.setOnClickListener(new ShowCatalogClickListener(target));
    }

    @Override
    public void unbind() {
        // A non-null target marks a live binding; clearing it here is what makes a later call
        // throw.
        if (this.target != null) {
            this.target = null;
            this.fabShowCatalog.setOnClickListener(null);
            this.fabShowCatalog = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
