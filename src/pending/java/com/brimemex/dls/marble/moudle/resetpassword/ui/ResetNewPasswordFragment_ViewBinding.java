/*
 * Binds ResetNewPasswordFragment's eight view fields and sends clicks on both delete icons to its
 * onClick. Every lookup is required, so a layout missing one of these ids fails when the binding
 * is built. unbind nulls the fields and detaches both click listeners, and a second call throws.
 */
package com.brimemex.dls.marble.moudle.resetpassword.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class ResetNewPasswordFragment_ViewBinding implements Unbinder {
    private ResetNewPasswordFragment target;
    /**
     * The two delete icons are kept only so unbind can remove their click listeners.
     */
    private View deletePasswordView1;
    private View deletePasswordView2;

    public ResetNewPasswordFragment_ViewBinding(final ResetNewPasswordFragment target, View source) {
        this.target = target;

        target.et_password_reset1 = Utils.findRequiredViewAsType(source, R.id.et_password_reset1, "field 'et_password_reset1'", EditText.class);
        // Each delete icon is both a field and a click source, so it is found as a View, cast to
        // ImageView for the field and given a listener.
        deletePasswordView1 = Utils.findRequiredView(source, R.id.img_deletePassword_reset1, "field 'img_deletePassword_reset1' and method 'onClick'");
        target.img_deletePassword_reset1 = Utils.castView(deletePasswordView1, R.id.img_deletePassword_reset1, "field 'img_deletePassword_reset1'", ImageView.class);
        // The debouncing listener ignores a click that comes right after another one. Both icons
        // call the same onClick, which tells them apart by view id.
        deletePasswordView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The underline views are plain Views, so no cast is needed; the fragment only changes
        // their background colour.
        target.line_password_reset1 = Utils.findRequiredView(source, R.id.line_password_reset1, "field 'line_password_reset1'");
        target.et_password_reset2 = Utils.findRequiredViewAsType(source, R.id.et_password_reset2, "field 'et_password_reset2'", EditText.class);
        deletePasswordView2 = Utils.findRequiredView(source, R.id.img_deletePassword_reset2, "field 'img_deletePassword_reset2' and method 'onClick'");
        target.img_deletePassword_reset2 = Utils.castView(deletePasswordView2, R.id.img_deletePassword_reset2, "field 'img_deletePassword_reset2'", ImageView.class);
        deletePasswordView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.line_password_reset2 = Utils.findRequiredView(source, R.id.line_password_reset2, "field 'line_password_reset2'");
        target.tv_errorInfo_password = Utils.findRequiredViewAsType(source, R.id.tv_errorInfo_password, "field 'tv_errorInfo_password'", TextView.class);
        // The error row is bound as a ViewGroup because the fragment only toggles its visibility,
        // while the TextView inside holds the message.
        target.layout_errorInfo_password = Utils.findRequiredViewAsType(source, R.id.layout_errorInfo_password, "field 'layout_errorInfo_password'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ResetNewPasswordFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, the focus listener's null checks on the underlines keep it from failing,
        // but the other fields have no such guard.
        target.et_password_reset1 = null;
        target.img_deletePassword_reset1 = null;
        target.line_password_reset1 = null;
        target.et_password_reset2 = null;
        target.img_deletePassword_reset2 = null;
        target.line_password_reset2 = null;
        target.tv_errorInfo_password = null;
        target.layout_errorInfo_password = null;

        // Detaching the listeners removes the views' references to the fragment through the click
        // callbacks.
        deletePasswordView1.setOnClickListener(null);
        deletePasswordView1 = null;

        deletePasswordView2.setOnClickListener(null);
        deletePasswordView2 = null;
    }
}
