/*
 * Fills OutlineFragment's eight annotated view fields from a root view, then clears them again.
 * The constructor looks up each id and fails if a view is missing or has the wrong type. unbind
 * nulls the same eight fields and throws on a second call. layoutEmpty, webFragment and the other
 * non-annotated fields are not touched here.
 */
package com.brimemex.dls.marble.moudle.country.outline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;

import butterknife.internal.Utils;

public class OutlineFragment_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null marks the bindings as cleared.
     */
    private OutlineFragment target;

    public OutlineFragment_ViewBinding(OutlineFragment outlineFragment, View view) {
        this.target = outlineFragment;
        outlineFragment.rvDradaRenEntrances = Utils.findRequiredViewAsType(view, R.id.rv_country_outline_entrances, "field 'rvDradaRenEntrances'", RecyclerView.class);
        outlineFragment.layoutRegime = Utils.findRequiredViewAsType(view, R.id.layout_regime, "field 'layoutRegime'", LinearLayout.class);
        outlineFragment.layoutLeaders = Utils.findRequiredViewAsType(view, R.id.layout_leaders, "field 'layoutLeaders'", LinearLayout.class);
        outlineFragment.scrollviewDradaRen = Utils.findRequiredViewAsType(view, R.id.scrollview_country_outline, "field 'scrollviewDradaRen'", ScrollView.class);
        outlineFragment.tvRegime = Utils.findRequiredViewAsType(view, R.id.tv_regime, "field 'tvRegime'", TextView.class);
        outlineFragment.tvLeders = Utils.findRequiredViewAsType(view, R.id.tv_leders, "field 'tvLeders'", TextView.class);
        outlineFragment.tvOutlineSummary = Utils.findRequiredViewAsType(view, R.id.tv_outline_summary, "field 'tvOutlineSummary'", TextView.class);
        outlineFragment.llLoading = Utils.findRequiredViewAsType(view, R.id.loading, "field 'llLoading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OutlineFragment target = this.target;
        // A second unbind throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind sees the cleared state.
        this.target = null;

        target.rvDradaRenEntrances = null;
        target.layoutRegime = null;
        target.layoutLeaders = null;
        target.scrollviewDradaRen = null;
        target.tvRegime = null;
        target.tvLeders = null;
        target.tvOutlineSummary = null;
        target.llLoading = null;
    }
}
