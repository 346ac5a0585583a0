/*
 * Shows the block settings page, whose one action opens BlackUserActivity. Entry and exit use the
 * same paired slide animations as that page, and each resume logs a "blockSetting" page view.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.other.viewgroup.MoreFromRightLayout;

import com.brimemex.dls.marble.common.statistics.EventTracker;
import app.helper.common.util.StringUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BlockSettingsActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    /**
     * A null context throws. The slide transition is applied only when the context is an Activity,
     * because overridePendingTransition is an Activity method.
     */
    public static final void actionStart(Context context) {
        if (Companion == null) {
            throw null;
        }
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        StringUtil.startActivity(context, BlockSettingsActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker fVar) {
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_block_settings;
    }

    /**
     * This page needs no data, so nothing is prepared before initViews.
     */
    @Override
    public void initDatas(Bundle bundle) {
    }

    /**
     * Passing this activity as the context lets Companion.start apply its slide transition when
     * opening the blocked-user page.
     */
    @Override
    public void initViews(Bundle bundle) {
        ((MoreFromRightLayout) findViewById(R.id.layout_manageBlockedUsers)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BlackUserActivity.Companion.start(BlockSettingsActivity.this);
            }
        });
    }

    /**
     * Reverses the animation pair used in actionStart when the page closes.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    /**
     * Each resume, including a return from the blocked-user list, logs another "blockSetting"
     * view.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventTracker.INSTANCE.trackPageView(this, "blockSetting");
    }
}
