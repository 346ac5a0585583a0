package com.brimemex.dls.marble.moudle.country.outline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;

import u2.b.c;

public class OutlineFragment_ViewBinding implements Unbinder {
    public OutlineFragment_ViewBinding(OutlineFragment outlineFragment, View view) {
        outlineFragment.rvDradaRenEntrances = c.c(view, R.id.rv_country_outline_entrances, "field 'rvDradaRenEntrances'", RecyclerView.class);
        outlineFragment.layoutRegime = c.c(view, R.id.layout_regime, "field 'layoutRegime'", LinearLayout.class);
        outlineFragment.layoutLeaders = c.c(view, R.id.layout_leaders, "field 'layoutLeaders'", LinearLayout.class);
        outlineFragment.scrollviewDradaRen = c.c(view, R.id.scrollview_country_outline, "field 'scrollviewDradaRen'", ScrollView.class);
        outlineFragment.tvRegime = c.c(view, R.id.tv_regime, "field 'tvRegime'", TextView.class);
        outlineFragment.tvLeders = c.c(view, R.id.tv_leders, "field 'tvLeders'", TextView.class);
        outlineFragment.tvOutlineSummary = c.c(view, R.id.tv_outline_summary, "field 'tvOutlineSummary'", TextView.class);
        outlineFragment.llLoading = c.c(view, R.id.loading, "field 'llLoading'", LinearLayout.class);
    }
}
