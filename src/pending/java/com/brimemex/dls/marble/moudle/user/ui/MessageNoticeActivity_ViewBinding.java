/*
 * Binds MessageNoticeActivity's view fields in the ButterKnife style. The constructor finds
 * tabLayout and viewPager in the given root view and assigns them to the activity, failing if
 * either is missing or of the wrong type. unbind clears both fields and the target so the
 * activity's views are not held after it ends.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;

public class MessageNoticeActivity_ViewBinding implements Unbinder {
    public MessageNoticeActivity target;

    public void unbind() {
        MessageNoticeActivity messageNoticeActivity = this.target;
        if (messageNoticeActivity != null) {
            this.target = null;
            messageNoticeActivity.tabLayout = null;
            messageNoticeActivity.viewPager = null;
            return;
        }
        // A second call finds the target already null and throws, so each binding can be cleared
        // only once.
        throw new IllegalStateException("Bindings already cleared.");
    }

    public MessageNoticeActivity_ViewBinding(MessageNoticeActivity messageNoticeActivity, View view) {
        this.target = messageNoticeActivity;
        messageNoticeActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
        messageNoticeActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }
}
