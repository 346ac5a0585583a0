/*
 * Binds UploadPicActivity's rv_upload and routes clicks on the done, cancel and universal
 * description views to its single onClick method, which tells them apart by view id. The three
 * views are kept so unbind can remove their listeners; after unbind the binding can't be reused
 * and a second call throws IllegalStateException.
 */
package com.brimemex.dls.marble.moudle.upload.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class UploadPicActivity_ViewBinding implements Unbinder {
    private UploadPicActivity target;
    private View tvDoneView;
    private View imgCancelView;
    private View tvUniversalDescriptionView;
    
    public UploadPicActivity_ViewBinding(final UploadPicActivity uploadPicActivity, final View view) {
        this.target = uploadPicActivity;
        uploadPicActivity.rv_upload = Utils.findRequiredViewAsType(view, R.id.rv_upload, "field 'rv_upload'", RecyclerView.class);
        // Each view is required, so a layout missing one fails here; DebouncingOnClickListener
        // filters out rapid repeat clicks, so a quick double tap on done should not reach onClick
        // twice.
        View methodRef = Utils.findRequiredView(view, R.id.tv_done, "method 'onClick'");
        this.tvDoneView = methodRef;
        methodRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view1) {
                uploadPicActivity.onClick(view1);
            }
        });
        View methodRef2 = Utils.findRequiredView(view, R.id.img_cancel, "method 'onClick'");
        this.imgCancelView = methodRef2;
        methodRef2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view1) {
                uploadPicActivity.onClick(view1);
            }
        });
        View methodRef3 = Utils.findRequiredView(view, R.id.tv_universalDescription, "method 'onClick'");
        this.tvUniversalDescriptionView = methodRef3;
        methodRef3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view1) {
                uploadPicActivity.onClick(view1);
            }
        });
    }
    
    @Override // butterknife.Unbinder
    public void unbind() {
        final UploadPicActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.rv_upload = null;
            // Listeners are removed before the references are dropped so the views stop calling
            // into the released activity.
            this.tvDoneView.setOnClickListener(null);
            this.tvDoneView = null;
            this.imgCancelView.setOnClickListener(null);
            this.imgCancelView = null;
            this.tvUniversalDescriptionView.setOnClickListener(null);
            this.tvUniversalDescriptionView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
