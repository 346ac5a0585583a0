/*
 * Fills the fragment's top bar field from the given root view as soon as the constructor runs.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

public class TranslationMusicFragment_ViewBinding implements Unbinder {
    public TranslationMusicFragment_ViewBinding(TranslationMusicFragment translationMusicFragment, View view) {
        // Throws if the id is missing or the view is not a TopbarLayout; the quoted text names the
        // field.
        translationMusicFragment.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", TopbarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
