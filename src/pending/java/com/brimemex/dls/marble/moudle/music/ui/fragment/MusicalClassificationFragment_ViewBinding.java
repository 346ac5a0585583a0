/*
 * Wires two fields of the classification fragment, its top bar and a RecyclerView, to views found
 * under the root view passed in. Both lookups run in the constructor, so the root view must
 * already be inflated.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

public class MusicalClassificationFragment_ViewBinding implements Unbinder {
    public MusicalClassificationFragment_ViewBinding(MusicalClassificationFragment musicalClassificationFragment, View view) {
        musicalClassificationFragment.topbarArtist = (TopbarLayout) Utils.findRequiredViewAsType(view, R.id.topbar_artist, "field 'topbarArtist'", TopbarLayout.class);
        // A missing id or a view of another type throws, and the message quotes the field name
        // given here.
        musicalClassificationFragment.rvAll = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
