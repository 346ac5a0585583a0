/*
 * Wires UserInfoActivity to its layout. The constructor looks up each required view under source,
 * stores the text, image and checkbox views in the activity's fields, and routes taps on the icon
 * and on five row layouts to the activity's single OnClick(View). The click views are also kept in
 * this object's fields so unbind can later detach their listeners and drop every reference, after
 * which the binding cannot be unbound again.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; null here means unbind has already run.
     */
    public UserInfoActivity target;
    /**
     * These six view fields exist so unbind can remove the click listeners that the constructor
     * attached.
     */
    public View viewUserName;
    public View viewUserIcon;
    public View viewAddress;
    public View viewSignature;
    public View viewOccupation;
    public View viewBirthday;

    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method in that error. The icon is both a bound field and a click
        // target, so it is looked up once and reused for both.
        view = Utils.findRequiredView(source, R.id.img_userIcon, "field 'img_userIcon' and method 'OnClick'");
        target.img_userIcon = Utils.castView(view, R.id.img_userIcon, "field 'img_userIcon'", ImageView.class);
        viewUserIcon = view;
        // All six listeners forward to the same OnClick, which must tell the rows apart by the
        // clicked view. The debouncing base class drops a tap that arrives before clicks are
        // re-enabled after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // These views only fill fields; findRequiredViewAsType also checks each view's type and
        // throws on a mismatch.
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_username'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_occupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tv_occupation'", TextView.class);
        target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.radio_man = Utils.findRequiredViewAsType(source, R.id.radio_man, "field 'radio_man'", CheckBox.class);
        target.radio_male = Utils.findRequiredViewAsType(source, R.id.radio_male, "field 'radio_male'", CheckBox.class);
        // The row layouts get no field on the activity, only a listener, so they are kept in this
        // object's fields for unbind.
        view = Utils.findRequiredView(source, R.id.layout_userName, "method 'OnClick'");
        viewUserName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_address, "method 'OnClick'");
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_occupation, "method 'OnClick'");
        viewOccupation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_signature, "method 'OnClick'");
        viewSignature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_birthday, "method 'OnClick'");
        viewBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind call fails here instead of reaching the view fields that were already
        // cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the check above trips on any later call.
        this.target = null;

        target.img_userIcon = null;
        target.tv_username = null;
        target.tv_address = null;
        target.tv_occupation = null;
        target.tv_signature = null;
        target.tv_birthday = null;
        target.radio_man = null;
        target.radio_male = null;

        // Each listener is detached before its reference is dropped, so the views no longer hold
        // the activity through the anonymous listeners.
        viewUserIcon.setOnClickListener(null);
        viewUserIcon = null;
        viewUserName.setOnClickListener(null);
        viewUserName = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewOccupation.setOnClickListener(null);
        viewOccupation = null;
        viewSignature.setOnClickListener(null);
        viewSignature = null;
        viewBirthday.setOnClickListener(null);
        viewBirthday = null;
    }
}
