/*
 * Connects BookSelectVolumnActivity to its layout. The constructor finds the required
 * XRecyclerView inside the given source view and stores it in the activity's field, and unbind
 * clears that field. unbind works once; a second call throws because target is already null.
 */
package com.brimemex.dls.marble.moudle.book.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.recyclerview.xrecyclerview.XRecyclerView;

public class BookSelectVolumnActivity_ViewBinding implements Unbinder {
    private BookSelectVolumnActivity target;

    public BookSelectVolumnActivity_ViewBinding(BookSelectVolumnActivity target, View source) {
        this.target = target;

        target.rv_selectVolumn = Utils.findRequiredViewAsType(source, R.id.rv_selectVolumn, "field 'rv_selectVolumn'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        BookSelectVolumnActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_selectVolumn = null;
    }
}
