/*
 * Fills seven views of an AllScreeningActivity from a source view: the content RecyclerView, a
 * top-group LinearLayout, top and bottom title TextViews, an IndexBar, an index TextView and a
 * loading FrameLayout. Each lookup is required and checked against the named class, so an absent
 * id or a wrong view type makes the constructor throw, naming the field in the message. unbind
 * drops the target reference and nulls the same seven fields; it works once and throws
 * IllegalStateException on a later call.
 */
package com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.sub;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.IndexBar;

import butterknife.internal.Utils;

public class AllScreeningActivity_ViewBinding implements Unbinder {
    public AllScreeningActivity target;

    public AllScreeningActivity_ViewBinding(AllScreeningActivity target, View source) {
        this.target = target;

        // Field names match their ids here, so the message string and the id point to the same
        // name when a lookup fails.
        target.recyclerview_allpainting_allscreening_content = Utils.findRequiredViewAsType(source, R.id.recyclerview_allpainting_allscreening_content, "field 'recyclerview_allpainting_allscreening_content'", RecyclerView.class);
        target.ll_allpainting_allscreening_topgroup = Utils.findRequiredViewAsType(source, R.id.ll_allpainting_allscreening_topgroup, "field 'll_allpainting_allscreening_topgroup'", LinearLayout.class);
        target.txt_allpainting_allscreening_toptitle = Utils.findRequiredViewAsType(source, R.id.txt_allpainting_allscreening_toptitle, "field 'txt_allpainting_allscreening_toptitle'", TextView.class);
        target.txt_allpainting_allscreening_bottomtitle = Utils.findRequiredViewAsType(source, R.id.txt_allpainting_allscreening_bottomtitle, "field 'txt_allpainting_allscreening_bottomtitle'", TextView.class);
        target.indexbar_allpainting_allscreening = Utils.findRequiredViewAsType(source, R.id.indexbar_allpainting_allscreening, "field 'indexbar_allpainting_allscreening'", IndexBar.class);
        target.txt_allpainting_allscreening_index = Utils.findRequiredViewAsType(source, R.id.txt_allpainting_allscreening_index, "field 'txt_allpainting_allscreening_index'", TextView.class);
        // The loading FrameLayout is bound last; since each lookup throws on failure, an exception
        // here leaves the six fields above already set on the target.
        target.fl_allpainting_allscreening_loading = Utils.findRequiredViewAsType(source, R.id.fl_allpainting_allscreening_loading, "field 'fl_allpainting_allscreening_loading'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AllScreeningActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind fail at the null check rather
        // than reset the activity twice.
        this.target = null;

        // After these resets the activity's fields are null, so code reading them after unbind
        // throws NullPointerException.
        target.recyclerview_allpainting_allscreening_content = null;
        target.ll_allpainting_allscreening_topgroup = null;
        target.txt_allpainting_allscreening_toptitle = null;
        target.txt_allpainting_allscreening_bottomtitle = null;
        target.indexbar_allpainting_allscreening = null;
        target.txt_allpainting_allscreening_index = null;
        target.fl_allpainting_allscreening_loading = null;
    }
}
