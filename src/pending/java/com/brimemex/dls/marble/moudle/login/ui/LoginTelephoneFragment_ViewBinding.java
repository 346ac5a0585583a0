/*
 * Connects LoginTelephoneFragment's annotated fields to views in the inflated layout and forwards
 * clicks. The constructor finds each view by id, casts it to the field's type and stores it on the
 * target. The four clickable views get a DebouncingOnClickListener that calls target.onClick, and
 * they are also kept here so unbind can detach them. unbind may run only once: it nulls the
 * target's view fields and removes the listeners, which is why the fragment's focus listener and
 * timer check their views for null.
 */
package com.brimemex.dls.marble.moudle.login.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class LoginTelephoneFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
     */
    private LoginTelephoneFragment target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View tvSendCodeView;
    private View tvNationCodeView;
    private View imgDeletePhoneView;
    private View imgDeleteCodeView;

    public LoginTelephoneFragment_ViewBinding(final LoginTelephoneFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in the error.
        view = Utils.findRequiredView(source, R.id.tv_sendVerificationCode,
                "field 'tv_sendVerificationCode' and method 'onClick'");
        target.tv_sendVerificationCode = Utils.castView(view, R.id.tv_sendVerificationCode, "field 'tv_sendVerificationCode'", TextView.class);
        tvSendCodeView = view;
        // The debounced listener helps keep a quick double tap from calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nationCode, "field 'tv_nationCode' and method 'onClick'");
        target.tv_nationCode = Utils.castView(view, R.id.tv_nationCode, "field 'tv_nationCode'", TextView.class);
        tvNationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are looked up and cast in a single call.
        target.et_telephoneNum = Utils.findRequiredViewAsType(source, R.id.et_telephoneNum, "field 'et_telephoneNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_deleteTelephoneNum, "field 'img_deleteTelephoneNum' and method 'onClick'");
        target.img_deleteTelephoneNum = Utils.castView(view, R.id.img_deleteTelephoneNum, "field 'img_deleteTelephoneNum'", ImageView.class);
        imgDeletePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        target.line_verificationCode = Utils.findRequiredView(source, R.id.line_verificationCode, "field 'line_verificationCode'");
        target.layout_errorInfo_telephoneNum = Utils.findRequiredViewAsType(source, R.id.layout_errorInfo_telephoneNum, "field 'layout_errorInfo_telephoneNum'", ViewGroup.class);
        target.tv_errorInfo_telephoneNum = Utils.findRequiredViewAsType(source, R.id.tv_errorInfo_telephoneNum, "field 'tv_errorInfo_telephoneNum'", TextView.class);
        target.et_verificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'et_verificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_deleteVerificationCode, "field 'img_deleteVerificationCode' and method 'onClick'");
        target.img_deleteVerificationCode = Utils.castView(view, R.id.img_deleteVerificationCode, "field 'img_deleteVerificationCode'", ImageView.class);
        imgDeleteCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        target.line_telephoneNum = Utils.findRequiredView(source, R.id.line_telephoneNum, "field 'line_telephoneNum'");
        target.layout_errorInfo_verificationCode = Utils.findRequiredViewAsType(source, R.id.layout_errorInfo_verificationCode, "field 'layout_errorInfo_verificationCode'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        LoginTelephoneFragment target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets late callbacks in the fragment see that its views are gone.
        target.tv_sendVerificationCode = null;
        target.tv_nationCode = null;
        target.et_telephoneNum = null;
        target.img_deleteTelephoneNum = null;
        target.line_verificationCode = null;
        target.layout_errorInfo_telephoneNum = null;
        target.tv_errorInfo_telephoneNum = null;
        target.et_verificationCode = null;
        target.img_deleteVerificationCode = null;
        target.line_telephoneNum = null;
        target.layout_errorInfo_verificationCode = null;

        // Removing the listeners stops the views from calling into the fragment after unbind.
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        tvNationCodeView.setOnClickListener(null);
        tvNationCodeView = null;
        imgDeletePhoneView.setOnClickListener(null);
        imgDeletePhoneView = null;
        imgDeleteCodeView.setOnClickListener(null);
        imgDeleteCodeView = null;
    }
}
