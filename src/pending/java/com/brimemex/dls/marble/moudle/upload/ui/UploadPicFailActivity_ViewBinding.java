/*
 * Connects UploadPicFailActivity to its layout. The constructor assigns the RecyclerView field and
 * routes clicks on the done text and cancel image, through debounced listeners, to the activity's
 * onClick, which tells them apart by id. unbind clears the activity field, removes both listeners
 * and fails if called a second time.
 */
package com.brimemex.dls.marble.moudle.upload.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UploadPicFailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to reject a repeated call.
     */
    public UploadPicFailActivity target;

    public UploadPicFailActivity_ViewBinding(UploadPicFailActivity target, View source) {
        this.target = target;

        target.rv_uploadFail = Utils.findRequiredViewAsType(source, R.id.rv_uploadFail, "field 'rv_uploadFail'", RecyclerView.class);
        // Bound for its click only; the activity has no field for this view, so doneView keeps it
        // for unbind.
        View tv_done = Utils.findRequiredView(source, R.id.tv_done, "method 'onClick'");
        this.doneView = tv_done;
        tv_done.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View img_cancel = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
        this.cancelView = img_cancel;
        img_cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UploadPicFailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv_uploadFail = null;

        // Removing the listeners matters because each anonymous listener captures the activity.
        this.doneView.setOnClickListener(null);
        this.doneView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }

    /**
     * Declared after the methods but assigned in the constructor before any use.
     */
    public View doneView;
    public View cancelView;
}
