/*
 * Binds a RelationFragment's views and click handlers to a given root view, and undoes this on
 * unbind. The constructor assigns three required views to the fragment's fields and attaches
 * debounced listeners to four more. All four route to the single onViewClick$app_onlineRelease
 * handler, which must tell them apart by the view passed in. The clickable views are kept in
 * fields so that unbind can detach their listeners, then clear those fields and the fragment's
 * three view fields.
 */
package com.brimemex.dls.marble.moudle.drareTec.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.drareTecNative.view.ball.BallView;

public final class RelationFragment_ViewBinding implements Unbinder {
    private RelationFragment target;
    private View viewAbPathModeFlag;
    private View viewRelationModeFlag;
    private View viewLeftName;
    private View viewRightName;

    public RelationFragment_ViewBinding(RelationFragment target, View view) {
        this.target = target;
        // Each findRequired call fails at once if the id is not under the root view or, for the
        // typed calls, is not of the given class; the quoted string names the member in that
        // error.
        target.layoutSearch = Utils.findRequiredViewAsType(view, R.id.layout_search, "field 'layoutSearch'", ViewGroup.class);
        target.layoutInputShow = Utils.findRequiredViewAsType(view, R.id.layout_inputShow, "field 'layoutInputShow'", ViewGroup.class);
        target.ball = Utils.findRequiredViewAsType(view, R.id.ball, "field 'ball'", BallView.class);
        viewAbPathModeFlag = Utils.findRequiredView(view, R.id.iv_abPathModeFlag, "method 'onViewClick$app_onlineRelease'");
        // DebouncingOnClickListener drops a click that arrives before an earlier one has been
        // released, so a quick double tap reaches the handler once.
        viewAbPathModeFlag.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick$app_onlineRelease(v);
            }
        });
        viewRelationModeFlag = Utils.findRequiredView(view, R.id.iv_relationModeFlag, "method 'onViewClick$app_onlineRelease'");
        viewRelationModeFlag.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick$app_onlineRelease(v);
            }
        });
        viewLeftName = Utils.findRequiredView(view, R.id.tv_leftName, "method 'onViewClick$app_onlineRelease'");
        viewLeftName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick$app_onlineRelease(v);
            }
        });
        viewRightName = Utils.findRequiredView(view, R.id.tv_rightName, "method 'onViewClick$app_onlineRelease'");
        viewRightName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick$app_onlineRelease(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Call at most once: the target field is read and then cleared first, so a second call
        // would work on null.
        RelationFragment target = this.target;
        this.target = null;
        target.layoutSearch = null;
        target.layoutInputShow = null;
        target.ball = null;
        viewAbPathModeFlag.setOnClickListener(null);
        viewAbPathModeFlag = null;
        viewRelationModeFlag.setOnClickListener(null);
        viewRelationModeFlag = null;
        viewLeftName.setOnClickListener(null);
        viewLeftName = null;
        viewRightName.setOnClickListener(null);
        viewRightName = null;
    }
}
