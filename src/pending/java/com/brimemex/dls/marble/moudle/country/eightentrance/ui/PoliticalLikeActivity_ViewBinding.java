/*
 * Butter Knife binding for PoliticalLikeActivity. The constructor looks up five views by ID in the
 * given root view: the top bar, the entrance list, the main scroll view, the summary text and the
 * loading layout. It casts each to its declared type and stores it in the matching activity field.
 * unbind releases the activity and nulls the same five fields.
 */
package com.brimemex.dls.marble.moudle.country.eightentrance.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

import butterknife.internal.Utils;

public class PoliticalLikeActivity_ViewBinding implements Unbinder {
    public PoliticalLikeActivity target;

    /**
     * Each lookup fails at once if its ID is missing from the root view or the view has another
     * type; the quoted field name identifies the failing field in the error.
     */
    public PoliticalLikeActivity_ViewBinding(PoliticalLikeActivity politicalLikeActivity, View view) {
        this.target = politicalLikeActivity;
        politicalLikeActivity.politicalLikeTopbar = Utils.findRequiredViewAsType(view, R.id.political_like_topbar, "field 'politicalLikeTopbar'", TopbarLayout.class);
        politicalLikeActivity.rv_entrances = Utils.findRequiredViewAsType(view, R.id.rv_country_other_entrances, "field 'rv_entrances'", RecyclerView.class);
        politicalLikeActivity.scrollview_country_other_main = Utils.findRequiredViewAsType(view, R.id.scrollview_country_other_main, "field 'scrollview_country_other_main'", ScrollView.class);
        politicalLikeActivity.tvSummary = Utils.findRequiredViewAsType(view, R.id.tv_outline_summary, "field 'tvSummary'", TextView.class);
        politicalLikeActivity.layout_loading = Utils.findRequiredViewAsType(view, R.id.loading, "field 'layout_loading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PoliticalLikeActivity politicalLikeActivity = this.target;
        // After one unbind target is null, so repeated calls do nothing.
        if (politicalLikeActivity == null) {
            return;
        }
        // Nulling the fields drops the activity's references to the bound views, so they are not
        // reached through it after unbinding.
        this.target = null;
        politicalLikeActivity.politicalLikeTopbar = null;
        politicalLikeActivity.rv_entrances = null;
        politicalLikeActivity.scrollview_country_other_main = null;
        politicalLikeActivity.tvSummary = null;
        politicalLikeActivity.layout_loading = null;
    }
}
