package com.brimemex.dls.marble.moudle.user.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.other.viewgroup.MoreFromRightLayout;

import java.util.Calendar;
import app.helper.common.util.StringUtil;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 法律中心
 */
public final class LawCenterActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * Maps view id to the View found for it; stays null until the first lookup.
     */
    public SparseArray _$_findViewCache;

    public static final void actionStart(Context context) {
        StringUtil.startActivity(context, LawCenterActivity.class);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public int getContentViewID() {
        return R.layout.activity_law_center;
    }

    public int getTopbarID() {
        return R.id.topbar;
    }

    public void initDatas(Bundle bundle) {
    }

    /**
     * Each index must match a branch in LawCenterLinkListener.onClick, so index 2 on the cookie
     * row opens the cookie page; reordering these numbers swaps which page each row opens.
     */
    public void initViews(Bundle bundle) {
        ((MoreFromRightLayout) _$_findCachedViewById(com.brimemex.dls.marble.R.id.ml_protocol)).setOnClickListener(new LawCenterLinkListener(0, this));
        ((MoreFromRightLayout) _$_findCachedViewById(com.brimemex.dls.marble.R.id.ml_private_policy)).setOnClickListener(new LawCenterLinkListener(1, this));
        ((MoreFromRightLayout) _$_findCachedViewById(com.brimemex.dls.marble.R.id.ml_cookie_policy)).setOnClickListener(new LawCenterLinkListener(2, this));
        ((MoreFromRightLayout) _$_findCachedViewById(com.brimemex.dls.marble.R.id.ml_behavior_guide)).setOnClickListener(new LawCenterLinkListener(3, this));
        ((MoreFromRightLayout) _$_findCachedViewById(com.brimemex.dls.marble.R.id.ml_report_guide)).setOnClickListener(new LawCenterLinkListener(4, this));
        TextView textView = (TextView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_copyright);
        String copyrightFormat = getString(R.string.copyright);
        String copyright = String.format(copyrightFormat, Arrays.copyOf(new Object[]{String.valueOf(Calendar.getInstance().get(Calendar.YEAR))}, 1));
        textView.setText(copyright);
    }

    /**
     * On a miss it calls findViewById and stores the result. A stored null counts as a miss,
     * because get returns null for it, so that id is looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new SparseArray();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this._$_findViewCache.put(id, foundView);
        return foundView;
    }
}
