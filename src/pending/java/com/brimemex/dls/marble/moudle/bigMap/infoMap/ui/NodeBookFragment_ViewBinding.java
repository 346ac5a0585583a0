/*
 * Looks up the book panel's views by id in the given root and writes them straight into the
 * fragment's public fields, so the fragment can use them as plain fields once construction
 * finishes.
 */
package com.brimemex.dls.marble.moudle.bigMap.infoMap.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;

import butterknife.internal.Utils;

/**
 * Binds the seven book-panel views onto the fragment's fields. It keeps a reference to the target
 * and adds no listeners, so unbind clears the bound fields.
 */
public class NodeBookFragment_ViewBinding implements Unbinder {
    private NodeBookFragment target;

    /**
     * Each lookup fails if its id is missing or the view has a different type, so the layout must
     * hold all seven views with these exact types.
     */
    public NodeBookFragment_ViewBinding(NodeBookFragment target, View source) {
        this.target = target;
        target.img_bookCover = Utils.findRequiredViewAsType(source, R.id.img_bookCover, "field 'img_bookCover'", ImageView.class);
        target.tv_bookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tv_bookName'", TextView.class);
        target.tv_bookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_bookAuthor, "field 'tv_bookAuthor'", LinkTextView.class);
        target.tv_bookLoc = Utils.findRequiredViewAsType(source, R.id.tv_bookLoc, "field 'tv_bookLoc'", TextView.class);
        target.layout_viewDetail = Utils.findRequiredViewAsType(source, R.id.layout_viewDetail, "field 'layout_viewDetail'", LinearLayout.class);
        target.tv_bookDesc = Utils.findRequiredViewAsType(source, R.id.tv_bookDesc, "field 'tv_bookDesc'", LinkTextView.class);
        target.scrollview_bookDesc = Utils.findRequiredViewAsType(source, R.id.scrollview_bookDesc, "field 'scrollview_bookDesc'", ScrollView.class);
    }

    @Override
    public void unbind() {
        NodeBookFragment target = this.target;
        // Unlike the activity binding, repeated unbind calls return quietly; clearing target first
        // turns every call after the first into a no-op.
        if (target == null) return;
        this.target = null;

        // After this the fragment's view fields are null, so any later use of them, such as the
        // scroll callback, would throw NullPointerException.
        target.img_bookCover = null;
        target.tv_bookName = null;
        target.tv_bookAuthor = null;
        target.tv_bookLoc = null;
        target.layout_viewDetail = null;
        target.tv_bookDesc = null;
        target.scrollview_bookDesc = null;
    }
}
