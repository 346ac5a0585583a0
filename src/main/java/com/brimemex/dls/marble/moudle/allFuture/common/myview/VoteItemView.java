/*
 * Shows a vote item whose content is inflated from item_vote into this ConstraintLayout. setTitle
 * writes the title text. findCachedView memoizes findViewById results in a lazily created
 * SparseArray, so repeated lookups skip the tree search. getSelect reports the selected field.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

import com.brimemex.dls.marble.common.im.extensions.ViewGroupKt;

import kotlin.jvm.internal.Intrinsics;

public final class VoteItemView extends ConstraintLayout {

    public boolean selected;
    public SparseArray viewCache;

    public VoteItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The third argument attaches the inflated children directly to this view.
        ViewGroupKt.inflate(this, R.layout.item_vote, true);
        // This gives full width and wrap-content height when the view was built without params,
        // e.g. from code.
        if (this.getLayoutParams() == null) {
            this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public final boolean getSelect() {
        return this.selected;
    }

    public final void setTitle(CharSequence title) {
        TextView titleView = (TextView) this.findCachedView(R.id.tv_title);
        // This throws if the layout has no tv_title.
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_title");
        titleView.setText(title);
    }

    /**
     * A null lookup is also stored, but get returns null for it, so that id is searched again on
     * every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new SparseArray();
        }

        SparseArray viewCache = this.viewCache;
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
