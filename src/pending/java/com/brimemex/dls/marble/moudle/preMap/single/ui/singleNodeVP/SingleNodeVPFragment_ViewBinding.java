/*
 * Fills the four view fields of SingleNodeVPFragment from the root view by id when constructed;
 * each lookup throws if the view is missing or of another type. unbind nulls all four again, so
 * code that reads these fields afterwards, such as applyPanelOffset or scrollNodeListTo, sees
 * null. scrollNodeListTo returns early on a null strip, while the other methods that read these
 * fields do not check for null.
 */
package com.brimemex.dls.marble.moudle.preMap.single.ui.singleNodeVP;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class SingleNodeVPFragment_ViewBinding implements Unbinder {
    public SingleNodeVPFragment target;

    public SingleNodeVPFragment_ViewBinding(SingleNodeVPFragment target, View source) {
        this.target = target;
        target.fl_topFlow_holder = Utils.findRequiredViewAsType(source, R.id.fl_topFlow_holder, "field 'fl_topFlow_holder'",
            FrameLayout.class);
        target.fl_bottomViewPager_holder = Utils.findRequiredViewAsType(source, R.id.fl_bottomViewPager_holder,
            "field 'fl_bottomViewPager_holder'", FrameLayout.class);
        target.rv_singleNode = Utils.findRequiredViewAsType(source, R.id.rv_singleNode, "field 'rv_singleNode'",
            RecyclerView.class);
        target.vp_singleIndividual = Utils.findRequiredViewAsType(source, R.id.vp_singleIndividual, "field " +
            "'vp_singleIndividual'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SingleNodeVPFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws rather than clearing
        // fields of a fragment that is no longer tracked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_topFlow_holder = null;
        target.fl_bottomViewPager_holder = null;
        target.rv_singleNode = null;
        target.vp_singleIndividual = null;
    }
}
