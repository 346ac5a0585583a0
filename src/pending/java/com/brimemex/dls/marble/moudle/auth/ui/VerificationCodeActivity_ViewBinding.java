/*
 * Binds this screen's views into the activity's public fields and routes clicks on the tips label,
 * the can't-receive link and the back button to onViewClicked. Each click listener is debouncing.
 * unbind reverses this by clearing the fields and removing the listeners, and it may be called
 * only once.
 */
package com.brimemex.dls.marble.moudle.auth.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call uses this to detect that bindings are already
     * cleared.
     */
    public VerificationCodeActivity target;

    public View tipsView;
    public View cannotReceiveView;
    public View backView;

    /**
     * Each lookup is required, so a layout without one of these ids fails here; the error names
     * the field or method that needed it.
     */
    public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
        this.target = target;

        View view;
        target.tv_nationCodeAndPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_nationCodeAndPhoneNum, "field 'tv_nationCodeAndPhoneNum'", TextView.class);
        // tv_tips is both a bound field and a click target, so its view is also kept in tipsView
        // for unbind.
        view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onViewClicked'");
        target.tv_tips = Utils.castView(view, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        tipsView = view;
        // The debouncing listener is used for all three targets, so a rapid repeat tap on them is
        // not delivered.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.verificationCodeInputer = Utils.findRequiredViewAsType(source, R.id.verificationCodeInputer, "field 'verificationCodeInputer'", VerificationCodeView.class);
        target.layout_verificationCode = Utils.findRequiredViewAsType(source, R.id.layout_verificationCode, "field 'layout_verificationCode'", ConstraintLayout.class);
        // This view and the back button are click targets only and set no activity field, so they
        // are kept solely for unbind.
        view = Utils.findRequiredView(source, R.id.tv_cannotRecieveVerificationCode, "method 'onViewClicked'");
        cannotReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VerificationCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above fails on any later unbind call.
        this.target = null;

        target.tv_nationCodeAndPhoneNum = null;
        target.tv_tips = null;
        target.verificationCodeInputer = null;
        target.layout_verificationCode = null;

        // The listeners hold the activity, so they are removed along with the view references.
        tipsView.setOnClickListener(null);
        tipsView = null;
        cannotReceiveView.setOnClickListener(null);
        cannotReceiveView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
