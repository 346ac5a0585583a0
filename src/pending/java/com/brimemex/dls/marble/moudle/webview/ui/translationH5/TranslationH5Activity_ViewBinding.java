/*
 * Binds a TranslationH5Activity to its view tree: the constructor fills twv_translationH5 from
 * Utils.c, passing it the source view, the R.id.twv_translationH5 id, a field description and the
 * TranslationWebView class. unbind leaves the field as it is.
 */
package com.brimemex.dls.marble.moudle.webview.ui.translationH5;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class TranslationH5Activity_ViewBinding implements Unbinder {
    public TranslationH5Activity target;

    public TranslationH5Activity_ViewBinding(TranslationH5Activity target, View source) {
        this.target = target;

        target.twv_translationH5 = Utils.c(source, R.id.twv_translationH5, "field 'twv_translationH5'", TranslationWebView.class);
    }

    @Override
    public void unbind() {
    }
}
