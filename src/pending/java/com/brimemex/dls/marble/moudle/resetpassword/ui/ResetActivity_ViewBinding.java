/*
 * Wires ResetActivity's layout to its fields and click handler in the ButterKnife style. The
 * constructor looks up the four bound views, failing if any is missing or of the wrong type. It
 * routes the reset button and the back icon to the activity's onClick. unbind clears all of it
 * once.
 */
package com.brimemex.dls.marble.moudle.resetpassword.ui;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetActivity_ViewBinding implements Unbinder {
    private ResetActivity target;
    /**
     * Both clickable views are kept only so unbind can detach their listeners; img_back has no
     * field on the activity.
     */
    private View resetButtonView;
    private View backView;

    public ResetActivity_ViewBinding(final ResetActivity target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.tv_title, "field 'tv_title'", TextView.class);
        target.vp_reset = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.vp_reset, "field 'vp_reset'", ViewPager.class);
        // The reset button is both a field and a click source, so it is found as a plain View
        // first and then cast for the field.
        resetButtonView = Utils.findRequiredView(source, com.bratelor.dls.marble.R.id.tv_resetButton, "field 'tv_resetButton' and method 'onClick'");
        target.tv_resetButton = Utils.castView(resetButtonView, com.bratelor.dls.marble.R.id.tv_resetButton, "field 'tv_resetButton'", TextView.class);
        // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another,
        // which limits double submits of the reset request.
        resetButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        backView = Utils.findRequiredView(source, com.bratelor.dls.marble.R.id.img_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ResetActivity target = this.target;
        // A second unbind is treated as a misuse and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.tv_title = null;
        target.vp_reset = null;
        target.tv_resetButton = null;

        resetButtonView.setOnClickListener(null);
        resetButtonView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
