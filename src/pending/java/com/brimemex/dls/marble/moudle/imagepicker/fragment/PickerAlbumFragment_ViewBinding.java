/*
 * Binds the four views of PickerAlbumFragment by id from a root view and clears them again. The
 * constructor fills loadingLay, loadingTips, loadingEmpty and albumListView through
 * Utils.findRequiredViewAsType, which fails when a required view is absent or of the wrong type.
 * unbind then sets all four back to null.
 */
package com.brimemex.dls.marble.moudle.imagepicker.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class PickerAlbumFragment_ViewBinding implements Unbinder {

    private final PickerAlbumFragment target;

    @SuppressWarnings("UnusedDeclaration")
    public PickerAlbumFragment_ViewBinding(PickerAlbumFragment target, View source) {
        this.target = target;

        target.loadingLay = Utils.findRequiredViewAsType(source, R.id.picker_image_folder_loading, "field 'loadingLay'", LinearLayout.class);
        target.loadingTips = Utils.findRequiredViewAsType(source, R.id.picker_image_folder_loading_tips, "field 'loadingTips'", TextView.class);
        target.loadingEmpty = Utils.findRequiredViewAsType(source, R.id.picker_image_folder_loading_empty, "field 'loadingEmpty'", TextView.class);
        target.albumListView = Utils.findRequiredViewAsType(source, R.id.picker_image_folder_listView, "field 'albumListView'", ListView.class);

    }

    /**
     * Clears the bound fields.
     */
    @Override
    public void unbind() {
        // Drops the view references so the fragment stops holding the old view hierarchy; the
        // fields stay null until a new binding is made.
        target.loadingLay = null;
        target.loadingTips = null;
        target.loadingEmpty = null;
        target.albumListView = null;
    }
}
