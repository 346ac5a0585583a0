/*
 * Wires the account-settings layout to its activity. The constructor looks up the three option
 * rows in the source view and gives each one a debouncing click listener that forwards to
 * target.onClick. unbind detaches the listeners and clears the references. It is valid only after
 * construction and only once.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, which uses null here as its already-cleared
     * marker.
     */
    private AccountSettingActivity target;
    private View modifyingPasswordLayout;
    private View setTelephoneLayout;
    private View setSocialAccountLayout;

    public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
        this.target = target;

        // findRequiredView fails if the id is missing from the source layout. The last argument
        // names the method that needed the view and is used in that error message.
        modifyingPasswordLayout = Utils.findRequiredView(source, R.id.layout_modifyingPassword, "method 'onClick'");
        // The debouncing listener ignores clicks that arrive before the previous click has been
        // handled, so quick repeat taps on a row are dropped.
        modifyingPasswordLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        setTelephoneLayout = Utils.findRequiredView(source, R.id.layout_setTelephone, "method 'onClick'");
        setTelephoneLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        setSocialAccountLayout = Utils.findRequiredView(source, R.id.layout_setSocialAccount, "method 'onClick'");
        setSocialAccountLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Each listener is cleared before its field, so the view stops holding an anonymous
        // listener that refers to the activity.
        modifyingPasswordLayout.setOnClickListener(null);
        modifyingPasswordLayout = null;
        setTelephoneLayout.setOnClickListener(null);
        setTelephoneLayout = null;
        setSocialAccountLayout.setOnClickListener(null);
        setSocialAccountLayout = null;
    }
}
