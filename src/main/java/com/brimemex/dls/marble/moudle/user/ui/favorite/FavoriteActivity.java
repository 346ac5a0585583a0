/*
 * Shows a favorites screen from a fixed layout and does no data or view setup of its own. When the
 * running instance receives a new intent whose "gotoPage" extra is "community", it closes itself
 * and opens the home page on its community section. Any other value, or no extra at all, leaves
 * the screen as it is.
 */
package com.brimemex.dls.marble.moudle.user.ui.favorite;

import android.content.Intent;
import android.os.Bundle;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.homepage.HomePageActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteActivity extends BaseActivity {
    public static final Launcher Companion = new Launcher(null);

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_favorite;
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
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent or a missing extra both become "", so the comparison below never sees null
        // and simply fails.
        String gotoPage = intent != null ? intent.getStringExtra("gotoPage") : null;
        if (gotoPage == null) {
            gotoPage = "";
        }
        if (Intrinsics.areEqual(gotoPage, "community")) {
            // The screen is finished first, and then the home page is started with the "community"
            // target.
            finish();
            HomePageActivity.actionStart(this, "community");
        }
    }
}
