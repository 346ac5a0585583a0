/*
 * Binds pickerImageGridView and tvImageEmpty of PickerImageFragment by id from a root view and
 * releases them in unbind; Utils.findRequiredViewAsType fails when a required view is missing or
 * of the wrong type.
 */
package com.brimemex.dls.marble.moudle.imagepicker.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class PickerImageFragment_ViewBinding implements Unbinder {
    private PickerImageFragment target;

    @SuppressWarnings("UnusedDeclaration")
    public PickerImageFragment_ViewBinding(PickerImageFragment target, View source) {
        this.target = target;

        target.pickerImageGridView = Utils.findRequiredViewAsType(source, R.id.picker_images_gridview, "field 'pickerImageGridView'", RecyclerView.class);
        target.tvImageEmpty = Utils.findRequiredViewAsType(source, R.id.picker_image_folder_loading_empty, "field 'tvImageEmpty'", TextView.class);

    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind call returns early and does
        // nothing.
        PickerImageFragment target = this.target;
        if (target == null) return;
        this.target = null;

        target.pickerImageGridView = null;
        target.tvImageEmpty = null;
    }
}
